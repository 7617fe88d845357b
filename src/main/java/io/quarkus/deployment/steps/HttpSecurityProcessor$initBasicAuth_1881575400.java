/*
 * Reads the HTTP build-time config root from Config, passes it to a new HttpSecurityRecorder's
 * setupBasicAuth, and puts the result into the startup context under proxykey45 for a later task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Stores the basic authentication mechanism supplier under "proxykey45" for
 * SyntheticBeansProcessor.initRuntime.
 */
public class HttpSecurityProcessor$initBasicAuth_1881575400 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        Object[] fields = new Object[2];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        // Slot 1 holds the config root and slot 0 the recorder; the array only carries them from
        // deploy into deploy_0.
        fields[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        fields[0] = new HttpSecurityRecorder();
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) fields[1];
        context.putValue("proxykey45", ((HttpSecurityRecorder) fields[0]).setupBasicAuth(buildTimeConfig));
    }
}
