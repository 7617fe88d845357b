package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.bson.Document;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;

import io.quarkus.arc.Arc;

class EventIndexingTest {

    private static KafkaProducer<String, String> producer;

    @BeforeAll
    static void start() {
        RunningService.start();
        producer = new KafkaProducer<>(Map.of("bootstrap.servers", "localhost:9093"), new StringSerializer(), new StringSerializer());
    }

    @AfterAll
    static void stop() {
        producer.close();
    }

    static void send(String topic, String data) throws Exception {
        producer.send(new ProducerRecord<>(topic, "{\"specversion\":\"1.0\",\"id\":\"" + System.nanoTime()
                + "\",\"source\":\"/test\",\"type\":\"" + topic + "\",\"time\":\"2026-01-01T00:00:00Z\",\"data\":" + data + "}")).get();
    }

    /** The stored document with this id once the field has the expected value, waiting up to 30 seconds. */
    static Document await(String collection, String id, String field, Object expected) throws InterruptedException {
        MongoCollection<Document> documents = Arc.container().instance(MongoClient.class).get().getDatabase("index").getCollection(collection);
        Document document = null;
        for (int i = 0; i < 300 && (document == null || !expected.equals(document.get(field))); i++) {
            Thread.sleep(100);
            document = documents.find(new Document("_id", id)).first();
        }
        assertEquals(expected, document == null ? null : document.get(field));
        return document;
    }

    @Test
    void processInstanceEventIsStoredAndALaterOneReplacesIt() throws Exception {
        send("kogito-processinstances-events", "{\"id\":\"pi-1\",\"processId\":\"travels\",\"state\":1,\"variables\":{\"trip\":\"Rome\"}}");
        assertEquals(Map.of("trip", "Rome"), await("processinstances", "pi-1", "state", "1").get("variables"));
        send("kogito-processinstances-events", "{\"id\":\"pi-1\",\"processId\":\"travels\",\"state\":2}");
        await("processinstances", "pi-1", "state", "2");
        assertEquals(1, Arc.container().instance(MongoClient.class).get().getDatabase("index").getCollection("processinstances")
                .countDocuments(new Document("_id", "pi-1")));
    }

    @Test
    void jobEventIsStored() throws Exception {
        send("kogito-jobs-events", "{\"id\":\"job-1\",\"processInstanceId\":\"pi-1\",\"status\":\"SCHEDULED\",\"retries\":2}");
        assertEquals(2, await("jobs", "job-1", "status", "SCHEDULED").get("retries"));
    }

    @Test
    void userTaskEventIsStored() throws Exception {
        send("kogito-usertaskinstances-events", "{\"id\":\"task-1\",\"name\":\"approve\",\"state\":\"Ready\",\"actualOwner\":\"jdoe\"}");
        assertEquals("jdoe", await("usertaskinstances", "task-1", "state", "Ready").get("actualOwner"));
    }
}
