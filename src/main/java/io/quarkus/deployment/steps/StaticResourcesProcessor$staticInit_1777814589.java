package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands the recorder the known paths under META-INF/resources, which StaticResourcesProcessor.runtimeInit
 * reads. The application ships no such resources, so the set is empty.
 */
public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
        result[1] = new HashSet();
        result[2] = (HashSet) result[1];
        result[0] = new StaticResourcesRecorder();
        StaticResourcesRecorder recorder = (StaticResourcesRecorder) result[0];
        recorder.staticInit((Set) result[2]);
    }
}
