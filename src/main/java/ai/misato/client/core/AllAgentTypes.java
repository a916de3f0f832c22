/*
 * When invoked, hands c_2.M an array of the two known agent singletons, MacOsAgent then CudaAgent;
 * BatchJobAgentType's static block passes the shared instance to q1_2.J.
 */
package ai.misato.client.core;

import java.util.List;

import kotlin.jvm.functions.Function0;

import qn.l_2;

import v9.c_2;

public final class AllAgentTypes extends l_2 implements Function0<List<? extends BatchJobAgentType>> {
    public static final AllAgentTypes instance = new AllAgentTypes();

    public AllAgentTypes() {
        super(0);
    }

    public final List<BatchJobAgentType> invoke() {
        return c_2.M(new BatchJobAgentType[]{(BatchJobAgentType)BatchJobAgentType.MacOsAgent.instance, (BatchJobAgentType)BatchJobAgentType.CudaAgent.instance});
    }
}
