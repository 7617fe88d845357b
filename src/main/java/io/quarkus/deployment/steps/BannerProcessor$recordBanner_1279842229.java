/*
 * Builds a banner supplier from fixed multi-line banner text and the BannerRuntimeConfig held in
 * Config. The supplier is stored in the StartupContext under "proxykey31" for later steps to read.
 * Nothing is caught here, so failures in the recorder propagate directly.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner_1279842229 implements StartupTask
{
  public void deploy(StartupContext startupContext)
  {
    startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
    deploy_0(startupContext, new Object[2]);
  }
  
  public void deploy_0(StartupContext startupContext, Object[] results)
  {
    // Slot 1 is filled before slot 0; the slots are independent, so this order does not matter.
    results[1] = Config.BannerRuntimeConfig;
    
    results[0] = new BannerRecorder();
    
    BannerRecorder recorder = (BannerRecorder)results[0];
    Object banner = "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n";
    
    Object config = results[1];
    
    startupContext.putValue("proxykey31", recorder.provideBannerSupplier((String)banner, (BannerRuntimeConfig)config));
  }
}
