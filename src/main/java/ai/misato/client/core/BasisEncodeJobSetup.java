/*
 * Holds the settings for a Basis encode job, a required version and agent type plus optional retry
 * and width limits, and serializes them as a four-element structure. The nested serializer reads
 * elements either in fixed order or by index and records each element it sees as a bit in a mask.
 * It passes that mask to the constructor, which rejects input lacking version or agent type and
 * nulls any optional field whose bit is clear. Writing always emits version and agentType, and
 * emits each optional field only when it is non-null or the encoder asks for defaults. Element
 * indices 0 to 3, mask bits 1, 2, 4 and 8, and the childSerializers order must stay aligned.
 */
package ai.misato.client.core;

import checks.Checks;

import constants.SerializerArrays;

import generated.GeneratedDescriptor;
import generated.IntValueSerializer;
import generated.PluginSerializer;
import generated.StringValueSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serial.SerializableType;
import serial.UnknownElementException;

import serializers.SerializerUtils;

import serialsupport.SerialSupport;

import structure.StructureDecoder;
import structure.StructureEncoder;

@SerializableType
public final class BasisEncodeJobSetup {
    public static final Companion Companion = new Companion();


    /**
     * Agent type used for the encode job.
     */
    public final BatchJobAgentType agentType;

    /**
     * Maximum number of retries.
     */
    public final Integer maxRetries;

    /**
     * Maximum width.
     */
    public final Integer maxWidth;

    /** Version of the encode job */
    public final String version;


    // Bits in mask mark which fields were present; version and agentType are required.
    public BasisEncodeJobSetup(
            int mask,
            String version,
            BatchJobAgentType agentType,
            Integer maxRetries,
            Integer maxWidth
    ) {
        // Bits 1 and 2 stand for version and agentType. For example, mask 5 (version and
        // maxRetries) gives 5 & 3 = 1, so the missing-field error is raised.
        if (3 != (mask & 3)) {
            SerialSupport.throwMissingFields(mask, 3, $serializer.INSTANCE.getDescriptor());
            // throwMissingFields is expected to throw. If it returned, throw null would raise
            // NullPointerException, so construction never continues past a missing required field.
            throw null;
        }
        this.version = version;
        this.agentType = agentType;
        // With bit 4 clear, maxRetries is null whatever argument was passed; bit 8 does the same
        // for maxWidth below.
        if ((mask & 4) == 0) {
            this.maxRetries = null;
        } else {
            this.maxRetries = maxRetries;
        }
        if ((mask & 8) == 0) {
            this.maxWidth = null;
        } else {
            this.maxWidth = maxWidth;
        }
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BasisEncodeJobSetup)) return false;
        BasisEncodeJobSetup setup = (BasisEncodeJobSetup) o;
        if (!Checks.areEqual(this.version, setup.version)) return false;
        if (!Checks.areEqual(this.agentType, setup.agentType)) return false;
        if (!Checks.areEqual(this.maxRetries, setup.maxRetries)) return false;
        if (!Checks.areEqual(this.maxWidth, setup.maxWidth)) return false;
        return true;
    }

    @Override public int hashCode() {
        // Version and agentType are dereferenced directly, so hashing relies on the constructor's
        // check that both were present.
        int hashCode = this.version.hashCode();
        int hashCode2 = this.agentType.hashCode();
        int hashCode3 = this.maxRetries == null ? 0 : this.maxRetries.hashCode();
        int hashCode4 = this.maxWidth != null ? this.maxWidth.hashCode() : 0;
        // Each term is folded in with the usual multiply-by-31 step, in the same field order that
        // equals compares.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4;
    }

    @Override public String toString() {
        return "BasisEncodeJobSetup(" +
                "version=" + this.version +
                ", agentType=" + this.agentType +
                ", maxRetries=" + this.maxRetries +
                ", maxWidth=" + this.maxWidth +
                ')';
    }


    public static final class Companion {
        public final KSerializer<BasisEncodeJobSetup> serializer() {
            return BasisEncodeJobSetup.$serializer.INSTANCE;
        }
    }


    public static final class $serializer implements PluginSerializer<BasisEncodeJobSetup> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once in the static block below, after INSTANCE exists.
         */
        public static final SerialDescriptor descriptor;

        public static final int $stable = 8;

        @Override
        //noinspection DuplicatedCode
        public BasisEncodeJobSetup deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.getDescriptor();
            StructureDecoder composite = decoder.beginStructure(serialDesc);
            String version = null;
            BatchJobAgentType agentType = null;
            Integer maxWidth = null;
            Integer maxRetries = null;
            int mask = 0;
            // In sequential mode all four elements are read in index order and counted as present,
            // so the mask is 15 even when an optional value decoded as null.
            if (composite.decodeSequentially()) {
                version = composite.decodeStringElement(serialDesc, 0);
                // No earlier value exists in this mode, so null is passed as the previous value.
                agentType = (BatchJobAgentType) composite.decodeElement(serialDesc, 1, BatchJobAgentType.Companion, null);
                maxRetries = (Integer) composite.decodeNullableElement(serialDesc, 2, IntValueSerializer.INSTANCE, null);
                maxWidth = (Integer) composite.decodeNullableElement(serialDesc, 3, IntValueSerializer.INSTANCE, null);
                mask = 15;
            } else {
                boolean reading = true;
                while (reading) {
                    // An index of -1 means the structure has no more elements.
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        version = composite.decodeStringElement(serialDesc, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        // The value read so far is passed as the previous value, so a repeated
                        // element is decoded on top of the earlier one.
                        agentType = (BatchJobAgentType) composite.decodeElement(serialDesc, 1, BatchJobAgentType.Companion, agentType);
                        mask |= 2;
                    } else if (index == 2) {
                        maxRetries = (Integer) composite.decodeNullableElement(serialDesc, 2, IntValueSerializer.INSTANCE, maxRetries);
                        mask |= 4;
                    } else if (index != 3) {
                        // Any index other than 0 to 3 is rejected, for example an index of 4
                        // produced by an extra field.
                        throw new UnknownElementException(index);
                    } else {
                        maxWidth = (Integer) composite.decodeNullableElement(serialDesc, 3, IntValueSerializer.INSTANCE, maxWidth);
                        mask |= 8;
                    }
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing
            // required field is reported only after all input is consumed.
            composite.endStructure(serialDesc);
            return new BasisEncodeJobSetup(mask, version, agentType, maxRetries, maxWidth);
        }

        @Override
        //noinspection DuplicatedCode
        public void serialize(Encoder encoder, BasisEncodeJobSetup output) {
            SerialDescriptor serialDesc = this.getDescriptor();
            StructureEncoder composite = encoder.beginStructure(serialDesc);

            boolean shouldEncodeElementDefault;
            composite.encodeStringElement(serialDesc, 0, output.version);
            composite.encodeElement(serialDesc, 1, BatchJobAgentType.Companion, output.agentType);
            // When maxRetries is null and defaults are off the element is left out. On reading,
            // bit 4 then stays clear and the constructor restores null, so the round trip keeps
            // the value.
            if (composite.shouldEncodeDefaults(serialDesc) || output.maxRetries != null) {
                shouldEncodeElementDefault = true;
            } else {
                shouldEncodeElementDefault = false;
            }

            if (shouldEncodeElementDefault) {
                composite.encodeNullableElement(serialDesc, 2, IntValueSerializer.INSTANCE, output.maxRetries);
            }

            if (composite.shouldEncodeDefaults(serialDesc) || output.maxWidth != null) {
                shouldEncodeElementDefault = true;
            } else {
                shouldEncodeElementDefault = false;
            }

            if (shouldEncodeElementDefault) {
                composite.encodeNullableElement(serialDesc, 3, IntValueSerializer.INSTANCE, output.maxWidth);
            }

            composite.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the element indices: string version, agent type, then the two
            // nullable integers.
            return new KSerializer[]{
                    StringValueSerializer.INSTANCE,
                    BatchJobAgentType.Companion,
                    SerializerUtils.nullable(IntValueSerializer.INSTANCE),
                    SerializerUtils.nullable(IntValueSerializer.INSTANCE)
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        private $serializer() {}

        static {
            final $serializer instance = $serializer.INSTANCE;
            // Names the structure and declares its four elements, which must equal the index range
            // the decoder accepts.
            GeneratedDescriptor serialDescriptor = new GeneratedDescriptor("ai.misato.client.core.BasisEncodeJobSetup", instance, 4);
            // The second argument is false for the two fields the constructor requires and true
            // for the two it may leave null.
            serialDescriptor.addElement("version", false);
            serialDescriptor.addElement("agentType", false);
            serialDescriptor.addElement("maxRetries", true);
            serialDescriptor.addElement("maxWidth", true);
            descriptor = serialDescriptor;
        }
    }
}
