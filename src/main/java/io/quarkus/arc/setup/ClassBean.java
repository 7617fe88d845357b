/*
 * Builds and serves beans for classes by reflection. The constructor works out scope, bean types,
 * qualifiers and a SHA-1 identifier once. get then returns a new instance for Dependent, one
 * cached proxy when a proxy function is given, or else the instance held by the active context.
 * create injects the chosen constructor, then fields and @Inject methods class by class from the
 * topmost superclass down, and only then runs @PostConstruct methods in the same order. The static
 * helpers scopeOf, typesOf, qualifiersOf, sha1, invoke, arguments and resolve are shared with
 * ObserverBean and ProducerBean.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InstanceHandle;
import io.quarkus.arc.impl.ArcContainerImpl;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodType;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.UnsatisfiedResolutionException;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * A class bean: created from its class, with its @Inject constructor, fields and initializer methods,
 * its @ConfigProperty values and @PostConstruct methods. A normal-scoped bean that is looked up outside
 * its context is handed out through the client proxy that the proxy function makes.
 */
public class ClassBean<T> implements InjectableBean<T> {

    private final Class<T> beanClass;
    private final Class<? extends Annotation> scope;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final String identifier;
    private final Function<ClassBean<T>, T> proxyFactory;
    /**
     * Written on the first get of a normal-scoped bean that has a proxy function; volatile so
     * other threads see the finished proxy.
     */
    private volatile T proxy;

    public ClassBean(Class<T> beanClass) {
        // With no proxy function, get hands a normal-scoped bean out as its contextual instance,
        // never as a proxy.
        this(beanClass, null);
    }

    public ClassBean(Class<T> beanClass, Function<ClassBean<T>, T> proxyFactory) {
        this.beanClass = beanClass;
        this.scope = scopeOf(beanClass);
        this.types = typesOf(beanClass);
        this.proxyFactory = proxyFactory;
        this.qualifiers = qualifiersOf(beanClass.getAnnotations());
        // Hash of a text built from the types, qualifiers and class name, so two beans get
        // different identifiers when any of these differ. For a class com.example.Foo with no
        // superclass, interfaces or qualifiers the text is CLASS bean [types=[com.example.Foo,
        // java.lang.Object], qualifiers=[@Default, @Any], target=com.example.Foo]. The cast to
        // Class holds because typesOf adds only Class objects.
        this.identifier = sha1("CLASS bean [types=[" + types.stream().map(t -> ((Class<?>) t).getName())
                .collect(Collectors.joining(", ")) + "], qualifiers=[" + qualifiers.stream().map(q -> "@" + q.annotationType().getSimpleName())
                        .collect(Collectors.joining(", ")) + "], target=" + beanClass.getName() + "]");
    }

    static Class<? extends Annotation> scopeOf(AnnotatedElement element) {
        // Checked in this order, so a class carrying several of these gets the first one; any
        // other scope annotation, or none, gives Dependent.
        for (Class<? extends Annotation> scope : List.of(ApplicationScoped.class, Singleton.class, RequestScoped.class)) {
            if (element.isAnnotationPresent(scope)) {
                return scope;
            }
        }
        return Dependent.class;
    }

    /** The qualifiers among the annotations, with @Any, or @Default and @Any where there are none. */
    static Set<Annotation> qualifiersOf(Annotation[] annotations) {
        Set<Annotation> qualifiers = Arrays.stream(annotations).filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class))
                .collect(Collectors.toCollection(LinkedHashSet::new));
        if (qualifiers.isEmpty()) {
            // @Default is added only when there are no explicit qualifiers, so a class with @Named
            // alone gets @Named and @Any but not @Default.
            qualifiers.add(Default.Literal.INSTANCE);
        }
        qualifiers.add(Any.Literal.INSTANCE);
        return qualifiers;
    }

    /** The class, its superclasses and all their interfaces, then Object. */
    static Set<Type> typesOf(Class<?> type) {
        Set<Type> types = new LinkedHashSet<>();
        // The class chain comes first and stops short of Object, which is added once at the very
        // end.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            types.add(c);
        }
        // This loop walks up to Object as well, gathering each class's interfaces and their
        // super-interfaces; the set drops an interface reached twice and keeps first-seen order.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            addInterfaces(c, types);
        }
        types.add(Object.class);
        return types;
    }

    private static void addInterfaces(Class<?> type, Set<Type> types) {
        for (Class<?> i : type.getInterfaces()) {
            types.add(i);
            addInterfaces(i, types);
        }
    }

    static String sha1(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a non-negative number, and %040x pads it back to 40 hex
            // digits because BigInteger drops leading zero bytes: a digest starting with 0x00
            // would print as only 38 digits without the padding.
            return String.format("%040x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Any failure, such as the algorithm being unavailable, becomes an unchecked
            // exception, so callers such as the constructor need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getIdentifier() {
        return identifier;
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
        return beanClass;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // Dependent beans are never shared: every call creates and injects a new instance.
        if (scope == Dependent.class) {
            return create(creationalContext);
        }
        if (proxyFactory != null) {
            T proxy = this.proxy;
            if (proxy == null) {
                // Updates the field and the local together, so this call returns the very proxy it
                // just stored.
                this.proxy = proxy = proxyFactory.apply(this);
            }
            return proxy;
        }
        // Without a proxy function the caller gets the context's own instance, which needs that
        // context to be active at this moment.
        return contextualInstance();
    }

    /** The instance of the active context of this bean's scope, as a client proxy reaches it. */
    public T contextualInstance() {
        return inContext(this, new CreationalContextImpl<>(this));
    }

    /** The bean's instance in the active context of its scope, created there on first use. */
    static <T> T inContext(InjectableBean<T> bean, CreationalContext<T> creationalContext) {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        // Without this check a missing context would fail later without naming it; here the
        // message names both the scope and the bean class.
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().getName() + " context is not active for " + bean.getBeanClass().getName());
        }
        return context.get(bean, creationalContext);
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        try {
            Constructor<?>[] constructors = beanClass.getDeclaredConstructors();
            // A class with exactly one declared constructor uses it whatever its annotations; with
            // several, the one marked @Inject is chosen.
            Constructor<?> constructor = constructors.length == 1 ? constructors[0]
                    : Arrays.stream(constructors).filter(c -> c.isAnnotationPresent(Inject.class)).findFirst()
                            .orElse(beanClass.getDeclaredConstructor());
            // Needed for private or package-private constructors; fields and methods below are
            // opened the same way.
            constructor.setAccessible(true);
            T instance = beanClass.cast(constructor.newInstance(arguments(constructor.getGenericParameterTypes(),
                    constructor.getParameterAnnotations())));
            List<Class<?>> hierarchy = new ArrayList<>();
            // Inserting at the front puts the topmost superclass first: for C extends B extends A
            // the list is A, B, C, with Object left out.
            for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            // Within each class the fields are set before its @Inject methods run, so an
            // initializer method sees the fields of its own class and of every superclass already
            // set.
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    // A @ConfigProperty field is filled even when it has no @Inject.
                    if (field.isAnnotationPresent(Inject.class) || field.isAnnotationPresent(ConfigProperty.class)) {
                        field.setAccessible(true);
                        field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Inject.class)) {
                        invoke(instance, method);
                    }
                }
            }
            // A second pass, so no @PostConstruct method runs until every class in the hierarchy
            // is fully injected.
            for (Class<?> c : hierarchy) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(PostConstruct.class)) {
                        invoke(instance, method);
                    }
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            // Covers a missing constructor as well as exceptions thrown from the constructor or an
            // injected method, which arrive wrapped in InvocationTargetException.
            throw new IllegalStateException("Failed to create " + beanClass.getName(), e);
        }
    }

    @Override
    public void destroy(T instance, CreationalContext<T> creationalContext) {
        // Walks from the bean class up through its superclasses, the reverse of the @PostConstruct
        // order; a failing @PreDestroy method stops the remaining ones.
        for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(PreDestroy.class)) {
                    try {
                        invoke(instance, method);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    static Object invoke(Object instance, Method method) throws ReflectiveOperationException {
        method.setAccessible(true);
        // Static methods are called with a null target; each parameter is resolved as an injection
        // point.
        return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : instance,
                arguments(method.getGenericParameterTypes(), method.getParameterAnnotations()));
    }

    static Object[] arguments(Type[] types, Annotation[][] annotations) {
        // -1 matches no index, so every parameter is resolved.
        return arguments(types, annotations, -1);
    }

    /** The injected arguments, leaving out the one at the skipped index. */
    static Object[] arguments(Type[] types, Annotation[][] annotations, int skipped) {
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // The skipped slot stays null for the caller to fill, as ObserverBean does with the
            // event.
            arguments[i] = i == skipped ? null : resolve(types[i], annotations[i]);
        }
        return arguments;
    }

    /** What an injection point of this type and these annotations receives. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Object resolve(Type type, Annotation[] annotations) {
        Class<?> raw = raw(type);
        for (Annotation annotation : annotations) {
            // @ConfigProperty takes precedence over any qualifier and returns at once; no other
            // annotation is consulted for that point.
            if (annotation instanceof ConfigProperty) {
                ConfigProperty property = (ConfigProperty) annotation;
                org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
                if (raw == Optional.class) {
                    // An Optional point is converted to its type argument and returned as the
                    // config gives it, empty when the property is unset.
                    return config.getOptionalValue(property.name(), raw(argument(type)));
                }
                // Boxes a primitive target, int to Integer, because the lookup needs a class to
                // convert to; non-primitive types come back unchanged.
                Class<?> target = MethodType.methodType(raw).wrap().returnType();
                Optional<?> value = config.getOptionalValue(property.name(), target);
                // A set value wins; an unset property with no default gives null; otherwise the
                // declared default string is converted. For an int field with defaultValue 5 and
                // the property unset, convert("5", Integer.class) yields 5.
                return value.isPresent() || ConfigProperty.UNCONFIGURED_VALUE.equals(property.defaultValue()) ? value.orElse(null)
                        : ((io.smallrye.config.SmallRyeConfig) config).convert(property.defaultValue(), target);
            }
        }
        Annotation[] qualifiers = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).toArray(Annotation[]::new);
        if (raw == Instance.class || raw == Provider.class) {
            // Instance and Provider points get a selection over the type argument with the point's
            // qualifiers, so matching beans are looked up when the holder asks, not now.
            return Arc.container().select((Class) raw(argument(type)), qualifiers);
        }
        if (raw == Event.class) {
            return Arc.container().beanManager().getEvent().select(raw(argument(type)), qualifiers);
        }
        // Any other point is looked up by raw type, so generic arguments play no part in the
        // match.
        InstanceHandle<?> handle = ArcContainerImpl.instance().instance(raw, qualifiers);
        if (!handle.isAvailable()) {
            // An unsatisfied point fails injection, naming the full generic type.
            throw new UnsatisfiedResolutionException("No bean of type " + type.getTypeName());
        }
        return handle.get();
    }

    private static Type argument(Type type) {
        // For Instance<Foo> this gives Foo; the type must be parameterized for the cast to hold.
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    static Class<?> raw(Type type) {
        // Strips type arguments: List<String> gives List, while a plain Class is returned as it
        // is.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
