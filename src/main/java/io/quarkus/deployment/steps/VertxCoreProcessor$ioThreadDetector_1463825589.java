/*
 * Creates a VertxCoreRecorder and stores its I/O thread detector in the startup context under
 * proxykey33, reading no configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the I/O thread detector under "proxykey33" for BlockingOperationControlBuildStep.blockingOP.
 */
public class VertxCoreProcessor$ioThreadDetector_1463825589 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        Object[] fields = new Object[1];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[0] = new VertxCoreRecorder();
        // This task is first in the static-init list, so the value is stored before any other task
        // runs.
        context.putValue("proxykey33", ((VertxCoreRecorder) fields[0]).detector());
    }
}
