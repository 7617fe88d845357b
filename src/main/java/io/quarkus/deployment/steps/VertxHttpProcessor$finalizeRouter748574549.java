/*
 * Finishes HTTP routing setup. It creates a graceful shutdown handler and stores it under
 * proxykey140. It mounts the framework router from proxykey136 onto the main router from
 * proxykey66 at the /q/ prefix. It wraps three context handlers into prioritised filters. Finally
 * it passes those filters, the config objects, the Vert.x supplier, both routers and the executor
 * that earlier tasks stored to finalizeRouter. Every router and handler is read from the context,
 * so the tasks that put proxykey29, 37, 41, 60, 66, 69, 128, 131, 136 and 56 must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.Optional;

public class VertxHttpProcessor$finalizeRouter748574549 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] fields = new Object[13];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // The handler is put first because it is read back below under the same key and passed to
        // finalizeRouter as the graceful shutdown filter.
        context.putValue("proxykey140", ((VertxHttpRecorder) fields[0]).createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey66");
        Object frameworkRouter = context.getValue("proxykey136");
        ((VertxHttpRecorder) fields[0]).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue) mainRouter, (io.quarkus.runtime.RuntimeValue) frameworkRouter, "/q/");
        // The capacity of 3 matches the three filters added below. They are inserted in falling
        // priority order: 300, 200, 100.
        fields[7] = new ArrayList(3);
        // Each SimpleFilter pairs a handler taken from the context with a priority; the proxykey29
        // handler gets 300, the highest of the three.
        fields[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[1]).setHandler((io.vertx.core.Handler) context.getValue("proxykey29"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[1]).setPriority(300);
        // fields[2], fields[4] and fields[6] alias the filters built in fields[1], fields[3] and
        // fields[5]; the aliases are what go into the list.
        fields[2] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[1];
        fields[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[3]).setHandler((io.vertx.core.Handler) context.getValue("proxykey37"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[3]).setPriority(200);
        fields[4] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[3];
        fields[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[5]).setHandler((io.vertx.core.Handler) context.getValue("proxykey41"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[5]).setPriority(100);
        fields[6] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) fields[5];
        ArrayList list = (ArrayList) fields[7];
        list.add(fields[2]);
        list.add(fields[4]);
        list.add(fields[6]);
        // fields[8] is the same list object, cast back below and passed as the filters argument.
        fields[8] = list;
        fields[9] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        // The websocket clients argument is always an empty Optional here.
        fields[10] = Optional.empty();
        fields[11] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        fields[12] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey128");
        Object routeConsumer = context.getValue("proxykey131");
        java.util.List filters = (java.util.ArrayList) fields[8];
        Object vertx = context.getValue("proxykey60");
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = (io.quarkus.runtime.LiveReloadConfig) fields[9];
        Optional wsClients = (java.util.Optional) fields[10];
        // httpRouter reads the same proxykey66 value as mainRouter above, so the router given the
        // /q/ mount is the one that gets finalized.
        Object httpRouter = context.getValue("proxykey66");
        Object mutinyRouter = context.getValue("proxykey69");
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) fields[11];
        Object gracefulShutdownFilter = context.getValue("proxykey140");
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = (io.quarkus.runtime.shutdown.ShutdownConfig) fields[12];
        // The executor comes from proxykey56, the same key the core build task passes to
        // configureVertx. The finalizeRouter call below also passes the root path "/", false and
        // null as fixed arguments.
        Object executor = context.getValue("proxykey56");
        ((VertxHttpRecorder) fields[0]).finalizeRouter((io.quarkus.arc.runtime.BeanContainer) beanContainer, (java.util.function.Consumer) routeConsumer, filters, (java.util.function.Supplier) vertx, liveReloadConfig, wsClients, (io.quarkus.runtime.RuntimeValue) httpRouter, (io.quarkus.runtime.RuntimeValue) mutinyRouter, "/", launchMode, false, null, httpConfiguration, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) gracefulShutdownFilter, shutdownConfig, (java.util.concurrent.Executor) executor);
    }
}
