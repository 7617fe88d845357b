/*
 * Reads the MongoDB config from a static field, asks MongoClientRecorder for a client supplier
 * under the literal name <default>, and stores that supplier under proxykey97 for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MongoClientProcessor$generateClientBeans_1756432087 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
        // Two slots: index 1 receives the config first, then index 0 receives the recorder.
        int slots = 2;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object mongodbconfig1 = io.quarkus.runtime.generated.Config.MongodbConfig;
        results[1] = mongodbconfig1;
        Object mongoclientrecorder1 = new io.quarkus.mongodb.runtime.MongoClientRecorder();
        results[0] = mongoclientrecorder1;
        Object mongodbconfig2 = results[1];
        startupContext.putValue("proxykey97", ((MongoClientRecorder) results[0]).mongoClientSupplier("<default>", (io.quarkus.mongodb.runtime.MongodbConfig) mongodbconfig2));
    }
}
