/*
 * Wraps the single blocking-operation value stored under "proxykey33" in a one-element list and
 * passes it to BlockingOperationRecorder.control. That key must be filled before deploy runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask
{
  public void deploy(StartupContext startupContext)
  {
    startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
    deploy_0(startupContext, new Object[3]);
  }
  
  public void deploy_0(StartupContext startupContext, Object[] results)
  {
    // A capacity of 1 matches the one entry added; results[1] and results[2] refer to the same
    // list.
    results[1] = new ArrayList(1);
    
    List blockingOperations = (List)results[1];
    Object blockingOperation = startupContext.getValue("proxykey33");
    
    blockingOperations.add(blockingOperation);
    

    results[2] = blockingOperations;
    
    results[0] = new BlockingOperationRecorder();
    
    BlockingOperationRecorder recorder = (BlockingOperationRecorder)results[0];
    Object controls = results[2];
    
    recorder.control((List)controls);
  }
}
