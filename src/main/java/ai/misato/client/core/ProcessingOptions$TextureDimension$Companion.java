/*
 * Converts a texture-dimension option to and from one string: four recognised names map to shared
 * instances and any other name becomes a new UnknownTextureDimension carrying it, while serialize
 * writes the object's serialName through encodeString.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import options.EightKTextureDimension;
import options.FourKTextureDimension;
import options.OneKTextureDimension;
import options.TextureDimension;
import options.TwoKTextureDimension;
import options.UnknownTextureDimension;

import descriptors.StringDescriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ProcessingOptions$TextureDimension$Companion implements KSerializer {
    @Override
    public final Object deserialize(Decoder decoder) {
        // The string switch matches exactly and is case-sensitive, so "4k" or "FourK" does not
        // select FourKTextureDimension and lands in UnknownTextureDimension.
        String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
        switch (value) {
            case "eightK":
                return EightKTextureDimension.INSTANCE;
            case "oneK":
                return OneKTextureDimension.INSTANCE;
            case "twoK":
                return TwoKTextureDimension.INSTANCE;
            case "fourK":
                return FourKTextureDimension.INSTANCE;
            default:
                break;
        }
        // names not listed above are kept as they came
        return new UnknownTextureDimension(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return StringDescriptors.of("ai.misato.client.core.ProcessingOptions.TextureDimension");
    }

    /**
     * Hands back TextureDimension.Companion, typed only as KSerializer.
     */
    public final KSerializer serializer() {
        return TextureDimension.Companion;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Casting before any output means a wrong argument type fails with ClassCastException and
        // nothing is encoded.
        TextureDimension textureDimension = (TextureDimension) obj;
        u0_2.o(encoder, "encoder");
        u0_2.o(textureDimension, "value");
        encoder.encodeString(textureDimension.serialName);
    }
}
