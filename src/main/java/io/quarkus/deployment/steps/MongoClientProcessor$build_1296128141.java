/*
 * Builds the MongoDB client support object from five lists and stores it under proxykey78. Four of
 * the lists are new and empty. The fifth holds a single element, the connection pool listener
 * stored under proxykey51 by the metrics step, so that step has to run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

public class MongoClientProcessor$build_1296128141 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MongoClientProcessor.build");
        int slots = 11;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object arraylist1 = new java.util.ArrayList();
        results[1] = arraylist1;
        Object arraylist2 = results[1];
        results[2] = arraylist2;
        Object arraylist3 = new java.util.ArrayList();
        results[3] = arraylist3;
        Object arraylist4 = results[3];
        results[4] = arraylist4;
        Object arraylist5 = new java.util.ArrayList();
        results[5] = arraylist5;
        Object arraylist6 = results[5];
        results[6] = arraylist6;
        Object arraylist7 = new java.util.ArrayList();
        results[7] = arraylist7;
        Object arraylist8 = results[7];
        results[8] = arraylist8;
        // Created with capacity 1 because exactly one listener is added; the capacity only sizes
        // the list and does not limit it.
        Object arraylist9 = new java.util.ArrayList(1);
        results[9] = arraylist9;
        Object arraylist10 = results[9];
        Object connectionPoolListener = startupContext.getValue("proxykey51");
        ((List) arraylist10).add(connectionPoolListener);
        results[10] = arraylist10;
        Object mongoclientrecorder1 = new io.quarkus.mongodb.runtime.MongoClientRecorder();
        results[0] = mongoclientrecorder1;
        Object list2 = results[2];
        Object list3 = results[4];
        Object list4 = results[6];
        Object list5 = results[8];
        Object list6 = results[10];
        // The lists are passed in slot order 2, 4, 6, 8, 10, where each odd slot refers to the
        // same instance as the slot after it, followed by a false flag.
        startupContext.putValue("proxykey78", ((MongoClientRecorder) results[0]).mongoClientSupportSupplier((List) list2, (List) list3, (List) list4, (List) list5, (List) list6, false));
    }
}
