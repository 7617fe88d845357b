/*
 * Creates the metrics registries by passing the BeanContainer stored under "proxykey128" to
 * createRegistries. An earlier task must have put that value into the startup context. This task
 * publishes nothing back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$build1733216629 implements StartupTask {


    public SmallRyeMetricsProcessor$build1733216629() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeMetricsProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
    Object beanContainer;

    result[0] = new SmallRyeMetricsRecorder();
    beanContainer = context.getValue("proxykey128");
    SmallRyeMetricsRecorder recorder = (SmallRyeMetricsRecorder) result[0];
    // The cast fails with ClassCastException if the stored value is not a BeanContainer.
    recorder.createRegistries((BeanContainer) beanContainer);
    }
}
