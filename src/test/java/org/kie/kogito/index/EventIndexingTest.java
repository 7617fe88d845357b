/*
 * Sends JSON events to the three event channels and checks the documents the consumer stores,
 * including that a repeated id replaces the earlier document.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mongodb.client.MongoClient;

import io.quarkus.arc.Arc;

class EventIndexingTest {

    @BeforeAll
    static void start() {
        RunningService.start();
    }

    @Test
    void processInstanceEventIsStoredAndALaterOneReplacesIt() throws Exception {
        // state is a number here; ProcessInstance binds it as the string "1", which is why the
        // await asks for "1".
        RunningService.send("kogito-processinstances-events", "{\"id\":\"pi-1\",\"processId\":\"travels\",\"state\":1,\"variables\":{\"trip\":\"Rome\"}}");
        assertEquals(Map.of("trip", "Rome"), RunningService.await("processinstances", "pi-1", "state", "1").get("variables"));
        RunningService.send("kogito-processinstances-events", "{\"id\":\"pi-1\",\"processId\":\"travels\",\"state\":2}");
        RunningService.await("processinstances", "pi-1", "state", "2");
        // A count of 1 for pi-1 shows that the second event replaced the first instead of adding a
        // document.
        assertEquals(1, Arc.container().instance(MongoClient.class).get().getDatabase("index").getCollection("processinstances")
                .countDocuments(new Document("_id", "pi-1")));
    }

    @Test
    void jobEventIsStored() throws Exception {
        RunningService.send("kogito-jobs-events", "{\"id\":\"job-1\",\"processInstanceId\":\"pi-1\",\"status\":\"SCHEDULED\",\"retries\":2}");
        // retries keeps its integer type because Job.retries is an Integer, so it equals 2.
        assertEquals(2, RunningService.await("jobs", "job-1", "status", "SCHEDULED").get("retries"));
    }

    @Test
    void userTaskEventIsStored() throws Exception {
        RunningService.send("kogito-usertaskinstances-events", "{\"id\":\"task-1\",\"name\":\"approve\",\"state\":\"Ready\",\"actualOwner\":\"jdoe\"}");
        assertEquals("jdoe", RunningService.await("usertaskinstances", "task-1", "state", "Ready").get("actualOwner"));
    }
}
