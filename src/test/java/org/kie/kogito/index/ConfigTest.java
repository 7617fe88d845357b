/*
 * Starts the service once, then checks the values bound into the config roots and that the
 * value-validation step rejects a malformed property by name.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import javax.enterprise.inject.spi.DeploymentException;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigValues1665125174;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;

class ConfigTest {

    @BeforeAll
    static void start() {
        RunningService.start();
    }

    @Test
    void rootsAreFilledUnderQuarkusKeyNamesWithTheirDefaults() {
        assertEquals(8081, Config.HttpConfiguration_2.port);
        assertEquals("0.0.0.0", Config.HttpConfiguration_2.host);
        // The permission named public covers every path with the permit policy.
        assertEquals(List.of("/*"), Config.HttpBuildTimeConfig.auth.permissions.get("public").paths.get());
        assertEquals("permit", Config.HttpBuildTimeConfig.auth.permissions.get("public").policy);
        assertEquals(Set.of("org.kie.kogito"), Config.LogConfig.categories.keySet());
        // The log category is set at run time only, so the build-time root has no entry for it.
        assertTrue(Config.LogBuildTimeConfig.categories.isEmpty(), "no build-time item is set for the category");
        assertFalse(Config.OidcConfig.defaultTenant.tenantEnabled);
        assertEquals("test-secret", Config.OidcConfig.defaultTenant.credentials.secret.get());
        // On failure, the message lists the tenant names found.
        assertTrue(Config.OidcConfig.namedTenants.isEmpty(), Config.OidcConfig.namedTenants.keySet()::toString);
        // This value is read through the MicroProfile Config API as a boolean, not from a root.
        assertEquals(false, ConfigProvider.getConfig().getValue("quarkus.http.proxy.enable-forwarded-prefix", Boolean.class));
    }

    @Test
    void invalidValueStopsValidationNamingTheProperty() {
        // An int property set to abc makes the validation step fail; it is set before the step
        // runs so that validation sees it.
        System.setProperty("io.smallrye.health.timeout.seconds", "abc");
        try {
            DeploymentException e = assertThrows(DeploymentException.class,
                    () -> new ConfigBuildStep$validateConfigValues1665125174().deploy(new StartupContext()));
            assertTrue(e.getCause().getMessage().contains("Failed to load config value of type int for: io.smallrye.health.timeout.seconds"));
        } finally {
            // Cleared in finally so later tests in the same JVM see the normal value.
            System.clearProperty("io.smallrye.health.timeout.seconds");
        }
    }
}
