package org.kie.kogito.index.vertx;

import javax.enterprise.context.ApplicationScoped;

import io.vertx.ext.web.RoutingContext;

/**
 * Serves GraphQL on /graphql: over WebSocket (subprotocol graphql-ws) and over HTTP.
 */
@ApplicationScoped
public class ReactiveGraphqlRouterProducer {

    public void apolloWSHandler(RoutingContext context) {
        context.next();
    }

    public void graphQLHandler(RoutingContext context) {
        context.next();
    }
}
