/*
 * User task fields bound from event JSON; unknown properties are skipped, and absent ones such as
 * started or completed stay null.
 */
package org.kie.kogito.index.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTaskInstance {

    public String id;
    public String name;
    public String state;
    public String actualOwner;
    public String processId;
    public String processInstanceId;
    public String started;
    public String completed;
}
