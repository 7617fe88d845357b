/*
 * Sets up the OIDC token cache from the OIDC config and the Vert.x supplier stored under
 * proxykey60, and stores the result under proxykey72.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        int slots = 2;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object oidcconfig1 = io.quarkus.runtime.generated.Config.OidcConfig;
        results[1] = oidcconfig1;
        Object oidcrecorder1 = new io.quarkus.oidc.runtime.OidcRecorder();
        results[0] = oidcrecorder1;
        Object oidcconfig2 = results[1];
        // This step relies on proxykey60 having been stored earlier, as the OIDC setup step does
        // too; the value is cast to Supplier at the call.
        Object vertx = startupContext.getValue("proxykey60");
        startupContext.putValue("proxykey72", ((OidcRecorder) results[0]).setupTokenCache((io.quarkus.oidc.runtime.OidcConfig) oidcconfig2, (Supplier) vertx));
    }
}
