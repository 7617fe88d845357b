/*
 * Passes the ExecutorService stored under "proxykey56" in the StartupContext to a new ArcRecorder
 * through initExecutor; the key must be filled before deploy runs, and a value of another type
 * fails the cast.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask
{
  public void deploy(StartupContext startupContext)
  {
    startupContext.setCurrentBuildStepName("ArcProcessor.setupExecutor");
    deploy_0(startupContext, new Object[1]);
  }
  
  public void deploy_0(StartupContext startupContext, Object[] results)
  {
    results[0] = new ArcRecorder();
    
    ArcRecorder recorder = (ArcRecorder)results[0];
    Object executor = startupContext.getValue("proxykey56");
    
    recorder.initExecutor((ExecutorService)executor);
  }
}
