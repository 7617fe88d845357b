/*
 * Registers MongoClient as an application-scoped synthetic bean whose real instance comes from a
 * supplier looked up by key in ArcRecorder.supplierMap. Injection through get hands out a lazily
 * built client proxy. The create method fetches the underlying client, and it throws a
 * CreationException if that supplier is not yet in the map. Bean identity rests on a fixed
 * identifier string, which equals compares against any other InjectableBean. The bean also acts as
 * its own Supplier.
 */
package com.mongodb.client;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_Bean implements InjectableBean, Supplier 
{
  /**
   * Volatile so a proxy written by one thread is seen by others; two threads can both see null and
   * each build a proxy, with the later write replacing the earlier.
   */
  private volatile MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_ClientProxy proxy;
  /**
   * Holds only the MongoClient class, loaded through the thread context class loader.
   */
  private final Set types;
  private final Map params;

  private MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_ClientProxy proxy()
  {
    // Reads the field once into a local so the null check and the return see the same value.
    MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_ClientProxy proxy = this.proxy;
    if (proxy == null)
    {
      proxy = new MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }

  public MongoClient_d2b13ff4bbc14069809c540bdc885c49da4586c6_Synthetic_Bean()
  {
    ClassLoader classLoader;
    
    try {
      classLoader = Thread.currentThread().getContextClassLoader();
      
      // The class is loaded and initialized here; a failure such as ClassNotFoundException is
      // rethrown unchecked by sneakyThrow, so the constructor declares no checked exception.
      this.types = Set.of(Class.forName("com.mongodb.client.MongoClient", true, classLoader));
      this.params = Collections.emptyMap();
      return;
    } 
    catch (Throwable err)
    {
      throw sneakyThrow(err);
    }
  }

  public MongoClient create(CreationalContext creationalContext)
  {
    try {
      // A null supplier means the key was not registered before this call; the CreationException
      // thrown below is then rethrown unchanged by the catch. A supplier yielding another type
      // fails the cast with ClassCastException.
      Supplier supplier = ArcRecorder.supplierMap.get("com_mongodb_client_MongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");
      
      if (supplier != null) {
        return (MongoClient)supplier.get();
      }
      
      throw new CreationException("Synthetic bean instance for com.mongodb.client.MongoClient not initialized yet: com_mongodb_client_MongoClient_3cb728d15a0a04006cc75d03f784feb2bba9a5fb\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    } 
    catch (Throwable err)
    {
      throw sneakyThrow(err);
    }
  }
  
  public MongoClient get(CreationalContext creationalContext)
  {
    // Returns the shared proxy from proxy(); create is not called here.
    return proxy();
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable err) throws T
  {
    throw (T) err;
  }
  
  public Set getTypes()
  {
    return this.types;
  }
  
  public Object get()
  {
    // The Supplier view yields the bean itself, not a MongoClient.
    return this;
  }
  
  public String getIdentifier()
  {
    return "d2b13ff4bbc14069809c540bdc885c49da4586c6";
  }
  
  public boolean equals(Object other)
  {
    // Equality goes by identifier only, so any InjectableBean reporting the same identifier string
    // is equal, whatever its class.
    return (this == other) || (
      (other != null) && 
      ((other instanceof InjectableBean)) && 
      ("d2b13ff4bbc14069809c540bdc885c49da4586c6".equals(((InjectableBean)other).getIdentifier())));
  }
  
  public int hashCode()
  {
    // A fixed value independent of instance state, so every instance of this class hashes alike.
    return -1235359681;
  }
  
  public Class getScope()
  {
    return ApplicationScoped.class;
  }
  
  public Class getBeanClass()
  {
    return MongoClient.class;
  }
  
  public InjectableBean.Kind getKind()
  {
    return InjectableBean.Kind.SYNTHETIC;
  }
}
