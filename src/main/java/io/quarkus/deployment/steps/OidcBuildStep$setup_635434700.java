/*
 * Runs the main OIDC recorder setup with the OIDC config, the Vert.x supplier stored under
 * proxykey60 and the TLS config, and stores the returned value under proxykey74. It reads the same
 * proxykey60 as the token cache step but does not use that step's result.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        // Three slots: 0 for the recorder, 1 for the OIDC config and 2 for the TLS config.
        int slots = 3;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object oidcconfig1 = io.quarkus.runtime.generated.Config.OidcConfig;
        results[1] = oidcconfig1;
        Object tlsconfig1 = io.quarkus.runtime.generated.Config.TlsConfig;
        results[2] = tlsconfig1;
        Object oidcrecorder1 = new io.quarkus.oidc.runtime.OidcRecorder();
        results[0] = oidcrecorder1;
        Object oidcconfig2 = results[1];
        Object vertx = startupContext.getValue("proxykey60");
        Object tlsconfig2 = results[2];
        startupContext.putValue("proxykey74", ((OidcRecorder) results[0]).setup((io.quarkus.oidc.runtime.OidcConfig) oidcconfig2, (Supplier) vertx, (io.quarkus.runtime.TlsConfig) tlsconfig2));
    }
}
