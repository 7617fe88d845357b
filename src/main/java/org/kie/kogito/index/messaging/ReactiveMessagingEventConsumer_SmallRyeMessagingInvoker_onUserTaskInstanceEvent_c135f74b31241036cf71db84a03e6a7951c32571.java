/*
 * Adapts the messaging runtime's generic invoke call to onUserTaskInstanceEvent. The bean is cast
 * once when the invoker is built, and each call casts only the first argument to
 * KogitoUserTaskCloudEvent and returns the method's Uni unsubscribed, so nothing is stored until
 * that Uni is subscribed.
 */
package org.kie.kogito.index.messaging;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.index.event.KogitoUserTaskCloudEvent;

/**
 * Calls ReactiveMessagingEventConsumer.onUserTaskInstanceEvent with the payload of each message of its channel.
 */
public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onUserTaskInstanceEvent_c135f74b31241036cf71db84a03e6a7951c32571 implements Invoker {

    private final ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onUserTaskInstanceEvent_c135f74b31241036cf71db84a03e6a7951c32571(Object beanInstance) {
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.onUserTaskInstanceEvent((KogitoUserTaskCloudEvent) args[0]);
    }
}
