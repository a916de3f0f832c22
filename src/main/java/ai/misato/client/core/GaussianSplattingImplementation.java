/*
 * Represents a Gaussian splatting implementation as an open set of names: two singletons for
 * "radiance" and "nerfstudio" and a Custom class for any other string. The Companion serializer
 * writes every instance as one primitive string taken from the shared value field. On decode it
 * maps a matching string back to its singleton and any other string to a new Custom.
 */
package ai.misato.client.core;

import androidx.activity.result.d_2;

import collections.Lists;

import serialization.SerializableWith;

import descriptors.Descriptors;

import kinds.PrimitiveKinds;

import runtime.Checks;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lazy.Lazies;

@SerializableWith(with = GaussianSplattingImplementation.Companion.class)
public abstract class GaussianSplattingImplementation {
    public static final Companion Companion;

    public final String value;

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            String value = d_2.c(decoder, "decoder", "value");
            // Example: "gsplat" decodes to new Custom("gsplat"), which writes back as "gsplat"; a
            // Custom built with "radiance", however, comes back as Radiance.INSTANCE after a round
            // trip.
            return Checks.areEqual(value, "radiance") ? Radiance.INSTANCE : Checks.areEqual(value, "nerfstudio") ? Nerfstudio.INSTANCE : new Custom(value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Declared as a string primitive, so an implementation appears in the output as a bare
            // string, not as an object with fields.
            return Descriptors.primitive("ai.misato.client.core.GaussianSplattingImplementation", PrimitiveKinds.StringKind.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GaussianSplattingImplementation gaussianSplattingImplementation = (GaussianSplattingImplementation) obj;
            Checks.requireNonNullParameter(encoder, "encoder");
            Checks.requireNonNullParameter(gaussianSplattingImplementation, "value");
            encoder.encodeString(gaussianSplattingImplementation.value);
        }

        public final KSerializer<GaussianSplattingImplementation> serializer() {
            return GaussianSplattingImplementation.Companion;
        }
    }

    public static final class Custom extends GaussianSplattingImplementation {
        public Custom(String str) {
            super(str);
        }
    }

    public static final class Nerfstudio extends GaussianSplattingImplementation {

        public static final Nerfstudio INSTANCE = new Nerfstudio();

        public Nerfstudio() {
            super("nerfstudio");
        }
    }

    public static final class Radiance extends GaussianSplattingImplementation {

        public static final Radiance INSTANCE = new Radiance();

        public Radiance() {
            super("radiance");
        }
    }

    static {
        Companion = new Companion();
        // lazily built list of the known implementations
        Lazies.lazyOf(() -> Lists.listOf(new GaussianSplattingImplementation[]{Radiance.INSTANCE, Nerfstudio.INSTANCE}));
    }

    public GaussianSplattingImplementation(String str) {
        this.value = str;
    }
}
