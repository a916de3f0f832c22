/*
 * Defines an immutable record with 33 properties and the kotlinx.serialization code that reads and
 * writes it as a structure of 33 indexed elements. The nested $serializer turns a Decoder into a
 * Capture by collecting each element into a local and recording which ones appeared in two bit
 * masks. It then hands everything to the mask-checking constructor, which rejects input that lacks
 * a required element and nulls out optional ones that were never seen. serialize walks the same
 * element indices in the same order, writing required elements unconditionally and optional ones
 * only when non-null or when the F check passes. The nested CurrentVersion type repeats this
 * pattern on a three-element scale, and Capture uses it as element 25.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
import model.Platform;
import model.Shareable;
import model.SkyboxType;
import model.Visibility;

import serialization.UnknownFieldException;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.ListSerializer;
import io.MapSerializer;
import io.StringSerializer;

import plugin.SerializationHelper;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Value type built only through the mask-taking constructor; the getters below satisfy
 * Identifiable and Shareable by returning the stored fields unchanged.
 */
public final class Capture implements Identifiable, Shareable {
    /**
     * Exposes the single $serializer instance, so callers can obtain the serializer without
     * referring to the nested class directly.
     */
    public static final Companion Companion = new Companion();
    // Element serializers for the map and list fields, indexed by element position
    public static final KSerializer[] serializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, PublicProfileInfo.$serializer.INSTANCE, 1), null, null, new MapSerializer(StringSerializer.INSTANCE, PublicProfileInfo.$serializer.INSTANCE, 1), null, new MapSerializer(StringSerializer.INSTANCE, PublicProfileInfo.$serializer.INSTANCE, 1), null, null, null, new ListSerializer(StringSerializer.INSTANCE, 0), new ListSerializer(StringSerializer.INSTANCE, 0), null, null, null, new MapSerializer(StringSerializer.INSTANCE, CaptureVersion.$serializer.INSTANCE, 1), null, null, null, null, null, null, null, null};
    /**
     * Fields are declared in a different order from the serial elements; the constructor
     * parameters, descriptor, equals, hashCode and toString all follow element order instead, from
     * id at index 0 to remeshRequest at index 32.
     */
    public final String aiDescription;
    /**
     * Element 20, decoded with the string ListSerializer held at Capture.serializers[20]; null
     * when the element was absent.
     */
    public final List aiTags;
    /**
     * Element 10; keys are strings and values are PublicProfileInfo, as declared by the
     * MapSerializer at Capture.serializers[10].
     */
    public final Map accountsShared;
    public final PublicProfileInfo account;
    public final Access access;
    public final String backgroundColor;
    public final String description;
    /**
     * Element 24, the only map whose values are CaptureVersion rather than PublicProfileInfo; null
     * when absent.
     */
    public final Map versions;
    /**
     * Primitive double for required element 1, so there is no null state; the loop decoder starts
     * it at 0.0 and the constructor rejects input where bit 2 stayed clear.
     */
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    public final Platform createdOnPlatform;
    public final double updatedAt;
    public final UserTrackingInfo updatedBy;
    /**
     * Element 25, read and written through CurrentVersion.$serializer wrapped as nullable.
     */
    public final CurrentVersion currentVersion;
    public final FloorplanOptions floorplanOptions;
    public final Access teamAccess;
    public final Map teamAccountsShared;
    public final Map inheritedAccountsShared;
    public final String id;
    public final SharedAccess inheritedAccess;
    /**
     * Boxed Double, unlike createdAt and updatedAt, so that optional element 8 can be null when
     * absent or when explicitly null.
     */
    public final Double publishedAt;
    public final String name;
    public final SharedAccess invitedEmails;
    public final PanoramaInpaintJob panoramaInpaintJob;
    public final String sourceId;
    public final CaptureSession session;
    public final CapturePrivacy privacy;
    /**
     * Element 19; it uses its own ListSerializer instance at index 19, separate from the one used
     * for aiTags.
     */
    public final List tags;
    public final TrainingData trainingData;
    public final SkyboxType skyboxType;
    public final ProcessingInfo processingInfo;
    public final RemeshRequest remeshRequest;
    /**
     * Element 7 is required, so hashCode calls visibility.hashCode() without a null guard.
     */
    public final Visibility visibility;

    /**
     * seen1 holds one presence bit per element 0 to 31, where bit n equals 1 << n, and bit 0 of
     * seen2 stands for element 32. Each optional parameter is kept only when its bit is set.
     */
    public Capture(int seen1, int seen2, String id, double createdAt, UserTrackingInfo createdBy, Platform createdOnPlatform, double updatedAt, UserTrackingInfo updatedBy, PublicProfileInfo account, Visibility visibility, Double publishedAt, Access access, Map accountsShared, SharedAccess invitedEmails, SharedAccess inheritedAccess, Map inheritedAccountsShared, Access teamAccess, Map teamAccountsShared, String name, String description, String aiDescription, List tags, List aiTags, String sourceId, CaptureSession session, CapturePrivacy privacy, Map versions, CurrentVersion currentVersion, String backgroundColor, SkyboxType skyboxType, FloorplanOptions floorplanOptions, ProcessingInfo processingInfo, TrainingData trainingData, PanoramaInpaintJob panoramaInpaintJob, RemeshRequest remeshRequest) {
        // every required element must have been present
        if ((12648695 != (seen1 & 12648695)) | ((seen2 & 0) != 0)) {
            // Required elements are 0, 1, 2, 4, 5, 6, 7, 16, 22 and 23, so the mask is
            // 1+2+4+16+32+64+128 + 65536 + 4194304 + 8388608 = 12648695. For example, input
            // lacking name (bit 65536) leaves the masked value short and reaches this call.
            SerializationHelper.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{12648695, 0}, $serializer.INSTANCE.getDescriptor());
            // throw null ensures the branch can never fall through into the field assignments,
            // even if the helper were to return normally.
            throw null;
        }
        // Required elements are copied as given, with no bit test, because the mask check above
        // has already confirmed them.
        this.id = id;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        // Bit 8 is element 3. A value passed for an element that was never seen is discarded, so
        // the field is null rather than holding whatever the caller supplied.
        if ((seen1 & 8) == 0) {
            this.createdOnPlatform = null;
        } else {
            this.createdOnPlatform = createdOnPlatform;
        }
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.account = account;
        this.visibility = visibility;
        // Bit 256 is element 8; the following tests continue one bit per element, doubling each
        // time, through bit 32768 for element 15.
        if ((seen1 & 256) == 0) {
            this.publishedAt = null;
        } else {
            this.publishedAt = publishedAt;
        }
        if ((seen1 & 512) == 0) {
            this.access = null;
        } else {
            this.access = access;
        }
        if ((seen1 & 1024) == 0) {
            this.accountsShared = null;
        } else {
            this.accountsShared = accountsShared;
        }
        if ((seen1 & 2048) == 0) {
            this.invitedEmails = null;
        } else {
            this.invitedEmails = invitedEmails;
        }
        if ((seen1 & 4096) == 0) {
            this.inheritedAccess = null;
        } else {
            this.inheritedAccess = inheritedAccess;
        }
        if ((seen1 & 8192) == 0) {
            this.inheritedAccountsShared = null;
        } else {
            this.inheritedAccountsShared = inheritedAccountsShared;
        }
        if ((seen1 & 16384) == 0) {
            this.teamAccess = null;
        } else {
            this.teamAccess = teamAccess;
        }
        if ((32768 & seen1) == 0) {
            this.teamAccountsShared = null;
        } else {
            this.teamAccountsShared = teamAccountsShared;
        }
        // name is element 16 and bit 65536 is part of the required mask, so it is assigned
        // directly.
        this.name = name;
        // Bit 131072 is element 17; elements 17 to 21 use bits 2^17 through 2^21.
        if ((131072 & seen1) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((262144 & seen1) == 0) {
            this.aiDescription = null;
        } else {
            this.aiDescription = aiDescription;
        }
        if ((524288 & seen1) == 0) {
            this.tags = null;
        } else {
            this.tags = tags;
        }
        if ((1048576 & seen1) == 0) {
            this.aiTags = null;
        } else {
            this.aiTags = aiTags;
        }
        if ((2097152 & seen1) == 0) {
            this.sourceId = null;
        } else {
            this.sourceId = sourceId;
        }
        // session and privacy are elements 22 and 23, both required, which is why bits 4194304 and
        // 8388608 are skipped here and the next test jumps to bit 16777216 for element 24.
        this.session = session;
        this.privacy = privacy;
        if ((16777216 & seen1) == 0) {
            this.versions = null;
        } else {
            this.versions = versions;
        }
        if ((33554432 & seen1) == 0) {
            this.currentVersion = null;
        } else {
            this.currentVersion = currentVersion;
        }
        if ((67108864 & seen1) == 0) {
            this.backgroundColor = null;
        } else {
            this.backgroundColor = backgroundColor;
        }
        if ((134217728 & seen1) == 0) {
            this.skyboxType = null;
        } else {
            this.skyboxType = skyboxType;
        }
        // Bit 1073741824 is 2^30, the trainingData element. It is read here into i and tested
        // further down, after elements 28 and 29.
        int i = 1073741824 & seen1;
        if ((268435456 & seen1) == 0) {
            this.floorplanOptions = null;
        } else {
            this.floorplanOptions = floorplanOptions;
        }
        if ((536870912 & seen1) == 0) {
            this.processingInfo = null;
        } else {
            this.processingInfo = processingInfo;
        }
        if (i == 0) {
            this.trainingData = null;
        } else {
            this.trainingData = trainingData;
        }
        // Element 31 owns the sign bit of seen1, so the test masks with Integer.MIN_VALUE instead
        // of a positive constant.
        if ((seen1 & Integer.MIN_VALUE) == 0) {
            this.panoramaInpaintJob = null;
        } else {
            this.panoramaInpaintJob = panoramaInpaintJob;
        }
        // Element 32 does not fit in a 32-bit int, so its presence is carried in bit 0 of the
        // second mask.
        if ((seen2 & 1) == 0) {
            this.remeshRequest = null;
        } else {
            this.remeshRequest = remeshRequest;
        }
    }

    /**
     * Returns the stored map as is; null means element 10 was absent or explicitly null.
     */
    @Override
    public final Map getAccountsShared() {
        return this.accountsShared;
    }

    @Override
    public final Access getAccess() {
        return this.access;
    }

    /**
     * Compares all 33 fields in element order and returns false at the first pair that fails its
     * check, so later fields are not examined once a mismatch is found.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Capture)) {
            return false;
        }
        Capture capture = (Capture) obj;
        String id = capture.id;
        // Each reference-typed field pair is passed to the same two-argument u0_2.i call; a false
        // result ends the comparison.
        if (!u0_2.i(this.id, id)) {
            return false;
        }
        // Double.compare treats two NaN values as equal and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with the Double-based hashing of the primitive fields.
        if (Double.compare(this.createdAt, capture.createdAt) != 0) {
            return false;
        }
        if (!u0_2.i(this.createdBy, capture.createdBy)) {
            return false;
        }
        if (!u0_2.i(this.createdOnPlatform, capture.createdOnPlatform)) {
            return false;
        }
        // updatedAt uses the same Double.compare rule as createdAt.
        if (Double.compare(this.updatedAt, capture.updatedAt) != 0) {
            return false;
        }
        if (!u0_2.i(this.updatedBy, capture.updatedBy)) {
            return false;
        }
        if (!u0_2.i(this.account, capture.account)) {
            return false;
        }
        if (!u0_2.i(this.visibility, capture.visibility)) {
            return false;
        }
        if (!u0_2.i(this.publishedAt, capture.publishedAt)) {
            return false;
        }
        if (!u0_2.i(this.access, capture.access)) {
            return false;
        }
        if (!u0_2.i(this.accountsShared, capture.accountsShared)) {
            return false;
        }
        if (!u0_2.i(this.invitedEmails, capture.invitedEmails)) {
            return false;
        }
        if (!u0_2.i(this.inheritedAccess, capture.inheritedAccess)) {
            return false;
        }
        if (!u0_2.i(this.inheritedAccountsShared, capture.inheritedAccountsShared)) {
            return false;
        }
        if (!u0_2.i(this.teamAccess, capture.teamAccess)) {
            return false;
        }
        if (!u0_2.i(this.teamAccountsShared, capture.teamAccountsShared)) {
            return false;
        }
        if (!u0_2.i(this.name, capture.name)) {
            return false;
        }
        if (!u0_2.i(this.description, capture.description)) {
            return false;
        }
        if (!u0_2.i(this.aiDescription, capture.aiDescription)) {
            return false;
        }
        if (!u0_2.i(this.tags, capture.tags)) {
            return false;
        }
        if (!u0_2.i(this.aiTags, capture.aiTags)) {
            return false;
        }
        if (!u0_2.i(this.sourceId, capture.sourceId)) {
            return false;
        }
        if (!u0_2.i(this.session, capture.session)) {
            return false;
        }
        if (!u0_2.i(this.privacy, capture.privacy)) {
            return false;
        }
        if (!u0_2.i(this.versions, capture.versions)) {
            return false;
        }
        if (!u0_2.i(this.currentVersion, capture.currentVersion)) {
            return false;
        }
        if (!u0_2.i(this.backgroundColor, capture.backgroundColor)) {
            return false;
        }
        if (!u0_2.i(this.skyboxType, capture.skyboxType)) {
            return false;
        }
        if (!u0_2.i(this.floorplanOptions, capture.floorplanOptions)) {
            return false;
        }
        if (!u0_2.i(this.processingInfo, capture.processingInfo)) {
            return false;
        }
        if (!u0_2.i(this.trainingData, capture.trainingData)) {
            return false;
        }
        if (!u0_2.i(this.panoramaInpaintJob, capture.panoramaInpaintJob)) {
            return false;
        }
        // remeshRequest, element 32, is the last field, so its result is returned directly.
        return u0_2.i(this.remeshRequest, capture.remeshRequest);
    }

    /**
     * The remaining getters likewise return the fields unchanged, with no copying or defaulting.
     */
    @Override
    public final PublicProfileInfo getAccount() {
        return this.account;
    }

    @Override
    public final SharedAccess getInheritedAccess() {
        return this.inheritedAccess;
    }

    @Override
    public final Map getInheritedAccountsShared() {
        return this.inheritedAccountsShared;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final SharedAccess getInvitedEmails() {
        return this.invitedEmails;
    }

    @Override
    public final Visibility getVisibility() {
        return this.visibility;
    }

    /**
     * Folds every field into a running value in element order, multiplying by 31 after each step.
     * Optional fields contribute 0 when null, and the final field is added without a further
     * multiply.
     */
    @Override
    public final int hashCode() {
        // id is dereferenced without a null guard, as are createdBy, updatedBy, account,
        // visibility, name (passed to a_2.f), session and privacy below. A Capture holding null in
        // any of these would throw NullPointerException here.
        int result = this.id.hashCode() * 31;
        // The primitive createdAt goes through a_2.b with the running value and 31, rather than
        // through an inline expression.
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, result, 31);
        result = (this.createdBy.hashCode() + result) * 31;
        // Nullable fields add 0 when null, so an absent element and an explicitly null one hash
        // the same way, matching equals.
        result = (result + (this.createdOnPlatform == null ? 0 : this.createdOnPlatform.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.updatedAt, result, 31);
        result = (this.updatedBy.hashCode() + result) * 31;
        result = (this.account.hashCode() + result) * 31;
        result = (this.visibility.hashCode() + result) * 31;
        result = (result + (this.publishedAt == null ? 0 : this.publishedAt.hashCode())) * 31;
        result = (result + (this.access == null ? 0 : this.access.hashCode())) * 31;
        result = (result + (this.accountsShared == null ? 0 : this.accountsShared.hashCode())) * 31;
        result = (result + (this.invitedEmails == null ? 0 : this.invitedEmails.hashCode())) * 31;
        result = (result + (this.inheritedAccess == null ? 0 : this.inheritedAccess.hashCode())) * 31;
        result = (result + (this.inheritedAccountsShared == null ? 0 : this.inheritedAccountsShared.hashCode())) * 31;
        result = (result + (this.teamAccess == null ? 0 : this.teamAccess.hashCode())) * 31;
        result = (result + (this.teamAccountsShared == null ? 0 : this.teamAccountsShared.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.name, result, 31);
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.aiDescription == null ? 0 : this.aiDescription.hashCode())) * 31;
        result = (result + (this.tags == null ? 0 : this.tags.hashCode())) * 31;
        result = (result + (this.aiTags == null ? 0 : this.aiTags.hashCode())) * 31;
        result = (result + (this.sourceId == null ? 0 : this.sourceId.hashCode())) * 31;
        result = (this.session.hashCode() + result) * 31;
        result = (this.privacy.hashCode() + result) * 31;
        result = (result + (this.versions == null ? 0 : this.versions.hashCode())) * 31;
        result = (result + (this.currentVersion == null ? 0 : this.currentVersion.hashCode())) * 31;
        result = (result + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode())) * 31;
        result = (result + (this.skyboxType == null ? 0 : this.skyboxType.hashCode())) * 31;
        result = (result + (this.floorplanOptions == null ? 0 : this.floorplanOptions.hashCode())) * 31;
        result = (result + (this.processingInfo == null ? 0 : this.processingInfo.hashCode())) * 31;
        result = (result + (this.trainingData == null ? 0 : this.trainingData.hashCode())) * 31;
        result = (result + (this.panoramaInpaintJob == null ? 0 : this.panoramaInpaintJob.hashCode())) * 31;
        // The last term is added without a further multiply by 31, so the hash of an all-null tail
        // still depends on the preceding fields.
        return result + (this.remeshRequest != null ? this.remeshRequest.hashCode() : 0);
    }

    /**
     * Lists fields in element order; absent optional fields appear as the text null, and
     * collections use their own toString.
     */
    @Override
    public final String toString() {
        return "Capture(id=" + this.id + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", createdOnPlatform=" + this.createdOnPlatform + ", updatedAt=" + this.updatedAt + ", updatedBy=" + this.updatedBy + ", account=" + this.account + ", visibility=" + this.visibility + ", publishedAt=" + this.publishedAt + ", access=" + this.access + ", accountsShared=" + this.accountsShared + ", invitedEmails=" + this.invitedEmails + ", inheritedAccess=" + this.inheritedAccess + ", inheritedAccountsShared=" + this.inheritedAccountsShared + ", teamAccess=" + this.teamAccess + ", teamAccountsShared=" + this.teamAccountsShared + ", name=" + this.name + ", description=" + this.description + ", aiDescription=" + this.aiDescription + ", tags=" + this.tags + ", aiTags=" + this.aiTags + ", sourceId=" + this.sourceId + ", session=" + this.session + ", privacy=" + this.privacy + ", versions=" + this.versions + ", currentVersion=" + this.currentVersion + ", backgroundColor=" + this.backgroundColor + ", skyboxType=" + this.skyboxType + ", floorplanOptions=" + this.floorplanOptions + ", processingInfo=" + this.processingInfo + ", trainingData=" + this.trainingData + ", panoramaInpaintJob=" + this.panoramaInpaintJob + ", remeshRequest=" + this.remeshRequest + ")";
    }

    /**
     * A small identifiable record with two required strings and one optional string, serialized as
     * a three-element structure of its own.
     */
    public static final class CurrentVersion implements Identifiable {
        public static final Companion Companion = new Companion();
        public final String id;
        public final String thumbnail;
        public final String videoTrailer;

        /**
         * Serializer for CurrentVersion; its descriptor is built once in the static block and
         * shared by every call.
         */
        public static final class $serializer implements GeneratedSerializer {
            public static final int $stable = 0;
            public static final $serializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // The string passed here is the serial name; the 3 fixes the element count, which
                // must match the addElement calls that follow.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Capture.CurrentVersion", instance, 3);
                pluginGeneratedSerialDescriptor.addElement("id", false);
                pluginGeneratedSerialDescriptor.addElement("thumbnail", false);
                // true marks videoTrailer as optional, so it may be missing from input; the
                // constructor then stores null.
                pluginGeneratedSerialDescriptor.addElement("videoTrailer", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Child serializers are listed in element order; only element 2 is wrapped as
                // nullable.
                return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializers.getNullable(stringSerializer)};
            }

            @Override
            public CurrentVersion deserialize(Decoder decoder) {
                String thumbnail;
                String videoTrailer;
                int seen;
                String id = null;
                CompositeDecoder composite = decoder.beginStructure(getDescriptor());
                // In sequential mode every element is read in index order without index lookups,
                // so all three are treated as present.
                if (composite.decodeSequentially()) {
                    String decodedId = composite.decodeStringElement(getDescriptor(), 0);
                    String decodedThumbnail = composite.decodeStringElement(getDescriptor(), 1);
                    videoTrailer = (String) composite.decodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, null);
                    // 7 is 1 | 2 | 4, meaning all three elements were seen, which always passes
                    // the constructor's check for mask 3.
                    seen = 7;
                    thumbnail = decodedThumbnail;
                    id = decodedId;
                } else {
                    String readVideoTrailer = null;
                    // id is still null at this point, so thumbnail also starts out null.
                    String readThumbnail = id;
                    boolean reading = true;
                    int readSeen = 0;
                    while (reading) {
                        int index = composite.decodeElementIndex(getDescriptor());
                        // decodeElementIndex returns -1 when the structure has no more elements,
                        // which ends the loop.
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            id = composite.decodeStringElement(getDescriptor(), 0);
                            readSeen |= 1;
                        } else if (index == 1) {
                            readThumbnail = composite.decodeStringElement(getDescriptor(), 1);
                            readSeen |= 2;
                        } else {
                            // Any index outside 0 to 2 is rejected with UnknownFieldException
                            // instead of being skipped.
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            readSeen |= 4;
                            // The earlier value is passed back as the previous value, so a
                            // repeated videoTrailer element is decoded with the first result in
                            // hand.
                            readVideoTrailer = (String) composite.decodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, readVideoTrailer);
                        }
                    }
                    seen = readSeen;
                    thumbnail = readThumbnail;
                    videoTrailer = readVideoTrailer;
                }
                // The structure is closed before the constructor runs, so a missing-field error is
                // raised only after the whole input has been consumed.
                composite.endStructure(getDescriptor());
                // For example, input that has id and videoTrailer but no thumbnail gives seen = 1
                // | 4 = 5, and 5 & 3 = 1, not 3, so the constructor throws.
                return new CurrentVersion(seen, id, thumbnail, videoTrailer);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
            }

            /**
             * Writes id and thumbnail unconditionally through C with their indices, then element 2
             * only under the condition below.
             */
            public void serialize(Encoder encoder, CurrentVersion currentVersion) {
                CompositeEncoder composite = encoder.beginStructure(getDescriptor());
                composite.C(0, currentVersion.id, getDescriptor());
                composite.C(1, currentVersion.thumbnail, getDescriptor());
                // videoTrailer is written when it is non-null or when F on the descriptor returns
                // true; otherwise the element is left out entirely, and reading it back yields
                // null through the constructor.
                if (composite.F(getDescriptor()) || currentVersion.videoTrailer != null) {
                    composite.encodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, currentVersion.videoTrailer);
                }
                composite.endStructure(getDescriptor());
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (CurrentVersion) value);
            }
        }

        /**
         * Returns the shared serializer singleton; no new instance is created per call.
         */
        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * i is the presence mask with bits 1, 2 and 4 for id, thumbnail and videoTrailer. The
         * required mask 3 covers the first two.
         */
        public CurrentVersion(int i, String str, String str2, String str3) {
            if (3 != (i & 3)) {
                SerializationHelper.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.id = str;
            this.thumbnail = str2;
            // When bit 4 is clear, any str3 passed in is ignored and videoTrailer is stored as
            // null.
            if ((i & 4) == 0) {
                this.videoTrailer = null;
            } else {
                this.videoTrailer = str3;
            }
        }

        /**
         * Compares id first, then thumbnail, then videoTrailer, and stops at the first pair that
         * fails the u0_2.i check.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CurrentVersion)) {
                return false;
            }
            CurrentVersion version = (CurrentVersion) obj;
            String str = version.id;
            if (!u0_2.i(this.id, str)) {
                return false;
            }
            if (u0_2.i(this.thumbnail, version.thumbnail)) {
                return u0_2.i(this.videoTrailer, version.videoTrailer);
            }
            return false;
        }

        @Override
        public final String getId() {
            return this.id;
        }

        @Override
        public final int hashCode() {
            // id is dereferenced directly and thumbnail goes through a_2.f; both are required, so
            // neither is guarded for null.
            int iF = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.thumbnail, this.id.hashCode() * 31, 31);
            String str = this.videoTrailer;
            // A null videoTrailer contributes 0 and is added last without another multiply by 31.
            return iF + (str == null ? 0 : str.hashCode());
        }

        @Override
        public final String toString() {
            // Builds the text with a StringBuilder; the last field and the closing parenthesis are
            // appended through a_2.m.
            StringBuilder sb = new StringBuilder("CurrentVersion(id=");
            sb.append(this.id);
            sb.append(", thumbnail=");
            sb.append(this.thumbnail);
            sb.append(", videoTrailer=");
            return com.google.android.gms.internal.firebase_auth_api.a_2.m(sb, this.videoTrailer, ")");
        }
    }

    /**
     * Returns the Capture serializer singleton defined below.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serializer for Capture. All three operations index elements the same way, so adding or
     * reordering a field means updating the descriptor, childSerializers, both decode paths,
     * serialize, the constructor and its masks together.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // 33 elements means that indices 0 to 31 fill seen1 and index 32 spills into seen2.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Capture", instance, 33);
            // Elements added with false are required and those added with true are optional; the
            // required set must stay in step with the constructor mask 12648695.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("createdBy", false);
            // createdOnPlatform is the first optional element, at index 3, bit 8.
            pluginGeneratedSerialDescriptor.addElement("createdOnPlatform", true);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
            pluginGeneratedSerialDescriptor.addElement("updatedBy", false);
            pluginGeneratedSerialDescriptor.addElement("account", false);
            pluginGeneratedSerialDescriptor.addElement("visibility", false);
            pluginGeneratedSerialDescriptor.addElement("publishedAt", true);
            pluginGeneratedSerialDescriptor.addElement("access", true);
            pluginGeneratedSerialDescriptor.addElement("accountsShared", true);
            pluginGeneratedSerialDescriptor.addElement("invitedEmails", true);
            pluginGeneratedSerialDescriptor.addElement("inheritedAccess", true);
            pluginGeneratedSerialDescriptor.addElement("inheritedAccountsShared", true);
            pluginGeneratedSerialDescriptor.addElement("teamAccess", true);
            pluginGeneratedSerialDescriptor.addElement("teamAccountsShared", true);
            // name at index 16 is required, between runs of optional access and text fields.
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("description", true);
            pluginGeneratedSerialDescriptor.addElement("aiDescription", true);
            pluginGeneratedSerialDescriptor.addElement("tags", true);
            pluginGeneratedSerialDescriptor.addElement("aiTags", true);
            pluginGeneratedSerialDescriptor.addElement("sourceId", true);
            pluginGeneratedSerialDescriptor.addElement("session", false);
            // privacy at index 23 is the last required element; everything from index 24 onward is
            // optional.
            pluginGeneratedSerialDescriptor.addElement("privacy", false);
            pluginGeneratedSerialDescriptor.addElement("versions", true);
            pluginGeneratedSerialDescriptor.addElement("currentVersion", true);
            pluginGeneratedSerialDescriptor.addElement("backgroundColor", true);
            pluginGeneratedSerialDescriptor.addElement("skyboxType", true);
            pluginGeneratedSerialDescriptor.addElement("floorplanOptions", true);
            pluginGeneratedSerialDescriptor.addElement("processingInfo", true);
            pluginGeneratedSerialDescriptor.addElement("trainingData", true);
            pluginGeneratedSerialDescriptor.addElement("panoramaInpaintJob", true);
            // Index 32 is the element tracked through seen2 rather than seen1.
            pluginGeneratedSerialDescriptor.addElement("remeshRequest", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] fieldSerializers = Capture.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            Access.$serializer accessSerializer = Access.$serializer.INSTANCE;
            SharedAccess.$serializer sharedAccessSerializer = SharedAccess.$serializer.INSTANCE;
            // Entries 10, 13, 15, 19, 20 and 24 come from fieldSerializers; the other entries of
            // that array are null and are never read here.
            return new KSerializer[]{stringSerializer, doubleSerializer, UserTrackingInfo.$serializer.INSTANCE, BuiltinSerializers.getNullable(Platform.Companion), doubleSerializer, UserTrackingInfo.$serializer.INSTANCE, PublicProfileInfo.$serializer.INSTANCE, Visibility.Companion, BuiltinSerializers.getNullable(doubleSerializer), BuiltinSerializers.getNullable(accessSerializer), BuiltinSerializers.getNullable(fieldSerializers[10]), BuiltinSerializers.getNullable(sharedAccessSerializer), BuiltinSerializers.getNullable(sharedAccessSerializer), BuiltinSerializers.getNullable(fieldSerializers[13]), BuiltinSerializers.getNullable(accessSerializer), BuiltinSerializers.getNullable(fieldSerializers[15]), stringSerializer, BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(fieldSerializers[19]), BuiltinSerializers.getNullable(fieldSerializers[20]), BuiltinSerializers.getNullable(stringSerializer), CaptureSession.$serializer.INSTANCE, CapturePrivacy.$serializer.INSTANCE, BuiltinSerializers.getNullable(fieldSerializers[24]), BuiltinSerializers.getNullable(CurrentVersion.$serializer.INSTANCE), BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(SkyboxType.Companion), BuiltinSerializers.getNullable(FloorplanOptions.$serializer.INSTANCE), BuiltinSerializers.getNullable(ProcessingInfo.$serializer.INSTANCE), BuiltinSerializers.getNullable(TrainingData.$serializer.INSTANCE), BuiltinSerializers.getNullable(PanoramaInpaintJob.$serializer.INSTANCE), BuiltinSerializers.getNullable(RemeshRequest.$serializer.INSTANCE)};
        }

        @Override
        public Capture deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(getDescriptor());
            // Capture.serializers supplies the map and list serializers by element index; each
            // lookup uses the same index as the element being decoded.
            KSerializer[] fieldSerializers = Capture.serializers;
            RemeshRequest remeshRequest = null;
            String id;
            double createdAt;
            UserTrackingInfo createdBy;
            Platform createdOnPlatform;
            double updatedAt;
            UserTrackingInfo updatedBy;
            PublicProfileInfo account;
            Visibility visibility;
            Double publishedAt;
            Access access;
            Map accountsShared;
            SharedAccess invitedEmails;
            SharedAccess inheritedAccess;
            Map inheritedAccountsShared;
            Access teamAccess;
            Map teamAccountsShared;
            String name;
            String description;
            String aiDescription;
            List tags;
            List aiTags;
            String sourceId;
            CaptureSession session;
            CapturePrivacy privacy;
            Map versions;
            CurrentVersion currentVersion;
            String backgroundColor;
            SkyboxType skyboxType;
            FloorplanOptions floorplanOptions;
            ProcessingInfo processingInfo;
            TrainingData trainingData;
            PanoramaInpaintJob panoramaInpaintJob;
            int seen1;
            int seen2;
            // Sequential mode reads all 33 elements in index order without asking for indices, so
            // every element counts as present.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(getDescriptor(), 0);
                createdAt = composite.decodeDoubleElement(getDescriptor(), 1);
                UserTrackingInfo.$serializer userTrackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
                // null is passed as the previous value because each element is read exactly once
                // in this mode.
                createdBy = (UserTrackingInfo) composite.decodeSerializableElement(getDescriptor(), 2, userTrackingSerializer, null);
                createdOnPlatform = (Platform) composite.decodeNullableSerializableElement(getDescriptor(), 3, Platform.Companion, null);
                updatedAt = composite.decodeDoubleElement(getDescriptor(), 4);
                updatedBy = (UserTrackingInfo) composite.decodeSerializableElement(getDescriptor(), 5, userTrackingSerializer, null);
                account = (PublicProfileInfo) composite.decodeSerializableElement(getDescriptor(), 6, PublicProfileInfo.$serializer.INSTANCE, null);
                visibility = (Visibility) composite.decodeSerializableElement(getDescriptor(), 7, Visibility.Companion, null);
                publishedAt = (Double) composite.decodeNullableSerializableElement(getDescriptor(), 8, DoubleSerializer.INSTANCE, null);
                Access.$serializer accessSerializer = Access.$serializer.INSTANCE;
                // The same Access serializer instance is reused for element 14 below, just as the
                // SharedAccess serializer is shared by elements 11 and 12.
                access = (Access) composite.decodeNullableSerializableElement(getDescriptor(), 9, accessSerializer, null);
                accountsShared = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 10, fieldSerializers[10], null);
                SharedAccess.$serializer sharedAccessSerializer = SharedAccess.$serializer.INSTANCE;
                invitedEmails = (SharedAccess) composite.decodeNullableSerializableElement(getDescriptor(), 11, sharedAccessSerializer, null);
                inheritedAccess = (SharedAccess) composite.decodeNullableSerializableElement(getDescriptor(), 12, sharedAccessSerializer, null);
                inheritedAccountsShared = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 13, fieldSerializers[13], null);
                teamAccess = (Access) composite.decodeNullableSerializableElement(getDescriptor(), 14, accessSerializer, null);
                teamAccountsShared = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 15, fieldSerializers[15], null);
                name = composite.decodeStringElement(getDescriptor(), 16);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                description = (String) composite.decodeNullableSerializableElement(getDescriptor(), 17, stringSerializer, null);
                aiDescription = (String) composite.decodeNullableSerializableElement(getDescriptor(), 18, stringSerializer, null);
                tags = (List) composite.decodeNullableSerializableElement(getDescriptor(), 19, fieldSerializers[19], null);
                aiTags = (List) composite.decodeNullableSerializableElement(getDescriptor(), 20, fieldSerializers[20], null);
                sourceId = (String) composite.decodeNullableSerializableElement(getDescriptor(), 21, stringSerializer, null);
                session = (CaptureSession) composite.decodeSerializableElement(getDescriptor(), 22, CaptureSession.$serializer.INSTANCE, null);
                privacy = (CapturePrivacy) composite.decodeSerializableElement(getDescriptor(), 23, CapturePrivacy.$serializer.INSTANCE, null);
                versions = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 24, fieldSerializers[24], null);
                currentVersion = (CurrentVersion) composite.decodeNullableSerializableElement(getDescriptor(), 25, CurrentVersion.$serializer.INSTANCE, null);
                backgroundColor = (String) composite.decodeNullableSerializableElement(getDescriptor(), 26, stringSerializer, null);
                skyboxType = (SkyboxType) composite.decodeNullableSerializableElement(getDescriptor(), 27, SkyboxType.Companion, null);
                floorplanOptions = (FloorplanOptions) composite.decodeNullableSerializableElement(getDescriptor(), 28, FloorplanOptions.$serializer.INSTANCE, null);
                processingInfo = (ProcessingInfo) composite.decodeNullableSerializableElement(getDescriptor(), 29, ProcessingInfo.$serializer.INSTANCE, null);
                trainingData = (TrainingData) composite.decodeNullableSerializableElement(getDescriptor(), 30, TrainingData.$serializer.INSTANCE, null);
                panoramaInpaintJob = (PanoramaInpaintJob) composite.decodeNullableSerializableElement(getDescriptor(), 31, PanoramaInpaintJob.$serializer.INSTANCE, null);
                remeshRequest = (RemeshRequest) composite.decodeNullableSerializableElement(getDescriptor(), 32, RemeshRequest.$serializer.INSTANCE, null);
                // seen2 = 1 marks element 32 and seen1 = -1 has all 32 bits set, so every element
                // counts as seen and the constructor check always passes.
                seen2 = 1;
                seen1 = -1;
            } else {
                // In index mode, all masks start at zero and references start at null, so anything
                // the input omits stays unflagged.
                seen1 = 0;
                seen2 = 0;
                id = null;
                createdBy = null;
                createdOnPlatform = null;
                updatedBy = null;
                account = null;
                visibility = null;
                publishedAt = null;
                access = null;
                accountsShared = null;
                invitedEmails = null;
                inheritedAccess = null;
                inheritedAccountsShared = null;
                teamAccess = null;
                teamAccountsShared = null;
                name = null;
                description = null;
                aiDescription = null;
                tags = null;
                aiTags = null;
                sourceId = null;
                session = null;
                privacy = null;
                versions = null;
                currentVersion = null;
                backgroundColor = null;
                skyboxType = null;
                floorplanOptions = null;
                processingInfo = null;
                trainingData = null;
                panoramaInpaintJob = null;
                // The primitive doubles need a starting value; 0.0 stays only if the element never
                // appears, in which case the constructor rejects the input anyway.
                createdAt = 0.0;
                updatedAt = 0.0;
                boolean reading = true;
                while (reading) {
                    // Elements may arrive in any order; each case decodes one element and ORs its
                    // bit, so a repeated element simply sets the same bit again.
                    int index = composite.decodeElementIndex(getDescriptor());
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = composite.decodeStringElement(getDescriptor(), 0);
                            // Case n sets bit 1 << n, which is written in hex here; for example,
                            // case 4 sets 0x10 = 16.
                            seen1 |= 0x1;
                            break;
                        case 1:
                            createdAt = composite.decodeDoubleElement(getDescriptor(), 1);
                            seen1 |= 0x2;
                            break;
                        case 2:
                            // Passing createdBy as the previous value lets a repeated element be
                            // decoded against the earlier result, rather than starting from null.
                            createdBy = (UserTrackingInfo) composite.decodeSerializableElement(getDescriptor(), 2, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            seen1 |= 0x4;
                            break;
                        case 3:
                            createdOnPlatform = (Platform) composite.decodeNullableSerializableElement(getDescriptor(), 3, Platform.Companion, createdOnPlatform);
                            seen1 |= 0x8;
                            break;
                        case 4:
                            updatedAt = composite.decodeDoubleElement(getDescriptor(), 4);
                            seen1 |= 0x10;
                            break;
                        case 5:
                            updatedBy = (UserTrackingInfo) composite.decodeSerializableElement(getDescriptor(), 5, UserTrackingInfo.$serializer.INSTANCE, updatedBy);
                            seen1 |= 0x20;
                            break;
                        case 6:
                            account = (PublicProfileInfo) composite.decodeSerializableElement(getDescriptor(), 6, PublicProfileInfo.$serializer.INSTANCE, account);
                            seen1 |= 0x40;
                            break;
                        case 7:
                            visibility = (Visibility) composite.decodeSerializableElement(getDescriptor(), 7, Visibility.Companion, visibility);
                            seen1 |= 0x80;
                            break;
                        case 8:
                            publishedAt = (Double) composite.decodeNullableSerializableElement(getDescriptor(), 8, DoubleSerializer.INSTANCE, publishedAt);
                            seen1 |= 0x100;
                            break;
                        case 9:
                            access = (Access) composite.decodeNullableSerializableElement(getDescriptor(), 9, Access.$serializer.INSTANCE, access);
                            seen1 |= 0x200;
                            break;
                        case 10:
                            accountsShared = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 10, fieldSerializers[10], accountsShared);
                            seen1 |= 0x400;
                            break;
                        case 11:
                            invitedEmails = (SharedAccess) composite.decodeNullableSerializableElement(getDescriptor(), 11, SharedAccess.$serializer.INSTANCE, invitedEmails);
                            seen1 |= 0x800;
                            break;
                        case 12:
                            inheritedAccess = (SharedAccess) composite.decodeNullableSerializableElement(getDescriptor(), 12, SharedAccess.$serializer.INSTANCE, inheritedAccess);
                            seen1 |= 0x1000;
                            break;
                        case 13:
                            inheritedAccountsShared = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 13, fieldSerializers[13], inheritedAccountsShared);
                            seen1 |= 0x2000;
                            break;
                        case 14:
                            teamAccess = (Access) composite.decodeNullableSerializableElement(getDescriptor(), 14, Access.$serializer.INSTANCE, teamAccess);
                            seen1 |= 0x4000;
                            break;
                        case 15:
                            teamAccountsShared = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 15, fieldSerializers[15], teamAccountsShared);
                            seen1 |= 0x8000;
                            break;
                        case 16:
                            name = composite.decodeStringElement(getDescriptor(), 16);
                            seen1 |= 0x10000;
                            break;
                        case 17:
                            description = (String) composite.decodeNullableSerializableElement(getDescriptor(), 17, StringSerializer.INSTANCE, description);
                            seen1 |= 0x20000;
                            break;
                        case 18:
                            aiDescription = (String) composite.decodeNullableSerializableElement(getDescriptor(), 18, StringSerializer.INSTANCE, aiDescription);
                            seen1 |= 0x40000;
                            break;
                        case 19:
                            tags = (List) composite.decodeNullableSerializableElement(getDescriptor(), 19, fieldSerializers[19], tags);
                            seen1 |= 0x80000;
                            break;
                        case 20:
                            aiTags = (List) composite.decodeNullableSerializableElement(getDescriptor(), 20, fieldSerializers[20], aiTags);
                            seen1 |= 0x100000;
                            break;
                        case 21:
                            sourceId = (String) composite.decodeNullableSerializableElement(getDescriptor(), 21, StringSerializer.INSTANCE, sourceId);
                            seen1 |= 0x200000;
                            break;
                        case 22:
                            session = (CaptureSession) composite.decodeSerializableElement(getDescriptor(), 22, CaptureSession.$serializer.INSTANCE, session);
                            seen1 |= 0x400000;
                            break;
                        case 23:
                            privacy = (CapturePrivacy) composite.decodeSerializableElement(getDescriptor(), 23, CapturePrivacy.$serializer.INSTANCE, privacy);
                            seen1 |= 0x800000;
                            break;
                        case 24:
                            versions = (Map) composite.decodeNullableSerializableElement(getDescriptor(), 24, fieldSerializers[24], versions);
                            seen1 |= 0x1000000;
                            break;
                        case 25:
                            currentVersion = (CurrentVersion) composite.decodeNullableSerializableElement(getDescriptor(), 25, CurrentVersion.$serializer.INSTANCE, currentVersion);
                            seen1 |= 0x2000000;
                            break;
                        case 26:
                            backgroundColor = (String) composite.decodeNullableSerializableElement(getDescriptor(), 26, StringSerializer.INSTANCE, backgroundColor);
                            seen1 |= 0x4000000;
                            break;
                        case 27:
                            skyboxType = (SkyboxType) composite.decodeNullableSerializableElement(getDescriptor(), 27, SkyboxType.Companion, skyboxType);
                            seen1 |= 0x8000000;
                            break;
                        case 28:
                            floorplanOptions = (FloorplanOptions) composite.decodeNullableSerializableElement(getDescriptor(), 28, FloorplanOptions.$serializer.INSTANCE, floorplanOptions);
                            seen1 |= 0x10000000;
                            break;
                        case 29:
                            processingInfo = (ProcessingInfo) composite.decodeNullableSerializableElement(getDescriptor(), 29, ProcessingInfo.$serializer.INSTANCE, processingInfo);
                            seen1 |= 0x20000000;
                            break;
                        case 30:
                            trainingData = (TrainingData) composite.decodeNullableSerializableElement(getDescriptor(), 30, TrainingData.$serializer.INSTANCE, trainingData);
                            // 0x40000000 is 2^30, the bit the constructor tests through its local
                            // i.
                            seen1 |= 0x40000000;
                            break;
                        case 31:
                            panoramaInpaintJob = (PanoramaInpaintJob) composite.decodeNullableSerializableElement(getDescriptor(), 31, PanoramaInpaintJob.$serializer.INSTANCE, panoramaInpaintJob);
                            // Index 31 sets the sign bit, which makes seen1 negative; the
                            // constructor tests it against Integer.MIN_VALUE.
                            seen1 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            remeshRequest = (RemeshRequest) composite.decodeNullableSerializableElement(getDescriptor(), 32, RemeshRequest.$serializer.INSTANCE, remeshRequest);
                            // Index 32 is recorded in seen2, because seen1 has no bit left.
                            seen2 |= 1;
                            break;
                        default:
                            // An index outside 0 to 32 aborts decoding with UnknownFieldException
                            // rather than being ignored.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is ended before construction, so every element, including
            // unknown-index errors, is consumed before the presence check runs.
            composite.endStructure(getDescriptor());
            // Arguments follow element order; the constructor throws if any required bit is
            // missing and otherwise drops optional values whose bits are clear.
            return new Capture(seen1, seen2, id, createdAt, createdBy, createdOnPlatform, updatedAt, updatedBy, account, visibility, publishedAt, access, accountsShared, invitedEmails, inheritedAccess, inheritedAccountsShared, teamAccess, teamAccountsShared, name, description, aiDescription, tags, aiTags, sourceId, session, privacy, versions, currentVersion, backgroundColor, skyboxType, floorplanOptions, processingInfo, trainingData, panoramaInpaintJob, remeshRequest);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes elements in index order, matching the descriptor. Required elements are written
         * unconditionally, while each optional one depends on the same null or F test.
         */
        public void serialize(Encoder encoder, Capture capture) {
            CompositeEncoder composite = encoder.beginStructure(getDescriptor());
            // id and name (index 16) are written through C, while the required doubles use
            // encodeDoubleElement.
            composite.C(0, capture.id, getDescriptor());
            composite.encodeDoubleElement(getDescriptor(), 1, capture.createdAt);
            composite.encodeSerializableElement(getDescriptor(), 2, UserTrackingInfo.$serializer.INSTANCE, capture.createdBy);
            // When createdOnPlatform is null and F returns false, element 3 is omitted, and the
            // decoder later leaves bit 8 clear, so the field reads back as null.
            if (composite.F(getDescriptor()) || capture.createdOnPlatform != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 3, Platform.Companion, capture.createdOnPlatform);
            }
            composite.encodeDoubleElement(getDescriptor(), 4, capture.updatedAt);
            composite.encodeSerializableElement(getDescriptor(), 5, UserTrackingInfo.$serializer.INSTANCE, capture.updatedBy);
            composite.encodeSerializableElement(getDescriptor(), 6, PublicProfileInfo.$serializer.INSTANCE, capture.account);
            composite.encodeSerializableElement(getDescriptor(), 7, Visibility.Companion, capture.visibility);
            if (composite.F(getDescriptor()) || capture.publishedAt != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 8, DoubleSerializer.INSTANCE, capture.publishedAt);
            }
            if (composite.F(getDescriptor()) || capture.access != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 9, Access.$serializer.INSTANCE, capture.access);
            }
            if (composite.F(getDescriptor()) || capture.accountsShared != null) {
                // The map uses the same Capture.serializers entry at index 10 that the decoder
                // uses, so both directions agree on key and value types.
                composite.encodeNullableSerializableElement(getDescriptor(), 10, Capture.serializers[10], capture.accountsShared);
            }
            if (composite.F(getDescriptor()) || capture.invitedEmails != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 11, SharedAccess.$serializer.INSTANCE, capture.invitedEmails);
            }
            if (composite.F(getDescriptor()) || capture.inheritedAccess != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 12, SharedAccess.$serializer.INSTANCE, capture.inheritedAccess);
            }
            if (composite.F(getDescriptor()) || capture.inheritedAccountsShared != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 13, Capture.serializers[13], capture.inheritedAccountsShared);
            }
            if (composite.F(getDescriptor()) || capture.teamAccess != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 14, Access.$serializer.INSTANCE, capture.teamAccess);
            }
            if (composite.F(getDescriptor()) || capture.teamAccountsShared != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 15, Capture.serializers[15], capture.teamAccountsShared);
            }
            composite.C(16, capture.name, getDescriptor());
            if (composite.F(getDescriptor()) || capture.description != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 17, StringSerializer.INSTANCE, capture.description);
            }
            if (composite.F(getDescriptor()) || capture.aiDescription != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 18, StringSerializer.INSTANCE, capture.aiDescription);
            }
            if (composite.F(getDescriptor()) || capture.tags != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 19, Capture.serializers[19], capture.tags);
            }
            if (composite.F(getDescriptor()) || capture.aiTags != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 20, Capture.serializers[20], capture.aiTags);
            }
            if (composite.F(getDescriptor()) || capture.sourceId != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 21, StringSerializer.INSTANCE, capture.sourceId);
            }
            // session and privacy are required and are therefore written without a null test.
            composite.encodeSerializableElement(getDescriptor(), 22, CaptureSession.$serializer.INSTANCE, capture.session);
            composite.encodeSerializableElement(getDescriptor(), 23, CapturePrivacy.$serializer.INSTANCE, capture.privacy);
            if (composite.F(getDescriptor()) || capture.versions != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 24, Capture.serializers[24], capture.versions);
            }
            if (composite.F(getDescriptor()) || capture.currentVersion != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 25, CurrentVersion.$serializer.INSTANCE, capture.currentVersion);
            }
            if (composite.F(getDescriptor()) || capture.backgroundColor != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 26, StringSerializer.INSTANCE, capture.backgroundColor);
            }
            if (composite.F(getDescriptor()) || capture.skyboxType != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 27, SkyboxType.Companion, capture.skyboxType);
            }
            if (composite.F(getDescriptor()) || capture.floorplanOptions != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 28, FloorplanOptions.$serializer.INSTANCE, capture.floorplanOptions);
            }
            if (composite.F(getDescriptor()) || capture.processingInfo != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 29, ProcessingInfo.$serializer.INSTANCE, capture.processingInfo);
            }
            if (composite.F(getDescriptor()) || capture.trainingData != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 30, TrainingData.$serializer.INSTANCE, capture.trainingData);
            }
            if (composite.F(getDescriptor()) || capture.panoramaInpaintJob != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 31, PanoramaInpaintJob.$serializer.INSTANCE, capture.panoramaInpaintJob);
            }
            if (composite.F(getDescriptor()) || capture.remeshRequest != null) {
                // Element 32 is written under the same rule as the others; on decode its presence
                // goes to seen2.
                composite.encodeNullableSerializableElement(getDescriptor(), 32, RemeshRequest.$serializer.INSTANCE, capture.remeshRequest);
            }
            composite.endStructure(getDescriptor());
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Capture) value);
        }
    }
}
