/*
 * Checks that separate container lookups of MongoClient share one client, after the shared service
 * has been started so that its MongoDB connection settings apply.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.bson.Document;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mongodb.client.MongoClient;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;

class MongoClientBeanTest {

    @BeforeAll
    static void start() {
        RunningService.start();
    }

    @Test
    void documentWrittenThroughOneLookupIsReadThroughAnother() {
        MongoClient writer = Arc.container().instance(MongoClient.class).get();
        writer.getDatabase("beantest").getCollection("items").insertOne(new Document("_id", "a").append("n", 1));
        MongoClient reader = Arc.container().instance(MongoClient.class).get();
        assertEquals(1, reader.getDatabase("beantest").getCollection("items").find().first().get("n"));
        // Each lookup returns a client proxy, and unwrapping both shows they delegate to the same
        // contextual instance, not merely the same database.
        assertSame(((ClientProxy) writer).arc_contextualInstance(), ((ClientProxy) reader).arc_contextualInstance());
    }
}
