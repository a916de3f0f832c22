/*
 * Maps the sample-ordering option between a string and its objects: the names "unordered" and
 * "sequential" give shared instances, any other name gives a new UnknownSampleOrdering holding it,
 * and writing emits the object's serialName.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import options.SampleOrdering;
import options.SequentialSampleOrdering;
import options.UnknownSampleOrdering;
import options.UnorderedSampleOrdering;

import descriptors.StringDescriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ProcessingOptions$SampleOrdering$Companion implements KSerializer {
    @Override
    public final Object deserialize(Decoder decoder) {
        String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
        // The two u0_2.i tests run in order, "unordered" first; a value failing both is preserved
        // verbatim inside UnknownSampleOrdering, so an unrecognised name is carried along instead
        // of being dropped.
        return u0_2.i(value, "unordered") ? UnorderedSampleOrdering.INSTANCE : u0_2.i(value, "sequential") ? SequentialSampleOrdering.INSTANCE : new UnknownSampleOrdering(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return StringDescriptors.of("ai.misato.client.core.ProcessingOptions.SampleOrdering");
    }

    public final KSerializer serializer() {
        return SampleOrdering.Companion;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SampleOrdering sampleOrdering = (SampleOrdering) obj;
        u0_2.o(encoder, "encoder");
        u0_2.o(sampleOrdering, "value");
        encoder.encodeString(sampleOrdering.serialName);
    }
}
