/*
 * Each on-method takes a deserialized event, pulls out its data and that data's id, and hands them
 * with a collection name to store; store returns a lazy Uni that writes the data as one document
 * on a worker thread.
 */
package org.kie.kogito.index.messaging;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bson.Document;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.kie.kogito.index.event.KogitoJobCloudEvent;
import org.kie.kogito.index.event.KogitoProcessCloudEvent;
import org.kie.kogito.index.event.KogitoUserTaskCloudEvent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mongodb.client.MongoClient;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;

import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.infrastructure.Infrastructure;

/**
 * Stores the data of each event in MongoDB, one document per data id; a later event for the same id replaces it.
 */
@ApplicationScoped
public class ReactiveMessagingEventConsumer {

    @Inject
    MongoClient mongoClient;

    @Inject
    ObjectMapper objectMapper;

    @ConfigProperty(name = "quarkus.mongodb.database")
    String database;

    public Uni<Void> onProcessInstanceEvent(KogitoProcessCloudEvent event) {
        // event.data must be non-null, because it is dereferenced before any Uni exists.
        return store("processinstances", event.data.id, event.data);
    }

    public Uni<Void> onJobEvent(KogitoJobCloudEvent event) {
        return store("jobs", event.data.id, event.data);
    }

    public Uni<Void> onUserTaskInstanceEvent(KogitoUserTaskCloudEvent event) {
        return store("usertaskinstances", event.data.id, event.data);
    }

    private Uni<Void> store(String collection, String id, Object data) {
        return Uni.createFrom().<Void> item(() -> {
            // Jackson turns the entity into a Document map. For example, a ProcessInstance with id
            // pi-1 and state "1" becomes {id: pi-1, state: "1", ...}, and _id is then added with
            // the same id.
            Document document = objectMapper.convertValue(data, Document.class);
            document.put("_id", id);
            // This runs only when the Uni is subscribed; runSubscriptionOn moves the blocking
            // MongoDB call off the subscriber's thread onto the default worker pool.
            mongoClient.getDatabase(database).getCollection(collection)
                    .replaceOne(Filters.eq("_id", id), document, new ReplaceOptions().upsert(true));
            return null;
        }).runSubscriptionOn(Infrastructure.getDefaultWorkerPool());
    }
}
