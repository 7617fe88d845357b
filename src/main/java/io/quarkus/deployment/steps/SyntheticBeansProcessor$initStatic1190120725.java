/*
 * Registers static-init supplier beans with ArC. It maps two bean identifiers to the messaging
 * context under "proxykey112", put there by SmallRyeReactiveMessagingProcessor's build task, and
 * to the Mongo client support under "proxykey78". The map is then passed to
 * initStaticSupplierBeans. The recorder is created only after the map is complete, in slot 0 of
 * the three-slot array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {


    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] result) {
    Object mongoClientSupport;
    Object messagingContext;




    // The two identifier keys differ, so the map ends up with two entries and neither put
    // overwrites the other.
    result[1] = new HashMap();
    HashMap suppliers = (HashMap) result[1];
    messagingContext = context.getValue("proxykey112");
    suppliers.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", messagingContext);
    mongoClientSupport = context.getValue("proxykey78");
    suppliers.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", mongoClientSupport);
    result[2] = suppliers;
    result[0] = new ArcRecorder();
    HashMap supplierMap = (HashMap) result[2];
    ArcRecorder recorder = (ArcRecorder) result[0];
    recorder.initStaticSupplierBeans(supplierMap);
    }
}
