package org.kie.kogito.index.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A CloudEvent in JSON whose data is one indexed entity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class KogitoCloudEvent<T> {

    public String specversion;
    public String id;
    public String source;
    public String type;
    public String time;
    public T data;
}
