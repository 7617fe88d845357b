/*
 * Adapts the messaging runtime's generic invoke call to onJobEvent. The bean is cast once when the
 * invoker is built, and each call casts only the first argument to KogitoJobCloudEvent and returns
 * the method's Uni unsubscribed, so nothing is stored until that Uni is subscribed.
 */
package org.kie.kogito.index.messaging;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.index.event.KogitoJobCloudEvent;

/**
 * Calls ReactiveMessagingEventConsumer.onJobEvent with the payload of each message of its channel.
 */
public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onJobEvent_ac17d75da3da442677774bfc8f72eb000ffa00fe implements Invoker {

    private final ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onJobEvent_ac17d75da3da442677774bfc8f72eb000ffa00fe(Object beanInstance) {
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return beanInstance.onJobEvent((KogitoJobCloudEvent) args[0]);
    }
}
