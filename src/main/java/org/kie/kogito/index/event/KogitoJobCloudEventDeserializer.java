package org.kie.kogito.index.event;

import io.quarkus.kafka.client.serialization.ObjectMapperDeserializer;

/**
 * Reads the JSON value of a Kafka record into a KogitoJobCloudEvent.
 */
public class KogitoJobCloudEventDeserializer extends ObjectMapperDeserializer<KogitoJobCloudEvent> {

    public KogitoJobCloudEventDeserializer() {
        super(KogitoJobCloudEvent.class);
    }
}
