/*
 * Asks a new VertxCoreRecorder for its execution context handler and stores it in the startup
 * context under proxykey49, where a later runtime task reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the execution context handler under "proxykey49" for ThreadPoolSetup.createExecutor.
 */
public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] fields = new Object[1];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[0] = new VertxCoreRecorder();
        // No config is read here, only the recorder's handler is stored.
        context.putValue("proxykey49", ((VertxCoreRecorder) fields[0]).executionContextHandler());
    }
}
