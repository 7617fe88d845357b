/*
 * Configures context propagation at runtime and publishes a managed executor. It reads the
 * ExecutorService stored under "proxykey56" by ThreadPoolSetup's createExecutor task, plus the
 * ShutdownContext, and passes both to configureRuntime. It then wraps the executor with
 * initializeManagedExecutor and stores the result under "proxykey70", where
 * SyntheticBeansProcessor's initRuntime task reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {


    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
    result[0] = new SmallRyeContextPropagationRecorder();
    Object executor;
    Object shutdownContext;
    executor = context.getValue("proxykey56");
    shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
    SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) result[0];
    recorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
    // The executor is fetched again under the same key as above rather than reused from the local
    // variable.
    context.putValue("proxykey70", recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey56")));
    }
}
