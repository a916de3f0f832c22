/*
 * Carries a code and message pair, both required strings, and converts it through the nested
 * $serializer. Decoding gathers the two elements into a two-bit presence mask, and the constructor
 * throws through SerializationHelper when either bit is missing. Encoding writes both elements
 * every time, in index order.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.Checks;
import com.google.android.gms.internal.firebase_auth_api.Hashing;

import errors.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import support.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Immutable value whose equality and hash both cover code and message.
 */
public final class PolyNotificationError {
    public final String code;
    public final String message;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return PolyNotificationError.$serializer.INSTANCE;
        }
    }

    /**
     * Bit 1 marks code and bit 2 marks message; for example seen = 1 means message never arrived,
     * and 1 & 3 = 1 differs from 3, so the check fails.
     */
    public PolyNotificationError(int seen, String code, String message) {
        // both fields are required
        if (3 != (seen & 3)) {
            SerializationHelper.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolyNotificationError)) {
            return false;
        }
        PolyNotificationError polyNotificationError = (PolyNotificationError) obj;
        return Checks.areEqual(this.code, polyNotificationError.code) && Checks.areEqual(this.message, polyNotificationError.message);
    }

    @Override
    public final int hashCode() {
        // Equals 31 * code.hashCode() + message.hashCode(); neither field is null-checked.
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Hashing.appendAndBuild(new StringBuilder("PolyNotificationError(code=").append(this.code).append(", message="), this.message, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Two required elements, code at index 0 and message at index 1; these indexes set
            // bits 1 and 2 of the constructor's mask.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PolyNotificationError", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("code", false);
            pluginGeneratedSerialDescriptor.addElement("message", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final PolyNotificationError deserialize(Decoder decoder) {
            String code;
            String message;
            int seen;
            Checks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // In-order formats read both strings directly and mark both bits present, giving 3.
            if (composite.decodeSequentially()) {
                code = composite.decodeStringElement(serialDescriptor, 0);
                message = composite.decodeStringElement(serialDescriptor, 1);
                seen = 3;
            } else {
                code = null;
                message = null;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    // -1 ends reading; index 0 sets bit 1, index 1 sets bit 2, and any other index
                    // throws UnknownFieldException.
                    if (index != -1) {
                        if (index == 0) {
                            code = composite.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                        } else {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            message = composite.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            // The structure is closed before the constructor checks the mask for missing fields.
            composite.endStructure(serialDescriptor);
            return new PolyNotificationError(seen, code, message);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, PolyNotificationError value) {
            Checks.checkNotNullParameter(encoder, "encoder");
            Checks.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Both elements are written every time, since neither is optional.
            composite.encodeStringElement(0, value.code, serialDescriptor);
            composite.encodeStringElement(1, value.message, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PolyNotificationError) value);
        }
    }
}
