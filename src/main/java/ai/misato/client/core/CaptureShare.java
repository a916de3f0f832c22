/*
 * Holds an immutable record of 41 public final fields, and nests the serializer that reads and
 * writes that record by field index 0 to 40. Decoding in $serializer.deserialize gathers values
 * into locals and records each field it meets as one bit in two ints. seen1 holds indices 0 to 31
 * and seen2 holds 32 to 40, and both masks go to the constructor with the values. The constructor
 * rejects the record unless all eight required bits are set, and it sets each optional field to
 * null when its bit is clear. serialize writes the same indices in the same order, and the
 * descriptor built in the static block names them.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Detail;
import model.FeatureSensitivity;
import model.Identifiable;
import model.Platform;
import model.SampleOrdering;
import model.SkyboxType;
import model.Visibility;

import serialization.UnknownFieldException;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.LongSerializer;
import io.StringSerializer;
import io.d_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Identifiable is met through getId, which returns id. equals, hashCode and toString each walk
 * every field in declaration order. That order is also the field index order used by the
 * serializer, the descriptor and the constructor's argument list.
 */
public final class CaptureShare implements Identifiable {
    /**
     * id, createdAt, updatedAt, account, name, visibility, thumbnail and glb are copied from the
     * constructor arguments without any presence check. Every other field is set to null when its
     * seen bit is clear, whatever argument was passed for it.
     */
    public final String id;
    /**
     * createdAt and updatedAt are primitive doubles, so they can never hold null. The decoder
     * starts their locals at 0.0, but if either is missing from the input the required mask stops
     * construction before that 0.0 could be stored.
     */
    public final double createdAt;
    public final Platform createdOnPlatform;
    /**
     * publishedAt is a boxed Double, unlike createdAt and updatedAt, so a missing value is stored
     * as null rather than as a number.
     */
    public final Double publishedAt;
    public final double updatedAt;
    public final DeprecatedAccountInfo account;
    public final String name;
    public final String description;
    public final String aiDescription;
    /**
     * tags and aiTags are the only fields whose serializer is taken from the static serializers
     * array, at indices 9 and 10, in childSerializers, deserialize and serialize alike.
     */
    public final List<String> tags;
    public final List<String> aiTags;
    public final Visibility visibility;
    public final String thumbnail;
    public final String videoTrailer;
    public final String glb;
    public final Boolean placeholderGlb;
    public final String skybox;
    public final String skyboxBasis;
    public final SkyboxType skyboxType;
    public final String splatPly;
    public final String splat;
    public final String backgroundColor;
    public final CaptureScene scene;
    public final SessionMode mode;
    public final GeoData geoData;
    public final Boolean imported;
    public final Boolean drone;
    public final Boolean savable;
    public final String sourceId;
    /**
     * likes, numKeyframes and vertexCount are boxed Integer and downloadSize is a boxed Long, so
     * each can be null. equals compares them as objects through u0_2.i, and hashCode adds 0 for a
     * null one.
     */
    public final Integer likes;
    public final Integer numKeyframes;
    public final Double videoKeyframeFPS;
    public final String device;
    public final Detail detail;
    public final SampleOrdering sampleOrdering;
    public final Boolean objectMasking;
    public final FeatureSensitivity featureSensitivity;
    public final Integer vertexCount;
    public final Double sessionDuration;
    public final Double processingDuration;
    public final Long downloadSize;
    /**
     * Static entry point whose serializer() method returns the single $serializer.INSTANCE.
     */
    public static final CaptureShare.Companion Companion = new CaptureShare.Companion();
    /**
     * Indexed by field position. Only slots 9 and 10, for tags and aiTags, hold entries, each
     * built from StringSerializer.INSTANCE and 0. Nothing in this class reads the null slots;
     * every read in childSerializers, deserialize and serialize uses index 9 or 10.
     */
    public static final KSerializer[] serializers = new KSerializer[]{
            null, null, null, null, null, null, null, null, null,
            new d_2(StringSerializer.INSTANCE, 0),
            new d_2(StringSerializer.INSTANCE, 0),
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null};

    /**
     * deserialize calls this with the two presence masks first and then one argument per field in
     * index order. Bit i of seen1 stands for field i when i is 0 to 31, and bit j of seen2 stands
     * for field 32 + j. Arguments whose bit is clear are ignored, so a caller may pass anything in
     * those positions.
     */
    public CaptureShare(
            int seen1,
            int seen2,
            String id,
            double createdAt,
            Platform createdOnPlatform,
            Double publishedAt,
            double updatedAt,
            DeprecatedAccountInfo account,
            String name,
            String description,
            String aiDescription,
            List tags,
            List aiTags,
            Visibility visibility,
            String thumbnail,
            String videoTrailer,
            String glb,
            Boolean placeholderGlb,
            String skybox,
            String skyboxBasis,
            SkyboxType skyboxType,
            String splatPly,
            String splat,
            String backgroundColor,
            CaptureScene scene,
            SessionMode mode,
            GeoData geoData,
            Boolean imported,
            Boolean drone,
            Boolean savable,
            String sourceId,
            Integer likes,
            Integer numKeyframes,
            Double videoKeyframeFPS,
            String device,
            Detail detail,
            SampleOrdering sampleOrdering,
            Boolean objectMasking,
            FeatureSensitivity featureSensitivity,
            Integer vertexCount,
            Double sessionDuration,
            Double processingDuration,
            Long downloadSize
    ) {
        // 22643 marks the required fields: id, createdAt, updatedAt, account, name, visibility, thumbnail, glb
        if (((seen2 & 0) != 0) | ((seen1 & 22643) != 22643)) {
            // For example, a record missing only glb (bit 14, value 16384) gives seen1 & 22643 =
            // 6259. That differs from 22643, so this branch runs. seen2 carries no required field,
            // which is why its mask is 0 here and in the second array.
            se.a_2.W(new int[]{seen1, seen2}, new int[]{22643, 0}, CaptureShare.$serializer.INSTANCE.getDescriptor());
            throw null;
        }

        // Reaching this line means every required bit was set, so the required values are stored
        // as passed, with no null or range check.
        this.id = id;
        this.createdAt = createdAt;
        // Bit 2, value 4, pairs with case 2 in deserialize. The same pairing holds for every
        // optional field below: the bit value is 1 shifted left by the field index, so index 3
        // gives 8 and index 7 gives 128.
        if ((seen1 & 4) == 0) {
            this.createdOnPlatform = null;
        } else {
            this.createdOnPlatform = createdOnPlatform;
        }

        // publishedAt is index 3, so its bit value is 8. Index 4 belongs to the required updatedAt
        // and has no check.
        if ((seen1 & 8) == 0) {
            this.publishedAt = null;
        } else {
            this.publishedAt = publishedAt;
        }

        this.updatedAt = updatedAt;
        this.account = account;
        this.name = name;
        // Bits 4 to 6 belong to the required updatedAt, account and name, so the next optional
        // check jumps to bit 7, value 128.
        if ((seen1 & 128) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }

        if ((seen1 & 256) == 0) {
            this.aiDescription = null;
        } else {
            this.aiDescription = aiDescription;
        }

        // tags is index 9, value 512. A present but null tags value and a missing one both end up
        // as null, so the resulting field cannot tell the two apart.
        if ((seen1 & 512) == 0) {
            this.tags = null;
        } else {
            this.tags = tags;
        }

        if ((seen1 & 1024) == 0) {
            this.aiTags = null;
        } else {
            this.aiTags = aiTags;
        }

        // visibility (bit 11) and thumbnail (bit 12) are required. The next optional is
        // videoTrailer at index 13, value 8192.
        this.visibility = visibility;
        this.thumbnail = thumbnail;
        if ((seen1 & 8192) == 0) {
            this.videoTrailer = null;
        } else {
            this.videoTrailer = videoTrailer;
        }

        this.glb = glb;
        // This char constant is the same mask that case 15 in deserialize ORs into seen1 for
        // placeholderGlb. If either copy is changed the other must match, or a decoded
        // placeholderGlb would be dropped to null here.
        if ((seen1 & '耀') == 0) {
            this.placeholderGlb = null;
        } else {
            this.placeholderGlb = placeholderGlb;
        }

        if ((seen1 & 65536) == 0) {
            this.skybox = null;
        } else {
            this.skybox = skybox;
        }

        if ((seen1 & 131072) == 0) {
            this.skyboxBasis = null;
        } else {
            this.skyboxBasis = skyboxBasis;
        }

        if ((seen1 & 262144) == 0) {
            this.skyboxType = null;
        } else {
            this.skyboxType = skyboxType;
        }

        if ((seen1 & 524288) == 0) {
            this.splatPly = null;
        } else {
            this.splatPly = splatPly;
        }

        if ((seen1 & 1048576) == 0) {
            this.splat = null;
        } else {
            this.splat = splat;
        }

        if ((seen1 & 2097152) == 0) {
            this.backgroundColor = null;
        } else {
            this.backgroundColor = backgroundColor;
        }

        if ((seen1 & 4194304) == 0) {
            this.scene = null;
        } else {
            this.scene = scene;
        }

        if ((seen1 & 8388608) == 0) {
            this.mode = null;
        } else {
            this.mode = mode;
        }

        if ((seen1 & 16777216) == 0) {
            this.geoData = null;
        } else {
            this.geoData = geoData;
        }

        if ((seen1 & 33554432) == 0) {
            this.imported = null;
        } else {
            this.imported = imported;
        }

        if ((seen1 & 67108864) == 0) {
            this.drone = null;
        } else {
            this.drone = drone;
        }

        if ((seen1 & 134217728) == 0) {
            this.savable = null;
        } else {
            this.savable = savable;
        }

        if ((seen1 & 268435456) == 0) {
            this.sourceId = null;
        } else {
            this.sourceId = sourceId;
        }

        if ((seen1 & 536870912) == 0) {
            this.likes = null;
        } else {
            this.likes = likes;
        }

        if ((seen1 & 1073741824) == 0) {
            this.numKeyframes = null;
        } else {
            this.numKeyframes = numKeyframes;
        }

        // Integer.MIN_VALUE is bit 31, the sign bit, for index 31. It is the last bit an int can
        // hold, which is why device at index 32 and every field after it move to seen2.
        if ((seen1 & Integer.MIN_VALUE) == 0) {
            this.videoKeyframeFPS = null;
        } else {
            this.videoKeyframeFPS = videoKeyframeFPS;
        }

        // seen2 bit 0, value 1, stands for index 32. In general index 32 + j uses 1 shifted left
        // by j, so vertexCount at index 37 checks 32 and downloadSize at index 40 checks 256.
        if ((seen2 & 1) == 0) {
            this.device = null;
        } else {
            this.device = device;
        }

        if ((seen2 & 2) == 0) {
            this.detail = null;
        } else {
            this.detail = detail;
        }

        if ((seen2 & 4) == 0) {
            this.sampleOrdering = null;
        } else {
            this.sampleOrdering = sampleOrdering;
        }

        if ((seen2 & 8) == 0) {
            this.objectMasking = null;
        } else {
            this.objectMasking = objectMasking;
        }

        if ((seen2 & 16) == 0) {
            this.featureSensitivity = null;
        } else {
            this.featureSensitivity = featureSensitivity;
        }

        if ((seen2 & 32) == 0) {
            this.vertexCount = null;
        } else {
            this.vertexCount = vertexCount;
        }

        if ((seen2 & 64) == 0) {
            this.sessionDuration = null;
        } else {
            this.sessionDuration = sessionDuration;
        }

        if ((seen2 & 128) == 0) {
            this.processingDuration = null;
        } else {
            this.processingDuration = processingDuration;
        }

        // downloadSize is the last field. seen2 bit values 1 through 256 cover nine bits, which is
        // the 511 that the one-pass branch of deserialize sets.
        if ((seen2 & 256) == 0) {
            this.downloadSize = null;
        } else {
            this.downloadSize = downloadSize;
        }

    }

    /**
     * Returns the id field as is. The constructor stores id without a null check, so this can
     * return null only if null was passed in with its bit set.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Returns true for the same reference. Otherwise it needs another CaptureShare whose 41 fields
     * all match, checked in declaration order, and it returns false at the first mismatch. id
     * alone does not decide equality even though getId exposes it.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CaptureShare)) {
            return false;
        } else {
            CaptureShare share = (CaptureShare) other;
            // Each object field, nullable or not, is compared through u0_2.i. Only the two
            // primitive doubles use Double.compare.
            if (!u0_2.i(this.id, share.id)) {
                return false;
            } else if (Double.compare(this.createdAt, share.createdAt) != 0) {
                return false;
            } else if (!u0_2.i(this.createdOnPlatform, share.createdOnPlatform)) {
                return false;
            } else if (!u0_2.i(this.publishedAt, share.publishedAt)) {
                return false;
            } else if (Double.compare(this.updatedAt, share.updatedAt) != 0) {
                return false;
            } else if (!u0_2.i(this.account, share.account)) {
                return false;
            } else if (!u0_2.i(this.name, share.name)) {
                return false;
            } else if (!u0_2.i(this.description, share.description)) {
                return false;
            } else if (!u0_2.i(this.aiDescription, share.aiDescription)) {
                return false;
            } else if (!u0_2.i(this.tags, share.tags)) {
                return false;
            } else if (!u0_2.i(this.aiTags, share.aiTags)) {
                return false;
            } else if (!u0_2.i(this.visibility, share.visibility)) {
                return false;
            } else if (!u0_2.i(this.thumbnail, share.thumbnail)) {
                return false;
            } else if (!u0_2.i(this.videoTrailer, share.videoTrailer)) {
                return false;
            } else if (!u0_2.i(this.glb, share.glb)) {
                return false;
            } else if (!u0_2.i(this.placeholderGlb, share.placeholderGlb)) {
                return false;
            } else if (!u0_2.i(this.skybox, share.skybox)) {
                return false;
            } else if (!u0_2.i(this.skyboxBasis, share.skyboxBasis)) {
                return false;
            } else if (!u0_2.i(this.skyboxType, share.skyboxType)) {
                return false;
            } else if (!u0_2.i(this.splatPly, share.splatPly)) {
                return false;
            } else if (!u0_2.i(this.splat, share.splat)) {
                return false;
            } else if (!u0_2.i(this.backgroundColor, share.backgroundColor)) {
                return false;
            } else if (!u0_2.i(this.scene, share.scene)) {
                return false;
            } else if (!u0_2.i(this.mode, share.mode)) {
                return false;
            } else if (!u0_2.i(this.geoData, share.geoData)) {
                return false;
            } else if (!u0_2.i(this.imported, share.imported)) {
                return false;
            } else if (!u0_2.i(this.drone, share.drone)) {
                return false;
            } else if (!u0_2.i(this.savable, share.savable)) {
                return false;
            } else if (!u0_2.i(this.sourceId, share.sourceId)) {
                return false;
            } else if (!u0_2.i(this.likes, share.likes)) {
                return false;
            } else if (!u0_2.i(this.numKeyframes, share.numKeyframes)) {
                return false;
            } else if (!u0_2.i(this.videoKeyframeFPS, share.videoKeyframeFPS)) {
                return false;
            } else if (!u0_2.i(this.device, share.device)) {
                return false;
            } else if (!u0_2.i(this.detail, share.detail)) {
                return false;
            } else if (!u0_2.i(this.sampleOrdering, share.sampleOrdering)) {
                return false;
            } else if (!u0_2.i(this.objectMasking, share.objectMasking)) {
                return false;
            } else if (!u0_2.i(this.featureSensitivity, share.featureSensitivity)) {
                return false;
            } else if (!u0_2.i(this.vertexCount, share.vertexCount)) {
                return false;
            } else if (!u0_2.i(this.sessionDuration, share.sessionDuration)) {
                return false;
            } else if (!u0_2.i(this.processingDuration, share.processingDuration)) {
                return false;
            } else {
                // downloadSize is the last field compared, so its result is returned directly and
                // no final else branch is needed.
                return u0_2.i(this.downloadSize, share.downloadSize);
            }
        }
    }

    /**
     * Folds the fields in the same order as equals. Each step adds a field's hash to the running
     * result and multiplies by 31, and the last field is added without the multiply. A null
     * optional contributes 0 but still takes part in the multiply, so its position still affects
     * the result.
     */
    @Override
    public final int hashCode() {
        // id is hashed with no null check, and so are account and visibility further down. A
        // CaptureShare holding null in any of these three throws NullPointerException from
        // hashCode.
        int result = this.id.hashCode() * 31;
        // createdAt, updatedAt, name, thumbnail and glb go through the a_2.b and a_2.f helpers.
        // Each helper is called with the field, the running result and 31, and its return value
        // replaces result. The other fields do the step inline.
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, result, 31);
        result = (result + (this.createdOnPlatform != null ? this.createdOnPlatform.hashCode() : 0)) * 31;
        result = (result + (this.publishedAt != null ? this.publishedAt.hashCode() : 0)) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.updatedAt, result, 31);
        // account is added before the multiply, the reverse order of the optional lines. Addition
        // is commutative, so the result is the same as writing result + account hash.
        result = (this.account.hashCode() + result) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.name, result, 31);
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        result = (result + (this.aiDescription != null ? this.aiDescription.hashCode() : 0)) * 31;
        result = (result + (this.tags != null ? this.tags.hashCode() : 0)) * 31;
        result = (result + (this.aiTags != null ? this.aiTags.hashCode() : 0)) * 31;
        // visibility, like account, is a required field and is hashed without a null guard.
        result = (this.visibility.hashCode() + result) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.thumbnail, result, 31);
        result = (result + (this.videoTrailer != null ? this.videoTrailer.hashCode() : 0)) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.glb, result, 31);
        result = (result + (this.placeholderGlb != null ? this.placeholderGlb.hashCode() : 0)) * 31;
        result = (result + (this.skybox != null ? this.skybox.hashCode() : 0)) * 31;
        result = (result + (this.skyboxBasis != null ? this.skyboxBasis.hashCode() : 0)) * 31;
        result = (result + (this.skyboxType != null ? this.skyboxType.hashCode() : 0)) * 31;
        result = (result + (this.splatPly != null ? this.splatPly.hashCode() : 0)) * 31;
        result = (result + (this.splat != null ? this.splat.hashCode() : 0)) * 31;
        result = (result + (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0)) * 31;
        result = (result + (this.scene != null ? this.scene.hashCode() : 0)) * 31;
        result = (result + (this.mode != null ? this.mode.hashCode() : 0)) * 31;
        result = (result + (this.geoData != null ? this.geoData.hashCode() : 0)) * 31;
        result = (result + (this.imported != null ? this.imported.hashCode() : 0)) * 31;
        result = (result + (this.drone != null ? this.drone.hashCode() : 0)) * 31;
        result = (result + (this.savable != null ? this.savable.hashCode() : 0)) * 31;
        result = (result + (this.sourceId != null ? this.sourceId.hashCode() : 0)) * 31;
        result = (result + (this.likes != null ? this.likes.hashCode() : 0)) * 31;
        result = (result + (this.numKeyframes != null ? this.numKeyframes.hashCode() : 0)) * 31;
        result = (result + (this.videoKeyframeFPS != null ? this.videoKeyframeFPS.hashCode() : 0)) * 31;
        result = (result + (this.device != null ? this.device.hashCode() : 0)) * 31;
        result = (result + (this.detail != null ? this.detail.hashCode() : 0)) * 31;
        result = (result + (this.sampleOrdering != null ? this.sampleOrdering.hashCode() : 0)) * 31;
        result = (result + (this.objectMasking != null ? this.objectMasking.hashCode() : 0)) * 31;
        result = (result + (this.featureSensitivity != null ? this.featureSensitivity.hashCode() : 0)) * 31;
        result = (result + (this.vertexCount != null ? this.vertexCount.hashCode() : 0)) * 31;
        result = (result + (this.sessionDuration != null ? this.sessionDuration.hashCode() : 0)) * 31;
        result = (result + (this.processingDuration != null ? this.processingDuration.hashCode() : 0)) * 31;
        // The final field is added without multiplying by 31, matching the usual form of this
        // fold.
        return result + (this.downloadSize != null ? this.downloadSize.hashCode() : 0);
    }

    /**
     * Lists all 41 fields in declaration order as name=value pairs inside CaptureShare(...).
     * String concatenation prints null fields as the text null and renders account, scene, geoData
     * and the enums through their own toString, so this method never throws on a null field.
     */
    @Override
    public final String toString() {
        return "CaptureShare(id=" + this.id + ", createdAt=" + this.createdAt + ", createdOnPlatform=" + this.createdOnPlatform + ", publishedAt=" + this.publishedAt + ", updatedAt=" + this.updatedAt + ", account=" + this.account + ", name=" + this.name + ", description=" + this.description + ", aiDescription=" + this.aiDescription + ", tags=" + this.tags + ", aiTags=" + this.aiTags + ", visibility=" + this.visibility + ", thumbnail=" + this.thumbnail + ", videoTrailer=" + this.videoTrailer + ", glb=" + this.glb + ", placeholderGlb=" + this.placeholderGlb + ", skybox=" + this.skybox + ", skyboxBasis=" + this.skyboxBasis + ", skyboxType=" + this.skyboxType + ", splatPly=" + this.splatPly + ", splat=" + this.splat + ", backgroundColor=" + this.backgroundColor + ", scene=" + this.scene + ", mode=" + this.mode + ", geoData=" + this.geoData + ", imported=" + this.imported + ", drone=" + this.drone + ", savable=" + this.savable + ", sourceId=" + this.sourceId + ", likes=" + this.likes + ", numKeyframes=" + this.numKeyframes + ", videoKeyframeFPS=" + this.videoKeyframeFPS + ", device=" + this.device + ", detail=" + this.detail + ", sampleOrdering=" + this.sampleOrdering + ", objectMasking=" + this.objectMasking + ", featureSensitivity=" + this.featureSensitivity + ", vertexCount=" + this.vertexCount + ", sessionDuration=" + this.sessionDuration + ", processingDuration=" + this.processingDuration + ", downloadSize=" + this.downloadSize + ')';
    }

    /**
     * A stateless singleton used for both directions. The descriptor is built once in the static
     * block and returned by getDescriptor, so deserialize, serialize and childSerializers all see
     * the same 41 names and indices.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * INSTANCE must be initialised before the static block, because Java runs static
         * initialisers in textual order and the block passes INSTANCE to the descriptor. If this
         * line were moved below the block, the descriptor would receive null.
         */
        public static final CaptureShare.$serializer INSTANCE = new CaptureShare.$serializer();
        /**
         * Assigned only at the end of the static block, after all 41 element calls, and read
         * through getDescriptor.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * CaptureShare declares no type parameters. The method returns the shared se.a_2.a array
         * as it is.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        /**
         * Returns a new 41-slot array, one serializer per field index, in the same order as the
         * descriptor. The eight required fields (slots 0, 1, 4, 5, 6, 11, 12, 14) use their
         * serializer directly, and each other slot is passed through h8.a_2.w.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = new KSerializer[41];
            children[0] = StringSerializer.INSTANCE;
            children[1] = DoubleSerializer.INSTANCE;
            children[2] = h8.a_2.w(Platform.Companion);
            children[3] = h8.a_2.w(DoubleSerializer.INSTANCE);
            children[4] = DoubleSerializer.INSTANCE;
            children[5] = DeprecatedAccountInfo.$serializer.INSTANCE;
            children[6] = StringSerializer.INSTANCE;
            children[7] = h8.a_2.w(StringSerializer.INSTANCE);
            children[8] = h8.a_2.w(StringSerializer.INSTANCE);
            // tags and aiTags take their serializers from the static serializers array instead of
            // building new ones. The same objects then serve this method, deserialize and
            // serialize.
            children[9] = h8.a_2.w(CaptureShare.serializers[9]);
            children[10] = h8.a_2.w(CaptureShare.serializers[10]);
            children[11] = Visibility.Companion;
            children[12] = StringSerializer.INSTANCE;
            children[13] = h8.a_2.w(StringSerializer.INSTANCE);
            children[14] = StringSerializer.INSTANCE;
            children[15] = h8.a_2.w(BooleanSerializer.INSTANCE);
            children[16] = h8.a_2.w(StringSerializer.INSTANCE);
            children[17] = h8.a_2.w(StringSerializer.INSTANCE);
            children[18] = h8.a_2.w(SkyboxType.Companion);
            children[19] = h8.a_2.w(StringSerializer.INSTANCE);
            children[20] = h8.a_2.w(StringSerializer.INSTANCE);
            children[21] = h8.a_2.w(StringSerializer.INSTANCE);
            children[22] = h8.a_2.w(CaptureScene.$serializer.INSTANCE);
            children[23] = h8.a_2.w(SessionMode.Companion);
            children[24] = h8.a_2.w(GeoData.$serializer.INSTANCE);
            children[25] = h8.a_2.w(BooleanSerializer.INSTANCE);
            children[26] = h8.a_2.w(BooleanSerializer.INSTANCE);
            children[27] = h8.a_2.w(BooleanSerializer.INSTANCE);
            children[28] = h8.a_2.w(StringSerializer.INSTANCE);
            children[29] = h8.a_2.w(IntSerializer.INSTANCE);
            children[30] = h8.a_2.w(IntSerializer.INSTANCE);
            children[31] = h8.a_2.w(DoubleSerializer.INSTANCE);
            children[32] = h8.a_2.w(StringSerializer.INSTANCE);
            children[33] = h8.a_2.w(Detail.Companion);
            children[34] = h8.a_2.w(SampleOrdering.Companion);
            children[35] = h8.a_2.w(BooleanSerializer.INSTANCE);
            children[36] = h8.a_2.w(FeatureSensitivity.Companion);
            children[37] = h8.a_2.w(IntSerializer.INSTANCE);
            children[38] = h8.a_2.w(DoubleSerializer.INSTANCE);
            children[39] = h8.a_2.w(DoubleSerializer.INSTANCE);
            children[40] = h8.a_2.w(LongSerializer.INSTANCE);
            return children;
        }

        /**
         * Reads one record from decoder and returns the constructed CaptureShare. An index outside
         * 0 to 40 throws UnknownFieldException, and a record missing any required field fails in
         * the constructor's mask check.
         */
        @Override
        public CaptureShare deserialize(Decoder decoder) {
            String id;
            double createdAt;
            Platform createdOnPlatform;
            Double publishedAt;
            double updatedAt;
            DeprecatedAccountInfo account;
            String name;
            String description;
            String aiDescription;
            List tags;
            List aiTags;
            Visibility visibility;
            String thumbnail;
            String videoTrailer;
            String glb;
            Boolean placeholderGlb;
            String skybox;
            String skyboxBasis;
            SkyboxType skyboxType;
            String splatPly;
            String splat;
            String backgroundColor;
            CaptureScene scene;
            SessionMode mode;
            GeoData geoData;
            Boolean imported;
            Boolean drone;
            Boolean savable;
            String sourceId;
            Integer likes;
            Integer numKeyframes;
            Double videoKeyframeFPS;
            String device;
            Detail detail;
            SampleOrdering sampleOrdering;
            Boolean objectMasking;
            FeatureSensitivity featureSensitivity;
            Integer vertexCount;
            Double sessionDuration;
            Double processingDuration;
            Long downloadSize;
            u0_2.o(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            // composite comes from decoder.c(desc) and is used for every read in both branches
            // below. composite.a(desc) is called once on it after either branch finishes.
            CompositeDecoder composite = decoder.c(desc);
            // A local copy of the static serializers array, read at indices 9 and 10 for tags and
            // aiTags in both branches.
            KSerializer[] serializers = CaptureShare.serializers;
            int index;
            int seen1;
            int seen2;
            // When composite.y() returns true, every field is read exactly once in index order,
            // without consulting composite.x. Both masks are then set to values with every field
            // bit present.
            if (composite.y()) {
                // Required strings use composite.u and required doubles use composite.B, with no
                // previous-value argument. account and visibility use composite.g. Every optional
                // field uses composite.z with null as its last argument, because there is no
                // earlier value in this branch.
                id = composite.u(desc, 0);
                createdAt = composite.B(desc, 1);
                createdOnPlatform = (Platform) composite.z(desc, 2, Platform.Companion, null);
                publishedAt = (Double) composite.z(desc, 3, DoubleSerializer.INSTANCE, null);
                updatedAt = composite.B(desc, 4);
                account = (DeprecatedAccountInfo) composite.g(desc, 5, DeprecatedAccountInfo.$serializer.INSTANCE, null);
                name = composite.u(desc, 6);
                description = (String) composite.z(desc, 7, StringSerializer.INSTANCE, null);
                aiDescription = (String) composite.z(desc, 8, StringSerializer.INSTANCE, null);
                tags = (List) composite.z(desc, 9, serializers[9], null);
                aiTags = (List) composite.z(desc, 10, serializers[10], null);
                visibility = (Visibility) composite.g(desc, 11, Visibility.Companion, null);
                thumbnail = composite.u(desc, 12);
                videoTrailer = (String) composite.z(desc, 13, StringSerializer.INSTANCE, null);
                glb = composite.u(desc, 14);
                placeholderGlb = (Boolean) composite.z(desc, 15, BooleanSerializer.INSTANCE, null);
                skybox = (String) composite.z(desc, 16, StringSerializer.INSTANCE, null);
                skyboxBasis = (String) composite.z(desc, 17, StringSerializer.INSTANCE, null);
                skyboxType = (SkyboxType) composite.z(desc, 18, SkyboxType.Companion, null);
                splatPly = (String) composite.z(desc, 19, StringSerializer.INSTANCE, null);
                splat = (String) composite.z(desc, 20, StringSerializer.INSTANCE, null);
                backgroundColor = (String) composite.z(desc, 21, StringSerializer.INSTANCE, null);
                scene = (CaptureScene) composite.z(desc, 22, CaptureScene.$serializer.INSTANCE, null);
                mode = (SessionMode) composite.z(desc, 23, SessionMode.Companion, null);
                geoData = (GeoData) composite.z(desc, 24, GeoData.$serializer.INSTANCE, null);
                imported = (Boolean) composite.z(desc, 25, BooleanSerializer.INSTANCE, null);
                drone = (Boolean) composite.z(desc, 26, BooleanSerializer.INSTANCE, null);
                savable = (Boolean) composite.z(desc, 27, BooleanSerializer.INSTANCE, null);
                sourceId = (String) composite.z(desc, 28, StringSerializer.INSTANCE, null);
                likes = (Integer) composite.z(desc, 29, IntSerializer.INSTANCE, null);
                numKeyframes = (Integer) composite.z(desc, 30, IntSerializer.INSTANCE, null);
                videoKeyframeFPS = (Double) composite.z(desc, 31, DoubleSerializer.INSTANCE, null);
                device = (String) composite.z(desc, 32, StringSerializer.INSTANCE, null);
                detail = (Detail) composite.z(desc, 33, Detail.Companion, null);
                sampleOrdering = (SampleOrdering) composite.z(desc, 34, SampleOrdering.Companion, null);
                objectMasking = (Boolean) composite.z(desc, 35, BooleanSerializer.INSTANCE, null);
                featureSensitivity = (FeatureSensitivity) composite.z(desc, 36, FeatureSensitivity.Companion, null);
                vertexCount = (Integer) composite.z(desc, 37, IntSerializer.INSTANCE, null);
                sessionDuration = (Double) composite.z(desc, 38, DoubleSerializer.INSTANCE, null);
                processingDuration = (Double) composite.z(desc, 39, DoubleSerializer.INSTANCE, null);
                downloadSize = (Long) composite.z(desc, 40, LongSerializer.INSTANCE, null);
                // -1 has all 32 bits set and 511 has the low nine bits set, one for each index
                // from 32 to 40. So the constructor keeps every value read in this branch and
                // replaces none with null.
                seen1 = -1;
                seen2 = 511;
            } else {
                // The locals start at null or 0.0 because Java requires them to be definitely
                // assigned before the constructor call. Fields never met keep these start values,
                // and the constructor ignores them because their bits stay clear.
                id = null;
                createdOnPlatform = null;
                mode = null;
                boolean done = false;
                seen2 = 0;
                seen1 = 0;
                tags = null;
                videoTrailer = null;
                skybox = null;
                savable = null;
                sourceId = null;
                backgroundColor = null;
                skyboxBasis = null;
                skyboxType = null;
                splatPly = null;
                glb = null;
                publishedAt = null;
                createdAt = 0.0D;
                updatedAt = 0.0D;
                downloadSize = null;
                sessionDuration = null;
                featureSensitivity = null;
                drone = null;
                objectMasking = null;
                name = null;
                visibility = null;
                thumbnail = null;
                geoData = null;
                scene = null;
                imported = null;
                numKeyframes = null;
                videoKeyframeFPS = null;
                likes = null;
                aiTags = null;
                description = null;
                account = null;
                aiDescription = null;
                splat = null;
                sampleOrdering = null;
                detail = null;
                device = null;
                placeholderGlb = null;
                processingDuration = null;
                vertexCount = null;

                // Loops until composite.x returns -1. Each other index reads its field into the
                // matching local and ORs that field's bit into seen1 or seen2. If an index appears
                // twice, its bit is already set and the local holds whatever the latest call
                // returned.
                while (!done) {
                    index = composite.x(desc);
                    switch (index) {
                        case -1:
                            done = true;
                            break;
                        case 0:
                            // Index 0 sets bit value 1. Each case from 0 to 31 sets 1 shifted left
                            // by its own index, so case 12 (thumbnail) sets 4096.
                            id = composite.u(desc, 0);
                            seen1 |= 1;
                            break;
                        case 1:
                            createdAt = composite.B(desc, 1);
                            seen1 |= 2;
                            break;
                        case 2:
                            // Optional cases pass the current local as the last argument of
                            // composite.z. A second occurrence of the index therefore receives the
                            // earlier value, and a first occurrence receives the null set before
                            // the loop.
                            createdOnPlatform = (Platform) composite.z(desc, 2, Platform.Companion, createdOnPlatform);
                            seen1 |= 4;
                            break;
                        case 3:
                            publishedAt = (Double) composite.z(desc, 3, DoubleSerializer.INSTANCE, publishedAt);
                            seen1 |= 8;
                            break;
                        case 4:
                            updatedAt = composite.B(desc, 4);
                            seen1 |= 16;
                            break;
                        case 5:
                            // account, although required, also passes its current local to
                            // composite.g, the same pattern the optional cases use with
                            // composite.z.
                            account = (DeprecatedAccountInfo) composite.g(desc, 5, DeprecatedAccountInfo.$serializer.INSTANCE, account);
                            seen1 |= 32;
                            break;
                        case 6:
                            name = composite.u(desc, 6);
                            seen1 |= 64;
                            break;
                        case 7:
                            description = (String) composite.z(desc, 7, StringSerializer.INSTANCE, description);
                            seen1 |= 128;
                            break;
                        case 8:
                            aiDescription = (String) composite.z(desc, 8, StringSerializer.INSTANCE, aiDescription);
                            seen1 |= 256;
                            break;
                        case 9:
                            tags = (List) composite.z(desc, 9, serializers[9], tags);
                            seen1 |= 512;
                            break;
                        case 10:
                            aiTags = (List) composite.z(desc, 10, serializers[10], aiTags);
                            seen1 |= 1024;
                            break;
                        case 11:
                            visibility = (Visibility) composite.g(desc, 11, Visibility.Companion, visibility);
                            seen1 |= 2048;
                            break;
                        case 12:
                            thumbnail = composite.u(desc, 12);
                            seen1 |= 4096;
                            break;
                        case 13:
                            videoTrailer = (String) composite.z(desc, 13, StringSerializer.INSTANCE, videoTrailer);
                            seen1 |= 8192;
                            break;
                        case 14:
                            glb = composite.u(desc, 14);
                            seen1 |= 16384;
                            break;
                        case 15:
                            placeholderGlb = (Boolean) composite.z(desc, 15, BooleanSerializer.INSTANCE, placeholderGlb);
                            // Same char mask as the placeholderGlb check in the constructor. Both
                            // must stay identical, or a decoded placeholderGlb would be stored as
                            // null.
                            seen1 |= '耀';
                            break;
                        case 16:
                            skybox = (String) composite.z(desc, 16, StringSerializer.INSTANCE, skybox);
                            seen1 |= 65536;
                            break;
                        case 17:
                            skyboxBasis = (String) composite.z(desc, 17, StringSerializer.INSTANCE, skyboxBasis);
                            seen1 |= 131072;
                            break;
                        case 18:
                            skyboxType = (SkyboxType) composite.z(desc, 18, SkyboxType.Companion, skyboxType);
                            seen1 |= 262144;
                            break;
                        case 19:
                            splatPly = (String) composite.z(desc, 19, StringSerializer.INSTANCE, splatPly);
                            seen1 |= 524288;
                            break;
                        case 20:
                            splat = (String) composite.z(desc, 20, StringSerializer.INSTANCE, splat);
                            seen1 |= 1048576;
                            break;
                        case 21:
                            backgroundColor = (String) composite.z(desc, 21, StringSerializer.INSTANCE, backgroundColor);
                            seen1 |= 2097152;
                            break;
                        case 22:
                            scene = (CaptureScene) composite.z(desc, 22, CaptureScene.$serializer.INSTANCE, scene);
                            seen1 |= 4194304;
                            break;
                        case 23:
                            mode = (SessionMode) composite.z(desc, 23, SessionMode.Companion, mode);
                            seen1 |= 8388608;
                            break;
                        case 24:
                            geoData = (GeoData) composite.z(desc, 24, GeoData.$serializer.INSTANCE, geoData);
                            seen1 |= 16777216;
                            break;
                        case 25:
                            imported = (Boolean) composite.z(desc, 25, BooleanSerializer.INSTANCE, imported);
                            seen1 |= 33554432;
                            break;
                        case 26:
                            drone = (Boolean) composite.z(desc, 26, BooleanSerializer.INSTANCE, drone);
                            seen1 |= 67108864;
                            break;
                        case 27:
                            savable = (Boolean) composite.z(desc, 27, BooleanSerializer.INSTANCE, savable);
                            seen1 |= 134217728;
                            break;
                        case 28:
                            sourceId = (String) composite.z(desc, 28, StringSerializer.INSTANCE, sourceId);
                            seen1 |= 268435456;
                            break;
                        case 29:
                            likes = (Integer) composite.z(desc, 29, IntSerializer.INSTANCE, likes);
                            seen1 |= 536870912;
                            break;
                        case 30:
                            numKeyframes = (Integer) composite.z(desc, 30, IntSerializer.INSTANCE, numKeyframes);
                            seen1 |= 1073741824;
                            break;
                        case 31:
                            videoKeyframeFPS = (Double) composite.z(desc, 31, DoubleSerializer.INSTANCE, videoKeyframeFPS);
                            // Index 31 sets the sign bit, which leaves seen1 negative. That is
                            // harmless, because the constructor only tests bits with & and never
                            // compares seen1 as a number.
                            seen1 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            device = (String) composite.z(desc, 32, StringSerializer.INSTANCE, device);
                            // From index 32 onward, bits go into seen2, starting again at value 1.
                            // Index 32 + j sets 1 shifted left by j.
                            seen2 |= 1;
                            break;
                        case 33:
                            detail = (Detail) composite.z(desc, 33, Detail.Companion, detail);
                            seen2 |= 2;
                            break;
                        case 34:
                            sampleOrdering = (SampleOrdering) composite.z(desc, 34, SampleOrdering.Companion, sampleOrdering);
                            seen2 |= 4;
                            break;
                        case 35:
                            objectMasking = (Boolean) composite.z(desc, 35, BooleanSerializer.INSTANCE, objectMasking);
                            seen2 |= 8;
                            break;
                        case 36:
                            featureSensitivity = (FeatureSensitivity) composite.z(desc, 36, FeatureSensitivity.Companion, featureSensitivity);
                            seen2 |= 16;
                            break;
                        case 37:
                            vertexCount = (Integer) composite.z(desc, 37, IntSerializer.INSTANCE, vertexCount);
                            seen2 |= 32;
                            break;
                        case 38:
                            sessionDuration = (Double) composite.z(desc, 38, DoubleSerializer.INSTANCE, sessionDuration);
                            seen2 |= 64;
                            break;
                        case 39:
                            processingDuration = (Double) composite.z(desc, 39, DoubleSerializer.INSTANCE, processingDuration);
                            seen2 |= 128;
                            break;
                        case 40:
                            // Index 40, the last field, sets seen2 bit 8, value 256. After a full
                            // record seen2 is 511.
                            downloadSize = (Long) composite.z(desc, 40, LongSerializer.INSTANCE, downloadSize);
                            seen2 |= 256;
                            break;
                        // Any index other than -1 or 0 to 40 ends decoding with an
                        // UnknownFieldException carrying that index. No object is built, and
                        // composite.a is not reached on this path.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Runs after both branches and before the constructor. The required-field check in the
            // constructor therefore happens only after this call.
            composite.a(desc);
            // After the two masks, the arguments follow field index order. A new field must be
            // added here, in the constructor, in the descriptor, in childSerializers and in
            // serialize, each at the same position.
            return new CaptureShare(seen1, seen2, id, createdAt, createdOnPlatform, publishedAt, updatedAt, account, name, description, aiDescription, tags, aiTags, visibility, thumbnail, videoTrailer, glb, placeholderGlb, skybox, skyboxBasis, skyboxType, splatPly, splat, backgroundColor, scene, mode, geoData, imported, drone, savable, sourceId, likes, numKeyframes, videoKeyframeFPS, device, detail, sampleOrdering, objectMasking, featureSensitivity, vertexCount, sessionDuration, processingDuration, downloadSize);
        }

        /**
         * Returns the descriptor built once in the static block. Every call returns the same
         * object.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the required fields unconditionally. Each optional field is written only when
         * output.F(desc) is true or its value is non-null. When F is false and an optional is
         * null, its index is skipped; deserialize then leaves that bit clear and the constructor
         * restores null, so the null survives the round trip.
         */
        public void serialize(Encoder encoder, CaptureShare value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.c(desc);
            // Required strings go through output.C, which takes the index first and the descriptor
            // last, unlike A, f and t. Keep this argument order when adding C calls.
            output.C(0, value.id, desc);
            // Primitive doubles go through output.A with no null check, since createdAt and
            // updatedAt cannot be null.
            output.A(desc, 1, value.createdAt);
            // F(desc) is evaluated first, so when it returns true the value is written even if it
            // is null. The same check is repeated for every optional field instead of being stored
            // once.
            if (output.F(desc) || value.createdOnPlatform != null) {
                output.t(desc, 2, Platform.Companion, value.createdOnPlatform);
            }
            if (output.F(desc) || value.publishedAt != null) {
                output.t(desc, 3, DoubleSerializer.INSTANCE, value.publishedAt);
            }
            output.A(desc, 4, value.updatedAt);
            // account and visibility, the required fields that are neither strings nor doubles,
            // are written through output.f without a presence check.
            output.f(desc, 5, DeprecatedAccountInfo.$serializer.INSTANCE, value.account);
            output.C(6, value.name, desc);
            if (output.F(desc) || value.description != null) {
                output.t(desc, 7, StringSerializer.INSTANCE, value.description);
            }
            if (output.F(desc) || value.aiDescription != null) {
                output.t(desc, 8, StringSerializer.INSTANCE, value.aiDescription);
            }
            // Read at indices 9 and 10 only, the same slots deserialize and childSerializers use
            // for tags and aiTags.
            KSerializer[] serializers = CaptureShare.serializers;
            if (output.F(desc) || value.tags != null) {
                output.t(desc, 9, serializers[9], value.tags);
            }
            if (output.F(desc) || value.aiTags != null) {
                output.t(desc, 10, serializers[10], value.aiTags);
            }
            output.f(desc, 11, Visibility.Companion, value.visibility);
            output.C(12, value.thumbnail, desc);
            if (output.F(desc) || value.videoTrailer != null) {
                output.t(desc, 13, StringSerializer.INSTANCE, value.videoTrailer);
            }
            // glb is required, so it is written with C unconditionally, between the optional
            // videoTrailer and placeholderGlb, to keep index order.
            output.C(14, value.glb, desc);
            if (output.F(desc) || value.placeholderGlb != null) {
                output.t(desc, 15, BooleanSerializer.INSTANCE, value.placeholderGlb);
            }
            if (output.F(desc) || value.skybox != null) {
                output.t(desc, 16, StringSerializer.INSTANCE, value.skybox);
            }
            if (output.F(desc) || value.skyboxBasis != null) {
                output.t(desc, 17, StringSerializer.INSTANCE, value.skyboxBasis);
            }
            if (output.F(desc) || value.skyboxType != null) {
                output.t(desc, 18, SkyboxType.Companion, value.skyboxType);
            }
            if (output.F(desc) || value.splatPly != null) {
                output.t(desc, 19, StringSerializer.INSTANCE, value.splatPly);
            }
            if (output.F(desc) || value.splat != null) {
                output.t(desc, 20, StringSerializer.INSTANCE, value.splat);
            }
            if (output.F(desc) || value.backgroundColor != null) {
                output.t(desc, 21, StringSerializer.INSTANCE, value.backgroundColor);
            }
            if (output.F(desc) || value.scene != null) {
                output.t(desc, 22, CaptureScene.$serializer.INSTANCE, value.scene);
            }
            if (output.F(desc) || value.mode != null) {
                output.t(desc, 23, SessionMode.Companion, value.mode);
            }
            if (output.F(desc) || value.geoData != null) {
                output.t(desc, 24, GeoData.$serializer.INSTANCE, value.geoData);
            }
            if (output.F(desc) || value.imported != null) {
                output.t(desc, 25, BooleanSerializer.INSTANCE, value.imported);
            }
            if (output.F(desc) || value.drone != null) {
                output.t(desc, 26, BooleanSerializer.INSTANCE, value.drone);
            }
            if (output.F(desc) || value.savable != null) {
                output.t(desc, 27, BooleanSerializer.INSTANCE, value.savable);
            }
            if (output.F(desc) || value.sourceId != null) {
                output.t(desc, 28, StringSerializer.INSTANCE, value.sourceId);
            }
            if (output.F(desc) || value.likes != null) {
                output.t(desc, 29, IntSerializer.INSTANCE, value.likes);
            }
            if (output.F(desc) || value.numKeyframes != null) {
                output.t(desc, 30, IntSerializer.INSTANCE, value.numKeyframes);
            }
            if (output.F(desc) || value.videoKeyframeFPS != null) {
                output.t(desc, 31, DoubleSerializer.INSTANCE, value.videoKeyframeFPS);
            }
            if (output.F(desc) || value.device != null) {
                output.t(desc, 32, StringSerializer.INSTANCE, value.device);
            }
            if (output.F(desc) || value.detail != null) {
                output.t(desc, 33, Detail.Companion, value.detail);
            }
            if (output.F(desc) || value.sampleOrdering != null) {
                output.t(desc, 34, SampleOrdering.Companion, value.sampleOrdering);
            }
            if (output.F(desc) || value.objectMasking != null) {
                output.t(desc, 35, BooleanSerializer.INSTANCE, value.objectMasking);
            }
            if (output.F(desc) || value.featureSensitivity != null) {
                output.t(desc, 36, FeatureSensitivity.Companion, value.featureSensitivity);
            }
            if (output.F(desc) || value.vertexCount != null) {
                output.t(desc, 37, IntSerializer.INSTANCE, value.vertexCount);
            }
            if (output.F(desc) || value.sessionDuration != null) {
                output.t(desc, 38, DoubleSerializer.INSTANCE, value.sessionDuration);
            }
            if (output.F(desc) || value.processingDuration != null) {
                output.t(desc, 39, DoubleSerializer.INSTANCE, value.processingDuration);
            }
            if (output.F(desc) || value.downloadSize != null) {
                output.t(desc, 40, LongSerializer.INSTANCE, value.downloadSize);
            }
            // Called once, after the write for index 40, on the same output that every write above
            // used.
            output.a(desc);
        }

        /**
         * Generic bridge that casts value to CaptureShare. Passing any other type throws
         * ClassCastException before encoder is touched.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CaptureShare) value);
        }

        /**
         * Private, so INSTANCE is the only $serializer object.
         */
        private $serializer() {
        }

        static {
            // Names the descriptor after the class's fully qualified name, sizes it for 41
            // elements and gives it INSTANCE. The k calls below run in the same order as indices 0
            // to 40 in deserialize and serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.CaptureShare", INSTANCE, 41);
            // The second argument is false for exactly the eight fields whose bits make up the
            // 22643 mask, and true for every other field. A field whose required status changes
            // needs both this flag and that mask updated.
            generatedDescriptor.k("id", false);
            generatedDescriptor.k("createdAt", false);
            generatedDescriptor.k("createdOnPlatform", true);
            generatedDescriptor.k("publishedAt", true);
            generatedDescriptor.k("updatedAt", false);
            generatedDescriptor.k("account", false);
            generatedDescriptor.k("name", false);
            generatedDescriptor.k("description", true);
            generatedDescriptor.k("aiDescription", true);
            generatedDescriptor.k("tags", true);
            generatedDescriptor.k("aiTags", true);
            generatedDescriptor.k("visibility", false);
            generatedDescriptor.k("thumbnail", false);
            generatedDescriptor.k("videoTrailer", true);
            generatedDescriptor.k("glb", false);
            generatedDescriptor.k("placeholderGlb", true);
            generatedDescriptor.k("skybox", true);
            generatedDescriptor.k("skyboxBasis", true);
            generatedDescriptor.k("skyboxType", true);
            generatedDescriptor.k("splatPly", true);
            generatedDescriptor.k("splat", true);
            generatedDescriptor.k("backgroundColor", true);
            generatedDescriptor.k("scene", true);
            generatedDescriptor.k("mode", true);
            generatedDescriptor.k("geoData", true);
            generatedDescriptor.k("imported", true);
            generatedDescriptor.k("drone", true);
            generatedDescriptor.k("savable", true);
            generatedDescriptor.k("sourceId", true);
            generatedDescriptor.k("likes", true);
            generatedDescriptor.k("numKeyframes", true);
            generatedDescriptor.k("videoKeyframeFPS", true);
            generatedDescriptor.k("device", true);
            generatedDescriptor.k("detail", true);
            generatedDescriptor.k("sampleOrdering", true);
            generatedDescriptor.k("objectMasking", true);
            generatedDescriptor.k("featureSensitivity", true);
            generatedDescriptor.k("vertexCount", true);
            generatedDescriptor.k("sessionDuration", true);
            generatedDescriptor.k("processingDuration", true);
            generatedDescriptor.k("downloadSize", true);
            // Assigned only after all 41 k calls have run, so getDescriptor never returns a partly
            // filled descriptor.
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Holds only serializer(), which gives callers the $serializer singleton without referring to
     * the nested class directly.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return CaptureShare.$serializer.INSTANCE;
        }
    }
}
