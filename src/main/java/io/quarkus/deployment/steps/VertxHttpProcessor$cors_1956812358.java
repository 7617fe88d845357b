package io.quarkus.deployment.steps;

import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Stores the CORS handler under "proxykey29"; finalizeRouter adds it as the filter of priority 300. It is
 * null, and so no filter, while quarkus.http.cors is off.
 */
public class VertxHttpProcessor$cors_1956812358 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] fields = new Object[2];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        fields[0] = new CORSRecorder();
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) fields[1];
        context.putValue("proxykey29", ((CORSRecorder) fields[0]).corsHandler(httpConfiguration));
    }
}
