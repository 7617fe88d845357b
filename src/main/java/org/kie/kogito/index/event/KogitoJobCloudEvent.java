/*
 * CloudEvent envelope whose data field Jackson reads as a Job.
 */
package org.kie.kogito.index.event;

import org.kie.kogito.index.model.Job;

public class KogitoJobCloudEvent extends KogitoCloudEvent<Job> {
}
