/*
 * Wraps one method of a registered bean as an observer. The constructor finds the method by name,
 * fixes which parameter carries the event and reads that parameter's qualifiers, priority and
 * reception once. notify then gets the bean's instance, injects every other parameter through
 * ClassBean.arguments and calls the method with the event in its slot.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Priority;
import javax.enterprise.event.Observes;
import javax.enterprise.event.Reception;
import javax.enterprise.inject.spi.EventContext;
import javax.inject.Qualifier;

/**
 * An observer method of a bean: the parameter marked @Observes takes the event, with its qualifiers and
 * priority; the other parameters are injected.
 */
public class ObserverBean implements InjectableObserverMethod<Object> {

    private final InjectableBean<?> declaringBean;
    private final Method method;
    private final int eventIndex;
    private final Set<Annotation> qualifiers;
    private final int priority;
    private final Reception reception;

    public ObserverBean(InjectableBean<?> declaringBean, String methodName) {
        this.declaringBean = declaringBean;
        // Takes the first declared method with that name, so overloads are not told apart; no
        // match throws NoSuchElementException.
        this.method = Arrays.stream(declaringBean.getBeanClass().getDeclaredMethods())
                .filter(m -> m.getName().equals(methodName)).findFirst().orElseThrow();
        Parameter[] parameters = method.getParameters();
        int index = 0;
        // Stops at the first @Observes parameter; a method without one runs past the end and
        // throws ArrayIndexOutOfBoundsException.
        while (!parameters[index].isAnnotationPresent(Observes.class)) {
            index++;
        }
        this.eventIndex = index;
        Parameter event = parameters[index];
        this.qualifiers = Arrays.stream(event.getAnnotations())
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).collect(Collectors.toSet());
        Priority priority = event.getAnnotation(Priority.class);
        // Without @Priority the observer takes DEFAULT_PRIORITY from InjectableObserverMethod.
        this.priority = priority == null ? DEFAULT_PRIORITY : priority.value();
        this.reception = event.getAnnotation(Observes.class).notifyObserver();
    }

    @Override
    public void notify(EventContext<Object> eventContext) {
        Object instance;
        // IF_EXISTS observers are skipped when the scope's context is inactive or holds no
        // instance yet; the one-argument context get never creates an instance.
        if (reception == Reception.IF_EXISTS) {
            InjectableContext context = Arc.container().getActiveContext(declaringBean.getScope());
            instance = context == null ? null : context.get(declaringBean);
            if (instance == null) {
                return;
            }
        } else {
            // Other observers get the instance from the container, which creates it if needed.
            instance = Arc.container().instance(declaringBean).get();
        }
        // The event slot is skipped during resolution and filled just after, so no bean is looked
        // up for the event's type.
        Object[] arguments = ClassBean.arguments(method.getGenericParameterTypes(), method.getParameterAnnotations(), eventIndex);
        arguments[eventIndex] = eventContext.getEvent();
        try {
            method.setAccessible(true);
            method.invoke(instance, arguments);
        } catch (InvocationTargetException e) {
            // Unwraps the observer's own exception: a runtime exception is rethrown as it is, a
            // checked one is wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Class<?> getBeanClass() {
        return declaringBean.getBeanClass();
    }

    @Override
    public Type getObservedType() {
        return method.getGenericParameterTypes()[eventIndex];
    }

    @Override
    public Set<Annotation> getObservedQualifiers() {
        return qualifiers;
    }

    @Override
    public Reception getReception() {
        return reception;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return declaringBean.getIdentifier();
    }
}
