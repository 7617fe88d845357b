/*
 * Creates a VertxCoreRecorder and calls its configureVertx with the Vert.x configuration, the
 * NORMAL launch mode, the shutdown context, a new empty list of event-loop thread factories and
 * the executor stored under proxykey56. The result is stored under proxykey60, which later tasks
 * read as their Vert.x supplier. The recorder's main and boss suppliers are then stored under
 * proxykey62 and proxykey63.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$build_1776260624 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] fields = new Object[4];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        fields[2] = new java.util.ArrayList();
        // fields[3] is the same list object as fields[2], so the eventLoopThreadFactories argument
        // is the freshly created, still empty ArrayList.
        fields[3] = (java.util.ArrayList) fields[2];
        fields[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = (io.quarkus.vertx.core.runtime.config.VertxConfiguration) fields[1];
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        java.util.List eventLoopThreadFactories = (java.util.ArrayList) fields[3];
        // proxykey56 is read from the context rather than built here, so an earlier task must
        // already have put the executor there.
        Object executorService = context.getValue("proxykey56");
        context.putValue("proxykey60", ((VertxCoreRecorder) fields[0]).configureVertx(vertxConfiguration, launchMode, (io.quarkus.runtime.ShutdownContext) shutdownContext, eventLoopThreadFactories, (java.util.concurrent.ExecutorService) executorService));
        context.putValue("proxykey62", ((VertxCoreRecorder) fields[0]).mainSupplier());
        context.putValue("proxykey63", ((VertxCoreRecorder) fields[0]).bossSupplier());
    }
}
