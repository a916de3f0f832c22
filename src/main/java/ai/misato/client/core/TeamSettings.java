/*
 * Holds two optional team settings, autoShare and maxVisibility, with a kotlinx.serialization
 * serializer. Deserialization gathers the elements it finds together with a presence bitmask. The
 * bitmask constructor then keeps each value whose bit is set and leaves the other null. Since
 * neither element is required, an empty structure yields an instance with both fields null.
 * Serialization writes each field at its index, 0 or 1, and skips null values unless the composite
 * encoder's check says otherwise.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.AutoShare;
import model.Visibility;

import errors.UnknownFieldException;

import io.GeneratedSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import helpers.SerializationHelper;

import builtins.BuiltinSerializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TeamSettings {
    public static final Companion Companion = new Companion();
    public final AutoShare autoShare;
    public final Visibility maxVisibility;

    // Bit n of seen is set when property n was present in the decoded input; no property is required.
    public TeamSettings(int seen, AutoShare autoShare, Visibility maxVisibility) {
        if ((seen & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 is autoShare and bit 1 is maxVisibility. Example: seen = 2 keeps only
        // maxVisibility and sets autoShare to null.
        if ((seen & 1) == 0) {
            this.autoShare = null;
        } else {
            this.autoShare = autoShare;
        }
        if ((seen & 2) == 0) {
            this.maxVisibility = null;
        } else {
            this.maxVisibility = maxVisibility;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TeamSettings)) {
            return false;
        }

        // Both fields may be null; equality is decided on them in order, and the first mismatch
        // returns false.
        if (!u0_2.i(this.autoShare, ((TeamSettings) other).autoShare)) {
            return false;
        }

        if (!u0_2.i(this.maxVisibility, ((TeamSettings) other).maxVisibility)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        AutoShare autoShare = this.autoShare;
        // No required field seeds the hash, so the fold starts with autoShare (0 when null) times
        // 31; two null fields hash to 0.
        int result = (autoShare == null ? 0 : autoShare.hashCode()) * 31;
        Visibility maxVisibility = this.maxVisibility;
        return result + (maxVisibility != null ? maxVisibility.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TeamSettings(autoShare=" + this.autoShare + ", maxVisibility=" + this.maxVisibility + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two elements, both added with true, so both are optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.TeamSettings", INSTANCE, 2);
            serialDescriptor.addElement("autoShare", true);
            serialDescriptor.addElement("maxVisibility", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public TeamSettings deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Visibility maxVisibility = null;
            AutoShare autoShare;
            int seen;
            // Sequential mode reads both elements in index order and sets seen to 3, covering both
            // bits.
            if (composite.decodeSequentially()) {
                autoShare = (AutoShare) composite.decodeNullableSerializableElement(descriptor, 0, AutoShare.Companion, null);
                maxVisibility = (Visibility) composite.decodeNullableSerializableElement(descriptor, 1, Visibility.Companion, null);
                seen = 3;
            }
            else {
                boolean decoding = true;
                seen = 0;
                autoShare = null;
                while (decoding) {
                    int index = composite.decodeElementIndex(descriptor);
                    // Indexed mode uses an if chain in place of a switch: -1 ends the loop, 0 is
                    // autoShare, 1 is maxVisibility, and anything else throws
                    // UnknownFieldException.
                    if (index == -1) {
                        decoding = false;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }

                        // Passing the current value as the previous value lets a repeated key be
                        // decoded against it, and the result replaces it.
                        maxVisibility = (Visibility) composite.decodeNullableSerializableElement(descriptor, 1, Visibility.Companion, maxVisibility);
                        seen |= 2;
                    }
                    else {
                        autoShare = (AutoShare) composite.decodeNullableSerializableElement(descriptor, 0, AutoShare.Companion, autoShare);
                        seen |= 1;
                    }
                }
            }

            composite.endStructure(descriptor);
            // With no element required, an empty structure (seen = 0) builds an instance with both
            // fields null.
            return new TeamSettings(seen, autoShare, maxVisibility);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Both child serializers are nullable, listed in element index order.
            return new KSerializer[]{BuiltinSerializers.nullable(AutoShare.Companion), BuiltinSerializers.nullable(Visibility.Companion)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, TeamSettings value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Each field is written only when non-null or when composite.F(descriptor) returns
            // true. With both fields null and that call false, the structure is opened and closed
            // with no elements.
            if (composite.F(descriptor) || value.autoShare != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, AutoShare.Companion, value.autoShare);
            }

            if (composite.F(descriptor) || value.maxVisibility != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, Visibility.Companion, value.maxVisibility);
            }

            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; any other value type fails the cast with
            // ClassCastException.
            this.serialize(encoder, (TeamSettings) value);
        }
    }

    /**
     * Gives access to the shared $serializer singleton through TeamSettings.Companion.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return TeamSettings.$serializer.INSTANCE;
        }
    }

}
