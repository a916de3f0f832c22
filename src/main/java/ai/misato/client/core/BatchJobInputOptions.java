/*
 * Holds three optional limits for a batch job, two integers and one double, and converts them to
 * and from a kotlinx.serialization structure through the nested $serializer singleton. On
 * decoding, the serializer collects each element it finds and a bitmask of which ones were
 * present, then hands both to the mask constructor, which stores null for any element whose bit is
 * clear. On encoding, null fields are left out unless the encoder asks for defaults, so an omitted
 * field decodes back to null. Equality, hashing and the string form all cover the same three
 * fields.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.ObjectChecks;

import exceptions.UnknownFieldException;

import builtins.BuiltinSerializers;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

public final class BatchJobInputOptions {

    public static final Companion Companion = new Companion();

    /**
     * Null when the element was absent from the input or decoded as null; the class supplies no
     * other default.
     */
    public final Integer maxImagesSplatFree;
    public final Integer maxVideoLengthSecondsSplatFree;
    public final Double maxQueueTimeFactorSplatPro;

    // Bit n of seen is set when element n was present in the decoded input.
    public BatchJobInputOptions(int seen, Integer maxImagesSplatFree, Integer maxVideoLengthSecondsSplatFree, Double maxQueueTimeFactorSplatPro) {
        if ((seen & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 maps to maxImagesSplatFree, bit 1 to maxVideoLengthSecondsSplatFree and bit 2 to
        // maxQueueTimeFactorSplatPro; for example a mask of 5 keeps the images and queue-factor
        // arguments and sets the video length to null.
        if ((seen & 1) == 0) {
            this.maxImagesSplatFree = null;
        } else {
            this.maxImagesSplatFree = maxImagesSplatFree;
        }
        if ((seen & 2) == 0) {
            this.maxVideoLengthSecondsSplatFree = null;
        } else {
            this.maxVideoLengthSecondsSplatFree = maxVideoLengthSecondsSplatFree;
        }
        if ((seen & 4) == 0) {
            this.maxQueueTimeFactorSplatPro = null;
        } else {
            this.maxQueueTimeFactorSplatPro = maxQueueTimeFactorSplatPro;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatchJobInputOptions)) return false;
        BatchJobInputOptions batchJobInputOptions = (BatchJobInputOptions) other;
        Integer otherImages = batchJobInputOptions.maxImagesSplatFree;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!ObjectChecks.areEqual(this.maxImagesSplatFree, otherImages)) return false;
        if (!ObjectChecks.areEqual(this.maxVideoLengthSecondsSplatFree, batchJobInputOptions.maxVideoLengthSecondsSplatFree))
            return false;
        if (!ObjectChecks.areEqual(this.maxQueueTimeFactorSplatPro, batchJobInputOptions.maxQueueTimeFactorSplatPro))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Integer images = this.maxImagesSplatFree;
        int queueHash = 0;
        // Combines the fields as ((h0 * 31) + h1) * 31 + h2, where a null field contributes 0; for
        // images 2 and the other two fields null this gives 2 * 31 = 62, then 62 * 31 = 1922.
        int imagesPart = (images == null ? 0 : images.hashCode()) * 31;
        Integer videoLength = this.maxVideoLengthSecondsSplatFree;
        int videoPart = (imagesPart + (videoLength == null ? 0 : videoLength.hashCode())) * 31;
        Double queueFactor = this.maxQueueTimeFactorSplatPro;
        if (queueFactor != null) {
            queueHash = queueFactor.hashCode();
        }
        return videoPart + queueHash;
    }

    @Override
    public final String toString() {
        return "BatchJobInputOptions(maxImagesSplatFree=" + this.maxImagesSplatFree + ", maxVideoLengthSecondsSplatFree=" + this.maxVideoLengthSecondsSplatFree + ", maxQueueTimeFactorSplatPro=" + this.maxQueueTimeFactorSplatPro + ")";
    }

    public static final class $serializer implements GeneratedSerializer<BatchJobInputOptions> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The singleton is created first so it can be passed into the descriptor that
            // getDescriptor later returns.
            $serializer _serializer = new $serializer();
            INSTANCE = _serializer;
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("ai.misato.client.core.BatchJobInputOptions", _serializer, 3);
            // The order of the addElement calls fixes the element indices 0, 1 and 2 used in
            // childSerializers, deserialize and serialize; the true flag marks each element
            // optional, so input may omit any of them.
            $serialDesc.addElement("maxImagesSplatFree", true);
            $serialDesc.addElement("maxVideoLengthSecondsSplatFree", true);
            $serialDesc.addElement("maxQueueTimeFactorSplatPro", true);
            descriptor = $serialDesc;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries must stay in element-index order, and each is wrapped as nullable because
            // every field may hold null.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{
                    BuiltinSerializers.nullable(intSerializer),
                    BuiltinSerializers.nullable(intSerializer),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE)
            };
        }

        @Override
        public BatchJobInputOptions deserialize(Decoder decoder) {
            ObjectChecks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // In the non-sequential path the decoder reports elements in whatever order the input
            // holds them, so the loop asks for the next index until it gets -1, which ends the
            // structure.
            if (!input.decodeSequentially()) {
                Integer images = null;
                Integer videoLength = null;
                Double queueFactor = null;
                int mask = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);

                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The current value is passed as the old value and the variable takes
                        // whatever the call returns, so a repeated element overwrites the earlier
                        // one while its bit stays set.
                        images = (Integer) input.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, images);
                        mask |= 1;
                    } else if (index == 1) {
                        videoLength = (Integer) input.decodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, videoLength);
                        mask |= 2;
                    } else if (index == 2) {
                        queueFactor = (Double) input.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer.INSTANCE, queueFactor);
                        mask |= 4;
                    } else {
                        // Any index outside 0 to 2 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(serialDesc);
                return new BatchJobInputOptions(mask, images, videoLength, queueFactor);
            }
            // Sequential decoding reads all three elements in index order, so the mask 7 (bits 0,
            // 1 and 2) marks every field as present and the constructor keeps each decoded value,
            // null or not.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            Integer images = (Integer) input.decodeNullableSerializableElement(serialDesc, 0, intSerializer, (Integer) null);
            Integer videoLength = (Integer) input.decodeNullableSerializableElement(serialDesc, 1, intSerializer, (Integer) null);
            Double queueFactor = (Double) input.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer.INSTANCE, (Double) null);
            input.endStructure(serialDesc);
            return new BatchJobInputOptions(7, images, videoLength, queueFactor);
        }

        @Override
        public final void serialize(Encoder encoder, BatchJobInputOptions self) {
            ObjectChecks.checkNotNullParameter(encoder, "encoder");
            ObjectChecks.checkNotNullParameter(self, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // beginStructure and the matching endStructure bracket all element writes, which go
            // out in index order.
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // Optional elements are written only when set or when defaults must be encoded.
            if (output.shouldEncodeElementDefault(serialDesc) || self.maxImagesSplatFree != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, self.maxImagesSplatFree);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || self.maxVideoLengthSecondsSplatFree != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, self.maxVideoLengthSecondsSplatFree);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || self.maxQueueTimeFactorSplatPro != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, DoubleSerializer.INSTANCE, self.maxQueueTimeFactorSplatPro);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are supplied for them.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the one shared $serializer instance, the entry point callers use to encode or
         * decode this class.
         */
        public final KSerializer<BatchJobInputOptions> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
