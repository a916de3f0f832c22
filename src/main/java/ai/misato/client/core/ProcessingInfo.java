/*
 * Wraps a single optional Boolean, hasCrashedWhileProcessing, and converts it with
 * kotlinx.serialization through the nested $serializer. deserialize reads at most element 0 and
 * records a one-bit mask, and the mask-taking constructor keeps the value only when bit 0 is set.
 * serialize writes the element when it is non-null or when the F call on the descriptor returns
 * true. Companion.serializer hands out the shared $serializer instance.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import com.google.android.gms.common.api.internal.u0_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.BooleanSerializer;
import io.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

import serialization.UnknownFieldException;

public final class ProcessingInfo {
    public static final Companion Companion = new Companion();

    /**
     * Has three states: true, false or null. Null covers both a missing element and an explicit
     * null.
     */
    public final Boolean hasCrashedWhileProcessing;

    /**
     * Constructor used by deserialize. A mask of 1 keeps the argument, and a mask of 0 stores null
     * even if a Boolean was passed.
     */
    public ProcessingInfo(int seenFields, Boolean hasCrashedWhileProcessing) {
        // bit 0 of seenFields marks the element as present; it is not required
        if ((seenFields & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.hasCrashedWhileProcessing = null;
        } else {
            this.hasCrashedWhileProcessing = hasCrashedWhileProcessing;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessingInfo)) {
            return false;
        }
        ProcessingInfo processingInfo = (ProcessingInfo) other;
        // Equality rests on u0_2.i applied to the single field.
        return u0_2.i(this.hasCrashedWhileProcessing, processingInfo.hasCrashedWhileProcessing);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.hasCrashedWhileProcessing;
        // A null field hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for
        // false.
        return bool == null ? 0 : bool.hashCode();
    }

    @Override
    public final String toString() {
        return "ProcessingInfo(hasCrashedWhileProcessing=" + this.hasCrashedWhileProcessing + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final ProcessingInfo.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            ProcessingInfo.$serializer serializer = new ProcessingInfo.$serializer();
            INSTANCE = serializer;
            // One element at index 0, marked optional by the true flag.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.ProcessingInfo", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("hasCrashedWhileProcessing", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // A nullable Boolean serializer for index 0, matching the descriptor.
            return new KSerializer[]{BuiltinSerializers.nullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public ProcessingInfo deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // The mask and value are set up before the branch so both decoding modes can share
            // them.
            int seenFieldCount = 0;
            boolean decode = true;
            Boolean hasCrashedWhileProcessing = null;
            if (beginStructure.decodeSequentially()) {
                // Sequential mode reads index 0 directly and sets the mask to 1, so the
                // constructor keeps whatever was decoded, including null.
                hasCrashedWhileProcessing = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, null);
                seenFieldCount = 1;
            } else {
                while (decode) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                    if (decodeElementIndex != -1) {
                         switch(decodeElementIndex) {
                            case 0:
                                // The current value goes in as the previous one and the result
                                // overwrites it, so a repeated key ends with the last decoded
                                // Boolean.
                                hasCrashedWhileProcessing = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, hasCrashedWhileProcessing);
                                seenFieldCount |= 1;
                                break;
                            default:
                                throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        decode = false;
                    }
                }
            }
            beginStructure.endStructure(descriptor2);
            // An empty structure leaves the mask at 0, so the result holds null.
            return new ProcessingInfo(seenFieldCount, hasCrashedWhileProcessing);
        }

        public void serialize(Encoder encoder, ProcessingInfo value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Leaving out a null does not change the round trip, because a missing element also
            // decodes to null through the clear bit.
            boolean encodeDefaults = beginStructure.F(descriptor2);
            Boolean hasCrashedWhileProcessing = value.hasCrashedWhileProcessing;
            if (encodeDefaults || hasCrashedWhileProcessing != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, hasCrashedWhileProcessing);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (ProcessingInfo) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so an empty array.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
