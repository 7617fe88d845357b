/*
 * Configures Mutiny on a single MutinyInfrastructure instance by calling three methods in turn:
 * the dropped exception handler, the thread blocking checker and the operator logger.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MutinyProcessor$buildTimeInit_521613965 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.buildTimeInit");
        int slots = 1;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object mutinyinfrastructure1 = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        results[0] = mutinyinfrastructure1;
        // The instance is read back from slot 0 and used for all three calls, which take no
        // arguments and whose results are not used.
        Object mutinyinfrastructure2 = results[0];
        ((MutinyInfrastructure) mutinyinfrastructure2).configureDroppedExceptionHandler();
        ((MutinyInfrastructure) mutinyinfrastructure2).configureThreadBlockingChecker();
        ((MutinyInfrastructure) mutinyinfrastructure2).configureOperatorLogger();
    }
}
