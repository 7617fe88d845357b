/*
 * Hands the Vert.x supplier stored under proxykey60 to a new VertxRecorder's configureVertx, along
 * with two empty maps for extension runtime and build-time config, the NORMAL launch mode and the
 * shutdown context. It then passes the supplier under the same key to forceStart and stores the
 * result under proxykey101.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] fields = new Object[5];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        // Both maps stay empty. fields[2] and fields[4] alias them and are what get passed on.
        fields[1] = new HashMap();
        fields[2] = (HashMap) fields[1];
        fields[3] = new HashMap();
        fields[4] = (HashMap) fields[3];
        fields[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        Object vertx = context.getValue("proxykey60");
        java.util.Map extensionConfigMap = (HashMap) fields[2];
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        java.util.Map extensionBuildTimeConfigMap = (HashMap) fields[4];
        ((VertxRecorder) fields[0]).configureVertx((java.util.function.Supplier) vertx, extensionConfigMap, launchMode, (io.quarkus.runtime.ShutdownContext) shutdownContext, extensionBuildTimeConfigMap);
        // proxykey60 is read again here, and forceStart is called only after configureVertx has
        // returned.
        Object vertxToStart = context.getValue("proxykey60");
        context.putValue("proxykey101", ((VertxRecorder) fields[0]).forceStart((java.util.function.Supplier) vertxToStart));
    }
}
