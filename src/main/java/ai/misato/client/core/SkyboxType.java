/*
 * Represents a skybox kind serialized as a bare string. "capsule" and "sphere" map to shared
 * singletons, and CustomSkyboxType keeps any other string unchanged. The Companion acts as the
 * serializer: it maps matching text to a singleton or wraps it otherwise, and it writes
 * serialValue back, so unrecognized values survive a round trip.
 */
package ai.misato.client.core;

import outlined.DecoderStrings;

import lazyinit.Lazies;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serialization.Serializable;

import descriptors.SerialHelpers;

import kinds.PrimitiveKinds;

import intrinsics.Intrinsics;

@Serializable(with = SkyboxType.Companion.class)
public abstract class SkyboxType {
    public static final Companion Companion = new Companion();
    /**
     * The exact string written on serialization. For the two singletons it is fixed by their
     * constructors.
     */
    public final String serialValue;

    public static final class Companion implements KSerializer {
        public final KSerializer<SkyboxType> serializer() {
            return SkyboxType.Companion;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return SerialHelpers.primitiveDescriptor("ai.misato.client.core.SkyboxType", PrimitiveKinds.StringKind.INSTANCE);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String text = DecoderStrings.readString(decoder, "decoder", "value");
            // For example, "sphere" yields SphereType.instance, while "dome" yields a new
            // CustomSkyboxType on every call. No equals is defined here, so two such wrappers with
            // the same text compare by identity.
            return Intrinsics.areEqual(text, "capsule") ? CapsuleType.instance : Intrinsics.areEqual(text, "sphere") ? SphereType.instance : new CustomSkyboxType(text);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SkyboxType skyboxType = (SkyboxType) value;
            encoder.encodeString(skyboxType.serialValue);
        }
    }

    public static final class CapsuleType extends SkyboxType {
        public static final CapsuleType instance = new CapsuleType();

        public CapsuleType() {
            super("capsule");
        }
    }

    public static final class SphereType extends SkyboxType {
        public static final SphereType instance = new SphereType();

        public SphereType() {
            super("sphere");
        }
    }

    public static final class CustomSkyboxType extends SkyboxType {
        public CustomSkyboxType(String str) {
            super(str);
        }
    }

    static {
        Lazies.lazy(SkyboxTypeValues.INSTANCE);
    }

    public SkyboxType(String str) {
        this.serialValue = str;
    }
}
