/*
 * Creates a connection pool listener through createMPMetricsConnectionPoolListener and stores it
 * under proxykey51. The MongoDB build step reads that key and puts the listener in its listener
 * list, so this step has to run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MongoClientProcessor$setupMetrics1473648737 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MongoClientProcessor.setupMetrics");
        int slots = 1;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object mongoclientrecorder1 = new io.quarkus.mongodb.runtime.MongoClientRecorder();
        results[0] = mongoclientrecorder1;
        startupContext.putValue("proxykey51", ((MongoClientRecorder) results[0]).createMPMetricsConnectionPoolListener());
    }
}
