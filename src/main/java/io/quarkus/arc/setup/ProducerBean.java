/*
 * Registers a producer method of another bean as a bean of its own. The constructor takes scope,
 * types and qualifiers from the method. create asks the container for the declaring bean's
 * instance and invokes the method with its parameters injected. get either creates anew for
 * Dependent or goes through the active context via ClassBean.inContext.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;

/**
 * A bean made by a producer method of another bean, with the scope that the method declares.
 */
public class ProducerBean<T> implements InjectableBean<T> {

    private final InjectableBean<?> declaringBean;
    private final Method method;
    private final Class<? extends Annotation> scope;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;

    public ProducerBean(InjectableBean<?> declaringBean, String methodName) {
        this.declaringBean = declaringBean;
        // The first declared method of that name; no match throws NoSuchElementException.
        this.method = Arrays.stream(declaringBean.getBeanClass().getDeclaredMethods())
                .filter(m -> m.getName().equals(methodName)).findFirst().orElseThrow();
        this.scope = ClassBean.scopeOf(method);
        // Types come from the raw return class, so generic arguments of the return type are left
        // out.
        this.types = ClassBean.typesOf(method.getReturnType());
        this.qualifiers = ClassBean.qualifiersOf(method.getAnnotations());
    }

    @SuppressWarnings("unchecked")
    @Override
    public T create(CreationalContext<T> creationalContext) {
        try {
            // The declaring instance is fetched on each creation; for a static method it is
            // fetched but not used.
            return (T) ClassBean.invoke(Arc.container().instance(declaringBean).get(), method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to produce " + method, e);
        }
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return scope == Dependent.class ? create(creationalContext) : ClassBean.inContext(this, creationalContext);
    }

    @Override
    public String getIdentifier() {
        // Computed on each call from Method.toString, which gives the same text every time for the
        // same method.
        return ClassBean.sha1("PRODUCER_METHOD bean " + method);
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return declaringBean.getBeanClass();
    }

    @Override
    public InjectableBean<?> getDeclaringBean() {
        return declaringBean;
    }
}
