/*
 * Builds the HTTP security handlers with one HttpSecurityRecorder from the HTTP build-time config
 * and puts three results into the startup context. They are the authentication handler, the
 * permission-check handler and what initPermissions returns. The policy map handed to
 * initPermissions holds one supplier per policy name, built-in or configured, so a permission
 * entry can name either kind.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the authentication filter handler under "proxykey37", the permission check handler under
 * "proxykey41" and, from the quarkus.http.auth.permission entries and the policies they may name, the
 * BeanContainerListener under "proxykey43" that ArcProcessor.generateResources hands to the bean container.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] fields = new Object[3];
        deploy_0(context, fields);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] fields) {
        fields[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        fields[0] = new HttpSecurityRecorder();
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) fields[1];
        // The handler gets the proactive setting as it is read from the build-time config at this
        // point.
        context.putValue("proxykey37", ((HttpSecurityRecorder) fields[0]).authenticationMechanismHandler(buildTimeConfig.auth.proactive));
        context.putValue("proxykey41", ((HttpSecurityRecorder) fields[0]).permissionCheckHandler());
        // The three built-in policies, then one roles-allowed policy for each quarkus.http.auth.policy entry.
        fields[2] = new HashMap();
        Map policies = (HashMap) fields[2];
        policies.put("deny", new SupplierImpl(new DenySecurityPolicy()));
        policies.put("permit", new SupplierImpl(new PermitSecurityPolicy()));
        policies.put("authenticated", new SupplierImpl(new AuthenticatedHttpSecurityPolicy()));
        // Configured policies go in after the built-ins and HashMap.put replaces an existing
        // entry, so a configured policy named deny, permit or authenticated takes the place of the
        // built-in one.
        for (Map.Entry<String, PolicyConfig> policy : buildTimeConfig.auth.rolePolicy.entrySet()) {
            policies.put(policy.getKey(), new SupplierImpl(new RolesAllowedHttpSecurityPolicy(policy.getValue().rolesAllowed)));
        }
        // The finished policy map goes in together with the config, so every policy must be in the
        // map before this call.
        context.putValue("proxykey43", ((HttpSecurityRecorder) fields[0]).initPermissions(buildTimeConfig, policies));
    }
}
