/*
 * Runs the start-up tasks in two phases over one shared StartupContext. The static initializer
 * runs the static-init list and keeps the context in a static field. doStart reuses that context,
 * adds the arguments and runs the runtime list. Tasks pass values to each other only through the
 * context, so a task must come after every task whose stored value it reads. A failure in either
 * phase closes the context before the exception is rethrown.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import org.jboss.logging.Logger;

/**
 * The application that Quarkus.run loads by name: the static-init tasks run once, in its static initializer
 * (the static synthetic beans filled before the container starts, whose @Initialized observers use them),
 * the runtime-init tasks in doStart, each in an order that meets every value it reads; doStop closes the
 * context, which runs the shutdown tasks.
 */
public class ApplicationImpl extends Application {

    /**
     * Both fields are set once, in the static initializer. STARTUP_CONTEXT stays open across both
     * phases until doStop or a failed start closes it.
     */
    static Logger LOG;
    static StartupContext STARTUP_CONTEXT;

    static {
        // This is set before Config or the logger is touched, because java.util.logging reads this
        // property only once, when its LogManager is first initialized.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        // Forces Config's class initialization, which fills every config root the tasks read. The
        // call sits outside the try, so a config failure here skips the log and close below and
        // surfaces as ExceptionInInitializerError.
        Config.ensureInitialized();
        LOG = Logger.getLogger("io.quarkus.application");
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        try {
            // Order matters here: the I/O thread detector runs ahead of
            // BlockingOperationControlBuildStep$blockingOP, and setupAuthenticationMechanisms
            // stores proxykey43 before ArcProcessor$generateResources runs.
            run(startupContext,
                    new VertxCoreProcessor$ioThreadDetector_1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new MutinyProcessor$buildTimeInit_521613965(),
                    new HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556(),
                    new MongoClientProcessor$setupMetrics1473648737(),
                    new MongoClientProcessor$build_1296128141(),
                    new SmallRyeReactiveMessagingProcessor$build_1403496486(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new ArcProcessor$generateResources_1025303321(),
                    new ConfigBuildStep$registerConfigClasses1377682816(),
                    new SecurityProcessor$gatherSecurityChecks_364299317(),
                    new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                    new SmallRyeMetricsProcessor$createRoute_1606649290(),
                    new SmallRyeMetricsProcessor$build1733216629(),
                    new JaxrsClientReactiveProcessor$setupClientProxies_1043015507(),
                    new SmallRyeGraphQLClientProcessor$shortNamesToQualifiedNames_126722486(),
                    new StaticResourcesProcessor$staticInit_1777814589());
        } catch (Throwable t) {
            // Closes the context that the tasks which already ran have filled. Because this is a
            // static initializer, the RuntimeException reaches whoever loads the class as
            // ExceptionInInitializerError.
            LOG.error("Failed to start application (with profile prod)", t);
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs the tasks one at a time, in the given order, on the same context; the first exception
     * stops the remaining tasks and propagates.
     */
    private static void run(StartupContext startupContext, StartupTask... tasks) throws Exception {
        for (StartupTask task : tasks) {
            task.deploy(startupContext);
        }
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext startupContext = STARTUP_CONTEXT;
        // The arguments are set before any runtime task runs, so every runtime task can read them
        // from the context.
        startupContext.setCommandLineArguments(args);
        try {
            // The same ordering rule holds: createVertxContextHandlers precedes
            // ThreadPoolSetup$createExecutor, and initBasicAuth precedes
            // SyntheticBeansProcessor$initRuntime. cors precedes finalizeRouter, eventLoopCount
            // precedes openSocket, and openSocket runs last.
            run(startupContext,
                    new BannerProcessor$recordBanner_1279842229(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit_133753238(),
                    new ConfigBuildStep$validateConfigValues1665125174(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                    new ThreadPoolSetup$createExecutor_1937095500(),
                    new ArcProcessor$setupExecutor_1831044820(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxCoreProcessor$build_1776260624(),
                    new VertxProcessor$build609260703(),
                    new VertxHttpProcessor$cors_1956812358(),
                    new VertxHttpProcessor$bodyHandler1204734842(),
                    new VertxHttpProcessor$preinitializeRouter_1141331088(),
                    new HttpSecurityProcessor$initBasicAuth_1881575400(),
                    new OidcBuildStep$setup_635434700(),
                    new OidcBuildStep$addDefaultCacheBean1770137752(),
                    new MongoClientProcessor$generateClientBeans_1756432087(),
                    new SyntheticBeansProcessor$initRuntime_975230615(),
                    new ReactiveRoutesProcessor$addAdditionalRoutes1263278936(),
                    new StaticResourcesProcessor$runtimeInit1493424519(),
                    new VertxHttpProcessor$initializeRouter1092737031(),
                    new VertxHttpProcessor$finalizeRouter748574549(),
                    new ShutdownListenerBuildStep$setupShutdown24485890(),
                    new LifecycleEventsBuildStep$startupEvent1144526294(),
                    new VertxHttpProcessor$openSocket_2064782366());
            // This is reached only when every runtime task has returned.
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.4.2.Final",
                    "cdi, kafka-client, mongodb-client, oidc, reactive-routes, rest-client-reactive, rest-client-reactive-jackson, security, smallrye-context-propagation, smallrye-graphql-client, smallrye-health, smallrye-metrics, smallrye-reactive-messaging, smallrye-reactive-messaging-kafka, vertx, vertx-web",
                    "prod", false, false);
        } catch (Throwable t) {
            startupContext.close();
            // A RuntimeException from a task is rethrown unchanged; anything else, a checked
            // exception or an Error, is wrapped.
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStop() {
        // Closes the context created in the static initializer, the one both start phases filled.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "event-index-service";
    }
}
