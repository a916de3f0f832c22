/*
 * Represents a quota-limited feature as an open string-named value: one known singleton,
 * "photoCapture", and Custom for any other name. The Companion serializer writes the bare
 * serialName string. On reading, it returns the singleton for an exact match and otherwise wraps
 * the string in a new Custom, so feature names this client does not know round-trip unchanged.
 */
package ai.misato.client.core;

import decoding.DecoderHelpers;

import descriptorutil.DescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lazyinit.LazyFactory;

import listutil.ListFactory;

@Serializable(with = QuotaFeature.Companion.class)
public abstract class QuotaFeature {
    public static final Companion Companion = new Companion();
    /**
     * The only field and the only thing written on serialize.
     */
    public final String serialName;

    public QuotaFeature(String serialName) {
        this.serialName = serialName;
    }

    public static final class PhotoCapture extends QuotaFeature {
        public static final PhotoCapture INSTANCE = new PhotoCapture();
        public PhotoCapture() {
            super("photoCapture");
        }
    }

    /**
     * Carries any feature name other than "photoCapture". Custom("photoCapture") decodes back as
     * PhotoCapture.INSTANCE after a round trip.
     */
    public static final class Custom extends QuotaFeature {
        public Custom(String serialName) {
            super(serialName);
        }
    }

    public static final class Companion implements KSerializer {
        public final SerialDescriptor getDescriptor() {
            return DescriptorFactory.primitiveDescriptor(
                "ai.misato.client.core.QuotaFeature",
                PrimitiveKind.STRING.INSTANCE
            );
        }

        public final void serialize(Encoder encoder, Object o) {
            QuotaFeature value = (QuotaFeature) o;
            encoder.encodeString(value.serialName);
        }

        public final Object deserialize(Decoder decoder) {
            String serialName = DecoderHelpers.decodeStringValue(decoder, "decoder", "value");
            // Intrinsics.areEqual is null-safe equality, so this comparison itself does not throw
            // on null. The match is case-sensitive: "PhotoCapture" becomes a Custom.
            if (Intrinsics.areEqual(serialName, "photoCapture")) {
                return PhotoCapture.INSTANCE;
            }
            return new Custom(serialName);
        }

        public final KSerializer<QuotaFeature> serializer() {
            return QuotaFeature.Companion;
        }
    }
    static {
        // Lazily built single-element list holding the one predefined feature.
        LazyFactory.lazy(() -> {
            return ListFactory.listOfOne(PhotoCapture.INSTANCE);
        });
    }

}
