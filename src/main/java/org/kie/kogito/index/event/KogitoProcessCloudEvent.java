/*
 * CloudEvent envelope whose data field Jackson reads as a ProcessInstance.
 */
package org.kie.kogito.index.event;

import org.kie.kogito.index.model.ProcessInstance;

public class KogitoProcessCloudEvent extends KogitoCloudEvent<ProcessInstance> {
}
