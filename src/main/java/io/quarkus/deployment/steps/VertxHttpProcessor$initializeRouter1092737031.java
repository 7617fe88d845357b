/*
 * Builds the framework router and registers the routes that depend on it. initializeRouter turns
 * the Vert.x supplier under proxykey60 into a router, which is stored under proxykey136 and read
 * straight back. The six /health paths and the two /metrics paths are added to that router with
 * the BLOCKING handler type. Two further routes, whose functions and handlers are fetched from the
 * context, are added to the main router under proxykey66 with the NORMAL type instead. The /health
 * handlers are created here; the metrics handlers come from proxykey133 and proxykey134.
 */
package io.quarkus.deployment.steps;

import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // 29 slots: one for the recorder, four per health route (route, alias, handler, alias) for
        // six routes, and two per metrics route for two routes. That gives 1 + 24 + 4.
        Object[] fields = new Object[29];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object vertx = context.getValue("proxykey60");
        // The put must come before the proxykey136 read below, since that read fetches the router
        // just stored.
        context.putValue("proxykey136", ((VertxHttpRecorder) fields[0]).initializeRouter((java.util.function.Supplier) vertx));
        fields[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[1]).setPath("/health");
        // fields[2] is the same BasicRoute object as fields[1]; it is passed to addRoute as the
        // route Function.
        fields[2] = (BasicRoute) fields[1];
        fields[3] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        fields[4] = (SmallRyeHealthHandler) fields[3];
        // frameworkRouter is read once here and reused for every framework route below, including
        // the two /metrics routes.
        Object frameworkRouter = context.getValue("proxykey136");
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[2], (io.vertx.core.Handler) fields[4], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // Each remaining health path repeats the same pattern with its own handler type:
        // /health/live, /health/ready, /health/group, /health/well and /health/started.
        fields[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[5]).setPath("/health/live");
        fields[6] = (BasicRoute) fields[5];
        fields[7] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        fields[8] = (SmallRyeLivenessHandler) fields[7];
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[6], (io.vertx.core.Handler) fields[8], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        fields[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[9]).setPath("/health/ready");
        fields[10] = (BasicRoute) fields[9];
        fields[11] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        fields[12] = (SmallRyeReadinessHandler) fields[11];
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[10], (io.vertx.core.Handler) fields[12], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        fields[13] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[13]).setPath("/health/group");
        fields[14] = (BasicRoute) fields[13];
        fields[15] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        fields[16] = (SmallRyeHealthGroupHandler) fields[15];
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[14], (io.vertx.core.Handler) fields[16], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        fields[17] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[17]).setPath("/health/well");
        fields[18] = (BasicRoute) fields[17];
        fields[19] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        fields[20] = (SmallRyeWellnessHandler) fields[19];
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[18], (io.vertx.core.Handler) fields[20], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        fields[21] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[21]).setPath("/health/started");
        fields[22] = (BasicRoute) fields[21];
        fields[23] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        fields[24] = (SmallRyeStartupHandler) fields[23];
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[22], (io.vertx.core.Handler) fields[24], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // These two routes go on the main HTTP router, not the framework router. Their route
        // functions and handlers are taken as stored, keyed 122/120 and 124/123.
        Object httpRouter = context.getValue("proxykey66");
        Object routeFunction = context.getValue("proxykey122");
        Object routeHandler = context.getValue("proxykey120");
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) httpRouter, (java.util.function.Function) routeFunction, (io.vertx.core.Handler) routeHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        Object secondRouteFunction = context.getValue("proxykey124");
        Object secondRouteHandler = context.getValue("proxykey123");
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) httpRouter, (java.util.function.Function) secondRouteFunction, (io.vertx.core.Handler) secondRouteHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        fields[25] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[25]).setPath("/metrics/*");
        fields[26] = (BasicRoute) fields[25];
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[26], (io.vertx.core.Handler) context.getValue("proxykey133"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        fields[27] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((BasicRoute) fields[27]).setPath("/metrics");
        fields[28] = (BasicRoute) fields[27];
        ((VertxHttpRecorder) fields[0]).addRoute((io.quarkus.runtime.RuntimeValue) frameworkRouter, (java.util.function.Function) fields[28], (io.vertx.core.Handler) context.getValue("proxykey134"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
    }
}
