/*
 * Builds the security check table for four interceptor classes. The recorder first makes two
 * checks of each kind: roles allowed, permit all, authenticated and deny all. Each check is stored
 * under its own key from proxykey86 to proxykey93, and a builder is then created under proxykey95.
 * Eight addMethod calls bind each interceptor's constructor and its intercept method to a check of
 * that interceptor's own kind. Each binding is keyed by class name, method name and parameter type
 * names, and a final create call is given the builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Eleven slots: 0 holds the recorder, 1 and 2 hold the role arrays, and 3 to 10 hold the
        // eight parameter type arrays, one per addMethod call.
        int slots = 11;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // Each rolesAllowed call gets its own one-element array rather than sharing one.
        String[] string1 = new String[1];
        string1[0] = "";
        results[1] = string1;
        Object securitycheckrecorder1 = new io.quarkus.security.runtime.SecurityCheckRecorder();
        results[0] = securitycheckrecorder1;
        Object string2 = results[1];
        Object securitycheckrecorder2 = results[0];
        Object securitycheck1 = ((SecurityCheckRecorder) securitycheckrecorder2).rolesAllowed((String[]) string2);
        startupContext.putValue("proxykey86", securitycheck1);
        String[] string3 = new String[1];
        string3[0] = "";
        results[2] = string3;
        Object securitycheckrecorder3 = results[0];
        Object string4 = results[2];
        Object securitycheck3 = ((SecurityCheckRecorder) securitycheckrecorder3).rolesAllowed((String[]) string4);
        startupContext.putValue("proxykey87", securitycheck3);
        Object securitycheckrecorder4 = results[0];
        // Each check kind is requested twice and each result is stored under its own key, so a
        // constructor entry and an intercept entry never take their check from the same key.
        Object securitycheck5 = ((SecurityCheckRecorder) securitycheckrecorder4).permitAll();
        startupContext.putValue("proxykey88", securitycheck5);
        Object securitycheckrecorder5 = results[0];
        Object securitycheck7 = ((SecurityCheckRecorder) securitycheckrecorder5).permitAll();
        startupContext.putValue("proxykey89", securitycheck7);
        Object securitycheckrecorder6 = results[0];
        Object securitycheck9 = ((SecurityCheckRecorder) securitycheckrecorder6).authenticated();
        startupContext.putValue("proxykey90", securitycheck9);
        Object securitycheckrecorder7 = results[0];
        Object securitycheck11 = ((SecurityCheckRecorder) securitycheckrecorder7).authenticated();
        startupContext.putValue("proxykey91", securitycheck11);
        Object securitycheckrecorder8 = results[0];
        Object securitycheck13 = ((SecurityCheckRecorder) securitycheckrecorder8).denyAll();
        startupContext.putValue("proxykey92", securitycheck13);
        Object securitycheckrecorder9 = results[0];
        Object securitycheck15 = ((SecurityCheckRecorder) securitycheckrecorder9).denyAll();
        startupContext.putValue("proxykey93", securitycheck15);
        Object securitycheckrecorder10 = results[0];
        // The builder is stored in the context and read back by key before every addMethod call
        // and before create.
        Object runtimevalue1 = ((SecurityCheckRecorder) securitycheckrecorder10).newBuilder();
        startupContext.putValue("proxykey95", runtimevalue1);
        // Constructor entries, named <init>, take an empty parameter array; intercept entries take
        // a one-element array naming javax.interceptor.InvocationContext.
        Object string5 = new java.lang.String[0];
        results[3] = string5;
        Object runtimevalue3 = startupContext.getValue("proxykey95");
        Object string6 = results[3];
        // proxykey92 holds a denyAll check, so the DenyAllInterceptor constructor is bound to deny
        // all; its intercept method takes the second denyAll check from proxykey93.
        Object securitycheck17 = startupContext.getValue("proxykey92");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue3, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[]) string6, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck17);
        String[] string7 = new String[1];
        string7[0] = "javax.interceptor.InvocationContext";
        results[4] = string7;
        Object runtimevalue4 = startupContext.getValue("proxykey95");
        Object string8 = results[4];
        Object securitycheck18 = startupContext.getValue("proxykey93");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue4, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[]) string8, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck18);
        String[] string9 = new String[1];
        string9[0] = "javax.interceptor.InvocationContext";
        results[5] = string9;
        Object runtimevalue5 = startupContext.getValue("proxykey95");
        Object string10 = results[5];
        // proxykey89 is the second permitAll check; the first, proxykey88, goes to the
        // PermitAllInterceptor constructor.
        Object securitycheck19 = startupContext.getValue("proxykey89");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue5, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[]) string10, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck19);
        String[] string11 = new String[1];
        string11[0] = "javax.interceptor.InvocationContext";
        results[6] = string11;
        Object runtimevalue6 = startupContext.getValue("proxykey95");
        Object string12 = results[6];
        // proxykey87 is the second rolesAllowed check; the first, proxykey86, is bound to the
        // RolesAllowedInterceptor constructor in the last addMethod call.
        Object securitycheck20 = startupContext.getValue("proxykey87");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue6, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[]) string12, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck20);
        Object string13 = new java.lang.String[0];
        results[7] = string13;
        Object runtimevalue7 = startupContext.getValue("proxykey95");
        Object string14 = results[7];
        Object securitycheck21 = startupContext.getValue("proxykey88");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue7, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[]) string14, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck21);
        Object string15 = new java.lang.String[0];
        results[8] = string15;
        Object runtimevalue8 = startupContext.getValue("proxykey95");
        Object string16 = results[8];
        // proxykey90 and proxykey91 are the two authenticated checks, used for the
        // AuthenticatedInterceptor constructor and its intercept method.
        Object securitycheck22 = startupContext.getValue("proxykey90");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue8, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[]) string16, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck22);
        String[] string17 = new String[1];
        string17[0] = "javax.interceptor.InvocationContext";
        results[9] = string17;
        Object runtimevalue9 = startupContext.getValue("proxykey95");
        Object string18 = results[9];
        Object securitycheck23 = startupContext.getValue("proxykey91");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue9, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[]) string18, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck23);
        Object string19 = new java.lang.String[0];
        results[10] = string19;
        Object runtimevalue10 = startupContext.getValue("proxykey95");
        Object string20 = results[10];
        Object securitycheck24 = startupContext.getValue("proxykey86");
        ((SecurityCheckRecorder) results[0]).addMethod((io.quarkus.runtime.RuntimeValue) runtimevalue10, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[]) string20, (io.quarkus.security.spi.runtime.SecurityCheck) securitycheck24);
        // create is called once, after all eight addMethod calls, with the builder read from
        // proxykey95.
        Object runtimevalue11 = startupContext.getValue("proxykey95");
        ((SecurityCheckRecorder) results[0]).create((io.quarkus.runtime.RuntimeValue) runtimevalue11);
    }
}
