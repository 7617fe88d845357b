/*
 * Forwards mediator analysis, channel and emitter registration, mediator creation and start to the
 * single application-scoped MediatorManager, looked up through bean.contextualInstance() on each
 * call; because the lookup waits until a method runs, the manager need not exist when the proxy is
 * built.
 */
package io.smallrye.reactive.messaging.extension;

import java.util.Collection;

import javax.enterprise.inject.spi.AnnotatedType;
import javax.enterprise.inject.spi.Bean;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.ClassBean;
import io.smallrye.reactive.messaging.AbstractMediator;
import io.smallrye.reactive.messaging.MediatorConfiguration;

/**
 * Client proxy of the application-scoped MediatorManager bean, through which Wiring, which the manager
 * injects, reaches it back.
 */
public class MediatorManager_ClientProxy extends MediatorManager implements ClientProxy {

    /**
     * This is the proxy's only state; every registration lands in the instance it yields.
     */
    private final ClassBean<MediatorManager> bean;

    public MediatorManager_ClientProxy(ClassBean<MediatorManager> bean) {
        this.bean = bean;
    }

    @Override
    public Object arc_contextualInstance() {
        return bean.contextualInstance();
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public <T> void analyze(AnnotatedType<T> annotatedType, Bean<T> managedBean) {
        bean.contextualInstance().analyze(annotatedType, managedBean);
    }

    @Override
    public <T> void analyze(Class<?> beanClass, Bean<T> managedBean) {
        // Class-based counterpart of the AnnotatedType overload; both reach the same instance.
        bean.contextualInstance().analyze(beanClass, managedBean);
    }

    @Override
    public void addAnalyzed(Collection<? extends MediatorConfiguration> mediators) {
        bean.contextualInstance().addAnalyzed(mediators);
    }

    @Override
    public void addEmitter(EmitterConfiguration emitterConfiguration) {
        bean.contextualInstance().addEmitter(emitterConfiguration);
    }

    @Override
    public void addChannel(ChannelConfiguration channel) {
        bean.contextualInstance().addChannel(channel);
    }

    @Override
    public AbstractMediator createMediator(MediatorConfiguration configuration) {
        return bean.contextualInstance().createMediator(configuration);
    }

    @Override
    public void start() {
        // The proxy imposes no order of its own: analysis, additions and start reach the manager
        // in exactly the order callers make them.
        bean.contextualInstance().start();
    }
}
