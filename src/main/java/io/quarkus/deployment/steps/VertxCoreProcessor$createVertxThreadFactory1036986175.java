/*
 * Builds a thread factory for the NORMAL launch mode through a new VertxCoreRecorder and stores it
 * in the startup context under proxykey39, where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        // One slot is enough because the recorder is the only value this task keeps.
        Object[] fields = new Object[1];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[0] = new VertxCoreRecorder();
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey39", ((VertxCoreRecorder) fields[0]).createThreadFactory(launchMode));
    }
}
