/*
 * Creates the main executor at runtime and publishes it under "proxykey56", where
 * SmallRyeContextPropagationProcessor's build task reads it. setupRunTime receives the
 * ShutdownContext, the static thread-pool config and the launch mode. It also receives a
 * ThreadFactory from "proxykey39" and a ContextHandler from "proxykey49", and both must already be
 * in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {


    public ThreadPoolSetup$createExecutor_1937095500() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
    Object threadFactory;
    Object shutdownContext;
    Object contextHandler;


    result[1] = Config.ThreadPoolConfig;
    result[0] = new ExecutorRecorder();
    shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
    ThreadPoolConfig threadPoolConfig = (ThreadPoolConfig) result[1];

    // The launch mode is fixed to NORMAL by name. valueOf would throw IllegalArgumentException for
    // a name that is not a LaunchMode constant.
    LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
    threadFactory = context.getValue("proxykey39");
    contextHandler = context.getValue("proxykey49");
    ExecutorRecorder recorder = (ExecutorRecorder) result[0];
    // Each cast fails with ClassCastException if the value stored under its key is of another
    // type.
    Object executor = recorder.setupRunTime((ShutdownContext) shutdownContext, threadPoolConfig, launchMode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler);
    context.putValue("proxykey56", executor);
    }
}
