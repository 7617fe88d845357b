/*
 * Registers runtime supplier beans with ArC. It first wraps the runtime values from "proxykey66",
 * "proxykey69" and "proxykey84" into suppliers with createSupplier, storing them under
 * "proxykey114", "proxykey115" and "proxykey116". It then builds a map from bean identifier
 * strings to values read from the context and passes it to initRuntimeSupplierBeans. The map
 * includes those three suppliers, the managed executor and the raw command-line arguments. Every
 * key it reads must already have been put by an earlier task or by this method.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {


    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] result) {

    result[0] = new ArcRecorder();
    Object routerValue;
    Object mutinyRouterValue;
    Object graphQLClientValue;
    Object bossEventLoopGroup;
    Object vertx;
    Object mutinyRouterSupplier;
    Object routerSupplier;
    Object managedExecutor;
    Object basicAuthMechanism;
    Object graphQLClientSupplier;
    Object commandLineArgs;
    Object mainEventLoopGroup;
    ArcRecorder recorder = (ArcRecorder) result[0];
    routerValue = context.getValue("proxykey66");
    // The raw value is cast to RuntimeValue, so a value of any other type under this key fails
    // here with ClassCastException.
    Object routerBeanSupplier = recorder.createSupplier((RuntimeValue) routerValue);
    // Storing the supplier back into the context is what lets the map-building step below fetch it
    // by key.
    context.putValue("proxykey114", routerBeanSupplier);
    mutinyRouterValue = context.getValue("proxykey69");
    Object mutinyRouterBeanSupplier = recorder.createSupplier((RuntimeValue) mutinyRouterValue);
    context.putValue("proxykey115", mutinyRouterBeanSupplier);
    graphQLClientValue = context.getValue("proxykey84");
    Object graphQLClientBeanSupplier = recorder.createSupplier((RuntimeValue) graphQLClientValue);
    context.putValue("proxykey116", graphQLClientBeanSupplier);
    // Map values are placed as read from the context, without casts; the keys identify which bean
    // each value supplies.
    result[1] = new HashMap();
    HashMap suppliers = (HashMap) result[1];
    bossEventLoopGroup = context.getValue("proxykey63");
    suppliers.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
    vertx = context.getValue("proxykey60");
    suppliers.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
    // These reads return the suppliers this method stored just above, so wrapping must happen
    // before the map is filled.
    mutinyRouterSupplier = context.getValue("proxykey115");
    suppliers.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouterSupplier);
    routerSupplier = context.getValue("proxykey114");
    suppliers.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", routerSupplier);
    managedExecutor = context.getValue("proxykey70");
    // "proxykey70" holds the managed executor published by SmallRyeContextPropagationProcessor's
    // build task.
    suppliers.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
    basicAuthMechanism = context.getValue("proxykey45");
    suppliers.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthMechanism);
    graphQLClientSupplier = context.getValue("proxykey116");
    suppliers.put("io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", graphQLClientSupplier);
    // The command-line arguments are read under a descriptive key rather than a proxy key.
    commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
    suppliers.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
    mainEventLoopGroup = context.getValue("proxykey62");
    suppliers.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
    Object tenantConfigBean = context.getValue("proxykey74");
    suppliers.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
    Object mongoClient = context.getValue("proxykey97");
    suppliers.put("com_mongodb_client_MongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", mongoClient);
    Object userInfoCache = context.getValue("proxykey72");
    suppliers.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCache);
    result[2] = suppliers;
    ArcRecorder arcRecorder = (ArcRecorder) result[0];
    HashMap supplierMap = (HashMap) result[2];
    // The map passed here has twelve entries, one for each put, because every identifier string is
    // different.
    arcRecorder.initRuntimeSupplierBeans(supplierMap);
    }
}
