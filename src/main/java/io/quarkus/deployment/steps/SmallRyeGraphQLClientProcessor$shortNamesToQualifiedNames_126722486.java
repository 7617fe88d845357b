/*
 * Creates GraphQL client support from an empty short-name map and publishes the resulting
 * RuntimeValue under "proxykey84". SyntheticBeansProcessor's initRuntime task later wraps that
 * value in a bean supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.graphql.client.runtime.SmallRyeGraphQLClientRecorder;

import java.util.HashMap;

public class SmallRyeGraphQLClientProcessor$shortNamesToQualifiedNames_126722486 implements StartupTask {


    public SmallRyeGraphQLClientProcessor$shortNamesToQualifiedNames_126722486() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeGraphQLClientProcessor.shortNamesToQualifiedNames");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] result) {


    // The map stays empty: no short names are put into it before clientSupport receives it.
    result[1] = new HashMap();
    result[2] = (HashMap) result[1];
    result[0] = new SmallRyeGraphQLClientRecorder();
    HashMap shortNames = (HashMap) result[2];
    SmallRyeGraphQLClientRecorder recorder = (SmallRyeGraphQLClientRecorder) result[0];
    RuntimeValue clientSupport = recorder.clientSupport(shortNames);
    context.putValue("proxykey84", clientSupport);
    }
}
