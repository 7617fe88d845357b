package org.kie.kogito.index.event;

import io.quarkus.kafka.client.serialization.ObjectMapperDeserializer;

/**
 * Reads the JSON value of a Kafka record into a KogitoProcessCloudEvent.
 */
public class KogitoProcessCloudEventDeserializer extends ObjectMapperDeserializer<KogitoProcessCloudEvent> {

    public KogitoProcessCloudEventDeserializer() {
        super(KogitoProcessCloudEvent.class);
    }
}
