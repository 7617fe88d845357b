/*
 * Builds the JSON message body registry used by the reactive REST client, then sets up client
 * proxies. A JaxrsClientReactiveRecorder creates a Serialisers object and stores it under
 * proxykey139. Six handler classes follow, three writers and three readers, each handled the same
 * way. The recorder builds a bean factory for the handler from the bean container stored under
 * proxykey128. That factory is stored under its own key, from proxykey143 to proxykey148. It is
 * then wrapped in a ResourceWriter or ResourceReader for application/json and registered for one
 * Java type name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.Priorities;

import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;

public class JaxrsClientReactiveProcessor$setupClientProxies_1043015507 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        // Fifteen slots cover indices 0 to 14: slot 0 is the recorder, slots 1 to 12 are two per
        // handler, and slots 13 and 14 hold the map.
        int slots = 15;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = new JaxrsClientReactiveRecorder();
        JaxrsClientReactiveRecorder jaxrsclientreactiverecorder = (JaxrsClientReactiveRecorder) results[0];
        // The registry is stored before any factory is built, and every registerWriter and
        // registerReader call below reads it back through the serialisers local.
        startupContext.putValue("proxykey139", jaxrsclientreactiverecorder.createSerializers());
        // This relies on an earlier step having stored the bean container under proxykey128; each
        // factory call casts it to BeanContainer, so a value of another type throws
        // ClassCastException there.
        Object beanContainer = startupContext.getValue("proxykey128");
        // Each handler takes the same three steps: store its factory under a fresh key, read that
        // key back into a new writer or reader, then register it for a Java type name.
        startupContext.putValue("proxykey143", jaxrsclientreactiverecorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter", (io.quarkus.arc.runtime.BeanContainer) beanContainer));
        results[1] = new ResourceWriter();
        ResourceWriter resourcewriter = (ResourceWriter) results[1];
        resourcewriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        resourcewriter.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) startupContext.getValue("proxykey143"));
        // The three writers are marked non-builtin, while the three readers below are marked
        // builtin; all six use Priorities.USER, which is 5000 in JAX-RS.
        resourcewriter.setBuiltin(false);
        resourcewriter.setPriority(Priorities.USER);
        results[2] = resourcewriter;
        Object serialisers = startupContext.getValue("proxykey139");
        Object resourcewriter2 = results[2];
        // This writer is registered for java.lang.Object, so it is offered for any entity type;
        // the next two writers are registered for the Vert.x JsonArray and JsonObject types.
        jaxrsclientreactiverecorder.registerWriter((org.jboss.resteasy.reactive.common.core.Serialisers) serialisers, "java.lang.Object", (org.jboss.resteasy.reactive.common.model.ResourceWriter) resourcewriter2);
        startupContext.putValue("proxykey144", jaxrsclientreactiverecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter", (io.quarkus.arc.runtime.BeanContainer) beanContainer));
        results[3] = new ResourceWriter();
        ResourceWriter resourcewriter3 = (ResourceWriter) results[3];
        resourcewriter3.setMediaTypeStrings(Collections.singletonList("application/json"));
        resourcewriter3.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) startupContext.getValue("proxykey144"));
        resourcewriter3.setBuiltin(false);
        resourcewriter3.setPriority(Priorities.USER);
        results[4] = resourcewriter3;
        Object resourcewriter5 = results[4];
        // The earlier serialisers and beanContainer locals are reused here rather than read from
        // the context again.
        jaxrsclientreactiverecorder.registerWriter((org.jboss.resteasy.reactive.common.core.Serialisers) serialisers, "io.vertx.core.json.JsonArray", (org.jboss.resteasy.reactive.common.model.ResourceWriter) resourcewriter5);
        startupContext.putValue("proxykey145", jaxrsclientreactiverecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter", (io.quarkus.arc.runtime.BeanContainer) beanContainer));
        results[5] = new ResourceWriter();
        ResourceWriter resourcewriter6 = (ResourceWriter) results[5];
        resourcewriter6.setMediaTypeStrings(Collections.singletonList("application/json"));
        resourcewriter6.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) startupContext.getValue("proxykey145"));
        resourcewriter6.setBuiltin(false);
        resourcewriter6.setPriority(Priorities.USER);
        results[6] = resourcewriter6;
        Object resourcewriter8 = results[6];
        jaxrsclientreactiverecorder.registerWriter((org.jboss.resteasy.reactive.common.core.Serialisers) serialisers, "io.vertx.core.json.JsonObject", (org.jboss.resteasy.reactive.common.model.ResourceWriter) resourcewriter8);
        // The readers repeat the writer pattern with keys proxykey146 to proxykey148 and are
        // registered for the same three type names, java.lang.Object, JsonArray and JsonObject.
        startupContext.putValue("proxykey146", jaxrsclientreactiverecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.JacksonBasicMessageBodyReader", (io.quarkus.arc.runtime.BeanContainer) beanContainer));
        results[7] = new ResourceReader();
        ResourceReader resourcereader = (ResourceReader) results[7];
        resourcereader.setMediaTypeStrings(Collections.singletonList("application/json"));
        resourcereader.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) startupContext.getValue("proxykey146"));
        resourcereader.setBuiltin(true);
        resourcereader.setPriority(Priorities.USER);
        results[8] = resourcereader;
        Object resourcereader2 = results[8];
        jaxrsclientreactiverecorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers) serialisers, "java.lang.Object", (org.jboss.resteasy.reactive.common.model.ResourceReader) resourcereader2);
        startupContext.putValue("proxykey147", jaxrsclientreactiverecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader", (io.quarkus.arc.runtime.BeanContainer) beanContainer));
        results[9] = new ResourceReader();
        ResourceReader resourcereader3 = (ResourceReader) results[9];
        resourcereader3.setMediaTypeStrings(Collections.singletonList("application/json"));
        resourcereader3.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) startupContext.getValue("proxykey147"));
        resourcereader3.setBuiltin(true);
        resourcereader3.setPriority(Priorities.USER);
        results[10] = resourcereader3;
        Object resourcereader5 = results[10];
        jaxrsclientreactiverecorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers) serialisers, "io.vertx.core.json.JsonArray", (org.jboss.resteasy.reactive.common.model.ResourceReader) resourcereader5);
        startupContext.putValue("proxykey148", jaxrsclientreactiverecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader", (io.quarkus.arc.runtime.BeanContainer) beanContainer));
        results[11] = new ResourceReader();
        ResourceReader resourcereader6 = (ResourceReader) results[11];
        resourcereader6.setMediaTypeStrings(Collections.singletonList("application/json"));
        resourcereader6.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) startupContext.getValue("proxykey148"));
        resourcereader6.setBuiltin(true);
        resourcereader6.setPriority(Priorities.USER);
        results[12] = resourcereader6;
        Object resourcereader8 = results[12];
        jaxrsclientreactiverecorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers) serialisers, "io.vertx.core.json.JsonObject", (org.jboss.resteasy.reactive.common.model.ResourceReader) resourcereader8);
        // Slots 13 and 14 refer to the same empty HashMap, so the first argument to
        // setupClientProxies is that mutable empty map and the second is the immutable empty map
        // from Collections.emptyMap.
        Object hashmap1 = new HashMap();
        results[13] = hashmap1;
        Object hashmap2 = results[13];
        results[14] = hashmap2;
        Object hashmap3 = results[14];
        Object collections = Collections.emptyMap();
        // This call comes last, after all six JSON handlers have been registered in the registry.
        jaxrsclientreactiverecorder.setupClientProxies((Map) hashmap3, (Map) collections);
    }
}
