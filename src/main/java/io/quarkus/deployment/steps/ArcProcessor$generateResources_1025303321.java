/*
 * Builds the bean container at startup. An ArcRecorder creates the container from the
 * ShutdownContext held in the StartupContext, and the container is stored under "proxykey126". A
 * one-element list holding the value under "proxykey43" is then passed with that container to
 * initBeanContainer. That result is stored under "proxykey128", so both input keys must be filled
 * before deploy runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask
{
  public void deploy(StartupContext startupContext)
  {
    startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
    // Slot 0 holds the recorder; slots 1 and 2 both refer to the same listener list.
    deploy_0(startupContext, new Object[3]);
  }
  
  public void deploy_0(StartupContext startupContext, Object[] results)
  {
    try {
      results[0] = new ArcRecorder();
      
      ArcRecorder recorder = (ArcRecorder)results[0];
      Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
      
      startupContext.putValue("proxykey126", recorder.getContainer((ShutdownContext)shutdownContext));
      

      results[1] = new ArrayList(1);
      
      List listeners = (List)results[1];
      Object initValue = startupContext.getValue("proxykey43");
      
      listeners.add(initValue);
      

      results[2] = listeners;
      
      // The container is read back from the key just written rather than kept in a local.
      Object container = startupContext.getValue("proxykey126");
      Object initList = results[2];
      
      startupContext.putValue("proxykey128", recorder.initBeanContainer((ArcContainer)container, (List)initList));
    }
    catch (Throwable err)
    {
      // Any failure, checked or not, propagates unchanged without wrapping.
      throw sneakyThrow(err);
    }
  }
  
  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable err) throws T
  {
    throw (T) err;
  }
}
