/*
 * Holds seven job settings and reads and writes them through kotlinx.serialization. $serializer
 * owns the element descriptor and decodes fields into locals, recording each field it finds as a
 * bit in a seen mask. It then passes the mask and the values to the constructor, which rejects the
 * object if any required bit is missing and forces maxRetries to null when its bit is absent.
 * Companion.serializer() exposes that same $serializer, and equals, hashCode and toString all
 * cover the seven fields in descriptor order.
 */
package ai.misato.client.core;

import common.StringBuilders;

import hash.DoubleHashes;

import hashing.IntHashes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import serial.SerializerWrappers;

import serialsupport.SerialSupport;

import serialutil.SerializerArrays;

@Serializable
public final class ObjectCaptureJobSetup {
    public static final Companion Companion;
    /**
     * Decoded and encoded with BatchJobAgentType.Companion as its serializer, both in the element
     * calls and in childSerializers.
     */
    public final BatchJobAgentType agentType;
    public final double maxQueueTime;
    public final int maxImageDimension;
    /**
     * The only optional field; it is null when absent from the input or when the input holds an
     * explicit null.
     */
    public final Integer maxRetries;
    public final double minMemory;
    public final double squeezeMemoryFactor;
    public final String version;

    static {
        Companion companion = new Companion();
        Companion = companion;
    }

    /**
     * Takes the seen bit mask first, where bit n set means descriptor element n was present; so 1
     * is version, 4 is maxRetries and 64 is squeezeMemoryFactor.
     */
    public ObjectCaptureJobSetup(int seen, String version, BatchJobAgentType agentType, Integer maxRetries, int maxImageDimension, double minMemory, double maxQueueTime, double squeezeMemoryFactor) {
        super();
        // bits of all fields without a default value
        int requiredMask = 123;
        // With all fields present seen is 127 and the check passes; if maxImageDimension (bit 8)
        // is missing, seen is 119, 119 & 123 is 115, and construction fails with an exception.
        if((requiredMask & seen) != requiredMask) {
            SerialSupport.throwMissingFields(seen, requiredMask, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.version = version;
        this.agentType = agentType;
        // Ignores the maxRetries argument when bit 4 is clear, so null wins even if a caller
        // passes a value.
        if((seen & 4) == 0) {
            this.maxRetries = null;
        }
        else {
            this.maxRetries = maxRetries;
        }

        this.maxImageDimension = maxImageDimension;
        this.minMemory = minMemory;
        this.maxQueueTime = maxQueueTime;
        this.squeezeMemoryFactor = squeezeMemoryFactor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut before the seven fields are compared one by one, stopping at the first
        // difference.
        if(this == other) {
            return true;
        }

        if(!(other instanceof ObjectCaptureJobSetup)) {
            return false;
        }

        ObjectCaptureJobSetup setup = (ObjectCaptureJobSetup) other;
        if(!Intrinsics.areEqual(this.version, setup.version)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.agentType, setup.agentType)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.maxRetries, setup.maxRetries)) {
            return false;
        }

        if(this.maxImageDimension != setup.maxImageDimension) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, which matches
        // Double.hashCode, so equal objects still hash alike.
        if(Double.compare(this.minMemory, setup.minMemory) != 0) {
            return false;
        }

        if(Double.compare(this.maxQueueTime, setup.maxQueueTime) != 0) {
            return false;
        }

        return Double.compare(this.squeezeMemoryFactor, setup.squeezeMemoryFactor) == 0;
    }

    @Override
    public final int hashCode() {
        // version, agentType and maxRetries are each added to the running value and multiplied by
        // 31 (0x1F), with a null maxRetries adding 0; the middle fields go through the combine
        // helpers, and the final double is added without a further multiply.
        int result = this.version.hashCode() * 0x1F;
        result = (this.agentType.hashCode() + result) * 0x1F;
        Integer retries = this.maxRetries;
        result = (result + (retries == null ? 0 : retries.hashCode())) * 0x1F;
        result = IntHashes.combine(this.maxImageDimension, result, 0x1F);
        result = DoubleHashes.combine(this.minMemory, result, 0x1F);
        result = DoubleHashes.combine(this.maxQueueTime, result, 0x1F);
        return Double.hashCode(this.squeezeMemoryFactor) + result;
    }

    @Override
    public final String toString() {
        // Produces text of the form ObjectCaptureJobSetup(version=..., agentType=...,
        // maxRetries=..., ...), in which a null maxRetries prints as null.
        StringBuilder builder = StringBuilders.newBuilder("ObjectCaptureJobSetup(version=");
        builder.append(this.version);
        builder.append(", agentType=");
        builder.append(this.agentType);
        builder.append(", maxRetries=");
        builder.append(this.maxRetries);
        builder.append(", maxImageDimension=");
        builder.append(this.maxImageDimension);
        builder.append(", minMemory=");
        builder.append(this.minMemory);
        builder.append(", maxQueueTime=");
        builder.append(this.maxQueueTime);
        builder.append(", squeezeMemoryFactor=");
        builder.append(this.squeezeMemoryFactor);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance rather than building a new one.
         */
        public final KSerializer<ObjectCaptureJobSetup> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ObjectCaptureJobSetup> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The name and the element count of 7 must match the addElement calls below and the
            // indexes used in deserialize, serialize and childSerializers.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.ObjectCaptureJobSetup", INSTANCE, 7);
            pluginDescriptor.addElement("version", false);
            pluginDescriptor.addElement("agentType", false);
            // Marked optional, so input without maxRetries is accepted; every other element is
            // required.
            pluginDescriptor.addElement("maxRetries", true);
            pluginDescriptor.addElement("maxImageDimension", false);
            pluginDescriptor.addElement("minMemory", false);
            pluginDescriptor.addElement("maxQueueTime", false);
            pluginDescriptor.addElement("squeezeMemoryFactor", false);
            descriptor = pluginDescriptor;
            $stable = 8;
        }

        @Override
        public ObjectCaptureJobSetup deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // One descriptor is used for beginStructure, for every element call and for
            // endStructure, which keeps the indexes consistent.
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object agentType;
            Object maxRetries;
            int seen;
            double squeezeMemoryFactor;
            double maxQueueTime;
            double minMemory;
            int maxImageDimension;
            String version;
            // When the decoder reports sequential decoding, all seven elements are read in index
            // order and every bit is set at once, since 127 covers bits 0 to 6.
            if (input.decodeSequentially()) {
                version = input.decodeStringElement(descriptor, 0);
                agentType = input.decodeSerializableElement(descriptor, 1, BatchJobAgentType.Companion, null);
                maxRetries = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, null);
                maxImageDimension = input.decodeIntElement(descriptor, 3);
                minMemory = input.decodeDoubleElement(descriptor, 4);
                maxQueueTime = input.decodeDoubleElement(descriptor, 5);
                squeezeMemoryFactor = input.decodeDoubleElement(descriptor, 6);
                seen = 127;
            } else {
                // Fields start at 0, 0.0 or null so that absent ones still have a defined value;
                // the constructor then decides whether their absence is allowed.
                squeezeMemoryFactor = 0.0;
                int reading = 1;
                seen = 0;
                agentType = null;
                version = null;
                minMemory = 0.0;
                maxQueueTime = 0.0;
                maxRetries = null;
                maxImageDimension = 0;
                while (reading != 0) {
                    // Returns the index of the next element present, in whatever order the input
                    // holds them, or -1 when the structure is finished.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = 0;
                            continue;
                        case 0:
                            version = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            // A repeated agentType element overwrites the earlier one; the earlier
                            // value is handed in as the previous value.
                            agentType = input.decodeSerializableElement(descriptor, 1, BatchJobAgentType.Companion, agentType);
                            seen |= 2;
                            continue;
                        case 2:
                            maxRetries = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, maxRetries);
                            // Bit 4 is set even when the decoded value is null, so an explicit
                            // null stays null rather than being treated as missing.
                            seen |= 4;
                            continue;
                        case 3:
                            maxImageDimension = input.decodeIntElement(descriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            minMemory = input.decodeDoubleElement(descriptor, 4);
                            seen |= 0x10;
                            continue;
                        case 5:
                            maxQueueTime = input.decodeDoubleElement(descriptor, 5);
                            seen |= 0x20;
                            continue;
                        case 6:
                            squeezeMemoryFactor = input.decodeDoubleElement(descriptor, 6);
                            seen |= 0x40;
                            continue;
                        // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before construction, so a missing required field is reported only
            // after the whole input has been consumed.
            input.endStructure(descriptor);
            // The casts are needed because agentType and maxRetries were held as Object for the
            // decode calls.
            return new ObjectCaptureJobSetup(seen, version, (BatchJobAgentType) agentType, (Integer) maxRetries, maxImageDimension, minMemory, maxQueueTime, squeezeMemoryFactor);
        }

        @Override
        public void serialize(Encoder encoder, ObjectCaptureJobSetup value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Elements are written strictly in index order, 0 to 6, between beginStructure and
            // endStructure.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = ObjectCaptureJobSetup.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            output.i0(0, value.version, descriptor);
            output.encodeSerializableElement(descriptor, 1, BatchJobAgentType.Companion, value.agentType);
            // A null maxRetries is skipped unless p0(descriptor) returns true; a non-null value is
            // always written.
            if (output.p0(descriptor) || value.maxRetries != null) {
                output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.maxRetries);
            }
            output.u(3, value.maxImageDimension, descriptor);
            output.encodeDoubleElement(descriptor, 4, value.minMemory);
            output.encodeDoubleElement(descriptor, 5, value.maxQueueTime);
            output.encodeDoubleElement(descriptor, 6, value.squeezeMemoryFactor);
            output.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must follow the descriptor indexes: string, agent type, nullable int, int,
            // then three doubles. Slot 2 wraps IntSerializer so that null is allowed, while slot 3
            // is the bare IntSerializer.
            KSerializer[] serializers = new KSerializer[7];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = BatchJobAgentType.Companion;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[2] = SerializerWrappers.nullable(intSerializer);
            serializers[3] = intSerializer;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            serializers[4] = doubleSerializer;
            serializers[5] = doubleSerializer;
            serializers[6] = doubleSerializer;
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so this returns an empty array.
            return SerializerArrays.EMPTY;
        }
    }
}
