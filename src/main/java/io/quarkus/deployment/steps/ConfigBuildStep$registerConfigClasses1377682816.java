/*
 * Passes a fresh, empty HashSet to ConfigRecorder.registerConfigProperties, because no config
 * classes are added before the call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

public class ConfigBuildStep$registerConfigClasses1377682816 implements StartupTask
{
  public void deploy(StartupContext startupContext)
  {
    startupContext.setCurrentBuildStepName("ConfigBuildStep.registerConfigClasses");
    deploy_0(startupContext, new Object[3]);
  }
  
  public void deploy_0(StartupContext startupContext, Object[] results)
  {
    results[1] = new HashSet();
    // Slot 2 holds the same set as slot 1, not a copy.
    results[2] = ((HashSet)results[1]);
    

    results[0] = new ConfigRecorder();
    
    ConfigRecorder recorder = (ConfigRecorder)results[0];
    Object configClasses = results[2];
    
    recorder.registerConfigProperties((Set)configClasses);
  }
}
