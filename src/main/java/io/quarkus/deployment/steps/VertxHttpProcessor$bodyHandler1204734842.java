/*
 * Reads the HttpConfiguration_2 runtime config and asks a new VertxHttpRecorder to build a request
 * body handler from it. The handler is stored under proxykey54 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // Slot 0 holds the recorder and slot 1 holds the HTTP configuration.
        Object[] fields = new Object[2];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        fields[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) fields[1];
        context.putValue("proxykey54", ((VertxHttpRecorder) fields[0]).createBodyHandler(httpConfiguration));
    }
}
