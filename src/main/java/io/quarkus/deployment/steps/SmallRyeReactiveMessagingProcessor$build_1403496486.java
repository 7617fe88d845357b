/*
 * Builds three mediator configurations for reactive-messaging subscriber methods and turns them
 * into a messaging context published under "proxykey112", which SyntheticBeansProcessor's
 * initStatic task reads. Each configuration describes one method of the same bean. That method
 * consumes one incoming channel, takes a single payload parameter of an event class loaded by
 * name, returns a Mutiny Uni and acknowledges after processing. The three go into a list in job,
 * process-instance, user-task order, which is passed to createContext with three empty lists.
 * Result slots 0 through 17 hold every intermediate object.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements StartupTask {


    public SmallRyeReactiveMessagingProcessor$build_1403496486() {
    }

    @Override
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, new Object[18]);
    }

    public void deploy_0(StartupContext context, Object[] result) {

        // Class.forName can throw the checked ClassNotFoundException. The catch-all passes any
        // Throwable to rethrow, which propagates it unchanged without deploy_0 declaring it.
        try {

        // Capacity 3 matches the three configurations added before the list is stored in slot 11.
        result[10] = new ArrayList(3);
        result[2] = new QuarkusMediatorConfiguration();

        // The parameter-type array has one element, the event class, which matches a method taking
        // a single payload argument.
        result[1] = new Class[1];
        ((Class[])result[1])[0]=Class.forName("org.kie.kogito.index.event.KogitoJobCloudEvent", true, Thread.currentThread().getContextClassLoader());
        QuarkusMediatorConfiguration jobEventConfig = (QuarkusMediatorConfiguration) result[2];
        jobEventConfig.getIncoming().add("kogito-jobs-events");
        jobEventConfig.setParameterTypes((Class[]) result[1]);
        // Enum valueOf throws IllegalArgumentException for a name that isn't a constant, so each
        // of these strings must match a constant name exactly.
        jobEventConfig.setShape(Shape.valueOf("SUBSCRIBER"));
        // Production NONE with the SUBSCRIBER shape and PAYLOAD consumption describes a method
        // that receives payloads and produces no outgoing messages.
        jobEventConfig.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
        // The ingested payload type is the same class as the single parameter type. It is loaded
        // again through the context class loader, with initialization enabled.
        jobEventConfig.setIngestedPayloadType(Class.forName("org.kie.kogito.index.event.KogitoJobCloudEvent", true, Thread.currentThread().getContextClassLoader()));
        jobEventConfig.setMethodName("onJobEvent");
        jobEventConfig.setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
        jobEventConfig.setUseBuilderTypes(false);
        jobEventConfig.setBlocking(false);
        // If the invoker class cannot be found through the context class loader, the resulting
        // ClassNotFoundException aborts the whole task through rethrow.
        jobEventConfig.setInvokerClass( (Class) Class.forName("org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onJobEvent_ac17d75da3da442677774bfc8f72eb000ffa00fe", true, Thread.currentThread().getContextClassLoader()));
        jobEventConfig.setBlockingExecutionOrdered(false);
        // All three configurations carry this same bean id; only their method names and invoker
        // classes differ.
        jobEventConfig.setBeanId("ddebb831d8014af1c20bb2a53961eb0e73871e3e");
        // Blocking is off, and the declared return type is Uni, loaded by name like the event
        // classes.
        jobEventConfig.setReturnType(Class.forName("io.smallrye.mutiny.Uni", true, Thread.currentThread().getContextClassLoader()));
        // POST_PROCESSING acknowledgment is set on all three configurations.
        jobEventConfig.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
        result[3] = jobEventConfig;

        // The process-instance configuration follows the same recipe, with its own channel, event
        // class, method name and invoker class.
        result[5] = new QuarkusMediatorConfiguration();

        result[4] = new Class[1];
        ((Class[])result[4])[0]=Class.forName("org.kie.kogito.index.event.KogitoProcessCloudEvent", true, Thread.currentThread().getContextClassLoader());
        QuarkusMediatorConfiguration processInstanceConfig = (QuarkusMediatorConfiguration) result[5];
        processInstanceConfig.getIncoming().add("kogito-processinstances-events");
        processInstanceConfig.setParameterTypes((Class[]) result[4]);
        processInstanceConfig.setShape(Shape.valueOf("SUBSCRIBER"));
        processInstanceConfig.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
        processInstanceConfig.setIngestedPayloadType(Class.forName("org.kie.kogito.index.event.KogitoProcessCloudEvent", true, Thread.currentThread().getContextClassLoader()));
        processInstanceConfig.setMethodName("onProcessInstanceEvent");
        processInstanceConfig.setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
        processInstanceConfig.setUseBuilderTypes(false);
        processInstanceConfig.setBlocking(false);
        processInstanceConfig.setInvokerClass( (Class) Class.forName("org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onProcessInstanceEvent_2bba8741ff7743b6aa79b22390cf8344cb6ed659", true, Thread.currentThread().getContextClassLoader()));
        processInstanceConfig.setBlockingExecutionOrdered(false);
        processInstanceConfig.setBeanId("ddebb831d8014af1c20bb2a53961eb0e73871e3e");
        processInstanceConfig.setReturnType(Class.forName("io.smallrye.mutiny.Uni", true, Thread.currentThread().getContextClassLoader()));
        processInstanceConfig.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
        result[6] = processInstanceConfig;

        // The user-task configuration is the third instance of the same recipe, filling slots 7 to
        // 9.
        result[8] = new QuarkusMediatorConfiguration();

        result[7] = new Class[1];
        ((Class[])result[7])[0]=Class.forName("org.kie.kogito.index.event.KogitoUserTaskCloudEvent", true, Thread.currentThread().getContextClassLoader());
        QuarkusMediatorConfiguration userTaskConfig = (QuarkusMediatorConfiguration) result[8];
        userTaskConfig.getIncoming().add("kogito-usertaskinstances-events");
        userTaskConfig.setParameterTypes((Class[]) result[7]);
        userTaskConfig.setShape(Shape.valueOf("SUBSCRIBER"));
        userTaskConfig.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
        userTaskConfig.setIngestedPayloadType(Class.forName("org.kie.kogito.index.event.KogitoUserTaskCloudEvent", true, Thread.currentThread().getContextClassLoader()));
        userTaskConfig.setMethodName("onUserTaskInstanceEvent");
        userTaskConfig.setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
        userTaskConfig.setUseBuilderTypes(false);
        userTaskConfig.setBlocking(false);
        userTaskConfig.setInvokerClass( (Class) Class.forName("org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onUserTaskInstanceEvent_c135f74b31241036cf71db84a03e6a7951c32571", true, Thread.currentThread().getContextClassLoader()));
        userTaskConfig.setBlockingExecutionOrdered(false);
        userTaskConfig.setBeanId("ddebb831d8014af1c20bb2a53961eb0e73871e3e");
        userTaskConfig.setReturnType(Class.forName("io.smallrye.mutiny.Uni", true, Thread.currentThread().getContextClassLoader()));
        userTaskConfig.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
        result[9] = userTaskConfig;
        // Configurations are read back from slots 3, 6 and 9 and appended in that order, so the
        // list's order is job, process instance, user task.
        List configurations = (List) result[10];
        QuarkusMediatorConfiguration configuration = (QuarkusMediatorConfiguration) result[3];
        configurations.add(configuration);
        configuration = (QuarkusMediatorConfiguration) result[6];
        configurations.add(configuration);
        configuration = (QuarkusMediatorConfiguration) result[9];
        configurations.add(configuration);
        result[11] = configurations;
        // Each remaining createContext argument is its own new, empty ArrayList; none of them is
        // shared between arguments.
        result[12] = new ArrayList();
        result[13] = (List) result[12];
        result[14] = new ArrayList();
        result[15] = (List) result[14];
        result[16] = new ArrayList();
        result[17] = (List) result[16];
        result[0] = new SmallRyeReactiveMessagingRecorder();
        List mediatorConfigurations = (List) result[11];
        List emptyList1 = (List) result[13];
        List emptyList2 = (List) result[15];
        List emptyList3 = (List) result[17];
        SmallRyeReactiveMessagingRecorder recorder = (SmallRyeReactiveMessagingRecorder) result[0];
        Object messagingContext = recorder.createContext(mediatorConfigurations, emptyList1, emptyList2, emptyList3);
        // SyntheticBeansProcessor's initStatic task reads this key, so it must run after this
        // task.
        context.putValue("proxykey112", messagingContext);
        } catch(Throwable t) { throw rethrow(t); }
  }
     /**
      * T is inferred as RuntimeException at the call site and the cast is unchecked, so a checked
      * Throwable can be thrown without a throws clause. The method always throws; its
      * RuntimeException return type only lets callers write throw rethrow(t).
      */
     private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

}
