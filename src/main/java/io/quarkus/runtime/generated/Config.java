/*
 * Builds SmallRye Config twice during class initialization. The first instance, with no defaults,
 * is used to fill each public config root by reflection: fill walks the root's fields, nested
 * groups, maps and optionals and converts each value. Every item default met along the way goes
 * into the defaults map, and the static block then builds the final instance with those defaults
 * and installs it. Java runs static initializers in textual order, so defaults and the first
 * config come before the roots, and the roots come before the static block. Touching any member,
 * such as ensureInitialized, runs all of this once.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.annotations.DefaultConverter;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.runtime.LaunchMode;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots that the start-up tasks read. Each root is filled from application.properties, system
 * properties and the environment, under the key names Quarkus derives from its fields, with the defaults of
 * its {@code @ConfigItem}s. The SmallRye Config built here is the one {@code ConfigProvider.getConfig()} returns.
 */
public class Config {

    /** The defaults of the config roots' items, recorded as the roots are filled. */
    private static final Map<String, String> defaults = new HashMap<>();

    private static SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).addDiscoveredConverters().build();

    /**
     * Each root is a fresh instance, filled eagerly, and volatile so that other threads see the
     * assigned instance. Two roots may share a prefix, as quarkus.log and quarkus.http do, and
     * each reads only the items named by its own fields.
     */
    public static volatile io.quarkus.runtime.BannerRuntimeConfig BannerRuntimeConfig = root(io.quarkus.runtime.BannerRuntimeConfig.class, "quarkus.banner");
    public static volatile io.quarkus.runtime.logging.LogConfig LogConfig = root(io.quarkus.runtime.logging.LogConfig.class, "quarkus.log");
    public static volatile io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig = root(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log");
    public static volatile io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig = root(io.quarkus.runtime.console.ConsoleRuntimeConfig.class, "quarkus.console");
    public static volatile io.quarkus.mongodb.runtime.MongodbConfig MongodbConfig = root(io.quarkus.mongodb.runtime.MongodbConfig.class, "quarkus.mongodb");
    public static volatile io.quarkus.oidc.runtime.OidcConfig OidcConfig = root(io.quarkus.oidc.runtime.OidcConfig.class, "quarkus.oidc");
    public static volatile io.quarkus.runtime.TlsConfig TlsConfig = root(io.quarkus.runtime.TlsConfig.class, "quarkus.tls");
    public static volatile io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = root(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
    public static volatile io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = root(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
    public static volatile io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = root(io.quarkus.vertx.http.runtime.HttpConfiguration.class, "quarkus.http");
    public static volatile io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2 = root(io.quarkus.runtime.LiveReloadConfig.class, "quarkus.live-reload");
    public static volatile io.quarkus.runtime.ApplicationConfig ApplicationConfig = root(io.quarkus.runtime.ApplicationConfig.class, "quarkus.application");
    public static volatile io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig = root(io.quarkus.jackson.runtime.JacksonBuildTimeConfig.class, "quarkus.jackson");
    public static volatile io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = root(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig.class, "quarkus.http");

    static {
        // This runs after every root above, so defaults now holds each item default met while
        // filling them. The rebuilt config returns those defaults for names that no source sets.
        config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).addDiscoveredConverters().withDefaultValues(defaults).build();
        QuarkusConfigFactory.setConfig(config);
        try {
            // Registers the config with the context class loader of the thread that initializes
            // this class.
            ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        } catch (IllegalStateException alreadyRegistered) {
            // the factory above answers for this class loader anyway
        }
    }

    /**
     * The method has no body; calling it forces class initialization, which fills every root and
     * installs the config, and later calls do nothing.
     */
    public static void ensureInitialized() {
    }

    /**
     * The root needs a no-argument constructor. Any reflective failure, a missing constructor or
     * one that throws, becomes an IllegalStateException, which during class initialization
     * surfaces as ExceptionInInitializerError.
     */
    private static <T> T root(Class<T> type, String prefix) {
        try {
            return fill(type.getDeclaredConstructor().newInstance(), prefix);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T fill(T object, String prefix) throws ReflectiveOperationException {
        for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields are not config items, and synthetic fields, such as an inner
                // class's outer reference, have no property.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = name(field, prefix);
                // NO_DEFAULT marks an item with no default; it becomes null, so an unset item
                // stays unset.
                String defaultValue = item == null || ConfigItem.NO_DEFAULT.equals(item.defaultValue()) ? null : item.defaultValue();
                // A PARENT field shares the prefix of its enclosing object, so a map there must
                // skip the keys that are the object's own item names. Any other field excludes
                // nothing.
                Object value = value(field, field.getGenericType(), name, defaultValue, item != null && ConfigItem.PARENT.equals(item.name()) ? known(object.getClass()) : Set.of());
                // A primitive field cannot take null, so an unset primitive with no default keeps
                // its Java initial value, such as 0 or false, instead of failing in Field.set.
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(object, value);
                }
            }
        }
        return object;
    }

    /**
     * Maps a field to its property name. Under quarkus.http, an item explicitly named auth gives
     * quarkus.http.auth. ELEMENT_NAME keeps the field name as written, the default hyphenates it,
     * and PARENT gives the prefix itself.
     */
    private static String name(Field field, String prefix) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        if (ConfigItem.PARENT.equals(name)) {
            return prefix;
        }
        return prefix + "." + (ConfigItem.HYPHENATED_ELEMENT_NAME.equals(name) ? StringUtil.hyphenate(field.getName())
                : ConfigItem.ELEMENT_NAME.equals(name) ? field.getName() : name);
    }

    /** The names a class takes under its own prefix, which a map sharing that prefix must not read as keys. */
    private static Set<String> known(Class<?> type) {
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // With an empty prefix, name returns "" for a PARENT field and ".x" for any other
                // field, and the leading dot is cut below. A PARENT group adds its group's names
                // recursively, while a PARENT field that is not a group adds nothing.
                String name = name(field, "");
                if (name.isEmpty() && field.getType().isAnnotationPresent(ConfigGroup.class)) {
                    names.addAll(known(field.getType()));
                } else if (!name.isEmpty()) {
                    names.add(name.substring(1));
                }
            }
        }
        return names;
    }

    /**
     * Builds a field's value from its declared type. Groups are filled recursively under the name,
     * and maps are built from the keys found in the config. Optional, OptionalInt, OptionalLong
     * and OptionalDouble are built from a scalar, and everything else, List and Set included, is
     * converted directly. The field is passed down only so that converter can read its
     * annotations.
     */
    private static Object value(Field field, Type type, String name, String defaultValue, Set<String> taken)
            throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return fill(raw.getDeclaredConstructor().newInstance(), name);
        }
        if (raw == Map.class) {
            // A map item must be parameterized; its second type argument decides how keys are
            // found and how each value is built.
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            Map<String, Object> map = new HashMap<>();
            for (String key : keys(name, raw(valueType))) {
                if (!taken.contains(key)) {
                    // A key holding a dot is quoted in the property name: key a.b under
                    // quarkus.x.map reads quarkus.x.map."a.b", which keys returned unquoted. Map
                    // values never get a default and exclude no keys.
                    String quoted = key.contains(".") ? "\"" + key + "\"" : key;
                    map.put(key, value(field, valueType, name + "." + quoted, null, Set.of()));
                }
            }
            return map;
        }
        if (raw == Optional.class) {
            Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
            // An optional group is present only when some property under the name begins with one
            // of the group's item names; otherwise it is Optional.empty, not a group of defaults.
            if (raw(inner).isAnnotationPresent(ConfigGroup.class)) {
                Set<String> items = known(raw(inner));
                for (String property : config.getPropertyNames()) {
                    if (property.startsWith(name + ".") && hasItem(property.substring(name.length() + 1), items)) {
                        return Optional.of(value(field, inner, name, null, Set.of()));
                    }
                }
                return Optional.empty();
            }
            // A scalar optional is empty when neither the property nor a default gives a value,
            // and an empty string counts as unset.
            return Optional.ofNullable(scalar(field, inner, name, defaultValue));
        }
        if (raw == OptionalInt.class) {
            // The primitive optionals read the boxed type and wrap it, and are empty when it is
            // unset.
            Integer i = (Integer) scalar(field, Integer.class, name, defaultValue);
            return i == null ? OptionalInt.empty() : OptionalInt.of(i);
        }
        if (raw == OptionalLong.class) {
            Long l = (Long) scalar(field, Long.class, name, defaultValue);
            return l == null ? OptionalLong.empty() : OptionalLong.of(l);
        }
        if (raw == OptionalDouble.class) {
            Double d = (Double) scalar(field, Double.class, name, defaultValue);
            return d == null ? OptionalDouble.empty() : OptionalDouble.of(d);
        }
        Object value = scalar(field, type, name, defaultValue);
        // An unset list or set with no default becomes an empty mutable collection rather than
        // null.
        if (value == null && (raw == List.class || raw == Set.class)) {
            return raw == List.class ? new ArrayList<>() : new HashSet<>();
        }
        return value;
    }

    /**
     * The map keys under a prefix, quoted or not: for scalar values the last name segment, for maps of maps
     * any segment followed by more, and for maps of groups a segment followed by one of the group's items.
     */
    private static Set<String> keys(String prefix, Class<?> valueType) {
        Set<String> known = valueType.isAnnotationPresent(ConfigGroup.class) ? known(valueType) : null;
        // Keeps first-seen order and drops duplicates, since several properties under the same key
        // each yield that key.
        Set<String> keys = new LinkedHashSet<>();
        for (String property : config.getPropertyNames()) {
            if (!property.startsWith(prefix + ".")) {
                continue;
            }
            String rest = property.substring(prefix.length() + 1);
            // end is the index just past the first key segment: after the closing quote for a
            // quoted key, otherwise at the first dot. For rest admin.roles-allowed, end is 5, the
            // dot.
            int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
            // With no further segment, a scalar map takes the whole rest: foo gives foo, and "a.b"
            // gives a.b, since end is 5, its length. Group and map values need more segments, so
            // they add nothing here.
            if (end <= 0 || end == rest.length()) {
                if (known == null && valueType != Map.class && !rest.isEmpty()) {
                    keys.add(unquote(rest));
                }
            } else if (rest.charAt(end) == '.' && (known == null ? valueType == Map.class : hasItem(rest.substring(end + 1), known))) {
                keys.add(unquote(rest.substring(0, end)));
            }
        }
        return keys;
    }

    private static boolean hasItem(String name, Set<String> known) {
        // True when name is an item or lies under one: with items {auth}, both auth and auth.x
        // match but authz does not.
        return known.stream().anyMatch(item -> name.equals(item) || name.startsWith(item + "."));
    }

    private static String unquote(String key) {
        // Strips one pair of surrounding quotes; the length check keeps a lone quote character
        // unchanged.
        return key.startsWith("\"") && key.endsWith("\"") && key.length() > 1 ? key.substring(1, key.length() - 1) : key;
    }

    private static Object scalar(Field field, Type type, String name, String defaultValue) throws ReflectiveOperationException {
        // The converter is built first, so a converter problem fails even for an unset item.
        Converter<?> converter = converter(field, type);
        if (defaultValue != null) {
            // Recording the default under the full name before reading is what later feeds the
            // rebuilt config.
            defaults.put(name, defaultValue);
        }
        String value = config.getConfigValue(name).getValue();
        // A property that is set but empty counts as unset and falls back to the default, which is
        // expanded before conversion.
        if (value != null && !value.isEmpty()) {
            return converter.convert(value);
        }
        return defaultValue == null ? null : converter.convert(expand(defaultValue));
    }

    /** Replaces each ${name} in a default by that property's value. */
    private static String expand(String value) {
        // Replaces the first ${name} and recurses on the result, so every reference is handled
        // left to right. A missing property becomes an empty string: "${a}-x" gives "1-x" when a
        // is 1 and "-x" when a is unset. Text with no closing brace after ${ is returned
        // unchanged.
        int start = value.indexOf("${");
        int end = value.indexOf('}', start);
        return start < 0 || end < 0 ? value
                : expand(value.substring(0, start) + config.getOptionalValue(value.substring(start + 2, end), String.class).orElse("")
                        + value.substring(end + 1));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(Field field, Type type) throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        if (raw == List.class || raw == Set.class) {
            Converter<?> item = converter(field, ((ParameterizedType) type).getActualTypeArguments()[0]);
            return raw == List.class ? Converters.newCollectionConverter(item, ArrayList::new)
                    : Converters.newCollectionConverter(item, HashSet::new);
        }
        ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
        if (convertWith != null) {
            return convertWith.value().getDeclaredConstructor().newInstance();
        }
        if (raw.isEnum() && !field.isAnnotationPresent(DefaultConverter.class)) {
            return new HyphenateEnumConverter(raw);
        }
        if (raw == Duration.class) {
            return new DurationConverter();
        }
        if (raw == MemorySize.class) {
            return new MemorySizeConverter();
        }
        if (raw == InetAddress.class) {
            return new InetAddressConverter();
        }
        if (raw == InetSocketAddress.class) {
            return new InetSocketAddressConverter();
        }
        if (raw == Path.class) {
            return new PathConverter();
        }
        if (raw == Charset.class) {
            return new CharsetConverter();
        }
        if (raw == Locale.class) {
            return new LocaleConverter();
        }
        if (raw == Pattern.class) {
            return new RegexConverter();
        }
        if (raw == ZoneId.class) {
            return new ZoneIdConverter();
        }
        // wrap turns a primitive into its box, so an int field asks for the Integer converter;
        // requireConverter fails when none is registered.
        return config.requireConverter(MethodType.methodType(raw).wrap().returnType());
    }

    private static Class<?> raw(Type type) {
        // Accepts only a Class or a ParameterizedType.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
