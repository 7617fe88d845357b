package io.smallrye.reactive.messaging.connectors;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.ClassBean;
import io.vertx.mutiny.core.Vertx;

/**
 * Client proxy of the application-scoped ExecutionHolder bean: the holder, and with it the Vert.x instance it
 * takes, is created on first use at run time, not when the messaging beans are injected during static init.
 */
public class ExecutionHolder_ClientProxy extends ExecutionHolder implements ClientProxy {

    private final ClassBean<ExecutionHolder> bean;

    public ExecutionHolder_ClientProxy(ClassBean<ExecutionHolder> bean) {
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
    public Vertx vertx() {
        return bean.contextualInstance().vertx();
    }

    @Override
    public void terminate(Object event) {
        bean.contextualInstance().terminate(event);
    }
}
