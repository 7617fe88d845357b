/*
 * Creates the main HTTP router from the Vert.x supplier under proxykey60 and stores it under
 * proxykey66. It then reads that router back, builds a Mutiny router from it and stores that under
 * proxykey69. The read must follow the put because it fetches the value just stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] fields = new Object[1];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object vertx = context.getValue("proxykey60");
        context.putValue("proxykey66", ((VertxHttpRecorder) fields[0]).initializeRouter((java.util.function.Supplier) vertx));
        Object httpRouter = context.getValue("proxykey66");
        context.putValue("proxykey69", ((VertxHttpRecorder) fields[0]).createMutinyRouter((io.quarkus.runtime.RuntimeValue) httpRouter));
    }
}
