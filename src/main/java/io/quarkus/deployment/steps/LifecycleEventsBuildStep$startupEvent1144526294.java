/*
 * Passes three values to ArcRecorder.handleLifecycleEvents, the only call in this startup step:
 * the shutdown context stored under the key io.quarkus.runtime.ShutdownContext, the NORMAL launch
 * mode and a false flag.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        int slots = 1;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = new ArcRecorder();
        ArcRecorder arcrecorder = (ArcRecorder) results[0];
        Object shutdowncontext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // LaunchMode.valueOf looks up the enum constant by its exact name; a name that is not a
        // constant throws IllegalArgumentException.
        Object launchmode = LaunchMode.valueOf("NORMAL");
        arcrecorder.handleLifecycleEvents((io.quarkus.runtime.ShutdownContext) shutdowncontext, (io.quarkus.runtime.LaunchMode) launchmode, false);
    }
}
