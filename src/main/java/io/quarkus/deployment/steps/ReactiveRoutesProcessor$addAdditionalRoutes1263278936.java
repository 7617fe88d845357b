/*
 * Registers two route entries for the /graphql path through VertxWebRecorder. For each entry the
 * recorder first creates a handler from a class name and stores it under its own key, proxykey120
 * or proxykey123. A RouteMatcher is then built for /graphql with a null second argument and three
 * empty string arrays. That matcher and the handler stored under proxykey54 are turned into a
 * route function, which is stored under proxykey122 or proxykey124. The two matchers differ only
 * in their final int argument, 1 for the first and 2 for the second.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.web.runtime.VertxWebRecorder;
import io.vertx.core.Handler;

public class ReactiveRoutesProcessor$addAdditionalRoutes1263278936 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ReactiveRoutesProcessor.addAdditionalRoutes");
        // Eleven slots: 0 for the recorder, then five per route, holding the three arrays and then
        // the matcher in two slots.
        int slots = 11;
        Object[] results = new Object[slots];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        Object vertxwebrecorder1 = new io.quarkus.vertx.web.runtime.VertxWebRecorder();
        results[0] = vertxwebrecorder1;
        Object vertxwebrecorder2 = results[0];
        Object handler1 = ((VertxWebRecorder) vertxwebrecorder2).createHandler("org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer_RouteHandler_apolloWSHandler_3cc71fae961a9a12f769f79a30d514bb38e4ac54");
        startupContext.putValue("proxykey120", handler1);
        Object string1 = new java.lang.String[0];
        results[1] = string1;
        Object string2 = new java.lang.String[0];
        results[2] = string2;
        Object string3 = new java.lang.String[0];
        results[3] = string3;
        // The arrays are passed in slot order 2, 3, 1 rather than the order they were made in; all
        // three are empty, so the order does not change their contents.
        Object string4 = results[2];
        Object string5 = results[3];
        Object string6 = results[1];
        Object routematcher1 = new io.quarkus.vertx.web.runtime.RouteMatcher("/graphql", (String) null, (String[]) string4, (String[]) string5, (String[]) string6, 1);
        results[4] = routematcher1;
        Object routematcher2 = results[4];
        results[5] = routematcher2;
        Object vertxwebrecorder3 = results[0];
        Object routematcher3 = results[5];
        // Both route functions take the handler stored under proxykey54, not the handlers created
        // in this step; those are only stored in the context under their own keys.
        Object handler2 = startupContext.getValue("proxykey54");
        Object function1 = ((VertxWebRecorder) vertxwebrecorder3).createRouteFunction((io.quarkus.vertx.web.runtime.RouteMatcher) routematcher3, (Handler) handler2);
        startupContext.putValue("proxykey122", function1);
        Object vertxwebrecorder4 = results[0];
        Object handler3 = ((VertxWebRecorder) vertxwebrecorder4).createHandler("org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer_RouteHandler_graphQLHandler_034cb31bd975343875f35d49853f5fa273e4711e");
        startupContext.putValue("proxykey123", handler3);
        Object string7 = new java.lang.String[0];
        results[6] = string7;
        Object string8 = new java.lang.String[0];
        results[7] = string8;
        Object string9 = new java.lang.String[0];
        results[8] = string9;
        Object string10 = results[7];
        Object string11 = results[8];
        Object string12 = results[6];
        // The arguments match the first matcher except the final int, which is 2 here instead of
        // 1.
        Object routematcher4 = new io.quarkus.vertx.web.runtime.RouteMatcher("/graphql", (String) null, (String[]) string10, (String[]) string11, (String[]) string12, 2);
        results[9] = routematcher4;
        Object routematcher5 = results[9];
        results[10] = routematcher5;
        Object vertxwebrecorder5 = results[0];
        Object routematcher6 = results[10];
        Object handler4 = startupContext.getValue("proxykey54");
        Object function3 = ((VertxWebRecorder) vertxwebrecorder5).createRouteFunction((io.quarkus.vertx.web.runtime.RouteMatcher) routematcher6, (Handler) handler4);
        startupContext.putValue("proxykey124", function3);
    }
}
