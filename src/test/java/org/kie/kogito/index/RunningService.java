package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.bson.Document;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;

import io.quarkus.arc.Arc;
import io.quarkus.runner.ApplicationImpl;
import standin.StandIns;

/**
 * Starts the stand-ins and then the program once for all tests, through ApplicationImpl as Quarkus.run does:
 * HTTP on 8081, MongoDB on 27018, Kafka on 9093, so that they do not meet an instance started by hand.
 */
public final class RunningService {

    public static final String URL = "http://localhost:8081";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static ApplicationImpl application;
    private static KafkaProducer<String, String> producer;

    private RunningService() {
    }

    public static synchronized void start() {
        if (application == null) {
            try {
                StandIns.startMongo(27018);
                StandIns.startKafka(9093, 2182);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("quarkus.http.port", "8081");
            System.setProperty("quarkus.mongodb.connection-string", "mongodb://localhost:27018");
            System.setProperty("kafka.bootstrap.servers", "localhost:9093");
            // read by ConfigTest: a quoted map key, and a default-tenant item under the prefix of the tenant map
            System.setProperty("quarkus.log.category.\"org.kie.kogito\".level", "DEBUG");
            System.setProperty("quarkus.oidc.credentials.secret", "test-secret");
            application = new ApplicationImpl();
            application.start(new String[0]);
            Runtime.getRuntime().addShutdownHook(new Thread(application::stop));
            producer = new KafkaProducer<>(Map.of("bootstrap.servers", "localhost:9093"), new StringSerializer(), new StringSerializer());
            // started once the consumers have connected to the broker, as a startup probe waits
            try {
                for (int i = 0; i < 300 && get("/q/health/started").statusCode() != 200; i++) {
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Produces a CloudEvent with this data to the topic of the test broker. */
    public static void send(String topic, String data) throws Exception {
        producer.send(new ProducerRecord<>(topic, "{\"specversion\":\"1.0\",\"id\":\"" + System.nanoTime()
                + "\",\"source\":\"/test\",\"type\":\"" + topic + "\",\"time\":\"2026-01-01T00:00:00Z\",\"data\":" + data + "}")).get();
    }

    /** The stored document with this id once the field has the expected value, waiting up to 30 seconds. */
    public static Document await(String collection, String id, String field, Object expected) throws InterruptedException {
        MongoCollection<Document> documents = Arc.container().instance(MongoClient.class).get().getDatabase("index").getCollection(collection);
        Document document = null;
        for (int i = 0; i < 300 && (document == null || !expected.equals(document.get(field))); i++) {
            Thread.sleep(100);
            document = documents.find(new Document("_id", id)).first();
        }
        assertEquals(expected, document == null ? null : document.get(field));
        return document;
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(URL + path)));
    }
}
