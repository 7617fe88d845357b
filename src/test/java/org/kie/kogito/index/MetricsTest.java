/*
 * Checks that MongoDB connection pool gauges appear at the metrics endpoint in both text and JSON
 * form, and that an unknown scope answers 404.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mongodb.client.MongoClient;

import io.quarkus.arc.Arc;

class MetricsTest {

    @BeforeAll
    static void start() {
        RunningService.start();
    }

    @Test
    void connectionPoolGaugesAreServedInBothFormats() throws Exception {
        // A first MongoDB call opens the pool, so its gauges exist before the metrics are read.
        Arc.container().instance(MongoClient.class).get().getDatabase("metricstest").listCollectionNames().first();
        HttpResponse<String> text = metrics("", "text/plain");
        assertEquals(200, text.statusCode());
        assertTrue(text.body().contains("vendor_mongodb_connection_pool_size"));
        HttpResponse<String> json = metrics("/vendor", "application/json");
        // In JSON, the vendor scope lists the gauge under its dotted name, followed by a semicolon
        // and its tags.
        assertTrue(json.body().contains("\"mongodb.connection-pool.size;"), json.body());
        assertEquals(404, metrics("/nope", "text/plain").statusCode());
    }

    /**
     * Requests /q/metrics plus the scope path with the given Accept header, which selects the
     * format.
     */
    private static HttpResponse<String> metrics(String path, String accept) throws Exception {
        return RunningService.send(HttpRequest.newBuilder(URI.create(RunningService.URL + "/q/metrics" + path)).header("Accept", accept));
    }
}
