/*
 * Converts a texture-map option to and from one string: the five recognised map names give shared
 * instances, any other name is kept in a new UnknownTextureMap, and serialize writes the object's
 * serialName via encodeString.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import options.AmbientOcclusionTextureMap;
import options.DiffuseColorTextureMap;
import options.DisplacementTextureMap;
import options.NormalTextureMap;
import options.RoughnessTextureMap;
import options.TextureMap;
import options.UnknownTextureMap;

import descriptors.StringDescriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ProcessingOptions$TextureMap$Companion implements KSerializer {
    @Override
    public final Object deserialize(Decoder decoder) {
        // Matching uses String.equals, so "diffuseColor" selects DiffuseColorTextureMap while
        // "diffusecolor" or "diffuse_color" falls through to UnknownTextureMap.
        String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
        switch (value) {
            case "normal":
                return NormalTextureMap.INSTANCE;
            case "ambientOcclusion":
                return AmbientOcclusionTextureMap.INSTANCE;
            case "roughness":
                return RoughnessTextureMap.INSTANCE;
            case "displacement":
                return DisplacementTextureMap.INSTANCE;
            case "diffuseColor":
                return DiffuseColorTextureMap.INSTANCE;
            default:
                break;
        }
        // names not listed above are kept as they came
        return new UnknownTextureMap(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The serial name uses dots between the nested names.
        return StringDescriptors.of("ai.misato.client.core.ProcessingOptions.TextureMap");
    }

    public final KSerializer serializer() {
        return TextureMap.Companion;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast rejects any non-TextureMap argument with ClassCastException before the encoder
        // is touched.
        TextureMap textureMap = (TextureMap) obj;
        u0_2.o(encoder, "encoder");
        u0_2.o(textureMap, "value");
        // Output is the serialName field alone; no structure is opened around it.
        encoder.encodeString(textureMap.serialName);
    }
}
