/*
 * Checks that the health endpoints under /q/health answer UP with their expected checks, and that
 * readiness turns DOWN with a 503 once the shutdown listener fires; readiness is restored
 * afterwards.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.net.http.HttpResponse;

import org.eclipse.microprofile.health.Readiness;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

class HealthTest {

    @BeforeAll
    static void start() {
        RunningService.start();
    }

    @Test
    void pathsAnswerUpWithTheirChecks() throws Exception {
        // a query makes the MongoDB client, which hands it to the MongoDB check
        RunningService.get("/graphql?query=%7BJobs%7Bid%7D%7D");
        // The empty path is the root endpoint, which, together with /ready, is the only one
        // listing the graceful shutdown check, as the assertion below requires.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = RunningService.get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path);
            assertEquals(path.isEmpty() || path.equals("/ready"), response.body().contains("Graceful Shutdown"), path);
        }
        String ready = RunningService.get("/q/health/ready").body();
        // The MongoDB check must list the default client as OK.
        assertTrue(ready.contains("MongoDB connection health check") && ready.contains("\"<default>\": \"OK\""), ready);
        assertTrue(ready.contains("Reactive Messaging - readiness check"), ready);
        assertTrue(RunningService.get("/q/health/live").body().contains("Reactive Messaging - liveness check"));
        assertTrue(RunningService.get("/q/health/started").body().contains("Reactive Messaging - startup check"));
    }

    @Test
    void readinessIsDownOnceShutdownBegins() throws Exception {
        // Fetched with the Readiness qualifier so that the same instance can be reset in finally.
        ShutdownReadinessCheck check = Arc.container().instance(ShutdownReadinessCheck.class, Readiness.Literal.INSTANCE).get();
        // preShutdown is expected to turn readiness DOWN; the notification's done callback is left
        // empty.
        new ShutdownReadinessListener().preShutdown(new ShutdownListener.ShutdownNotification() {
            @Override
            public void done() {
            }
        });
        try {
            HttpResponse<String> response = RunningService.get("/q/health/ready");
            assertEquals(503, response.statusCode());
            assertTrue(response.body().contains("\"status\": \"DOWN\""));
        } finally {
            // shuttingDown is reset on that check instance through reflection so other tests see
            // readiness UP again.
            Field shuttingDown = ShutdownReadinessCheck.class.getDeclaredField("shuttingDown");
            shuttingDown.setAccessible(true);
            shuttingDown.set(check, false);
        }
    }
}
