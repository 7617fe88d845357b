/*
 * Every SecurityIdentityAssociation method here looks up bean.contextualInstance() again and
 * forwards to it, so one proxy object can be injected once and still reach a different instance
 * for each request; arc_contextualInstance and arc_bean expose that instance and the bean.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.ClassBean;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

/**
 * Client proxy of the request-scoped SecurityIdentityAssociation bean: each call goes to the current request's
 * instance.
 */
public class SecurityIdentityAssociation_ClientProxy extends SecurityIdentityAssociation implements ClientProxy {

    /**
     * This is the only state the proxy keeps; identities are stored in the instance the bean
     * yields, never here.
     */
    private final ClassBean<SecurityIdentityAssociation> bean;

    public SecurityIdentityAssociation_ClientProxy(ClassBean<SecurityIdentityAssociation> bean) {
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
    public void setIdentity(SecurityIdentity identity) {
        bean.contextualInstance().setIdentity(identity);
    }

    @Override
    public void setIdentity(Uni<SecurityIdentity> identity) {
        bean.contextualInstance().setIdentity(identity);
    }

    @Override
    public Uni<SecurityIdentity> getDeferredIdentity() {
        return bean.contextualInstance().getDeferredIdentity();
    }

    @Override
    public SecurityIdentity getIdentity() {
        // Two calls in one request reach the same instance, so an identity set earlier in that
        // request is read back here.
        return bean.contextualInstance().getIdentity();
    }
}
