/*
 * Registers shutdown listeners with a ShutdownRecorder during startup. A new
 * ShutdownReadinessListener and an object read from the startup context under "proxykey140" go
 * into a two-element list, in that order. The list is then passed to setListeners together with
 * the static shutdown config. The result array only holds the intermediate objects, so deploy
 * sizes it to six slots, indexes 0 through 5.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {


    public ShutdownListenerBuildStep$setupShutdown24485890() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // The array length must cover the highest slot that deploy_0 writes, which is index 5.
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
    Object gracefulShutdownFilter;



    // Capacity 2 matches the two listeners added below. Slots 1 and 2 end up pointing at the same
    // listener instance.
    result[3] = new ArrayList(2);
    result[1] = new ShutdownReadinessListener();
    result[2] = (ShutdownReadinessListener) result[1];
    List listeners = (List) result[3];
    ShutdownReadinessListener readinessListener = (ShutdownReadinessListener) result[2];
    listeners.add(readinessListener);
    // An earlier startup task must have put this value under "proxykey140", so this task depends
    // on the order in which tasks run.
    gracefulShutdownFilter = context.getValue("proxykey140");
    listeners.add(gracefulShutdownFilter);
    result[4] = listeners;


    // The config is a static field read directly; the recorder is created only once both arguments
    // are in their slots.
    result[5] = Config.ShutdownConfig;
    result[0] = new ShutdownRecorder();
    List listenerList = (List) result[4];
    ShutdownConfig shutdownConfig = (ShutdownConfig) result[5];
    ShutdownRecorder recorder = (ShutdownRecorder) result[0];
    recorder.setListeners(listenerList, shutdownConfig);
    }
}
