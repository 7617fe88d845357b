/*
 * Wraps one class as a singleton synthetic bean whose instance comes from a Supplier, either one
 * passed to the constructor or one looked up by key in ArcRecorder.supplierMap each time create is
 * called. Its bean types and qualifiers are worked out once, in the constructor, from the class
 * and the optional qualifier. get passes this bean and the creational context to
 * ClassBean.inContext.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

/**
 * A singleton synthetic bean whose instance comes from a supplier: for the synthetic beans that
 * SyntheticBeansProcessor fills, the one stored in ArcRecorder.supplierMap under its key, the key naming its type.
 */
public class SupplierBean implements InjectableBean<Object> {

    /**
     * Names the supplier in ArcRecorder.supplierMap and is the only input to the identifier; the
     * supplier constructor uses the class name as the key.
     */
    private final String key;
    /**
     * Null for the key-based constructors, so create looks the key up instead.
     */
    private final Supplier<?> supplier;
    private final Class<?> type;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;

    public SupplierBean(String key, Class<?> type, Annotation qualifier) {
        this(key, type, qualifier, null);
    }

    public SupplierBean(String key, Class<?> type) {
        this(key, type, null, null);
    }

    /** A bean of the value that the supplier gives, such as a config root. */
    public SupplierBean(Class<?> type, Supplier<?> supplier) {
        this(type.getName(), type, null, supplier);
    }

    private SupplierBean(String key, Class<?> type, Annotation qualifier, Supplier<?> supplier) {
        this.key = key;
        this.supplier = supplier;
        this.type = type;
        this.types = ClassBean.typesOf(type);
        // With no qualifier this passes an empty array, never a one-element array holding null.
        this.qualifiers = ClassBean.qualifiersOf(qualifier == null ? new Annotation[0] : new Annotation[] { qualifier });
    }

    @Override
    public Object create(CreationalContext<Object> creationalContext) {
        // The map is read on each create call, not at construction, so the bean can exist before
        // its entry is filled; a null map and a missing key both end in the CreationException
        // below.
        Supplier<?> supplier = this.supplier != null ? this.supplier
                : ArcRecorder.supplierMap == null ? null : ArcRecorder.supplierMap.get(key);
        if (supplier == null) {
            throw new CreationException("Synthetic bean instance for " + type.getName() + " not initialized yet: " + key);
        }
        return supplier.get();
    }

    @Override
    public Object get(CreationalContext<Object> creationalContext) {
        return ClassBean.inContext(this, creationalContext);
    }

    @Override
    public String getIdentifier() {
        // The result depends only on the key, so two beans built with the same key get the same
        // identifier.
        return ClassBean.sha1("SYNTHETIC bean " + key);
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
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
        return type;
    }
}
