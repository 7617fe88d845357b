package org.kie.kogito.index.event;

import io.quarkus.kafka.client.serialization.ObjectMapperDeserializer;

/**
 * Reads the JSON value of a Kafka record into a KogitoUserTaskCloudEvent.
 */
public class KogitoUserTaskCloudEventDeserializer extends ObjectMapperDeserializer<KogitoUserTaskCloudEvent> {

    public KogitoUserTaskCloudEventDeserializer() {
        super(KogitoUserTaskCloudEvent.class);
    }
}
