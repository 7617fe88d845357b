/*
 * Forwards each CurrentVertxRequest accessor to the instance that bean.contextualInstance()
 * returns at call time, so a routing context and the other HTTP context object set during one
 * request are read back only within that request; the proxy itself stores neither.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.ClassBean;
import io.vertx.ext.web.RoutingContext;

/**
 * Client proxy of the request-scoped CurrentVertxRequest bean: each call goes to the current request's instance.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {

    /**
     * Held only for its lookups; nothing about the current request is cached in the proxy.
     */
    private final ClassBean<CurrentVertxRequest> bean;

    public CurrentVertxRequest_ClientProxy(ClassBean<CurrentVertxRequest> bean) {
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
    public RoutingContext getCurrent() {
        return bean.contextualInstance().getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        // The value returned is the contextual instance's own result, passed through.
        return bean.contextualInstance().setCurrent(current);
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return bean.contextualInstance().setCurrent(current, otherHttpContextObject);
    }

    @Override
    public Object getOtherHttpContextObject() {
        return bean.contextualInstance().getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        bean.contextualInstance().setOtherHttpContextObject(otherHttpContextObject);
    }
}
