/*
 * Passes the Vert.x config root to VertxCoreRecorder.calculateEventLoopThreads and stores what it
 * returns in the startup context under proxykey47.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the event-loop thread count supplier under "proxykey47" for VertxHttpProcessor.openSocket.
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] fields = new Object[2];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        // Reading this field starts Config's class initialization if it has not run yet, so the
        // root is always filled before it is used here.
        fields[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        fields[0] = new VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = (io.quarkus.vertx.core.runtime.config.VertxConfiguration) fields[1];
        context.putValue("proxykey47", ((VertxCoreRecorder) fields[0]).calculateEventLoopThreads(vertxConfiguration));
    }
}
