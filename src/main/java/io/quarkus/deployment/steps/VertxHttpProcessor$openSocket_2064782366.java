/*
 * Starts the HTTP server. It passes startServer the Vert.x supplier under proxykey60, the shutdown
 * context, the build-time and runtime HTTP configs, the NORMAL launch mode, the I/O threads
 * supplier under proxykey47, a one-entry list of WebSocket subprotocols and three fixed boolean
 * flags. Any failure escapes deploy as an unchecked throw.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;

public class VertxHttpProcessor$openSocket_2064782366 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] fields = new Object[5];
        deploy_0(context, fields);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends java.lang.Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // The cast to the type parameter lets a checked Throwable leave without a throws clause.
        // The RuntimeException return type lets the caller write throw on the call.
        throw (T) exception;
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        try {
            fields[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            fields[2] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            // The list holds a single entry, graphql-ws, so that is the only WebSocket subprotocol
            // passed to the server.
            fields[3] = new ArrayList(1);
            ((ArrayList) fields[3]).add("graphql-ws");
            fields[4] = (ArrayList) fields[3];
            fields[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            Object vertx = context.getValue("proxykey60");
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) fields[1];
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) fields[2];
            io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object ioThreadsSupplier = context.getValue("proxykey47");
            // The three boolean arguments of the following startServer call are fixed as false,
            // true, false.
            java.util.List websocketSubprotocols = (java.util.ArrayList) fields[4];
            ((VertxHttpRecorder) fields[0]).startServer((java.util.function.Supplier) vertx, (io.quarkus.runtime.ShutdownContext) shutdownContext, httpBuildTimeConfig, httpConfiguration, launchMode, false, true, (java.util.function.Supplier) ioThreadsSupplier, websocketSubprotocols, false);
        } catch (java.lang.RuntimeException re) {
            // Runtime exceptions pass through unchanged. Anything else, including checked
            // exceptions and errors, goes through rethrowUnchecked, so deploy needs no throws
            // clause.
            throw re;
        } catch (Throwable t) {
            throw VertxHttpProcessor$openSocket_2064782366.rethrowUnchecked(t);
        }
    }
}
