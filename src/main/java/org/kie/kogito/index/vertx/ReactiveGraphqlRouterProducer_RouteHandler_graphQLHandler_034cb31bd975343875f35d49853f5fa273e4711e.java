/*
 * Passes each RoutingContext to the bean's graphQLHandler. The bean is looked up once in the Arc
 * container when this handler is constructed and is reused for every request.
 */
package org.kie.kogito.index.vertx;

import io.quarkus.arc.Arc;
import io.quarkus.vertx.web.runtime.RouteHandler;
import io.vertx.ext.web.RoutingContext;

/**
 * Route handler on /graphql that calls ReactiveGraphqlRouterProducer.graphQLHandler within the request context.
 */
public class ReactiveGraphqlRouterProducer_RouteHandler_graphQLHandler_034cb31bd975343875f35d49853f5fa273e4711e extends RouteHandler {

    private final ReactiveGraphqlRouterProducer bean = Arc.container().instance(ReactiveGraphqlRouterProducer.class).get();

    @Override
    public void invoke(RoutingContext context) {
        bean.graphQLHandler(context);
    }
}
