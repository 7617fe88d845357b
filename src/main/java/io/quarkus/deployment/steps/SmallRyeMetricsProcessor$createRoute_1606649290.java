/*
 * Asks one SmallRyeMetricsRecorder twice for a handler on the same path, "/q/metrics". The two
 * results are stored under separate keys, "proxykey133" and "proxykey134".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$createRoute_1606649290 implements StartupTask {


    public SmallRyeMetricsProcessor$createRoute_1606649290() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeMetricsProcessor.createRoute");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
    SmallRyeMetricsRecorder recorder;

    result[0] = new SmallRyeMetricsRecorder();
    recorder = (SmallRyeMetricsRecorder) result[0];
    Object firstHandler = recorder.handler("/q/metrics");
    context.putValue("proxykey133", firstHandler);
    // The recorder is re-read from slot 0 before the second call, so both calls go to the same
    // recorder instance.
    recorder = (SmallRyeMetricsRecorder) result[0];
    Object secondHandler = recorder.handler("/q/metrics");
    context.putValue("proxykey134", secondHandler);
    }
}
