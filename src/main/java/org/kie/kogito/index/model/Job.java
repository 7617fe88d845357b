/*
 * Job fields bound from event JSON; unknown properties are skipped, and absent ones, including
 * retries, stay null.
 */
package org.kie.kogito.index.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Job {

    public String id;
    public String processId;
    public String processInstanceId;
    public String status;
    public String expirationTime;
    public Integer retries;
}
