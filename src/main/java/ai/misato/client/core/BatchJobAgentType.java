/*
 * Represents the agent type of a batch job as a string value, with singletons for "macos" and
 * "cuda" and CustomAgent for any other string. Companion encodes the value string alone, and on
 * decoding maps the two known strings back to their singletons and creates a new CustomAgent
 * otherwise.
 */
package ai.misato.client.core;

import ah.q1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.m_2;

import qn.j_2;

@m_2(with = BatchJobAgentType.Companion.class)
public abstract class BatchJobAgentType {
    public static final Companion Companion = new Companion();
    /**
     * No equals is defined here or in the subclasses, so instances compare by identity: known
     * types match as the shared singletons, but two CustomAgent objects with the same string are
     * not equal, and neither are a CustomAgent built with "cuda" and CudaAgent.instance.
     */
    public final String value;

    // Lazy list of the known agent types.
    static {
        q1_2.J(AllAgentTypes.instance);
    }

    public BatchJobAgentType(String value) {
        this.value = value;
    }

    public final static class MacOsAgent extends BatchJobAgentType {
        public static final BatchJobAgentType.MacOsAgent instance = new BatchJobAgentType.MacOsAgent();

        public MacOsAgent() {
            super("macos");
        }
    }

    public final static class CudaAgent extends BatchJobAgentType {
        public static final BatchJobAgentType.CudaAgent instance = new BatchJobAgentType.CudaAgent();

        public CudaAgent() {
            super("cuda");
        }
    }

    public final static class CustomAgent extends BatchJobAgentType {
        public CustomAgent(String value) {
            super(value);
        }
    }

    public final static class Companion implements KSerializer<BatchJobAgentType> {
        public SerialDescriptor getDescriptor() {
            return nh.b_2.m("ai.misato.client.core.BatchJobAgentType", mo.d_2.i_2.a);
        }

        public void serialize(Encoder encoder, BatchJobAgentType value) {
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            encoder.q0(value.value);
        }

        public BatchJobAgentType deserialize(Decoder decoder) {
            j_2.e(decoder, "decoder");
            String value = decoder.p();
            // For example "cuda" returns CudaAgent.instance, while "rocm" returns a new
            // CustomAgent("rocm") on every call.
            return j_2.a(value, "macos") ? (BatchJobAgentType)BatchJobAgentType.MacOsAgent.instance : (j_2.a(value, "cuda") ? (BatchJobAgentType)BatchJobAgentType.CudaAgent.instance : (BatchJobAgentType)(new BatchJobAgentType.CustomAgent(value)));
        }

        public final KSerializer<BatchJobAgentType> serializer() {
            return BatchJobAgentType.Companion;
        }
    }
}
