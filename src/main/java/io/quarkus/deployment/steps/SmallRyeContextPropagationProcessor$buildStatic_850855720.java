/*
 * Sets up context propagation at static init. It builds a one-element list holding an
 * ArcContextProvider and a one-element list holding a MutinyContextManagerExtension, then hands
 * both lists to configureStaticInit. Of the nine result slots, 1 to 4 serve the provider list, 5
 * to 8 the extension list, and 0 the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {


    public SmallRyeContextPropagationProcessor$buildStatic_850855720() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, new Object[9]);
    }

    public void deploy_0(StartupContext context, Object[] result) {



    // Capacity 1 matches the single provider added below. Slots 1 and 2 refer to the same provider
    // instance.
    result[3] = new ArrayList(1);
    result[1] = new ArcContextProvider();
    result[2] = (ArcContextProvider) result[1];
    List providers = (List) result[3];
    ArcContextProvider arcProvider = (ArcContextProvider) result[2];
    providers.add(arcProvider);
    result[4] = providers;




    // The extension list is built the same way as the provider list, but in slots 5 to 8.
    result[7] = new ArrayList(1);
    result[5] = new MutinyContextManagerExtension();
    result[6] = (MutinyContextManagerExtension) result[5];
    List extensions = (List) result[7];
    MutinyContextManagerExtension mutinyExtension = (MutinyContextManagerExtension) result[6];
    extensions.add(mutinyExtension);
    result[8] = extensions;
    // The recorder is created only after both lists are complete. configureStaticInit takes them
    // in provider, then extension, order.
    result[0] = new SmallRyeContextPropagationRecorder();
    List providerList = (List) result[4];
    List extensionList = (List) result[8];
    SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) result[0];
    recorder.configureStaticInit(providerList, extensionList);
    }
}
