/*
 * Lists every bean and observer the container gets, in one fixed order. Synthetic beans come first
 * as SupplierBean entries keyed by a string, some with a qualifier. Class beans follow, and
 * producer and observer entries point at the ClassBean of their declaring class so that they reach
 * that same bean. Some SupplierBeans instead take a type and a supplier that is called when the
 * bean is asked for. Classes registered with a client proxy constructor hand out that proxy from
 * get whenever their scope is not Dependent.
 */
package io.quarkus.arc.setup;

import com.mongodb.client.MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_Bean;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.mongodb.health.MongoHealthCheck;
import io.quarkus.mongodb.runtime.MongoClientSupport;
import io.quarkus.mongodb.runtime.MongoClients;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.runtime.SecurityIdentityAssociation_ClientProxy;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.runtime.VertxProducer;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ClientProxy;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;
import io.smallrye.metrics.MetricRegistries;
import io.smallrye.reactive.messaging.MediatorFactory;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder_ClientProxy;
import io.smallrye.reactive.messaging.extension.HealthCenter;
import io.smallrye.reactive.messaging.extension.MediatorManager;
import io.smallrye.reactive.messaging.extension.MediatorManager_ClientProxy;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingLivenessCheck;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingReadinessCheck;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingStartupCheck;
import io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory;
import io.smallrye.reactive.messaging.impl.ConnectorFactories;
import io.smallrye.reactive.messaging.impl.InternalChannelRegistry;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents;
import io.smallrye.reactive.messaging.kafka.KafkaConnector;
import io.smallrye.reactive.messaging.wiring.Wiring;
import io.smallrye.metrics.MetricsRequestHandler;
import io.netty.channel.EventLoopGroup;
import io.vertx.core.Vertx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.config.ConfigProvider;

import org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer;
import org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer;

/**
 * The beans of the application: the synthetic beans filled from ArcRecorder.supplierMap, the class beans that
 * start-up and the requests resolve, and the program's own beans.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Filled in the order below; each producer or observer entry is added after the ClassBean
        // it is built from.
        List<InjectableBean<?>> beans = new ArrayList<>();
        List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        // synthetic beans, one for each ArcRecorder.supplierMap key
        String suffix = "_97d170e1550eee4afc0af065b78cda302a97674c";
        // The MongoClient bean is a class of its own rather than a SupplierBean; its client proxy
        // forwards every call to the bean's instance.
        beans.add(new MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_Bean());
        beans.add(new SupplierBean("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext" + suffix, SmallRyeReactiveMessagingContext.class));
        beans.add(new SupplierBean("io_quarkus_mongodb_runtime_MongoClientSupport" + suffix, MongoClientSupport.class));
        // Both EventLoopGroup beans have the same type and are told apart only by the qualifier
        // given as the third argument.
        beans.add(new SupplierBean("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE));
        beans.add(new SupplierBean("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE));
        beans.add(new SupplierBean("io_vertx_core_Vertx" + suffix, Vertx.class));
        beans.add(new SupplierBean("io_vertx_mutiny_ext_web_Router" + suffix, io.vertx.mutiny.ext.web.Router.class));
        beans.add(new SupplierBean("io_vertx_ext_web_Router" + suffix, io.vertx.ext.web.Router.class));
        beans.add(new SupplierBean("io_smallrye_context_SmallRyeManagedExecutor" + suffix, SmallRyeManagedExecutor.class));
        beans.add(new SupplierBean("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism" + suffix, BasicAuthenticationMechanism.class));
        beans.add(new SupplierBean("io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport" + suffix, GraphQLClientSupport.class));
        // The command-line arguments bean has type String[] and the @CommandLineArguments
        // qualifier, made by the literal class at the end of this file.
        beans.add(new SupplierBean("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", String[].class, new CommandLineArgumentsLiteral()));
        beans.add(new SupplierBean("io_quarkus_oidc_runtime_TenantConfigBean" + suffix, TenantConfigBean.class));
        beans.add(new SupplierBean("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache" + suffix, DefaultTokenIntrospectionUserInfoCache.class));

        // HTTP security and the request-scoped beans that route handlers take
        beans.add(new ClassBean<>(HttpAuthenticator.class));
        beans.add(new ClassBean<>(HttpAuthorizer.class));
        beans.add(new ClassBean<>(PathMatchingHttpSecurityPolicy.class));
        beans.add(new ClassBean<>(AuthorizationController.class));
        // Kept in a local because the producer bean below needs it as its declaring bean.
        ClassBean<IdentityProviderManagerCreator> identityProviderManagerCreator = new ClassBean<>(IdentityProviderManagerCreator.class);
        beans.add(identityProviderManagerCreator);
        // The producer method named ipm runs on the creator's instance, which is obtained from the
        // container each time the produced bean is created.
        beans.add(new ProducerBean<>(identityProviderManagerCreator, "ipm"));
        // Given a proxy constructor, so for any scope other than Dependent, ClassBean.get hands
        // out one shared proxy instead of the instance.
        beans.add(new ClassBean<>(CurrentVertxRequest.class, CurrentVertxRequest_ClientProxy::new));
        beans.add(new ClassBean<>(SecurityIdentityAssociation.class, SecurityIdentityAssociation_ClientProxy::new));

        // config, JSON and Vert.x beans that the runtime injects
        beans.add(new SupplierBean(org.eclipse.microprofile.config.Config.class, ConfigProvider::getConfig));
        beans.add(new SupplierBean(ApplicationConfig.class, () -> Config.ApplicationConfig));
        beans.add(new SupplierBean(MongodbConfig.class, () -> Config.MongodbConfig));
        beans.add(new SupplierBean(JacksonBuildTimeConfig.class, () -> Config.JacksonBuildTimeConfig));
        ClassBean<ObjectMapperProducer> objectMapperProducer = new ClassBean<>(ObjectMapperProducer.class);
        beans.add(objectMapperProducer);
        // The ObjectMapper comes from the producer method objectMapper, with the scope and
        // qualifiers declared on that method.
        beans.add(new ProducerBean<>(objectMapperProducer, "objectMapper"));
        ClassBean<VertxProducer> vertxProducer = new ClassBean<>(VertxProducer.class);
        beans.add(vertxProducer);
        // Only the method named mutiny is registered here as a producer of VertxProducer.
        beans.add(new ProducerBean<>(vertxProducer, "mutiny"));

        // MongoDB, health and metrics
        beans.add(new ClassBean<>(MongoClients.class));
        beans.add(new ClassBean<>(SmallRyeHealthReporter.class));
        beans.add(new ClassBean<>(LivenessHealthRegistry.class));
        beans.add(new ClassBean<>(ReadinessHealthRegistry.class));
        beans.add(new ClassBean<>(WellnessHealthRegistry.class));
        beans.add(new ClassBean<>(StartupHealthRegistry.class));
        beans.add(new ClassBean<>(ShutdownReadinessCheck.class));
        beans.add(new ClassBean<>(MongoHealthCheck.class));
        beans.add(new ClassBean<>(QuarkusAsyncHealthCheckFactory.class));
        beans.add(new ClassBean<>(MetricsRequestHandler.class));
        beans.add(new ClassBean<>(MetricRegistries.class));

        // SmallRye Reactive Messaging, started from its context bean, and the Kafka connector
        ClassBean<SmallRyeReactiveMessagingLifecycle> lifecycle = new ClassBean<>(SmallRyeReactiveMessagingLifecycle.class);
        beans.add(lifecycle);
        // Observer methods are found by name on the lifecycle class; a missing name throws
        // NoSuchElementException while this list is built.
        observers.add(new ObserverBean(lifecycle, "onStaticInit"));
        observers.add(new ObserverBean(lifecycle, "onApplicationStart"));
        // MediatorManager and ExecutionHolder get client proxies, like the HTTP request beans
        // above.
        beans.add(new ClassBean<>(MediatorManager.class, MediatorManager_ClientProxy::new));
        beans.add(new ClassBean<>(ExecutionHolder.class, ExecutionHolder_ClientProxy::new));
        // Each listed type becomes a plain ClassBean with no proxy function.
        for (Class<?> type : List.of(MediatorFactory.class, InternalChannelRegistry.class, ConnectorFactories.class,
                ConfiguredChannelFactory.class, QuarkusWorkerPoolRegistry.class, HealthCenter.class,
                Wiring.class, KafkaCDIEvents.class, SmallRyeReactiveMessagingLivenessCheck.class,
                SmallRyeReactiveMessagingReadinessCheck.class, SmallRyeReactiveMessagingStartupCheck.class)) {
            beans.add(new ClassBean<>(type));
        }
        ClassBean<KafkaConnector> kafkaConnector = new ClassBean<>(KafkaConnector.class);
        beans.add(kafkaConnector);
        // terminate is registered as an observer; the event type it observes comes from its
        // @Observes parameter.
        observers.add(new ObserverBean(kafkaConnector, "terminate"));
        ClassBean<KafkaRuntimeConfigProducer> kafkaConfig = new ClassBean<>(KafkaRuntimeConfigProducer.class);
        beans.add(kafkaConfig);
        // createKafkaRuntimeConfig runs on the KafkaRuntimeConfigProducer instance to make its
        // bean.
        beans.add(new ProducerBean<>(kafkaConfig, "createKafkaRuntimeConfig"));

        // the program's own beans
        beans.add(new ClassBean<>(ReactiveMessagingEventConsumer.class));
        ClassBean<ReactiveGraphqlRouterProducer> graphqlRouterProducer = new ClassBean<>(ReactiveGraphqlRouterProducer.class);
        beans.add(graphqlRouterProducer);
        // setupRouter observes an event on the program's GraphQL router producer, with its other
        // parameters injected.
        observers.add(new ObserverBean(graphqlRouterProducer, "setupRouter"));
        // Beans and observers go in as built; the last two arguments are empty.
        return new Components(beans, observers, Collections.emptyList(), Collections.emptyMap());
    }

    @SuppressWarnings("all")
    static final class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments> implements CommandLineArguments {
    }
}
