/*
 * Forwards every MongoClient call to an instance obtained again on each call: arc$delegate asks
 * the Arc container for the active context of the bean's scope and takes the bean's instance from
 * it. The proxy keeps no instance of its own, only the bean, so a caller can hold the proxy for as
 * long as it likes while the context decides which instance answers. arc_bean and
 * arc_contextualInstance let the container see through the proxy to the bean and to its current
 * instance.
 */
package com.mongodb.client;

import com.mongodb.ClientSessionOptions;
import com.mongodb.connection.ClusterDescription;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.List;

import org.bson.Document;
import org.bson.conversions.Bson;

/**
 * Client proxy of the application-scoped MongoClient synthetic bean: each call goes to the bean's current
 * instance in the application context, created from the bean's supplier on first use.
 */
public class MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_ClientProxy implements MongoClient, ClientProxy
{
  /**
   * The bean whose scope picks the context and which that context keys its instance on; fixed at
   * construction.
   */
  private final MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_Bean bean;

  public MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_ClientProxy(MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_Bean bean)
  {
    this.bean = bean;
  }

  private MongoClient arc$delegate()
  {
    // A fresh CreationalContextImpl goes with every lookup; under the CDI Context contract the
    // context uses it only when it must create the instance, and otherwise returns the instance it
    // already holds.
    return (MongoClient)Arc.container().getActiveContext(bean.getScope()).get(bean, new CreationalContextImpl(bean));
  }

  public Object arc_contextualInstance()
  {
    // Does the same lookup as the forwarding methods, so it returns the instance that a call made
    // at this moment would reach.
    return arc$delegate();
  }

  public InjectableBean arc_bean()
  {
    return bean;
  }

  public MongoDatabase getDatabase(String databaseName)
  {
    return arc$delegate().getDatabase(databaseName);
  }

  public ClientSession startSession()
  {
    return arc$delegate().startSession();
  }

  public ClientSession startSession(ClientSessionOptions options)
  {
    return arc$delegate().startSession(options);
  }

  public void close()
  {
    // Closes the instance held by the context, not the proxy; the proxy itself holds nothing to
    // release.
    arc$delegate().close();
  }

  public MongoIterable<String> listDatabaseNames()
  {
    return arc$delegate().listDatabaseNames();
  }

  public MongoIterable<String> listDatabaseNames(ClientSession clientSession)
  {
    return arc$delegate().listDatabaseNames(clientSession);
  }

  public ListDatabasesIterable<Document> listDatabases()
  {
    return arc$delegate().listDatabases();
  }

  public ListDatabasesIterable<Document> listDatabases(ClientSession clientSession)
  {
    return arc$delegate().listDatabases(clientSession);
  }

  public <TResult> ListDatabasesIterable<TResult> listDatabases(Class<TResult> resultClass)
  {
    return arc$delegate().listDatabases(resultClass);
  }

  public <TResult> ListDatabasesIterable<TResult> listDatabases(ClientSession clientSession, Class<TResult> resultClass)
  {
    return arc$delegate().listDatabases(clientSession, resultClass);
  }

  public ChangeStreamIterable<Document> watch()
  {
    return arc$delegate().watch();
  }

  public <TResult> ChangeStreamIterable<TResult> watch(Class<TResult> resultClass)
  {
    return arc$delegate().watch(resultClass);
  }

  public ChangeStreamIterable<Document> watch(List<? extends Bson> pipeline)
  {
    return arc$delegate().watch(pipeline);
  }

  public <TResult> ChangeStreamIterable<TResult> watch(List<? extends Bson> pipeline, Class<TResult> resultClass)
  {
    return arc$delegate().watch(pipeline, resultClass);
  }

  public ChangeStreamIterable<Document> watch(ClientSession clientSession)
  {
    return arc$delegate().watch(clientSession);
  }

  public <TResult> ChangeStreamIterable<TResult> watch(ClientSession clientSession, Class<TResult> resultClass)
  {
    return arc$delegate().watch(clientSession, resultClass);
  }

  public ChangeStreamIterable<Document> watch(ClientSession clientSession, List<? extends Bson> pipeline)
  {
    return arc$delegate().watch(clientSession, pipeline);
  }

  public <TResult> ChangeStreamIterable<TResult> watch(ClientSession clientSession, List<? extends Bson> pipeline, Class<TResult> resultClass)
  {
    return arc$delegate().watch(clientSession, pipeline, resultClass);
  }

  public ClusterDescription getClusterDescription()
  {
    return arc$delegate().getClusterDescription();
  }
}
