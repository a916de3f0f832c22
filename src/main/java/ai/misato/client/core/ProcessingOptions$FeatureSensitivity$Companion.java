/*
 * Converts the feature-sensitivity option to and from one string: deserialize yields the shared
 * normal or high instance for the two recognised names and wraps any other name in a new
 * UnknownFeatureSensitivity, and serialize writes the object's serialName.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import options.FeatureSensitivity;
import options.HighFeatureSensitivity;
import options.NormalFeatureSensitivity;
import options.UnknownFeatureSensitivity;

import descriptors.StringDescriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ProcessingOptions$FeatureSensitivity$Companion implements KSerializer {
    @Override
    public final Object deserialize(Decoder decoder) {
        String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
        // The first u0_2.i test, against "normal", selects the normal instance and the second,
        // against "high", the high one; only when both fail is the raw string kept in a new
        // UnknownFeatureSensitivity.
        return u0_2.i(value, "normal") ? NormalFeatureSensitivity.INSTANCE : u0_2.i(value, "high") ? HighFeatureSensitivity.INSTANCE : new UnknownFeatureSensitivity(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return StringDescriptors.of("ai.misato.client.core.ProcessingOptions.FeatureSensitivity");
    }

    public final KSerializer serializer() {
        return FeatureSensitivity.Companion;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FeatureSensitivity featureSensitivity = (FeatureSensitivity) obj;
        u0_2.o(encoder, "encoder");
        u0_2.o(featureSensitivity, "value");
        encoder.encodeString(featureSensitivity.serialName);
    }
}
