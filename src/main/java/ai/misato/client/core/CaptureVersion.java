/*
 * Holds one capture version as a record of 27 final public fields: a required id plus 26 nullable
 * asset references, metrics and feedback values. It converts that record to and from
 * kotlinx.serialization form. The nested $serializer builds a descriptor whose element order fixes
 * each field's index, 0 to 26, and its presence bit, 1 shifted left by that index. Decoding reads
 * elements into locals, ORs in the bit of each element it sees, and then passes the mask and the
 * values to the bit-checking constructor, which refuses a missing id and stores null for every
 * clear bit. Encoding writes id first and each optional element only when the encoder asks for
 * defaults or the value is non-null. equals, hashCode and toString walk the same fields in the
 * same order, and Companion hands out the serializer singleton.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;

import exceptions.UnknownFieldException;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.LongSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import helpers.SerializationHelper;

/**
 * A core capture representation, serialized through the generated {@link $serializer}.
 */
public final class CaptureVersion implements Identifiable {
    /**
     * Singleton holder whose serializer() returns $serializer.INSTANCE, so callers can get the
     * serializer without naming the nested class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Element 0, presence bit 0x1, and the only element the descriptor marks as not optional. The
     * constructor cannot complete when this bit is clear, and hashCode calls id.hashCode() with no
     * null guard, unlike every other field.
     */
    public final String id;

    // metadata
    public final String description;
    /**
     * Elements 1 to 4 (description, scene, thumbnail, videoTrailer) use bits 0x2, 0x4, 0x8 and
     * 0x10. scene is the only one of them read and written through CaptureScene.$serializer rather
     * than StringSerializer.
     */
    public final CaptureScene scene;
    public final String thumbnail;
    public final String videoTrailer;

    // 3D model / sensor
    public final String glb;
    /**
     * glb at element 5 (bit 0x20) through rawImport at element 13 (bit 0x2000) are all nullable
     * strings handled by StringSerializer. Each keeps the rule that its bit equals 1 shifted left
     * by its index.
     */
    public final String rawGlb;
    public final String anchors;
    public final String roomplanJson;
    public final String optimizedRoomplanJson;
    public final String skybox;
    public final String skyboxBasis;
    public final String rawSkybox;
    public final String rawImport;

    // gaussian splatting
    public final String splatPly;
    /**
     * splatPly, splat and rawSplat occupy elements 14, 15 and 16, so their bits are 0x4000, 0x8000
     * and 0x10000. Moving one of them in the descriptor without moving its bit test in the
     * constructor would change which value survives decoding.
     */
    public final String splat;
    public final String rawSplat;

    // Extra
    public final MeshInfo meshInfo;
    /**
     * meshInfo (element 17, bit 0x20000) and trailerInfo (element 18, bit 0x40000) are nested
     * objects. Each is converted through its own generated serializer, which childSerializers
     * wraps as nullable.
     */
    public final TrailerInfo trailerInfo;
    /**
     * Boxed types let each metric be absent. A null here means the element was missing from the
     * input or decoded as null, and serialize leaves it out unless the encoder asks for default
     * values.
     */
    public final Boolean hasAccurateScale;
    public final Integer numKeyframes;
    public final Double videoKeyframeFPS;
    public final Double sessionDuration;
    public final Double processingDuration;
    /**
     * Element 24, bit 0x1000000, and the only Long. LongSerializer is used in childSerializers,
     * deserialize and serialize, so a change of type must be made in all three places and in the
     * constructor together.
     */
    public final Long downloadSize;

    // user feedback metadata
    public final Integer rating;
    /**
     * Last element, index 26 and bit 0x4000000. Together with rating at index 25 it forms the user
     * feedback pair. It is also the final term folded into hashCode and the last value printed by
     * toString.
     */
    public final String feedback;

    /**
     * Used by the serializer: each bit of {@code seenBits} marks a field that was present in the input;
     * absent optional fields become null, an absent id fails.
     */
    public CaptureVersion(int seenBits, String id, String description, CaptureScene scene, String thumbnail,
            String videoTrailer, String glb, String rawGlb, String anchors, String roomplanJson,
            String optimizedRoomplanJson, String skybox, String skyboxBasis, String rawSkybox, String rawImport,
            String splatPly, String splat, String rawSplat, MeshInfo meshInfo, TrailerInfo trailerInfo,
            Boolean hasAccurateScale, Integer numKeyframes, Double videoKeyframeFPS, Double sessionDuration,
            Double processingDuration, Long downloadSize, Integer rating, String feedback) {
        // Bit 0 is id's presence bit. Example: input holding only description gives seenBits 0x2,
        // and 0x2 & 1 is 0, which is not 1, so the missing-field helper is called. The helper
        // receives the raw mask, the required-bit mask 1 and the descriptor that names the
        // elements.
        if (1 != (seenBits & 1)) {
            SerializationHelper.throwMissingFieldException(seenBits, 1, $serializer.INSTANCE.getDescriptor());
            // This statement keeps the branch from falling through to the assignments, so no
            // instance is ever built without id's bit set.
            throw null;
        }
        // Assigned with no presence test, because reaching this point means bit 0 was set.
        this.id = id;
        // Every optional field follows this pattern: a clear bit 1<<index stores null, and a set
        // bit stores the argument, even when that argument is itself null. Example: a decode that
        // read only id and rating passes 0x2000001, so those two fields keep their values and the
        // other 25 become null.
        if ((seenBits & 2) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seenBits & 4) == 0) {
            this.scene = null;
        } else {
            this.scene = scene;
        }
        if ((seenBits & 8) == 0) {
            this.thumbnail = null;
        } else {
            this.thumbnail = thumbnail;
        }
        if ((seenBits & 0x10) == 0) {
            this.videoTrailer = null;
        } else {
            this.videoTrailer = videoTrailer;
        }
        if ((seenBits & 0x20) == 0) {
            this.glb = null;
        } else {
            this.glb = glb;
        }
        if ((seenBits & 0x40) == 0) {
            this.rawGlb = null;
        } else {
            this.rawGlb = rawGlb;
        }
        if ((seenBits & 0x80) == 0) {
            this.anchors = null;
        } else {
            this.anchors = anchors;
        }
        if ((seenBits & 0x100) == 0) {
            this.roomplanJson = null;
        } else {
            this.roomplanJson = roomplanJson;
        }
        if ((seenBits & 0x200) == 0) {
            this.optimizedRoomplanJson = null;
        } else {
            this.optimizedRoomplanJson = optimizedRoomplanJson;
        }
        if ((seenBits & 0x400) == 0) {
            this.skybox = null;
        } else {
            this.skybox = skybox;
        }
        if ((seenBits & 0x800) == 0) {
            this.skyboxBasis = null;
        } else {
            this.skyboxBasis = skyboxBasis;
        }
        if ((seenBits & 0x1000) == 0) {
            this.rawSkybox = null;
        } else {
            this.rawSkybox = rawSkybox;
        }
        if ((seenBits & 0x2000) == 0) {
            this.rawImport = null;
        } else {
            this.rawImport = rawImport;
        }
        if ((seenBits & 0x4000) == 0) {
            this.splatPly = null;
        } else {
            this.splatPly = splatPly;
        }
        if ((0x8000 & seenBits) == 0) {
            this.splat = null;
        } else {
            this.splat = splat;
        }
        if ((0x10000 & seenBits) == 0) {
            this.rawSplat = null;
        } else {
            this.rawSplat = rawSplat;
        }
        // Nested objects are kept as the references handed in; the constructor checks only whether
        // they were present, never their contents.
        if ((0x20000 & seenBits) == 0) {
            this.meshInfo = null;
        } else {
            this.meshInfo = meshInfo;
        }
        if ((0x40000 & seenBits) == 0) {
            this.trailerInfo = null;
        } else {
            this.trailerInfo = trailerInfo;
        }
        if ((0x80000 & seenBits) == 0) {
            this.hasAccurateScale = null;
        } else {
            this.hasAccurateScale = hasAccurateScale;
        }
        if ((0x100000 & seenBits) == 0) {
            this.numKeyframes = null;
        } else {
            this.numKeyframes = numKeyframes;
        }
        if ((0x200000 & seenBits) == 0) {
            this.videoKeyframeFPS = null;
        } else {
            this.videoKeyframeFPS = videoKeyframeFPS;
        }
        if ((0x400000 & seenBits) == 0) {
            this.sessionDuration = null;
        } else {
            this.sessionDuration = sessionDuration;
        }
        if ((0x800000 & seenBits) == 0) {
            this.processingDuration = null;
        } else {
            this.processingDuration = processingDuration;
        }
        if ((0x1000000 & seenBits) == 0) {
            this.downloadSize = null;
        } else {
            this.downloadSize = downloadSize;
        }
        if ((0x2000000 & seenBits) == 0) {
            this.rating = null;
        } else {
            this.rating = rating;
        }
        // Bit 26 is the highest bit tested. Bits 27 to 31 of seenBits are never examined, so
        // setting them changes nothing.
        if ((seenBits & 0x4000000) == 0) {
            this.feedback = null;
        } else {
            this.feedback = feedback;
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Same-reference shortcut before the 27 field comparisons.
        if (this == o) {
            return true;
        }
        // instanceof also yields false for null. Because the class is final, no subclass can reach
        // the field checks with different rules.
        if (!(o instanceof CaptureVersion)) {
            return false;
        }
        CaptureVersion other = (CaptureVersion) o;
        // Fields are compared in declaration order through u0_2.i, and the method returns false at
        // the first pair for which that call returns false. Any field added to the class needs a
        // matching check here and a matching term in hashCode.
        if (!u0_2.i(id, other.id)) {
            return false;
        }
        if (!u0_2.i(description, other.description)) {
            return false;
        }
        if (!u0_2.i(scene, other.scene)) {
            return false;
        }
        if (!u0_2.i(thumbnail, other.thumbnail)) {
            return false;
        }
        if (!u0_2.i(videoTrailer, other.videoTrailer)) {
            return false;
        }
        if (!u0_2.i(glb, other.glb)) {
            return false;
        }
        if (!u0_2.i(rawGlb, other.rawGlb)) {
            return false;
        }
        if (!u0_2.i(anchors, other.anchors)) {
            return false;
        }
        if (!u0_2.i(roomplanJson, other.roomplanJson)) {
            return false;
        }
        if (!u0_2.i(optimizedRoomplanJson, other.optimizedRoomplanJson)) {
            return false;
        }
        if (!u0_2.i(skybox, other.skybox)) {
            return false;
        }
        if (!u0_2.i(skyboxBasis, other.skyboxBasis)) {
            return false;
        }
        if (!u0_2.i(rawSkybox, other.rawSkybox)) {
            return false;
        }
        if (!u0_2.i(rawImport, other.rawImport)) {
            return false;
        }
        if (!u0_2.i(splatPly, other.splatPly)) {
            return false;
        }
        if (!u0_2.i(splat, other.splat)) {
            return false;
        }
        if (!u0_2.i(rawSplat, other.rawSplat)) {
            return false;
        }
        if (!u0_2.i(meshInfo, other.meshInfo)) {
            return false;
        }
        if (!u0_2.i(trailerInfo, other.trailerInfo)) {
            return false;
        }
        if (!u0_2.i(hasAccurateScale, other.hasAccurateScale)) {
            return false;
        }
        if (!u0_2.i(numKeyframes, other.numKeyframes)) {
            return false;
        }
        if (!u0_2.i(videoKeyframeFPS, other.videoKeyframeFPS)) {
            return false;
        }
        if (!u0_2.i(sessionDuration, other.sessionDuration)) {
            return false;
        }
        if (!u0_2.i(processingDuration, other.processingDuration)) {
            return false;
        }
        if (!u0_2.i(downloadSize, other.downloadSize)) {
            return false;
        }
        if (!u0_2.i(rating, other.rating)) {
            return false;
        }
        if (!u0_2.i(feedback, other.feedback)) {
            return false;
        }
        // Reached only when all 27 comparisons passed.
        return true;
    }

    @Override
    public final String getId() {
        // Satisfies Identifiable by returning the element-0 string, which every constructed
        // instance received with its presence bit set.
        return id;
    }

    @Override
    public final int hashCode() {
        // Starts from id, then folds each remaining field in declaration order as result*31 plus
        // its hash, using 0 for null. Example with only id set: each of the 26 steps multiplies by
        // 31 and adds 0, so the result is id.hashCode() times 31 to the 26th power, wrapped in int
        // arithmetic.
        int result = id.hashCode();
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (scene == null ? 0 : scene.hashCode());
        result = result * 31 + (thumbnail == null ? 0 : thumbnail.hashCode());
        result = result * 31 + (videoTrailer == null ? 0 : videoTrailer.hashCode());
        result = result * 31 + (glb == null ? 0 : glb.hashCode());
        result = result * 31 + (rawGlb == null ? 0 : rawGlb.hashCode());
        result = result * 31 + (anchors == null ? 0 : anchors.hashCode());
        result = result * 31 + (roomplanJson == null ? 0 : roomplanJson.hashCode());
        result = result * 31 + (optimizedRoomplanJson == null ? 0 : optimizedRoomplanJson.hashCode());
        result = result * 31 + (skybox == null ? 0 : skybox.hashCode());
        result = result * 31 + (skyboxBasis == null ? 0 : skyboxBasis.hashCode());
        result = result * 31 + (rawSkybox == null ? 0 : rawSkybox.hashCode());
        result = result * 31 + (rawImport == null ? 0 : rawImport.hashCode());
        result = result * 31 + (splatPly == null ? 0 : splatPly.hashCode());
        result = result * 31 + (splat == null ? 0 : splat.hashCode());
        result = result * 31 + (rawSplat == null ? 0 : rawSplat.hashCode());
        result = result * 31 + (meshInfo == null ? 0 : meshInfo.hashCode());
        result = result * 31 + (trailerInfo == null ? 0 : trailerInfo.hashCode());
        result = result * 31 + (hasAccurateScale == null ? 0 : hasAccurateScale.hashCode());
        result = result * 31 + (numKeyframes == null ? 0 : numKeyframes.hashCode());
        result = result * 31 + (videoKeyframeFPS == null ? 0 : videoKeyframeFPS.hashCode());
        result = result * 31 + (sessionDuration == null ? 0 : sessionDuration.hashCode());
        result = result * 31 + (processingDuration == null ? 0 : processingDuration.hashCode());
        result = result * 31 + (downloadSize == null ? 0 : downloadSize.hashCode());
        result = result * 31 + (rating == null ? 0 : rating.hashCode());
        // The feedback term is the last fold. int overflow wraps silently, so large products only
        // change the hash value, which still depends on every field.
        return result * 31 + (feedback == null ? 0 : feedback.hashCode());
    }

    @Override
    public final String toString() {
        // Builds "CaptureVersion(" followed by name=value pairs in declaration order;
        // StringBuilder.append writes a null field as the text null. The builder, which ends at ",
        // feedback=", is passed to a_2.m together with feedback and ")".
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(new StringBuilder("CaptureVersion(id=").append(id)
                .append(", description=").append(description).append(", scene=").append(scene)
                .append(", thumbnail=").append(thumbnail).append(", videoTrailer=").append(videoTrailer)
                .append(", glb=").append(glb).append(", rawGlb=").append(rawGlb).append(", anchors=").append(anchors)
                .append(", roomplanJson=").append(roomplanJson).append(", optimizedRoomplanJson=")
                .append(optimizedRoomplanJson).append(", skybox=").append(skybox).append(", skyboxBasis=")
                .append(skyboxBasis).append(", rawSkybox=").append(rawSkybox).append(", rawImport=").append(rawImport)
                .append(", splatPly=").append(splatPly).append(", splat=").append(splat).append(", rawSplat=")
                .append(rawSplat).append(", meshInfo=").append(meshInfo).append(", trailerInfo=").append(trailerInfo)
                .append(", hasAccurateScale=").append(hasAccurateScale).append(", numKeyframes=").append(numKeyframes)
                .append(", videoKeyframeFPS=").append(videoKeyframeFPS).append(", sessionDuration=")
                .append(sessionDuration).append(", processingDuration=").append(processingDuration)
                .append(", downloadSize=").append(downloadSize).append(", rating=").append(rating)
                .append(", feedback="), feedback, ")");
    }

    /**
     * Singleton serializer. Its descriptor, its child serializers and both conversion directions
     * must agree on one element list, with the same indices and presence bits.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * Declared before the static block, so it already exists when the descriptor built there
         * is given INSTANCE.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by getDescriptor, and through it by
         * deserialize and serialize.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Named with the fully qualified class name and sized for 27 elements, so the
            // addElement calls that follow must add exactly that many.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "ai.misato.client.core.CaptureVersion", INSTANCE, 27);
            // The order of the addElement calls assigns indices. id becomes 0 and is the only
            // entry passed false, which marks it required; every later entry passes true, marking
            // it optional. Reordering these calls changes the index under which each element is
            // read and written.
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("description", true);
            generatedDescriptor.addElement("scene", true);
            generatedDescriptor.addElement("thumbnail", true);
            generatedDescriptor.addElement("videoTrailer", true);
            generatedDescriptor.addElement("glb", true);
            generatedDescriptor.addElement("rawGlb", true);
            generatedDescriptor.addElement("anchors", true);
            generatedDescriptor.addElement("roomplanJson", true);
            generatedDescriptor.addElement("optimizedRoomplanJson", true);
            generatedDescriptor.addElement("skybox", true);
            generatedDescriptor.addElement("skyboxBasis", true);
            generatedDescriptor.addElement("rawSkybox", true);
            generatedDescriptor.addElement("rawImport", true);
            generatedDescriptor.addElement("splatPly", true);
            generatedDescriptor.addElement("splat", true);
            generatedDescriptor.addElement("rawSplat", true);
            generatedDescriptor.addElement("meshInfo", true);
            generatedDescriptor.addElement("trailerInfo", true);
            generatedDescriptor.addElement("hasAccurateScale", true);
            generatedDescriptor.addElement("numKeyframes", true);
            generatedDescriptor.addElement("videoKeyframeFPS", true);
            generatedDescriptor.addElement("sessionDuration", true);
            generatedDescriptor.addElement("processingDuration", true);
            generatedDescriptor.addElement("downloadSize", true);
            generatedDescriptor.addElement("rating", true);
            // Index 26, the last of the 27 declared slots.
            generatedDescriptor.addElement("feedback", true);
            // Published only after all 27 elements have been added.
            descriptor = generatedDescriptor;
        }

        /**
         * Private, so INSTANCE stays the only instance.
         */
        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            // CaptureVersion has no type parameters, so there are none to supply.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element, in index order. Only id uses a bare StringSerializer;
            // the other 26 are wrapped by BuiltinSerializers.nullable, matching the nullable
            // decode and encode calls below.
            return new KSerializer[] {StringSerializer.INSTANCE,
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(CaptureScene.$serializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(MeshInfo.$serializer.INSTANCE),
                    BuiltinSerializers.nullable(TrailerInfo.$serializer.INSTANCE),
                    BuiltinSerializers.nullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializers.nullable(IntSerializer.INSTANCE),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializers.nullable(LongSerializer.INSTANCE),
                    BuiltinSerializers.nullable(IntSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CaptureVersion deserialize(Decoder decoder) {
            // This same descriptor object is passed to every element read and to endStructure.
            SerialDescriptor descriptor = getDescriptor();
            // decoder.c supplies the CompositeDecoder through which every element below is read;
            // endStructure is called on it after the last element.
            CompositeDecoder beginStructure = decoder.c(descriptor);
            // Chooses between two paths. One reads all 27 elements in fixed order. The other is an
            // index-driven loop that accepts elements in any order and leaves absent ones unread.
            boolean decodeSequentially = beginStructure.decodeSequentially();
            // Presence mask: bit n is set once element n has been read. It becomes the
            // constructor's seenBits.
            int startUpdateBit = 0;

            // Required element
            String id = null;

            // Optional elements
            String description = null;
            // Every local starts null, so an element that is never read reaches the constructor as
            // null, where its clear bit also forces null.
            CaptureScene scene = null;
            String thumbnail = null;
            String videoTrailer = null;
            String glb = null;
            String rawGlb = null;
            String anchors = null;
            String roomplanJson = null;
            String optimizedRoomplanJson = null;
            String skybox = null;
            String skyboxBasis = null;
            String rawSkybox = null;
            String rawImport = null;
            String splatPly = null;
            String splat = null;
            String rawSplat = null;
            MeshInfo meshInfo = null;
            TrailerInfo trailerInfo = null;
            Boolean hasAccurateScale = null;
            Integer numKeyframes = null;
            Double videoKeyframeFPS = null;
            Double sessionDuration = null;
            Double processingDuration = null;
            Long downloadSize = null;
            Integer rating = null;
            String feedback = null;

            // Loop path, taken when decodeSequentially returned false.
            if (!decodeSequentially) {
                boolean finished = false;
                int index;

                while (!finished) {
                    // Yields the index of the next element in the input; -1 ends the loop.
                    index = beginStructure.decodeElementIndex(descriptor);

                    switch (index) {
                        // End of the structure: the loop stops, and every element not yet read
                        // keeps its null local and its clear bit.
                        case -1:
                            finished = true;
                            break;

                        case 0:
                            // Non-nullable string read. It sets bit 0x1, which is what lets the
                            // constructor accept the result.
                            id = beginStructure.decodeStringElement(descriptor, 0);
                            startUpdateBit = startUpdateBit | 0x00000001;
                            break;

                        case 1:
                            // The current local is passed as the previous value, so a repeated
                            // index passes the earlier value back in. ORing the bit again leaves
                            // it set.
                            description = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1,
                                    StringSerializer.INSTANCE, description);
                            startUpdateBit = startUpdateBit | 0x00000002;
                            break;

                        case 2:
                            // scene goes through CaptureScene's own serializer; bit 0x4 matches
                            // index 2.
                            scene = (CaptureScene) beginStructure.decodeNullableSerializableElement(descriptor, 2,
                                    CaptureScene.$serializer.INSTANCE, scene);
                            startUpdateBit = startUpdateBit | 0x00000004;
                            break;

                        case 3:
                            thumbnail = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3,
                                    StringSerializer.INSTANCE, thumbnail);
                            startUpdateBit = startUpdateBit | 0x00000008;
                            break;

                        case 4:
                            videoTrailer = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4,
                                    StringSerializer.INSTANCE, videoTrailer);
                            startUpdateBit = startUpdateBit | 0x00000010;
                            break;

                        case 5:
                            glb = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5,
                                    StringSerializer.INSTANCE, glb);
                            startUpdateBit = startUpdateBit | 0x00000020;
                            break;

                        case 6:
                            rawGlb = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6,
                                    StringSerializer.INSTANCE, rawGlb);
                            startUpdateBit = startUpdateBit | 0x00000040;
                            break;

                        case 7:
                            anchors = (String) beginStructure.decodeNullableSerializableElement(descriptor, 7,
                                    StringSerializer.INSTANCE, anchors);
                            startUpdateBit = startUpdateBit | 0x00000080;
                            break;

                        case 8:
                            roomplanJson = (String) beginStructure.decodeNullableSerializableElement(descriptor, 8,
                                    StringSerializer.INSTANCE, roomplanJson);
                            startUpdateBit = startUpdateBit | 0x00000100;
                            break;

                        case 9:
                            optimizedRoomplanJson = (String) beginStructure.decodeNullableSerializableElement(
                                    descriptor, 9, StringSerializer.INSTANCE, optimizedRoomplanJson);
                            startUpdateBit = startUpdateBit | 0x00000200;
                            break;

                        case 10:
                            skybox = (String) beginStructure.decodeNullableSerializableElement(descriptor, 10,
                                    StringSerializer.INSTANCE, skybox);
                            startUpdateBit = startUpdateBit | 0x00000400;
                            break;

                        case 11:
                            skyboxBasis = (String) beginStructure.decodeNullableSerializableElement(descriptor, 11,
                                    StringSerializer.INSTANCE, skyboxBasis);
                            startUpdateBit = startUpdateBit | 0x00000800;
                            break;

                        case 12:
                            rawSkybox = (String) beginStructure.decodeNullableSerializableElement(descriptor, 12,
                                    StringSerializer.INSTANCE, rawSkybox);
                            startUpdateBit = startUpdateBit | 0x00001000;
                            break;

                        case 13:
                            rawImport = (String) beginStructure.decodeNullableSerializableElement(descriptor, 13,
                                    StringSerializer.INSTANCE, rawImport);
                            startUpdateBit = startUpdateBit | 0x00002000;
                            break;

                        case 14:
                            splatPly = (String) beginStructure.decodeNullableSerializableElement(descriptor, 14,
                                    StringSerializer.INSTANCE, splatPly);
                            startUpdateBit = startUpdateBit | 0x00004000;
                            break;

                        case 15:
                            splat = (String) beginStructure.decodeNullableSerializableElement(descriptor, 15,
                                    StringSerializer.INSTANCE, splat);
                            startUpdateBit = startUpdateBit | 0x00008000;
                            break;

                        case 16:
                            rawSplat = (String) beginStructure.decodeNullableSerializableElement(descriptor, 16,
                                    StringSerializer.INSTANCE, rawSplat);
                            startUpdateBit = startUpdateBit | 0x00010000;
                            break;

                        case 17:
                            // Nested MeshInfo object at index 17, bit 0x20000, read through its
                            // own generated serializer.
                            meshInfo = (MeshInfo) beginStructure.decodeNullableSerializableElement(descriptor, 17,
                                    MeshInfo.$serializer.INSTANCE, meshInfo);
                            startUpdateBit = startUpdateBit | 0x00020000;
                            break;

                        case 18:
                            trailerInfo = (TrailerInfo) beginStructure.decodeNullableSerializableElement(descriptor,
                                    18, TrailerInfo.$serializer.INSTANCE, trailerInfo);
                            startUpdateBit = startUpdateBit | 0x00040000;
                            break;

                        case 19:
                            // A boxed Boolean, so an absent element stays distinguishable from
                            // false.
                            hasAccurateScale = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor,
                                    19, BooleanSerializer.INSTANCE, hasAccurateScale);
                            startUpdateBit = startUpdateBit | 0x00080000;
                            break;

                        case 20:
                            // numKeyframes and rating (index 25) both read through IntSerializer
                            // but keep separate bits, 0x100000 and 0x2000000.
                            numKeyframes = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 20,
                                    IntSerializer.INSTANCE, numKeyframes);
                            startUpdateBit = startUpdateBit | 0x00100000;
                            break;

                        case 21:
                            videoKeyframeFPS = (Double) beginStructure.decodeNullableSerializableElement(descriptor,
                                    21, DoubleSerializer.INSTANCE, videoKeyframeFPS);
                            startUpdateBit = startUpdateBit | 0x00200000;
                            break;

                        case 22:
                            sessionDuration = (Double) beginStructure.decodeNullableSerializableElement(descriptor,
                                    22, DoubleSerializer.INSTANCE, sessionDuration);
                            startUpdateBit = startUpdateBit | 0x00400000;
                            break;

                        case 23:
                            processingDuration = (Double) beginStructure.decodeNullableSerializableElement(descriptor,
                                    23, DoubleSerializer.INSTANCE, processingDuration);
                            startUpdateBit = startUpdateBit | 0x00800000;
                            break;

                        case 24:
                            // downloadSize is the only element read through LongSerializer, at
                            // index 24 with bit 0x1000000.
                            downloadSize = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 24,
                                    LongSerializer.INSTANCE, downloadSize);
                            startUpdateBit = startUpdateBit | 0x01000000;
                            break;

                        case 25:
                            rating = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 25,
                                    IntSerializer.INSTANCE, rating);
                            startUpdateBit = startUpdateBit | 0x02000000;
                            break;

                        case 26:
                            // Last accepted index, 26, bit 0x4000000. Any higher index falls to
                            // default.
                            feedback = (String) beginStructure.decodeNullableSerializableElement(descriptor, 26,
                                    StringSerializer.INSTANCE, feedback);
                            startUpdateBit = startUpdateBit | 0x04000000;
                            break;

                        default:
                            // An index outside -1 to 26, for example 27, throws
                            // UnknownFieldException carrying that index. Decoding then stops
                            // before endStructure, and no CaptureVersion is built.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // Sequential path: elements are read in index order 0 to 26 with no index lookups,
                // so each read depends on the previous one having consumed exactly its element.
                id = beginStructure.decodeStringElement(descriptor, 0);
                description = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1,
                        StringSerializer.INSTANCE, description);
                scene = (CaptureScene) beginStructure.decodeNullableSerializableElement(descriptor, 2,
                        CaptureScene.$serializer.INSTANCE, scene);
                thumbnail = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3,
                        StringSerializer.INSTANCE, thumbnail);
                videoTrailer = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4,
                        StringSerializer.INSTANCE, videoTrailer);
                glb = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5,
                        StringSerializer.INSTANCE, glb);
                rawGlb = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6,
                        StringSerializer.INSTANCE, rawGlb);
                anchors = (String) beginStructure.decodeNullableSerializableElement(descriptor, 7,
                        StringSerializer.INSTANCE, anchors);
                roomplanJson = (String) beginStructure.decodeNullableSerializableElement(descriptor, 8,
                        StringSerializer.INSTANCE, roomplanJson);
                optimizedRoomplanJson = (String) beginStructure.decodeNullableSerializableElement(descriptor, 9,
                        StringSerializer.INSTANCE, optimizedRoomplanJson);
                skybox = (String) beginStructure.decodeNullableSerializableElement(descriptor, 10,
                        StringSerializer.INSTANCE, skybox);
                skyboxBasis = (String) beginStructure.decodeNullableSerializableElement(descriptor, 11,
                        StringSerializer.INSTANCE, skyboxBasis);
                rawSkybox = (String) beginStructure.decodeNullableSerializableElement(descriptor, 12,
                        StringSerializer.INSTANCE, rawSkybox);
                rawImport = (String) beginStructure.decodeNullableSerializableElement(descriptor, 13,
                        StringSerializer.INSTANCE, rawImport);
                splatPly = (String) beginStructure.decodeNullableSerializableElement(descriptor, 14,
                        StringSerializer.INSTANCE, splatPly);
                splat = (String) beginStructure.decodeNullableSerializableElement(descriptor, 15,
                        StringSerializer.INSTANCE, splat);
                rawSplat = (String) beginStructure.decodeNullableSerializableElement(descriptor, 16,
                        StringSerializer.INSTANCE, rawSplat);
                meshInfo = (MeshInfo) beginStructure.decodeNullableSerializableElement(descriptor, 17,
                        MeshInfo.$serializer.INSTANCE, meshInfo);
                trailerInfo = (TrailerInfo) beginStructure.decodeNullableSerializableElement(descriptor, 18,
                        TrailerInfo.$serializer.INSTANCE, trailerInfo);
                hasAccurateScale = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 19,
                        BooleanSerializer.INSTANCE, hasAccurateScale);
                numKeyframes = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 20,
                        IntSerializer.INSTANCE, numKeyframes);
                videoKeyframeFPS = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 21,
                        DoubleSerializer.INSTANCE, videoKeyframeFPS);
                sessionDuration = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 22,
                        DoubleSerializer.INSTANCE, sessionDuration);
                processingDuration = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 23,
                        DoubleSerializer.INSTANCE, processingDuration);
                downloadSize = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 24,
                        LongSerializer.INSTANCE, downloadSize);
                rating = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 25,
                        IntSerializer.INSTANCE, rating);
                feedback = (String) beginStructure.decodeNullableSerializableElement(descriptor, 26,
                        StringSerializer.INSTANCE, feedback);
                // 0x07FFFFFF has bits 0 through 26 set, one per element, because every element was
                // read. The constructor therefore keeps all 27 values, including any nulls read
                // for optional elements.
                startUpdateBit = startUpdateBit | 0x07FFFFFF;
            }

            // Closes the structure after either path and before construction, so a failure in the
            // constructor's id check happens only after the input has been fully consumed.
            beginStructure.endStructure(descriptor);

            // Hands the mask and 27 values to the bit-checking constructor. When bit 0 is clear,
            // the missing-field path runs and nothing is returned.
            return new CaptureVersion(
                    startUpdateBit,
                    id,
                    description,
                    scene,
                    thumbnail,
                    videoTrailer,
                    glb,
                    rawGlb,
                    anchors,
                    roomplanJson,
                    optimizedRoomplanJson,
                    skybox,
                    skyboxBasis,
                    rawSkybox,
                    rawImport,
                    splatPly,
                    splat,
                    rawSplat,
                    meshInfo,
                    trailerInfo,
                    hasAccurateScale,
                    numKeyframes,
                    videoKeyframeFPS,
                    sessionDuration,
                    processingDuration,
                    downloadSize,
                    rating,
                    feedback);
        }

        /**
         * Writes value through the composite encoder from encoder.c, using the same indices and
         * child serializers that deserialize reads with.
         */
        public void serialize(Encoder encoder, CaptureVersion value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.c(descriptor);

            // Always required (not Optional) elements
            beginStructure.encodeStringElement(0, value.id, descriptor);

            // Optional elements
            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.description != null) {
                // An optional element is written only when shouldEncodeElementDefault returns true
                // or the field is non-null. Example: with only id and rating set and that call
                // returning false, the output holds elements 0 and 25. The loop path then reads
                // them back with mask 0x2000001, and the omitted fields come back null, giving the
                // same field values.
                beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE,
                        value.description);
            }

            // scene is written through CaptureScene's serializer, the same one childSerializers
            // lists at index 2.
            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.scene != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, CaptureScene.$serializer.INSTANCE,
                        value.scene);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.thumbnail != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE,
                        value.thumbnail);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.videoTrailer != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE,
                        value.videoTrailer);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.glb != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.glb);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.rawGlb != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE,
                        value.rawGlb);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.anchors != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE,
                        value.anchors);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.roomplanJson != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE,
                        value.roomplanJson);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.optimizedRoomplanJson != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE,
                        value.optimizedRoomplanJson);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.skybox != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE,
                        value.skybox);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.skyboxBasis != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE,
                        value.skyboxBasis);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.rawSkybox != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE,
                        value.rawSkybox);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.rawImport != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE,
                        value.rawImport);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.splatPly != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE,
                        value.splatPly);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.splat != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE,
                        value.splat);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.rawSplat != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE,
                        value.rawSplat);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.meshInfo != null) {
                // Nested objects use their generated serializers, matching deserialize at indices
                // 17 and 18.
                beginStructure.encodeNullableSerializableElement(descriptor, 17, MeshInfo.$serializer.INSTANCE,
                        value.meshInfo);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.trailerInfo != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 18, TrailerInfo.$serializer.INSTANCE,
                        value.trailerInfo);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.hasAccurateScale != null) {
                // Boolean false is non-null and is therefore written; only null is skipped when
                // defaults are not requested.
                beginStructure.encodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE,
                        value.hasAccurateScale);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.numKeyframes != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE,
                        value.numKeyframes);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.videoKeyframeFPS != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 21, DoubleSerializer.INSTANCE,
                        value.videoKeyframeFPS);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.sessionDuration != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 22, DoubleSerializer.INSTANCE,
                        value.sessionDuration);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.processingDuration != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 23, DoubleSerializer.INSTANCE,
                        value.processingDuration);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.downloadSize != null) {
                // downloadSize keeps LongSerializer on both sides. Changing one side without the
                // other makes the written and the read forms disagree at index 24.
                beginStructure.encodeNullableSerializableElement(descriptor, 24, LongSerializer.INSTANCE,
                        value.downloadSize);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.rating != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE,
                        value.rating);
            }

            if (beginStructure.shouldEncodeElementDefault(descriptor) || value.feedback != null) {
                // Last element; nothing else is written after it before the structure closes.
                beginStructure.encodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE,
                        value.feedback);
            }

            // Closes the structure obtained from encoder.c, after the last element has been
            // written.
            beginStructure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method: it casts and delegates, so an argument of
            // another type fails at the cast.
            serialize(encoder, (CaptureVersion) o);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer.INSTANCE; no new serializer is created per call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
