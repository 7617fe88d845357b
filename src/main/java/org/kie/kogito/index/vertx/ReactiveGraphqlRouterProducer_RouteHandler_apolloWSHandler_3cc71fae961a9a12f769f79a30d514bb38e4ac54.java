/*
 * Passes each RoutingContext to the bean's apolloWSHandler. The bean is looked up once in the Arc
 * container when this handler is constructed and is reused for every request.
 */
package org.kie.kogito.index.vertx;

import io.quarkus.arc.Arc;
import io.quarkus.vertx.web.runtime.RouteHandler;
import io.vertx.ext.web.RoutingContext;

/**
 * Route handler on /graphql that calls ReactiveGraphqlRouterProducer.apolloWSHandler within the request context.
 */
public class ReactiveGraphqlRouterProducer_RouteHandler_apolloWSHandler_3cc71fae961a9a12f769f79a30d514bb38e4ac54 extends RouteHandler {

    private final ReactiveGraphqlRouterProducer bean = Arc.container().instance(ReactiveGraphqlRouterProducer.class).get();

    @Override
    public void invoke(RoutingContext context) {
        bean.apolloWSHandler(context);
    }
}
