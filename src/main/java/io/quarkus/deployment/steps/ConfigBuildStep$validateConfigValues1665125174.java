/*
 * Builds one ConfigValidationMetadata for each of fourteen configuration properties, each holding
 * the property name, an expected type name, an empty list and a default value string. The entries
 * are gathered in a HashSet, which is passed to ConfigRecorder.validateConfigProperties. Each
 * entry is built into an odd slot of results and copied to the next even slot, and it is read from
 * that even slot when added to the set in slot 29. Slot 30 then refers to that same set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask
{
  public void deploy(StartupContext startupContext)
  {
    startupContext.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
    // Thirty-one slots: 0 for the recorder, 1 to 28 for fourteen pairs where pair k uses slots
    // 2k-1 and 2k (k=14 gives 27 and 28), 29 for the set and 30 for its alias.
    deploy_0(startupContext, new Object[31]);
  }
  
  public void deploy_0(StartupContext startupContext, Object[] results)
  {
    // The set is created first so it exists before any entry is added; as a HashSet, its iteration
    // order is not guaranteed to match the order of the adds below.
    results[29] = new HashSet();
    // Collections.emptyList() yields an immutable empty list, so nothing can add to the list an
    // entry carries.
    List list0 = Collections.emptyList();
    // Defaults are strings whatever the type: "true" here for a java.lang.Boolean, "60" further on
    // for an int.
    results[1] = new ConfigRecorder.ConfigValidationMetadata("kogito.data-index.domain-indexing", "java.lang.Boolean", list0, "true");
    
    results[2] = ((ConfigRecorder.ConfigValidationMetadata)results[1]);
    List list1 = Collections.emptyList();
    results[3] = new ConfigRecorder.ConfigValidationMetadata("quarkus.oidc.enabled", "java.lang.Boolean", list1, "false");
    
    results[4] = ((ConfigRecorder.ConfigValidationMetadata)results[3]);
    List list2 = Collections.emptyList();
    results[5] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int", list2, "60");
    
    results[6] = ((ConfigRecorder.ConfigValidationMetadata)results[5]);
    List list3 = Collections.emptyList();
    results[7] = new ConfigRecorder.ConfigValidationMetadata("kogito.protobuf.watch", "java.lang.Boolean", list3, "false");
    
    results[8] = ((ConfigRecorder.ConfigValidationMetadata)results[7]);
    List list4 = Collections.emptyList();
    // Type names mix primitive forms such as "boolean" and "int" with boxed ones such as
    // "java.lang.Boolean"; each is passed exactly as written.
    results[9] = new ConfigRecorder.ConfigValidationMetadata("smallrye-messaging-strict-binding", "boolean", list4, "false");
    
    results[10] = ((ConfigRecorder.ConfigValidationMetadata)results[9]);
    List list5 = Collections.emptyList();
    results[11] = new ConfigRecorder.ConfigValidationMetadata("smallrye.messaging.emitter.default-buffer-size", "int", list5, "128");
    
    results[12] = ((ConfigRecorder.ConfigValidationMetadata)results[11]);
    List list6 = Collections.emptyList();
    results[13] = new ConfigRecorder.ConfigValidationMetadata("kogito.data-index.vertx-graphql.ui.tenant", "java.lang.String", list6, "web-app-tenant");
    
    results[14] = ((ConfigRecorder.ConfigValidationMetadata)results[13]);
    List list7 = Collections.emptyList();
    results[15] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.context.propagation", "boolean", list7, "false");
    
    results[16] = ((ConfigRecorder.ConfigValidationMetadata)results[15]);
    List list8 = Collections.emptyList();
    results[17] = new ConfigRecorder.ConfigValidationMetadata("kogito.data-index.vertx-graphql.ui.path", "java.lang.String", list8, "/graphiql");
    
    results[18] = ((ConfigRecorder.ConfigValidationMetadata)results[17]);
    List list9 = Collections.emptyList();
    results[19] = new ConfigRecorder.ConfigValidationMetadata("mp.messaging.emitter.default-buffer-size", "int", list9, "128");
    
    results[20] = ((ConfigRecorder.ConfigValidationMetadata)results[19]);
    List list10 = Collections.emptyList();
    // No default is given for this property; null is passed instead of a string.
    results[21] = new ConfigRecorder.ConfigValidationMetadata("kogito.persistence.type", "java.lang.String", list10, null);
    
    results[22] = ((ConfigRecorder.ConfigValidationMetadata)results[21]);
    List list11 = Collections.emptyList();
    results[23] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle", "java.lang.String", list11, "rootCause");
    
    results[24] = ((ConfigRecorder.ConfigValidationMetadata)results[23]);
    List list12 = Collections.emptyList();
    results[25] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome", "java.lang.String", list12, "UP");
    
    results[26] = ((ConfigRecorder.ConfigValidationMetadata)results[25]);
    List list13 = Collections.emptyList();
    // The second entry with a null default, here for a primitive "boolean" type.
    results[27] = new ConfigRecorder.ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix", "boolean", list13, null);
    
    results[28] = ((ConfigRecorder.ConfigValidationMetadata)results[27]);
    
    Object set1 = results[29];
    // Reads the even slot, which holds the same object as the odd slot before it.
    Object metadata1 = results[2];
    
    ((Collection)set1).add(metadata1);
    

    Object set2 = results[29];
    Object metadata2 = results[4];
    
    ((Collection)set2).add(metadata2);
    

    Object set3 = results[29];
    Object metadata3 = results[6];
    
    ((Collection)set3).add(metadata3);
    

    Object set4 = results[29];
    Object metadata4 = results[8];
    
    ((Collection)set4).add(metadata4);
    

    Object set5 = results[29];
    Object metadata5 = results[10];
    
    ((Collection)set5).add(metadata5);
    

    Object set6 = results[29];
    Object metadata6 = results[12];
    
    ((Collection)set6).add(metadata6);
    

    Object set7 = results[29];
    Object metadata7 = results[14];
    
    ((Collection)set7).add(metadata7);
    

    Object set8 = results[29];
    Object metadata8 = results[16];
    
    ((Collection)set8).add(metadata8);
    

    Object set9 = results[29];
    Object metadata9 = results[18];
    
    ((Collection)set9).add(metadata9);
    

    Object set10 = results[29];
    Object metadata10 = results[20];
    
    ((Collection)set10).add(metadata10);
    

    Object set11 = results[29];
    Object metadata11 = results[22];
    
    ((Collection)set11).add(metadata11);
    

    Object set12 = results[29];
    Object metadata12 = results[24];
    
    ((Collection)set12).add(metadata12);
    

    Object set13 = results[29];
    Object metadata13 = results[26];
    
    ((Collection)set13).add(metadata13);
    

    Object set14 = results[29];
    // The last add uses slot 28, the copy of slot 27, so all fourteen entries have now been
    // offered to the set.
    Object metadata14 = results[28];
    
    ((Collection)set14).add(metadata14);
    

    Object set15 = results[29];
    
    // Slot 30 holds the same set as slot 29, not a copy.
    results[30] = set15;
    

    results[0] = new ConfigRecorder();
    
    ConfigRecorder recorder = (ConfigRecorder)results[0];
    Object validations = results[30];
    
    // The recorder receives the set filled above, containing the entries added from the even
    // slots.
    recorder.validateConfigProperties((Set)validations);
  }
}
