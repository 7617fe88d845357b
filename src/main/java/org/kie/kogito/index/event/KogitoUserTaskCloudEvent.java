/*
 * CloudEvent envelope whose data field Jackson reads as a UserTaskInstance.
 */
package org.kie.kogito.index.event;

import org.kie.kogito.index.model.UserTaskInstance;

public class KogitoUserTaskCloudEvent extends KogitoCloudEvent<UserTaskInstance> {
}
