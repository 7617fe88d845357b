/*
 * When the bean is created it reads graphql/schema.graphqls, wires the Query fields to fetchers
 * that each return every document of one MongoDB collection, and builds one GraphQL engine shared
 * by the WebSocket and HTTP handlers. The two public handler methods are the entry points that the
 * route handler classes call for each request. They depend on init having run, which the container
 * ensures before the bean is used. setupRouter, fired with the Router, adds the GraphiQL route
 * separately.
 */
package org.kie.kogito.index.vertx;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.bson.Document;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import com.mongodb.client.MongoClient;

import graphql.GraphQL;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.graphql.ApolloWSHandler;
import io.vertx.ext.web.handler.graphql.GraphQLHandler;
import io.vertx.ext.web.handler.graphql.GraphiQLHandler;
import io.vertx.ext.web.handler.graphql.GraphiQLHandlerOptions;

/**
 * Serves GraphQL on /graphql: over WebSocket (subprotocol graphql-ws) and over HTTP, both from one GraphQL
 * instance built from graphql/schema.graphqls, whose queries list the documents stored in MongoDB; and the
 * GraphiQL page at kogito.data-index.vertx-graphql.ui.path.
 */
@ApplicationScoped
public class ReactiveGraphqlRouterProducer {

    @Inject
    MongoClient mongoClient;

    @ConfigProperty(name = "quarkus.mongodb.database")
    String database;

    @ConfigProperty(name = "kogito.data-index.vertx-graphql.ui.path", defaultValue = "/graphiql")
    String uiPath;

    private ApolloWSHandler apolloWSHandler;
    private GraphQLHandler graphQLHandler;

    @PostConstruct
    void init() {
        String schema;
        // The schema must be on the context class loader's classpath and is read whole as UTF-8.
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("graphql/schema.graphqls")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure aborts bean creation with an unchecked exception.
            throw new UncheckedIOException(e);
        }
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(GraphQLScalarType.newScalar().name("JSON").coercing(new Coercing<Object, Object>() {
                    @Override
                    public Object serialize(Object value) {
                        return value;
                    }

                    @Override
                    public Object parseValue(Object input) {
                        return input;
                    }

                    @Override
                    public Object parseLiteral(Object input) {
                        return input;
                    }
                }).build())
                .type("Query", query -> query.dataFetcher("ProcessInstances", documents("processinstances"))
                        .dataFetcher("Jobs", documents("jobs"))
                        .dataFetcher("UserTaskInstances", documents("usertaskinstances")))
                .build();
        GraphQL graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schema), wiring)).build();
        apolloWSHandler = ApolloWSHandler.create(graphQL);
        graphQLHandler = GraphQLHandler.create(graphQL);
    }

    private DataFetcher<CompletableFuture<List<Document>>> documents(String collection) {
        // The blocking find runs on the worker pool, and the future completes with all documents;
        // graphql-java then reads each selected field as a key of the Document, which is a Map.
        return environment -> CompletableFuture.supplyAsync(
                () -> mongoClient.getDatabase(database).getCollection(collection).find().into(new ArrayList<>()),
                Infrastructure.getDefaultWorkerPool());
    }

    void setupRouter(@Observes Router router) {
        router.route(uiPath + "/*").handler(GraphiQLHandler.create(new GraphiQLHandlerOptions().setEnabled(true)));
    }

    public void apolloWSHandler(RoutingContext context) {
        apolloWSHandler.handle(context);
    }

    public void graphQLHandler(RoutingContext context) {
        graphQLHandler.handle(context);
    }
}
