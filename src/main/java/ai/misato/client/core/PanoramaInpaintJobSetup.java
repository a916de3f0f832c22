/*
 * Holds eight job settings and reads and writes them with kotlinx.serialization. $serializer
 * decodes elements into locals, building a seen bit mask as it goes, and hands the mask and the
 * values to the constructor. The constructor checks that every required bit is present and
 * substitutes null for maxRetries when its bit is clear. Companion.serializer() returns that
 * shared $serializer, while equals, hashCode and toString each walk the eight fields in descriptor
 * order.
 */
package ai.misato.client.core;

import common.StringBuilders;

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
public final class PanoramaInpaintJobSetup {
    public static final Companion Companion;
    public final BatchJobAgentType agentType;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN but 0.0 and -0.0 differ.
     */
    public final double defaultTomesdRatio;
    /**
     * The four int settings sit at descriptor indexes 3 to 6: defaultInpaintImageSize,
     * maxInpaintImageSize, defaultNumInferenceSteps and maxNumInferenceSteps.
     */
    public final int defaultInpaintImageSize;
    public final int defaultNumInferenceSteps;
    public final int maxInpaintImageSize;
    public final int maxNumInferenceSteps;
    /**
     * Optional; it stays null when absent from the input or when decoded as an explicit null.
     */
    public final Integer maxRetries;
    public final String version;

    static {
        Companion companion = new Companion();
        Companion = companion;
    }

    /**
     * seen carries one bit per descriptor element, bit n for index n, so 4 marks maxRetries and
     * 128 marks defaultTomesdRatio.
     */
    public PanoramaInpaintJobSetup(int seen, String version, BatchJobAgentType agentType, Integer maxRetries, int defaultInpaintImageSize, int maxInpaintImageSize, int defaultNumInferenceSteps, int maxNumInferenceSteps, double defaultTomesdRatio) {
        super();
        // bits of all fields without a default value
        int requiredMask = 251;
        // With all eight present seen is 255 and the check passes; without defaultTomesdRatio seen
        // is 127, and 127 & 251 is 123, which differs from 251, so construction fails with an
        // exception.
        if((requiredMask & seen) != requiredMask) {
            SerialSupport.throwMissingFields(seen, requiredMask, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.version = version;
        this.agentType = agentType;
        // A clear bit 4 overrides whatever maxRetries argument is given and leaves null.
        if((seen & 4) == 0) {
            this.maxRetries = null;
        }
        else {
            this.maxRetries = maxRetries;
        }

        this.defaultInpaintImageSize = defaultInpaintImageSize;
        this.maxInpaintImageSize = maxInpaintImageSize;
        this.defaultNumInferenceSteps = defaultNumInferenceSteps;
        this.maxNumInferenceSteps = maxNumInferenceSteps;
        this.defaultTomesdRatio = defaultTomesdRatio;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof PanoramaInpaintJobSetup)) {
            return false;
        }

        // Fields are checked in descriptor order, and the method returns at the first mismatch;
        // the ints use plain !=.
        PanoramaInpaintJobSetup setup = (PanoramaInpaintJobSetup) other;
        if(!Intrinsics.areEqual(this.version, setup.version)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.agentType, setup.agentType)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.maxRetries, setup.maxRetries)) {
            return false;
        }

        if(this.defaultInpaintImageSize != setup.defaultInpaintImageSize) {
            return false;
        }

        if(this.maxInpaintImageSize != setup.maxInpaintImageSize) {
            return false;
        }

        if(this.defaultNumInferenceSteps != setup.defaultNumInferenceSteps) {
            return false;
        }

        if(this.maxNumInferenceSteps != setup.maxNumInferenceSteps) {
            return false;
        }

        return Double.compare(this.defaultTomesdRatio, setup.defaultTomesdRatio) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from version's hash times 31, and a null maxRetries contributes 0. The four ints
        // are folded in with IntHashes.combine in the same order as equals, and the double is
        // added last without another multiply.
        int result = this.version.hashCode() * 0x1F;
        result = (this.agentType.hashCode() + result) * 0x1F;
        Integer retries = this.maxRetries;
        result = (result + (retries == null ? 0 : retries.hashCode())) * 0x1F;
        result = IntHashes.combine(this.defaultInpaintImageSize, result, 0x1F);
        result = IntHashes.combine(this.maxInpaintImageSize, result, 0x1F);
        result = IntHashes.combine(this.defaultNumInferenceSteps, result, 0x1F);
        result = IntHashes.combine(this.maxNumInferenceSteps, result, 0x1F);
        return Double.hashCode(this.defaultTomesdRatio) + result;
    }

    @Override
    public final String toString() {
        // Prints every field by name, as in PanoramaInpaintJobSetup(version=..., ...,
        // defaultTomesdRatio=...), with a null maxRetries shown as null.
        StringBuilder builder = StringBuilders.newBuilder("PanoramaInpaintJobSetup(version=");
        builder.append(this.version);
        builder.append(", agentType=");
        builder.append(this.agentType);
        builder.append(", maxRetries=");
        builder.append(this.maxRetries);
        builder.append(", defaultInpaintImageSize=");
        builder.append(this.defaultInpaintImageSize);
        builder.append(", maxInpaintImageSize=");
        builder.append(this.maxInpaintImageSize);
        builder.append(", defaultNumInferenceSteps=");
        builder.append(this.defaultNumInferenceSteps);
        builder.append(", maxNumInferenceSteps=");
        builder.append(this.maxNumInferenceSteps);
        builder.append(", defaultTomesdRatio=");
        builder.append(this.defaultTomesdRatio);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        public final KSerializer<PanoramaInpaintJobSetup> serializer() {
            // Returns the one shared $serializer rather than a new instance.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PanoramaInpaintJobSetup> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The element count of 8 must equal the number of addElement calls below, and each
            // call's position is the index used by every decode and encode call.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PanoramaInpaintJobSetup", INSTANCE, 8);
            pluginDescriptor.addElement("version", false);
            pluginDescriptor.addElement("agentType", false);
            // maxRetries is the only element flagged optional, and for that reason the
            // constructor's required mask leaves out its bit.
            pluginDescriptor.addElement("maxRetries", true);
            pluginDescriptor.addElement("defaultInpaintImageSize", false);
            pluginDescriptor.addElement("maxInpaintImageSize", false);
            pluginDescriptor.addElement("defaultNumInferenceSteps", false);
            pluginDescriptor.addElement("maxNumInferenceSteps", false);
            // Index 7 is the last element; its bit, 0x80, completes the full mask of 255.
            pluginDescriptor.addElement("defaultTomesdRatio", false);
            descriptor = pluginDescriptor;
            $stable = 8;
        }

        @Override
        public PanoramaInpaintJobSetup deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // The same descriptor must be passed to beginStructure, to each element call and to
            // endStructure.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object agentType;
            Object maxRetries;
            int maxInpaintImageSize;
            int defaultInpaintImageSize;
            int maxNumInferenceSteps;
            int defaultNumInferenceSteps;
            double defaultTomesdRatio;
            String version;
            int seen;
            // In sequential mode all eight elements are read in index order with no index lookups,
            // and seen is set to 255, every bit.
            if (input.decodeSequentially()) {
                version = input.decodeStringElement(descriptor, 0);
                agentType = input.decodeSerializableElement(descriptor, 1, BatchJobAgentType.Companion, null);
                maxRetries = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, null);
                defaultInpaintImageSize = input.decodeIntElement(descriptor, 3);
                maxInpaintImageSize = input.decodeIntElement(descriptor, 4);
                defaultNumInferenceSteps = input.decodeIntElement(descriptor, 5);
                maxNumInferenceSteps = input.decodeIntElement(descriptor, 6);
                defaultTomesdRatio = input.decodeDoubleElement(descriptor, 7);
                seen = 255;
            } else {
                // Locals default to 0, 0.0 or null so that any element the input omits still has a
                // value; whether omitting it is allowed is left to the constructor.
                maxInpaintImageSize = 0;
                defaultNumInferenceSteps = 0;
                int reading = 1;
                agentType = null;
                version = null;
                defaultTomesdRatio = 0.0;
                defaultInpaintImageSize = 0;
                maxNumInferenceSteps = 0;
                maxRetries = null;
                seen = 0;
                while (reading != 0) {
                    // Each call yields the index of the next element found, in input order, or -1
                    // once the structure has no more.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = 0;
                            // break only leaves the switch; with reading now 0, the while
                            // condition ends the loop.
                            break;
                        case 0:
                            version = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            agentType = input.decodeSerializableElement(descriptor, 1, BatchJobAgentType.Companion, agentType);
                            seen |= 2;
                            break;
                        case 2:
                            // Bit 4 is set even for an explicit null, so a null in the input and a
                            // missing element both end as null, but only a missing element leaves
                            // the bit clear.
                            maxRetries = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, maxRetries);
                            seen |= 4;
                            // continue here and break in the other cases both go back to the loop
                            // test, so they behave the same.
                            continue;
                        case 3:
                            // A repeated element simply overwrites the earlier value; its bit is
                            // already set, so the mask is unchanged.
                            defaultInpaintImageSize = input.decodeIntElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            maxInpaintImageSize = input.decodeIntElement(descriptor, 4);
                            seen |= 0x10;
                            break;
                        case 5:
                            defaultNumInferenceSteps = input.decodeIntElement(descriptor, 5);
                            seen |= 0x20;
                            break;
                        case 6:
                            maxNumInferenceSteps = input.decodeIntElement(descriptor, 6);
                            seen |= 0x40;
                            break;
                        case 7:
                            defaultTomesdRatio = input.decodeDoubleElement(descriptor, 7);
                            seen |= 0x80;
                            break;
                        // An index outside 0 to 7 stops decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closing the structure first means the missing-field check in the constructor runs
            // only after all the input has been consumed.
            input.endStructure(descriptor);
            // agentType and maxRetries are cast back from Object here, and the arguments follow
            // the constructor's parameter order, not the order in which the locals were declared.
            return new PanoramaInpaintJobSetup(seen, version, (BatchJobAgentType) agentType, (Integer) maxRetries, defaultInpaintImageSize, maxInpaintImageSize, defaultNumInferenceSteps, maxNumInferenceSteps, defaultTomesdRatio);
        }

        @Override
        public void serialize(Encoder encoder, PanoramaInpaintJobSetup value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = PanoramaInpaintJobSetup.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Writes elements strictly in index order, 0 to 7, which must line up with the
            // descriptor.
            output.i0(0, value.version, descriptor);
            output.encodeSerializableElement(descriptor, 1, BatchJobAgentType.Companion, value.agentType);
            // A non-null maxRetries is always written; a null one is written only when
            // p0(descriptor) returns true.
            if (output.p0(descriptor) || value.maxRetries != null) {
                output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.maxRetries);
            }
            output.u(3, value.defaultInpaintImageSize, descriptor);
            output.u(4, value.maxInpaintImageSize, descriptor);
            output.u(5, value.defaultNumInferenceSteps, descriptor);
            output.u(6, value.maxNumInferenceSteps, descriptor);
            // The only double, written last at index 7.
            output.encodeDoubleElement(descriptor, 7, value.defaultTomesdRatio);
            output.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slots follow the descriptor indexes: string, agent type, a nullable int wrapper for
            // maxRetries, four plain IntSerializer entries, then DoubleSerializer.
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = BatchJobAgentType.Companion;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[2] = SerializerWrappers.nullable(intSerializer);
            serializers[3] = intSerializer;
            serializers[4] = intSerializer;
            serializers[5] = intSerializer;
            serializers[6] = intSerializer;
            serializers[7] = DoubleSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this returns an empty array.
            return SerializerArrays.EMPTY;
        }
    }
}
