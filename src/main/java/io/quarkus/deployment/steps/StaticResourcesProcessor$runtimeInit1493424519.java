/*
 * Starts static resource serving by calling start on a new StaticResourcesRecorder. The returned
 * route consumer is stored under "proxykey131", where later startup tasks can read it. Nothing is
 * read from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {


    public StaticResourcesProcessor$runtimeInit1493424519() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
    StaticResourcesRecorder recorder;

    result[0] = new StaticResourcesRecorder();
    recorder = (StaticResourcesRecorder) result[0];
    Object routeConsumer = recorder.start();
    context.putValue("proxykey131", routeConsumer);
    }
}
