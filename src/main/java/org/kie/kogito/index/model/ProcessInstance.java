/*
 * Process instance fields bound from event JSON, with unknown properties skipped.
 */
package org.kie.kogito.index.model;

import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProcessInstance {

    public String id;
    public String processId;
    public String processName;
    /**
     * A numeric JSON state such as 1 is bound as the string "1".
     */
    public String state;
    public String businessKey;
    public String start;
    public String end;
    public Map<String, Object> variables;
}
