/*
 * Initializes runtime logging by calling LoggingSetupRecorder.initializeLogging once. Its
 * arguments are three config objects read from static fields of
 * io.quarkus.runtime.generated.Config, three new empty lists, the banner supplier stored under
 * proxykey31 and the NORMAL launch mode. Each value is first placed in the results array and then
 * read back for the call. Slot 0 holds the recorder, slots 1 to 3 hold the configs and slots 5, 7
 * and 9 hold the lists.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_133753238 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // Ten slots fit indices 0 to 9; each new list fills two adjacent slots (4 and 5, 6 and 7,
        // 8 and 9) that refer to the same instance.
        int slots = 10;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object logconfig1 = io.quarkus.runtime.generated.Config.LogConfig;
        results[1] = logconfig1;
        Object logbuildtimeconfig1 = io.quarkus.runtime.generated.Config.LogBuildTimeConfig;
        results[2] = logbuildtimeconfig1;
        Object consoleruntimeconfig1 = io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig;
        results[3] = consoleruntimeconfig1;
        // The three lists are separate instances, so an element added to one of them does not
        // appear in the other two.
        Object arraylist1 = new java.util.ArrayList();
        results[4] = arraylist1;
        Object arraylist2 = results[4];
        results[5] = arraylist2;
        Object arraylist3 = new java.util.ArrayList();
        results[6] = arraylist3;
        Object arraylist4 = results[6];
        results[7] = arraylist4;
        Object arraylist5 = new java.util.ArrayList();
        results[8] = arraylist5;
        Object arraylist6 = results[8];
        results[9] = arraylist6;
        Object loggingsetuprecorder = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        results[0] = loggingsetuprecorder;
        Object logconfig2 = results[1];
        Object logbuildtimeconfig2 = results[2];
        Object consoleruntimeconfig2 = results[3];
        Object list1 = results[5];
        Object list2 = results[7];
        Object list3 = results[9];
        // The banner supplier is read from the context rather than created here, so the step that
        // stores proxykey31 has to run first; it is cast to RuntimeValue at the call.
        Object bannerSupplier = startupContext.getValue("proxykey31");
        Object launchmode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        ((LoggingSetupRecorder) results[0]).initializeLogging((io.quarkus.runtime.logging.LogConfig) logconfig2, (io.quarkus.runtime.logging.LogBuildTimeConfig) logbuildtimeconfig2, (io.quarkus.runtime.console.ConsoleRuntimeConfig) consoleruntimeconfig2, false, null, (java.util.List) list1, (java.util.List) list2, (java.util.List) list3, (io.quarkus.runtime.RuntimeValue) bannerSupplier, (io.quarkus.runtime.LaunchMode) launchmode);
    }
}
