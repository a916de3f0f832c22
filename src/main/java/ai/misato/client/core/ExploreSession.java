/*
 * Holds four numeric session values and converts them to and from a structured format with the
 * kotlinx.serialization encoder and decoder API. The nested $serializer builds one shared
 * descriptor with elements at indices 0 to 3, and serialize, deserialize and childSerializers all
 * address elements by those same indices, so the order of the addElement calls fixes the meaning
 * of every index. Deserialization collects the values and a bitmask of the elements it actually
 * read, then hands both to the constructor. The constructor rejects input that lacks a required
 * element and stores null for each absent optional one. equals, hashCode and toString cover all
 * four fields.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import serialerrors.UnknownFieldException;

import io.GeneratedSerializer;
import io.DoubleSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialbuiltins.SerializerUtils;
import serialencoding.StructureDecoder;
import serialencoding.StructureEncoder;
import serialplugin.PluginHelpers;

/**
 * Immutable value whose only constructor takes the presence bitmask, so instances are normally
 * built through $serializer.deserialize.
 */
public final class ExploreSession {

    public static final Companion Companion = new Companion();
    /**
     * Optional element 1; stays null when the input omits it, even if the decoder passed something
     * else.
     */
    public final java.lang.Double lastCaptureSeenAt;
    public final java.lang.Double previousSessionLastCaptureSeenAt;
    /**
     * Required element 3, kept as a primitive, so it can never be null.
     */
    public final double randomSeed;
    public final double start;

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * Single shared serializer; Companion.serializer returns this same instance, and the
         * constructor reads its descriptor when reporting missing fields.
         */
        public static final ExploreSession.$serializer INSTANCE = new ai.misato.client.core.ExploreSession.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 4 must match the number of addElement calls below, because indices run
            // from 0 to count minus 1.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.ExploreSession", $serializer.INSTANCE, 4);
            // The boolean marks an element optional. The false ones here, start and randomSeed,
            // correspond to bits 1 and 8 of the presence mask, which gives the required mask 9
            // checked in the constructor.
            pluginGeneratedSerialDescriptor.addElement("start", false);
            pluginGeneratedSerialDescriptor.addElement("lastCaptureSeenAt", true);
            pluginGeneratedSerialDescriptor.addElement("previousSessionLastCaptureSeenAt", true);
            pluginGeneratedSerialDescriptor.addElement("randomSeed", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // One serializer per element, in descriptor index order; indices 1 and 2 are wrapped
            // as nullable to match the Double fields.
            return new KSerializer[]{doubleSerializer, SerializerUtils.nullable(doubleSerializer), SerializerUtils.nullable(doubleSerializer), doubleSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to report.
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ai.misato.client.core.ExploreSession exploreSession) {
            u0_2.o(encoder, "encoder");
            u0_2.o(exploreSession, "value");
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeDoubleElement(descriptor, 0, exploreSession.start);
            // An optional element is written only when it is non-null or the encoder asks for
            // defaults. For example, a null lastCaptureSeenAt is skipped, so on reading bit 2
            // stays clear and the constructor restores null.
            if (composite.shouldEncodeElementDefault(descriptor) || exploreSession.lastCaptureSeenAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, exploreSession.lastCaptureSeenAt);
            }
            if (composite.shouldEncodeElementDefault(descriptor) || exploreSession.previousSessionLastCaptureSeenAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, exploreSession.previousSessionLastCaptureSeenAt);
            }
            // randomSeed is always written, even when it is 0.0, because it is required on input.
            composite.encodeDoubleElement(descriptor, 3, exploreSession.randomSeed);
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, java.lang.Object value) {
            // Untyped bridge that casts and delegates; a value of any other class fails the cast.
            serialize(encoder, (ExploreSession) value);
        }

        @Override
        public ExploreSession deserialize(Decoder decoder) {
            double start;
            java.lang.Double lastCaptureSeenAt;
            java.lang.Double previousSessionLastCaptureSeenAt;
            double randomSeed;
            int seen;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder composite = decoder.beginStructure(descriptor);
            // In sequential mode the decoder supplies every element in index order, so each one is
            // read once without an index loop. seen becomes 15 (1|2|4|8), marking all four as
            // present.
            if (composite.decodeSequentially()) {
                start = composite.decodeDoubleElement(descriptor, 0);
                DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
                // null is the previous value because nothing has been decoded yet.
                lastCaptureSeenAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 1, doubleSerializer, (java.lang.Object) null);
                previousSessionLastCaptureSeenAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 2, doubleSerializer, (java.lang.Object) null);
                randomSeed = composite.decodeDoubleElement(descriptor, 3);
                seen = 15;
            } else {
                // Otherwise the decoder reports element indices in any order until it returns -1,
                // which ends the loop.
                boolean decoding = true;
                lastCaptureSeenAt = null;
                previousSessionLastCaptureSeenAt = null;
                // These 0.0 placeholders never reach an instance: if start or randomSeed is never
                // read, its bit stays clear and the constructor fails.
                start = 0.0d;
                randomSeed = 0.0d;
                seen = 0;
                while (decoding) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        start = composite.decodeDoubleElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        // The value decoded so far is passed back in, so a repeated key is read
                        // against it; ORing the bit makes a duplicate leave the mask unchanged.
                        lastCaptureSeenAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, lastCaptureSeenAt);
                        seen |= 2;
                    } else if (index == 2) {
                        previousSessionLastCaptureSeenAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, previousSessionLastCaptureSeenAt);
                        seen |= 4;
                    } else if (index == 3) {
                        randomSeed = composite.decodeDoubleElement(descriptor, 3);
                        seen |= 8;
                    } else {
                        // Any index outside 0 to 3 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs only after every element has been consumed or the loop has ended
            // at -1.
            composite.endStructure(descriptor);
            return new ai.misato.client.core.ExploreSession(seen, start, lastCaptureSeenAt, previousSessionLastCaptureSeenAt, randomSeed);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ai.misato.client.core.ExploreSession.$serializer.INSTANCE;
        }
    }

    /**
     * Example: seen = 9 gives 9 & 9 = 9, so the check passes and both optional fields become null.
     * seen = 1 gives 1 & 9 = 1, so a missing-field error is reported for randomSeed.
     */
    public ExploreSession(int seen, double start, java.lang.Double lastCaptureSeenAt, java.lang.Double previousSessionLastCaptureSeenAt, double randomSeed) {
        // Each bit of seen marks a field present in the input; start and randomSeed are required
        if (9 != (seen & 9)) {
            PluginHelpers.throwMissingFieldException(seen, 9, ai.misato.client.core.ExploreSession.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.start = start;
        // Bit 2 (index 1) clear means the element was absent, and the argument is ignored in
        // favour of null.
        if ((seen & 2) == 0) {
            this.lastCaptureSeenAt = null;
        } else {
            this.lastCaptureSeenAt = lastCaptureSeenAt;
        }
        if ((seen & 4) == 0) {
            this.previousSessionLastCaptureSeenAt = null;
        } else {
            this.previousSessionLastCaptureSeenAt = previousSessionLastCaptureSeenAt;
        }
        this.randomSeed = randomSeed;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreSession)) {
            return false;
        }
        ExploreSession exploreSession = (ExploreSession) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so equality
        // stays consistent with the Double.hashCode used below.
        if (Double.compare(this.start, exploreSession.start) != 0) {
            return false;
        }
        if (!u0_2.i(this.lastCaptureSeenAt, exploreSession.lastCaptureSeenAt)) {
            return false;
        }
        if (!u0_2.i(this.previousSessionLastCaptureSeenAt, exploreSession.previousSessionLastCaptureSeenAt)) {
            return false;
        }
        return Double.compare(this.randomSeed, exploreSession.randomSeed) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain in field order start, lastCaptureSeenAt,
        // previousSessionLastCaptureSeenAt, randomSeed, with a null field contributing 0.
        int startHash = Double.hashCode(this.start) * 31;
        java.lang.Double lastCapture = this.lastCaptureSeenAt;
        int previousHash = 0;
        int withLastCapture = (startHash + (lastCapture == null ? 0 : lastCapture.hashCode())) * 31;
        java.lang.Double previousCapture = this.previousSessionLastCaptureSeenAt;
        if (previousCapture != null) {
            previousHash = previousCapture.hashCode();
        }
        // randomSeed is added last and is not multiplied again.
        return Double.hashCode(this.randomSeed) + ((withLastCapture + previousHash) * 31);
    }

    @Override
    public final java.lang.String toString() {
        // A null optional field prints as "null".
        return "ExploreSession(start=" + this.start + ", lastCaptureSeenAt=" + this.lastCaptureSeenAt + ", previousSessionLastCaptureSeenAt=" + this.previousSessionLastCaptureSeenAt + ", randomSeed=" + this.randomSeed + ")";
    }
}
