/*
 * Adapts the messaging runtime's generic invoke call to onProcessInstanceEvent. The bean is cast
 * once when the invoker is built, and each call casts only the first argument to
 * KogitoProcessCloudEvent and returns the method's Uni unsubscribed, so nothing is stored until
 * that Uni is subscribed.
 */
package org.kie.kogito.index.messaging;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.index.event.KogitoProcessCloudEvent;

/**
 * Calls ReactiveMessagingEventConsumer.onProcessInstanceEvent with the payload of each message of its channel.
 */
public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onProcessInstanceEvent_2bba8741ff7743b6aa79b22390cf8344cb6ed659 implements Invoker {

    private final ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onProcessInstanceEvent_2bba8741ff7743b6aa79b22390cf8344cb6ed659(Object beanInstance) {
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.onProcessInstanceEvent((KogitoProcessCloudEvent) args[0]);
    }
}
