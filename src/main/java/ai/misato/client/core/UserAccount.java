/*
 * Holds one user account record as forty immutable fields and converts it to and from a
 * kotlinx.serialization format through the nested $serializer. Decoding reads elements by index
 * and records which ones it saw in two int bit masks, elements 0-31 in the first and 32-39 in the
 * second. It passes both masks, together with every value, to the single constructor. That
 * constructor rejects a record that lacks any of the six required elements and sets to null every
 * optional field whose bit is clear. Encoding writes the required elements unconditionally and
 * each optional one under its own condition, in the index order the descriptor declares. Element
 * indexes in the descriptor, the $childSerializers array, both masks, the constructor parameters,
 * equals, hashCode and toString must all stay aligned.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import exceptions.UnknownFieldException;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.MapSerializer;
import io.StringSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import model.AccountType;
import model.Identifiable;
import model.MeasureUnits;
import model.Platform;
import model.PointCloudDensity;
import model.SkyboxType;
import model.UpAxis;
import model.UsageType;
import model.UseCase;

import plugin.SerializationHelper;

/**
 * Has exactly one constructor, the mask-checked deserialization one, so every instance has passed
 * the required-element check. getId is the only member this class adds for Identifiable, and it
 * returns the decoded id element.
 */
public final class UserAccount implements Identifiable {
    /**
     * Singleton whose serializer() returns $serializer.INSTANCE, so callers can reach the
     * serializer from the class without touching the nested type directly.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element position 0-39. Only slots 14, 15, 16, 19, 23, 30, 36 and 38,
     * the map elements, are non-null, so code that indexes any other slot gets null. It is filled
     * once in the static initializer and then read by deserialize, serialize and childSerializers,
     * which keeps both directions on the same map serializers.
     */
    public static final KSerializer[] $childSerializers;

    /**
     * Element 2, required. Bit 0x04 of the first mask must be set or construction fails. It is
     * encoded without a condition, using the same UserTrackingInfo serializer instance as
     * updatedBy.
     */
    public final UserTrackingInfo createdBy;

    /**
     * Element 0, required, read with decodeStringElement rather than a nullable read. hashCode
     * calls id.hashCode() with no null guard, and getId hands this value out for Identifiable.
     */
    public final String id;

    /**
     * Element 12, optional string, presence bit 0x1000. It is null when absent from the input, and
     * serialize only writes it when its two-part condition holds.
     */
    public final String link;

    /**
     * Element 24, optional, decoded and encoded with MeasureUnits.Companion. Its presence bit is
     * 0x1000000.
     */
    public final MeasureUnits measureUnits;

    /**
     * Element 31, the last element tracked by the first mask. Its presence bit 0x80000000 is the
     * int sign bit, so any first mask that includes it is a negative number.
     */
    public final UserStorage storage;

    /**
     * Element 28, the third of three UpAxis elements (26 pointCloudUp, 27 meshUp, 28 splatUp) that
     * share one UpAxis.Companion serializer. Presence bit 0x10000000.
     */
    public final UpAxis splatUp;

    /**
     * Element 26, presence bit 0x4000000. It uses the same UpAxis serializer as meshUp and
     * splatUp, so only its index tells the three apart on the wire.
     */
    public final UpAxis pointCloudUp;

    /**
     * Element 22, optional, decoded with UseCase.Companion. Presence bit 0x400000.
     */
    public final UseCase useCase;

    /**
     * Element 5, required, presence bit 0x20. It is written without a condition and hashed without
     * a null guard.
     */
    public final UserTrackingInfo updatedBy;

    /**
     * Element 27, the middle UpAxis element. Presence bit 0x8000000.
     */
    public final UpAxis meshUp;

    /**
     * Element 6, the last required element, presence bit 0x40. hashCode calls type.hashCode() with
     * no null guard.
     */
    public final AccountType type;

    /**
     * Element 11, optional string, presence bit 0x800.
     */
    public final String bio;

    /**
     * Element 25, optional, decoded with PointCloudDensity.Companion. Presence bit 0x2000000.
     */
    public final PointCloudDensity pointCloudDensity;
    /**
     * Element 4, a required primitive double with presence bit 0x10. equals compares it with
     * Double.compare, so NaN matches NaN while 0.0 and -0.0 count as different.
     */
    public final double updatedAt;

    /**
     * Element 8, optional string, presence bit 0x100.
     */
    public final String email;
    /**
     * Element 1, a required primitive double. The index-driven decoder starts it at 0.0, but if
     * element 1 never arrives its bit 0x02 stays clear and the constructor throws, so that
     * placeholder cannot reach an instance.
     */
    public final double createdAt;

    /**
     * Element 13. It is boxed, unlike the other two doubles, so absence can be held as null.
     * Presence bit 0x2000.
     */
    public final Double skipDocumentTriggerForMigrationAt;

    /**
     * Element 15, a map with String keys and AccountDevice values per $childSerializers[15].
     * Presence bit 0x8000.
     */
    public final Map devices;

    /**
     * Element 32, the first element tracked by the second mask, where it is bit 1.
     */
    public final String companySize;

    /**
     * Element 9, optional string, presence bit 0x200.
     */
    public final String picture;

    /**
     * Element 23, a map from String to UnusedAccountMember per $childSerializers[23]. Presence bit
     * 0x800000.
     */
    public final Map members;

    /**
     * Element 33, bit 2 of the second mask.
     */
    public final String companyName;

    /**
     * Element 35, bit 8 of the second mask.
     */
    public final String departmentSize;

    /**
     * Element 14, a map from String to DeprecatedAccountInfo per $childSerializers[14]. Presence
     * bit 0x4000. equals passes it straight to u0_2.i, without the null pre-check most
     * neighbouring fields get.
     */
    public final Map blocked;

    /**
     * Element 39, the last element, bit 0x80 of the second mask. hashCode adds it as the final
     * term without multiplying by 31 afterwards.
     */
    public final Boolean employee;

    /**
     * Element 29, optional, decoded with SkyboxType.Companion. Presence bit 0x20000000.
     */
    public final SkyboxType threeSixtyMeshExportMode;

    /**
     * Element 10, optional string, presence bit 0x400.
     */
    public final String username;

    /**
     * Element 38, a map from String to Boolean, bit 0x40 of the second mask. It is a separate
     * element from the single featureFlagsOn flag at index 37.
     */
    public final Map featureFlags;

    /**
     * Element 19, a map from String to TeamProfileInfo per $childSerializers[19]. Presence bit
     * 0x80000.
     */
    public final Map teams;

    /**
     * Element 30, a map from String to CreatedAt per $childSerializers[30]. Presence bit
     * 0x40000000.
     */
    public final Map follows;

    /**
     * Element 16, a map from String to AccountSubscriptionInfo. It is distinct from the single
     * subscription value at element 17. Presence bit 0x10000.
     */
    public final Map subscriptions;

    /**
     * Element 37, a boxed Boolean with bit 0x20 of the second mask. Null means the element was
     * absent, which is kept apart from an explicit false.
     */
    public final Boolean featureFlagsOn;

    /**
     * Element 7, the first optional string, presence bit 0x80.
     */
    public final String displayName;

    /**
     * Element 34, bit 4 of the second mask.
     */
    public final String schoolName;

    /**
     * Element 3, the only optional element among indexes 0-6. Presence bit 0x08.
     */
    public final Platform createdOnPlatform;

    /**
     * Element 17, encoded and decoded with AccountSubscription.$serializer. Presence bit 0x20000.
     */
    public final AccountSubscription subscription;

    /**
     * Element 18, encoded and decoded with AccountStripeInfo.$serializer. Presence bit 0x40000.
     */
    public final AccountStripeInfo stripe;

    /**
     * Element 36, a map from String to Boolean, bit 0x10 of the second mask.
     */
    public final Map notificationPreferences;

    /**
     * Element 21, optional, decoded with UsageType.Companion. Presence bit 0x200000.
     */
    public final UsageType usageType;

    /**
     * Element 20, encoded and decoded with Access.$serializer. Presence bit 0x100000. Like
     * blocked, equals compares it without the null pre-check.
     */
    public final Access accessClaims;

    static {
        // This local is assigned inside the array initializer below. Java evaluates initializer
        // entries left to right, so the entry at index 14 sets stringSerializer before the later
        // map entries read it. Moving that first use after a reader would fail definite assignment
        // and not compile.
        StringSerializer stringSerializer;
        // Assigned the same way in the index 36 entry and then reused by the index 38 entry. Both
        // of those maps have String keys and Boolean values.
        BooleanSerializer booleanSerializer;
        // Only the map-typed elements need a serializer here; the others are resolved directly.
        $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null,
                null, null,
                new MapSerializer(stringSerializer = StringSerializer.INSTANCE, DeprecatedAccountInfo.$serializer.INSTANCE, 1),
                new MapSerializer(stringSerializer, AccountDevice.$serializer.INSTANCE, 1),
                new MapSerializer(stringSerializer, AccountSubscriptionInfo.$serializer.INSTANCE, 1), null, null,
                new MapSerializer(stringSerializer, TeamProfileInfo.$serializer.INSTANCE, 1), null, null, null,
                new MapSerializer(stringSerializer, UnusedAccountMember.$serializer.INSTANCE, 1), null, null, null, null,
                null, null,
                new MapSerializer(stringSerializer, CreatedAt.$serializer.INSTANCE, 1), null, null, null, null, null,
                new MapSerializer(stringSerializer, booleanSerializer = BooleanSerializer.INSTANCE, 1), null,
                new MapSerializer(stringSerializer, booleanSerializer, 1), null};
    }

    /**
     * Deserialization constructor. {@code i9} flags which of elements 0-31 were present,
     * {@code i10} which of elements 32-39 were present.
     */
    public UserAccount(int i9, int i10, String str, double d9, UserTrackingInfo userTrackingInfo, Platform platform, double d10, UserTrackingInfo userTrackingInfo2, AccountType accountType, String str2, String str3, String str4, String str5, String str6, String str7, Double d11, Map map, Map map2, Map map3, AccountSubscription accountSubscription, AccountStripeInfo accountStripeInfo, Map map4, Access access, UsageType usageType, UseCase useCase, Map map5, MeasureUnits measureUnits, PointCloudDensity pointCloudDensity, UpAxis upAxis, UpAxis upAxis2, UpAxis upAxis3, SkyboxType skyboxType, Map map6, UserStorage userStorage, String str8, String str9, String str10, String str11, Map map7, Boolean bool, Map map8, Boolean bool2) {
        // 119 marks the required elements: id, createdAt, createdBy, updatedAt, updatedBy and type
        if (((119 != (i9 & 0x77) ? 1 : 0) | ((i10 & 0) == 0 ? 0 : 1)) != 0) {
            // Reached when any required bit is clear. For example, a record with every required
            // element except updatedBy gives i9 & 0x77 = 0x57 rather than 119. The helper receives
            // both actual masks, the expected masks {119, 0}, where no element from 32 to 39 is
            // required, and the descriptor.
            SerializationHelper.throwArrayMissingFieldException(new int[]{i9, i10}, new int[]{119, 0},
                    $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The required fields are copied without a bit test, because passing the check means bits
        // 0x01, 0x02, 0x04, 0x10, 0x20 and 0x40 are all set. For example, input holding those six
        // plus email gives i9 = 0x177 (375), and 375 & 0x77 = 0x77 passes.
        this.id = str;
        this.createdAt = d9;
        this.createdBy = userTrackingInfo;
        // Bit n of i9 stands for element n. A clear bit forces null whatever argument was passed,
        // so the index-driven decoder's null placeholders map to null here either way. In the
        // 0x177 example, bit 0x08 is clear, so createdOnPlatform becomes null.
        if ((i9 & 8) == 0) {
            this.createdOnPlatform = null;
        } else {
            this.createdOnPlatform = platform;
        }
        // updatedAt comes after createdOnPlatform because element order runs 0 id, 1 createdAt, 2
        // createdBy, 3 createdOnPlatform, 4 updatedAt. Each field's bit is 1 shifted left by its
        // index, which gives 0x10 for index 4.
        this.updatedAt = d10;
        this.updatedBy = userTrackingInfo2;
        this.type = accountType;
        // In the 0x177 example, bit 0x80 is clear, so displayName is null. Bit 0x100 is set, so
        // email keeps the decoded value on the next test.
        if ((i9 & 0x80) == 0) {
            this.displayName = null;
        } else {
            this.displayName = str2;
        }
        if ((i9 & 0x100) == 0) {
            this.email = null;
        } else {
            this.email = str3;
        }
        if ((i9 & 0x200) == 0) {
            this.picture = null;
        } else {
            this.picture = str4;
        }
        if ((i9 & 0x400) == 0) {
            this.username = null;
        } else {
            this.username = str5;
        }
        if ((i9 & 0x800) == 0) {
            this.bio = null;
        } else {
            this.bio = str6;
        }
        if ((i9 & 0x1000) == 0) {
            this.link = null;
        } else {
            this.link = str7;
        }
        // Element 13. Because the field is a boxed Double, an absent value becomes null rather
        // than the 0.0 that the primitive createdAt and updatedAt would need.
        if ((i9 & 0x2000) == 0) {
            this.skipDocumentTriggerForMigrationAt = null;
        } else {
            this.skipDocumentTriggerForMigrationAt = d11;
        }
        // Map elements follow the same rule, so an absent map is stored as null, not as an empty
        // map. Code reading blocked, devices, teams or the other maps must allow for null.
        if ((i9 & 0x4000) == 0) {
            this.blocked = null;
        } else {
            this.blocked = map;
        }
        // Writing the operands in reverse order, (0x8000 & i9), as here and in several tests
        // below, is the same bit test as i9 & 0x8000.
        if ((0x8000 & i9) == 0) {
            this.devices = null;
        } else {
            this.devices = map2;
        }
        if ((0x10000 & i9) == 0) {
            this.subscriptions = null;
        } else {
            this.subscriptions = map3;
        }
        if ((0x20000 & i9) == 0) {
            this.subscription = null;
        } else {
            this.subscription = accountSubscription;
        }
        if ((0x40000 & i9) == 0) {
            this.stripe = null;
        } else {
            this.stripe = accountStripeInfo;
        }
        if ((0x80000 & i9) == 0) {
            this.teams = null;
        } else {
            this.teams = map4;
        }
        if ((0x100000 & i9) == 0) {
            this.accessClaims = null;
        } else {
            this.accessClaims = access;
        }
        if ((0x200000 & i9) == 0) {
            this.usageType = null;
        } else {
            this.usageType = usageType;
        }
        if ((0x400000 & i9) == 0) {
            this.useCase = null;
        } else {
            this.useCase = useCase;
        }
        if ((0x800000 & i9) == 0) {
            this.members = null;
        } else {
            this.members = map5;
        }
        if ((0x1000000 & i9) == 0) {
            this.measureUnits = null;
        } else {
            this.measureUnits = measureUnits;
        }
        if ((0x2000000 & i9) == 0) {
            this.pointCloudDensity = null;
        } else {
            this.pointCloudDensity = pointCloudDensity;
        }
        if ((0x4000000 & i9) == 0) {
            this.pointCloudUp = null;
        } else {
            this.pointCloudUp = upAxis;
        }
        if ((0x8000000 & i9) == 0) {
            this.meshUp = null;
        } else {
            this.meshUp = upAxis2;
        }
        if ((0x10000000 & i9) == 0) {
            this.splatUp = null;
        } else {
            this.splatUp = upAxis3;
        }
        if ((0x20000000 & i9) == 0) {
            this.threeSixtyMeshExportMode = null;
        } else {
            this.threeSixtyMeshExportMode = skyboxType;
        }
        if ((0x40000000 & i9) == 0) {
            this.follows = null;
        } else {
            this.follows = map6;
        }
        // 0x80000000 is the int sign bit, standing for element 31. The test compares bits, not
        // signs, so a negative i9 such as the sequential decoder's -1 correctly keeps storage.
        if ((i9 & 0x80000000) == 0) {
            this.storage = null;
        } else {
            this.storage = userStorage;
        }
        // From element 32 on, presence is read from i10 at bit (index - 32): companySize is bit 1
        // and employee is bit 0x80. The sequential decoder passes 255 here, so all eight of these
        // fields are kept.
        if ((i10 & 1) == 0) {
            this.companySize = null;
        } else {
            this.companySize = str8;
        }
        if ((i10 & 2) == 0) {
            this.companyName = null;
        } else {
            this.companyName = str9;
        }
        if ((i10 & 4) == 0) {
            this.schoolName = null;
        } else {
            this.schoolName = str10;
        }
        if ((i10 & 8) == 0) {
            this.departmentSize = null;
        } else {
            this.departmentSize = str11;
        }
        if ((i10 & 0x10) == 0) {
            this.notificationPreferences = null;
        } else {
            this.notificationPreferences = map7;
        }
        if ((i10 & 0x20) == 0) {
            this.featureFlagsOn = null;
        } else {
            this.featureFlagsOn = bool;
        }
        if ((i10 & 0x40) == 0) {
            this.featureFlags = null;
        } else {
            this.featureFlags = map8;
        }
        // Last optional element. On the non-throwing path every final field has now been assigned
        // exactly once, as Java requires for final instance fields.
        if ((i10 & 0x80) == 0) {
            this.employee = null;
        } else {
            this.employee = bool2;
        }
    }

    /**
     * Compares all forty fields in element order and returns false at the first mismatch. Most
     * nullable fields use a two-step pattern: if the other side is null this side must be null
     * too, otherwise both values go to u0_2.i.
     */
    @Override
    public final boolean equals(Object obj) {
        // The identity check skips the forty field comparisons when both references are the same
        // object.
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and foreign types. UserAccount is final, so no subclass can make
        // this test asymmetric.
        if (!(obj instanceof UserAccount)) {
            return false;
        }
        UserAccount user = (UserAccount) obj;
        String str = this.id;
        String str2 = user.id;
        // First use of the two-step pattern. If user.id is null, this id must also be null;
        // otherwise u0_2.i decides.
        if (str2 == null) {
            if (str != null) {
                return false;
            }
        } else if (!u0_2.i(str, str2)) {
            return false;
        }
        // Required elements 1 through 6 in one condition. The two primitive doubles use
        // Double.compare, and the four reference fields go directly to u0_2.i with no null
        // pre-check.
        if (Double.compare(this.createdAt, user.createdAt) != 0 || !u0_2.i(this.createdBy, user.createdBy) || !u0_2.i(this.createdOnPlatform, user.createdOnPlatform) || Double.compare(this.updatedAt, user.updatedAt) != 0 || !u0_2.i(this.updatedBy, user.updatedBy) || !u0_2.i(this.type, user.type)) {
            return false;
        }
        String str3 = this.displayName;
        String str4 = user.displayName;
        if (str4 == null) {
            if (str3 != null) {
                return false;
            }
        } else if (!u0_2.i(str3, str4)) {
            return false;
        }
        String str5 = this.email;
        String str6 = user.email;
        if (str6 == null) {
            if (str5 != null) {
                return false;
            }
        } else if (!u0_2.i(str5, str6)) {
            return false;
        }
        String str7 = this.picture;
        String str8 = user.picture;
        if (str8 == null) {
            if (str7 != null) {
                return false;
            }
        } else if (!u0_2.i(str7, str8)) {
            return false;
        }
        String str9 = this.username;
        String str10 = user.username;
        if (str10 == null) {
            if (str9 != null) {
                return false;
            }
        } else if (!u0_2.i(str9, str10)) {
            return false;
        }
        String str11 = this.bio;
        String str12 = user.bio;
        if (str12 == null) {
            if (str11 != null) {
                return false;
            }
        } else if (!u0_2.i(str11, str12)) {
            return false;
        }
        String str13 = this.link;
        String str14 = user.link;
        if (str14 == null) {
            if (str13 != null) {
                return false;
            }
        } else if (!u0_2.i(str13, str14)) {
            return false;
        }
        // The boxed Double is compared with u0_2.i rather than Double.compare, unlike the
        // primitive timestamps above.
        Double d9 = this.skipDocumentTriggerForMigrationAt;
        Double d10 = user.skipDocumentTriggerForMigrationAt;
        if (d10 == null) {
            if (d9 != null) {
                return false;
            }
        } else if (!u0_2.i(d9, d10)) {
            return false;
        }
        // blocked is passed straight to u0_2.i. subscription and accessClaims below are handled
        // the same way, while the other optional fields first get the null pre-check.
        if (!u0_2.i(this.blocked, user.blocked)) {
            return false;
        }
        Map map = this.devices;
        Map map2 = user.devices;
        if (map2 == null) {
            if (map != null) {
                return false;
            }
        } else if (!u0_2.i(map, map2)) {
            return false;
        }
        // subscriptions, the map at element 16, is compared here. The single subscription value at
        // element 17 is compared separately next.
        Map map3 = this.subscriptions;
        Map map4 = user.subscriptions;
        if (map4 == null) {
            if (map3 != null) {
                return false;
            }
        } else if (!u0_2.i(map3, map4)) {
            return false;
        }
        if (!u0_2.i(this.subscription, user.subscription)) {
            return false;
        }
        AccountStripeInfo accountStripeInfo = this.stripe;
        AccountStripeInfo accountStripeInfo2 = user.stripe;
        if (accountStripeInfo2 == null) {
            if (accountStripeInfo != null) {
                return false;
            }
        } else if (!u0_2.i(accountStripeInfo, accountStripeInfo2)) {
            return false;
        }
        Map map5 = this.teams;
        Map map6 = user.teams;
        if (map6 == null) {
            if (map5 != null) {
                return false;
            }
        } else if (!u0_2.i(map5, map6)) {
            return false;
        }
        if (!u0_2.i(this.accessClaims, user.accessClaims)) {
            return false;
        }
        UsageType usageType = this.usageType;
        UsageType usageType2 = user.usageType;
        if (usageType2 == null) {
            if (usageType != null) {
                return false;
            }
        } else if (!u0_2.i(usageType, usageType2)) {
            return false;
        }
        UseCase useCase = this.useCase;
        UseCase useCase2 = user.useCase;
        if (useCase2 == null) {
            if (useCase != null) {
                return false;
            }
        } else if (!u0_2.i(useCase, useCase2)) {
            return false;
        }
        Map map7 = this.members;
        Map map8 = user.members;
        if (map8 == null) {
            if (map7 != null) {
                return false;
            }
        } else if (!u0_2.i(map7, map8)) {
            return false;
        }
        MeasureUnits measureUnits = this.measureUnits;
        MeasureUnits measureUnits2 = user.measureUnits;
        if (measureUnits2 == null) {
            if (measureUnits != null) {
                return false;
            }
        } else if (!u0_2.i(measureUnits, measureUnits2)) {
            return false;
        }
        PointCloudDensity pointCloudDensity = this.pointCloudDensity;
        PointCloudDensity pointCloudDensity2 = user.pointCloudDensity;
        if (pointCloudDensity2 == null) {
            if (pointCloudDensity != null) {
                return false;
            }
        } else if (!u0_2.i(pointCloudDensity, pointCloudDensity2)) {
            return false;
        }
        // The three UpAxis fields are compared one after another, each against its own
        // counterpart. Swapping them in a change would wrongly match accounts whose axes are
        // permuted.
        UpAxis upAxis = this.pointCloudUp;
        UpAxis upAxis2 = user.pointCloudUp;
        if (upAxis2 == null) {
            if (upAxis != null) {
                return false;
            }
        } else if (!u0_2.i(upAxis, upAxis2)) {
            return false;
        }
        UpAxis upAxis3 = this.meshUp;
        UpAxis upAxis4 = user.meshUp;
        if (upAxis4 == null) {
            if (upAxis3 != null) {
                return false;
            }
        } else if (!u0_2.i(upAxis3, upAxis4)) {
            return false;
        }
        UpAxis upAxis5 = this.splatUp;
        UpAxis upAxis6 = user.splatUp;
        if (upAxis6 == null) {
            if (upAxis5 != null) {
                return false;
            }
        } else if (!u0_2.i(upAxis5, upAxis6)) {
            return false;
        }
        SkyboxType skyboxType = this.threeSixtyMeshExportMode;
        SkyboxType skyboxType2 = user.threeSixtyMeshExportMode;
        if (skyboxType2 == null) {
            if (skyboxType != null) {
                return false;
            }
        } else if (!u0_2.i(skyboxType, skyboxType2)) {
            return false;
        }
        Map map9 = this.follows;
        Map map10 = user.follows;
        if (map10 == null) {
            if (map9 != null) {
                return false;
            }
        } else if (!u0_2.i(map9, map10)) {
            return false;
        }
        UserStorage userStorage = this.storage;
        UserStorage userStorage2 = user.storage;
        if (userStorage2 == null) {
            if (userStorage != null) {
                return false;
            }
        } else if (!u0_2.i(userStorage, userStorage2)) {
            return false;
        }
        // Fields from element 32 on continue the same pattern. They are the ones tracked by the
        // second mask during decoding.
        String str15 = this.companySize;
        String str16 = user.companySize;
        if (str16 == null) {
            if (str15 != null) {
                return false;
            }
        } else if (!u0_2.i(str15, str16)) {
            return false;
        }
        String str17 = this.companyName;
        String str18 = user.companyName;
        if (str18 == null) {
            if (str17 != null) {
                return false;
            }
        } else if (!u0_2.i(str17, str18)) {
            return false;
        }
        String str19 = this.schoolName;
        String str20 = user.schoolName;
        if (str20 == null) {
            if (str19 != null) {
                return false;
            }
        } else if (!u0_2.i(str19, str20)) {
            return false;
        }
        String str21 = this.departmentSize;
        String str22 = user.departmentSize;
        if (str22 == null) {
            if (str21 != null) {
                return false;
            }
        } else if (!u0_2.i(str21, str22)) {
            return false;
        }
        Map map11 = this.notificationPreferences;
        Map map12 = user.notificationPreferences;
        if (map12 == null) {
            if (map11 != null) {
                return false;
            }
        } else if (!u0_2.i(map11, map12)) {
            return false;
        }
        Boolean bool = this.featureFlagsOn;
        Boolean bool2 = user.featureFlagsOn;
        if (bool2 == null) {
            if (bool != null) {
                return false;
            }
        } else if (!u0_2.i(bool, bool2)) {
            return false;
        }
        Map map13 = this.featureFlags;
        Map map14 = user.featureFlags;
        if (map14 == null) {
            if (map13 != null) {
                return false;
            }
        } else if (!u0_2.i(map13, map14)) {
            return false;
        }
        Boolean bool3 = this.employee;
        Boolean bool4 = user.employee;
        if (bool4 == null) {
            if (bool3 != null) {
                return false;
            }
        } else if (!u0_2.i(bool3, bool4)) {
            return false;
        }
        // Reached only when all forty comparisons matched.
        return true;
    }

    /**
     * Satisfies Identifiable with the required id element, which the constructor check guarantees
     * was decoded.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Accumulates a hash over the same forty fields equals compares, in element order, multiplying
     * by 31 between terms. id, createdBy, updatedBy and type are hashed with no null guard.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        // Each primitive double is folded in through a_2.b, called with the double, the running
        // value and the multiplier 31. The result then continues the chain.
        int b9 = a_2.b(this.createdAt, hashCode, 31);
        int hashCode2 = (this.createdBy.hashCode() + b9) * 31;
        Platform platform = this.createdOnPlatform;
        int hashCode3 = (hashCode2 + (platform == null ? 0 : platform.hashCode())) * 31;
        int b10 = a_2.b(this.updatedAt, hashCode3, 31);
        int hashCode4 = (this.updatedBy.hashCode() + b10) * 31;
        int hashCode5 = (this.type.hashCode() + hashCode4) * 31;
        String str2 = this.displayName;
        // Each nullable field adds 0 when null. For example, with displayName null, hashCode6 =
        // (hashCode5 + 0) * 31, so a null field and a field whose own hash is 0 contribute the
        // same.
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.email;
        int hashCode7 = (hashCode6 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.picture;
        int hashCode8 = (hashCode7 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.username;
        int hashCode9 = (hashCode8 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.bio;
        int hashCode10 = (hashCode9 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.link;
        int hashCode11 = (hashCode10 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Double d9 = this.skipDocumentTriggerForMigrationAt;
        int hashCode12 = (hashCode11 + (d9 == null ? 0 : d9.hashCode())) * 31;
        Map map = this.blocked;
        // Map fields add the map's own hashCode, so two accounts with equal map contents give the
        // same term here.
        int hashCode13 = (hashCode12 + (map == null ? 0 : map.hashCode())) * 31;
        Map map2 = this.devices;
        int hashCode14 = (hashCode13 + (map2 == null ? 0 : map2.hashCode())) * 31;
        Map map3 = this.subscriptions;
        int hashCode15 = (hashCode14 + (map3 == null ? 0 : map3.hashCode())) * 31;
        AccountSubscription accountSubscription = this.subscription;
        int hashCode16 = (hashCode15 + (accountSubscription == null ? 0 : accountSubscription.hashCode())) * 31;
        AccountStripeInfo accountStripeInfo = this.stripe;
        int hashCode17 = (hashCode16 + (accountStripeInfo == null ? 0 : accountStripeInfo.hashCode())) * 31;
        Map map4 = this.teams;
        int hashCode18 = (hashCode17 + (map4 == null ? 0 : map4.hashCode())) * 31;
        Access access = this.accessClaims;
        int hashCode19 = (hashCode18 + (access == null ? 0 : access.hashCode())) * 31;
        UsageType usageType = this.usageType;
        int hashCode20 = (hashCode19 + (usageType == null ? 0 : usageType.hashCode())) * 31;
        UseCase useCase = this.useCase;
        int hashCode21 = (hashCode20 + (useCase == null ? 0 : useCase.hashCode())) * 31;
        Map map5 = this.members;
        int hashCode22 = (hashCode21 + (map5 == null ? 0 : map5.hashCode())) * 31;
        MeasureUnits measureUnits2 = this.measureUnits;
        int hashCode23 = (hashCode22 + (measureUnits2 == null ? 0 : measureUnits2.hashCode())) * 31;
        PointCloudDensity pointCloudDensity2 = this.pointCloudDensity;
        int hashCode24 = (hashCode23 + (pointCloudDensity2 == null ? 0 : pointCloudDensity2.hashCode())) * 31;
        UpAxis upAxis = this.pointCloudUp;
        int hashCode25 = (hashCode24 + (upAxis == null ? 0 : upAxis.hashCode())) * 31;
        UpAxis upAxis2 = this.meshUp;
        int hashCode26 = (hashCode25 + (upAxis2 == null ? 0 : upAxis2.hashCode())) * 31;
        UpAxis upAxis3 = this.splatUp;
        int hashCode27 = (hashCode26 + (upAxis3 == null ? 0 : upAxis3.hashCode())) * 31;
        SkyboxType skyboxType = this.threeSixtyMeshExportMode;
        int hashCode28 = (hashCode27 + (skyboxType == null ? 0 : skyboxType.hashCode())) * 31;
        Map map6 = this.follows;
        int hashCode29 = (hashCode28 + (map6 == null ? 0 : map6.hashCode())) * 31;
        UserStorage userStorage = this.storage;
        int hashCode30 = (hashCode29 + (userStorage == null ? 0 : userStorage.hashCode())) * 31;
        String str8 = this.companySize;
        int hashCode31 = (hashCode30 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.companyName;
        int hashCode32 = (hashCode31 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.schoolName;
        int hashCode33 = (hashCode32 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.departmentSize;
        int hashCode34 = (hashCode33 + (str11 == null ? 0 : str11.hashCode())) * 31;
        Map map7 = this.notificationPreferences;
        int hashCode35 = (hashCode34 + (map7 == null ? 0 : map7.hashCode())) * 31;
        Boolean bool = this.featureFlagsOn;
        int hashCode36 = (hashCode35 + (bool == null ? 0 : bool.hashCode())) * 31;
        Map map8 = this.featureFlags;
        int hashCode37 = (hashCode36 + (map8 == null ? 0 : map8.hashCode())) * 31;
        Boolean bool2 = this.employee;
        // employee is added as the last term without a trailing multiply by 31. Only the
        // accumulated prefix is scaled at each step.
        return hashCode37 + (bool2 != null ? bool2.hashCode() : 0);
    }

    /**
     * Builds a single-line text of the form UserAccount(id=..., createdAt=..., ..., employee=...).
     * It lists every field as name=value in element order, separated by a comma and a space.
     */
    @Override
    public final String toString() {
        // Every field except id is first copied into a local, and the appends then use those
        // locals. id is appended straight from the field.
        double d9 = this.createdAt;
        UserTrackingInfo userTrackingInfo = this.createdBy;
        Platform platform = this.createdOnPlatform;
        double d10 = this.updatedAt;
        UserTrackingInfo userTrackingInfo2 = this.updatedBy;
        AccountType accountType = this.type;
        String str = this.displayName;
        String str2 = this.email;
        String str3 = this.picture;
        String str4 = this.username;
        String str5 = this.bio;
        String str6 = this.link;
        Double d11 = this.skipDocumentTriggerForMigrationAt;
        Map map = this.blocked;
        Map map2 = this.devices;
        Map map3 = this.subscriptions;
        AccountSubscription accountSubscription = this.subscription;
        AccountStripeInfo accountStripeInfo = this.stripe;
        Map map4 = this.teams;
        Access access = this.accessClaims;
        UsageType usageType = this.usageType;
        UseCase useCase = this.useCase;
        Map map5 = this.members;
        MeasureUnits measureUnits2 = this.measureUnits;
        PointCloudDensity pointCloudDensity2 = this.pointCloudDensity;
        UpAxis upAxis = this.pointCloudUp;
        UpAxis upAxis2 = this.meshUp;
        UpAxis upAxis3 = this.splatUp;
        SkyboxType skyboxType = this.threeSixtyMeshExportMode;
        Map map6 = this.follows;
        UserStorage userStorage = this.storage;
        String str7 = this.companySize;
        String str8 = this.companyName;
        String str9 = this.schoolName;
        String str10 = this.departmentSize;
        Map map7 = this.notificationPreferences;
        Boolean bool = this.featureFlagsOn;
        Map map8 = this.featureFlags;
        Boolean bool2 = this.employee;
        StringBuilder sb2 = new StringBuilder("UserAccount(id=");
        sb2.append(this.id);
        sb2.append(", createdAt=");
        // append(double) prints Java's decimal form, so createdAt 2.0 appears as 2.0 rather than
        // 2. Very large values, such as 1.0E12, appear in exponent notation.
        sb2.append(d9);
        sb2.append(", createdBy=");
        sb2.append(userTrackingInfo);
        sb2.append(", createdOnPlatform=");
        sb2.append(platform);
        sb2.append(", updatedAt=");
        sb2.append(d10);
        sb2.append(", updatedBy=");
        sb2.append(userTrackingInfo2);
        sb2.append(", type=");
        sb2.append(accountType);
        sb2.append(", displayName=");
        // A null optional field prints as the four characters null, so absent and present-but-null
        // values look the same in this text.
        sb2.append(str);
        sb2.append(", email=");
        sb2.append(str2);
        sb2.append(", picture=");
        sb2.append(str3);
        sb2.append(", username=");
        sb2.append(str4);
        sb2.append(", bio=");
        sb2.append(str5);
        sb2.append(", link=");
        sb2.append(str6);
        sb2.append(", skipDocumentTriggerForMigrationAt=");
        sb2.append(d11);
        sb2.append(", blocked=");
        sb2.append(map);
        sb2.append(", devices=");
        sb2.append(map2);
        sb2.append(", subscriptions=");
        sb2.append(map3);
        sb2.append(", subscription=");
        sb2.append(accountSubscription);
        sb2.append(", stripe=");
        sb2.append(accountStripeInfo);
        sb2.append(", teams=");
        sb2.append(map4);
        sb2.append(", accessClaims=");
        sb2.append(access);
        sb2.append(", usageType=");
        sb2.append(usageType);
        sb2.append(", useCase=");
        sb2.append(useCase);
        sb2.append(", members=");
        sb2.append(map5);
        sb2.append(", measureUnits=");
        sb2.append(measureUnits2);
        sb2.append(", pointCloudDensity=");
        sb2.append(pointCloudDensity2);
        sb2.append(", pointCloudUp=");
        sb2.append(upAxis);
        sb2.append(", meshUp=");
        sb2.append(upAxis2);
        sb2.append(", splatUp=");
        sb2.append(upAxis3);
        sb2.append(", threeSixtyMeshExportMode=");
        sb2.append(skyboxType);
        sb2.append(", follows=");
        sb2.append(map6);
        sb2.append(", storage=");
        sb2.append(userStorage);
        sb2.append(", companySize=");
        sb2.append(str7);
        sb2.append(", companyName=");
        sb2.append(str8);
        sb2.append(", schoolName=");
        sb2.append(str9);
        sb2.append(", departmentSize=");
        sb2.append(str10);
        sb2.append(", notificationPreferences=");
        sb2.append(map7);
        sb2.append(", featureFlagsOn=");
        sb2.append(bool);
        sb2.append(", featureFlags=");
        sb2.append(map8);
        sb2.append(", employee=");
        sb2.append(bool2);
        // The closing parenthesis ends the text, matching the opening one written with the class
        // name.
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * Serializer for UserAccount. It builds its descriptor once in a static initializer and uses
     * it for decoding, encoding and element lookup.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * INSTANCE is initialized before the static block below runs, because static initializers
         * run in textual order. The descriptor constructor therefore receives a non-null
         * serializer reference.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Shared 40-element descriptor, set once in the static block and returned unchanged by
         * getDescriptor.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name and the element count of 40 must match the forty addElement calls
            // below and the 40-slot arrays. An element's index is its position in that call
            // sequence.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "ai.misato.client.core.UserAccount", INSTANCE, 40);
            // The boolean is the optional flag. Only the elements marked false are required:
            // indexes 0, 1, 2, 4, 5 and 6, giving 1+2+4+16+32+64 = 119, the mask the constructor
            // checks.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("createdAt", false);
            serialDescriptor.addElement("createdBy", false);
            serialDescriptor.addElement("createdOnPlatform", true);
            serialDescriptor.addElement("updatedAt", false);
            serialDescriptor.addElement("updatedBy", false);
            serialDescriptor.addElement("type", false);
            // Element names are what a format writes and matches on read. Renaming one means
            // previously written records no longer fill that field, and it falls back to null.
            serialDescriptor.addElement("displayName", true);
            serialDescriptor.addElement("email", true);
            serialDescriptor.addElement("picture", true);
            serialDescriptor.addElement("username", true);
            serialDescriptor.addElement("bio", true);
            serialDescriptor.addElement("link", true);
            serialDescriptor.addElement("skipDocumentTriggerForMigrationAt", true);
            serialDescriptor.addElement("blocked", true);
            serialDescriptor.addElement("devices", true);
            serialDescriptor.addElement("subscriptions", true);
            serialDescriptor.addElement("subscription", true);
            serialDescriptor.addElement("stripe", true);
            serialDescriptor.addElement("teams", true);
            serialDescriptor.addElement("accessClaims", true);
            serialDescriptor.addElement("usageType", true);
            serialDescriptor.addElement("useCase", true);
            serialDescriptor.addElement("members", true);
            serialDescriptor.addElement("measureUnits", true);
            serialDescriptor.addElement("pointCloudDensity", true);
            serialDescriptor.addElement("pointCloudUp", true);
            serialDescriptor.addElement("meshUp", true);
            serialDescriptor.addElement("splatUp", true);
            serialDescriptor.addElement("threeSixtyMeshExportMode", true);
            serialDescriptor.addElement("follows", true);
            serialDescriptor.addElement("storage", true);
            serialDescriptor.addElement("companySize", true);
            serialDescriptor.addElement("companyName", true);
            serialDescriptor.addElement("schoolName", true);
            serialDescriptor.addElement("departmentSize", true);
            serialDescriptor.addElement("notificationPreferences", true);
            serialDescriptor.addElement("featureFlagsOn", true);
            serialDescriptor.addElement("featureFlags", true);
            serialDescriptor.addElement("employee", true);
            descriptor = serialDescriptor;
        }

        /**
         * Reads one structure either sequentially or by index. It gathers values and presence
         * bits, and leaves required-element validation to the constructor it returns through.
         */
        @Override
        public UserAccount deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            // The descriptor is fetched once and passed to every element call, tying each index to
            // its declared name.
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = UserAccount.$childSerializers;
            // When the decoder reports sequential mode, the fast branch reads all forty elements
            // in fixed order 0-39 without asking for indexes. Otherwise the loop below lets
            // elements arrive in any order or not at all.
            boolean sequential = input.decodeSequentially();
            // Only departmentSize is initialized at declaration. Each branch assigns every other
            // local before the constructor call, which Java's definite-assignment rule checks.
            String departmentSize = null;
            UserStorage storage;
            Map featureFlags;
            Boolean employee;
            String companySize;
            MeasureUnits measureUnits;
            PointCloudDensity pointCloudDensity;
            UpAxis pointCloudUp;
            UpAxis meshUp;
            UpAxis splatUp;
            SkyboxType threeSixtyMeshExportMode;
            Map follows;
            String companyName;
            String schoolName;
            Map notificationPreferences;
            Boolean featureFlagsOn;
            Access accessClaims;
            AccountStripeInfo stripe;
            Map teams;
            AccountSubscription subscription;
            Map devices;
            Map blocked;
            Double skipDocumentTriggerForMigrationAt;
            Map subscriptions;
            String link;
            String id;
            UsageType usageType;
            UseCase useCase;
            Map members;
            UserTrackingInfo updatedBy;
            Platform createdOnPlatform;
            // mask1 flags elements 32-39 that were read, mask0 elements 0-31
            int mask1;
            UserTrackingInfo createdBy;
            double createdAt;
            int mask0;
            String picture;
            String username;
            String bio;
            double updatedAt;
            String email;
            String displayName;
            AccountType type;
            if (sequential) {
                // Sequential branch: each element is read at its fixed index, with null passed as
                // the previous value because nothing has been read yet.
                id = input.decodeStringElement(descriptor, 0);
                createdAt = input.decodeDoubleElement(descriptor, 1);
                // One UserTrackingInfo serializer instance is reused for createdBy at index 2 and
                // updatedBy at index 5.
                UserTrackingInfo.$serializer trackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
                createdBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 2, trackingSerializer, null);
                createdOnPlatform = (Platform) input.decodeNullableSerializableElement(descriptor, 3, Platform.Companion,
                        null);
                updatedAt = input.decodeDoubleElement(descriptor, 4);
                updatedBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 5, trackingSerializer, null);
                type = (AccountType) input.decodeSerializableElement(descriptor, 6, AccountType.Companion, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                displayName = (String) input.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
                email = (String) input.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
                picture = (String) input.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null);
                username = (String) input.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
                bio = (String) input.decodeNullableSerializableElement(descriptor, 11, stringSerializer, null);
                link = (String) input.decodeNullableSerializableElement(descriptor, 12, stringSerializer, null);
                skipDocumentTriggerForMigrationAt = (Double) input.decodeNullableSerializableElement(descriptor, 13,
                        DoubleSerializer.INSTANCE, null);
                // Map elements decode with the shared $childSerializers entries, the same ones
                // serialize writes with.
                blocked = (Map) input.decodeNullableSerializableElement(descriptor, 14, serializers[14], null);
                devices = (Map) input.decodeNullableSerializableElement(descriptor, 15, serializers[15], null);
                subscriptions = (Map) input.decodeNullableSerializableElement(descriptor, 16, serializers[16], null);
                subscription = (AccountSubscription) input.decodeNullableSerializableElement(descriptor, 17,
                        AccountSubscription.$serializer.INSTANCE, null);
                stripe = (AccountStripeInfo) input.decodeNullableSerializableElement(descriptor, 18,
                        AccountStripeInfo.$serializer.INSTANCE, null);
                teams = (Map) input.decodeNullableSerializableElement(descriptor, 19, serializers[19], null);
                accessClaims = (Access) input.decodeNullableSerializableElement(descriptor, 20,
                        Access.$serializer.INSTANCE, null);
                usageType = (UsageType) input.decodeNullableSerializableElement(descriptor, 21, UsageType.Companion,
                        null);
                useCase = (UseCase) input.decodeNullableSerializableElement(descriptor, 22, UseCase.Companion, null);
                members = (Map) input.decodeNullableSerializableElement(descriptor, 23, serializers[23], null);
                measureUnits = (MeasureUnits) input.decodeNullableSerializableElement(descriptor, 24,
                        MeasureUnits.Companion, null);
                pointCloudDensity = (PointCloudDensity) input.decodeNullableSerializableElement(descriptor, 25,
                        PointCloudDensity.Companion, null);
                // One UpAxis serializer is reused for the three axis elements 26, 27 and 28.
                UpAxis.Companion upAxisSerializer = UpAxis.Companion;
                pointCloudUp = (UpAxis) input.decodeNullableSerializableElement(descriptor, 26, upAxisSerializer, null);
                meshUp = (UpAxis) input.decodeNullableSerializableElement(descriptor, 27, upAxisSerializer, null);
                splatUp = (UpAxis) input.decodeNullableSerializableElement(descriptor, 28, upAxisSerializer, null);
                threeSixtyMeshExportMode = (SkyboxType) input.decodeNullableSerializableElement(descriptor, 29,
                        SkyboxType.Companion, null);
                follows = (Map) input.decodeNullableSerializableElement(descriptor, 30, serializers[30], null);
                storage = (UserStorage) input.decodeNullableSerializableElement(descriptor, 31,
                        UserStorage.$serializer.INSTANCE, null);
                companySize = (String) input.decodeNullableSerializableElement(descriptor, 32, stringSerializer, null);
                companyName = (String) input.decodeNullableSerializableElement(descriptor, 33, stringSerializer, null);
                schoolName = (String) input.decodeNullableSerializableElement(descriptor, 34, stringSerializer, null);
                departmentSize = (String) input.decodeNullableSerializableElement(descriptor, 35, stringSerializer,
                        null);
                notificationPreferences = (Map) input.decodeNullableSerializableElement(descriptor, 36,
                        serializers[36], null);
                BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
                featureFlagsOn = (Boolean) input.decodeNullableSerializableElement(descriptor, 37, booleanSerializer,
                        null);
                featureFlags = (Map) input.decodeNullableSerializableElement(descriptor, 38, serializers[38], null);
                employee = (Boolean) input.decodeNullableSerializableElement(descriptor, 39, booleanSerializer, null);
                // Every element was read, so mask1 = 255 sets bits for elements 32-39, and mask0 =
                // -1 sets all 32 bits, including the sign bit for element 31. The constructor then
                // keeps every field.
                mask1 = 255;
                mask0 = -1;
            } else {
                // Index-driven branch: the two doubles start at 0.0 and all references at null.
                // These placeholders only survive for optional elements that never arrive, which
                // the constructor sets to null anyway.
                createdAt = 0.0;
                boolean reading = true;
                mask1 = 0;
                mask0 = 0;
                companyName = null;
                storage = null;
                employee = null;
                schoolName = null;
                featureFlags = null;
                companySize = null;
                notificationPreferences = null;
                follows = null;
                featureFlagsOn = null;
                threeSixtyMeshExportMode = null;
                createdBy = null;
                createdOnPlatform = null;
                updatedBy = null;
                type = null;
                displayName = null;
                email = null;
                picture = null;
                username = null;
                bio = null;
                id = null;
                link = null;
                blocked = null;
                devices = null;
                subscriptions = null;
                subscription = null;
                stripe = null;
                teams = null;
                accessClaims = null;
                usageType = null;
                useCase = null;
                members = null;
                measureUnits = null;
                pointCloudDensity = null;
                pointCloudUp = null;
                splatUp = null;
                skipDocumentTriggerForMigrationAt = null;
                meshUp = null;
                updatedAt = 0.0;
                // Repeats until decodeElementIndex returns -1. Indexes can come in any order, and
                // elements the input lacks are simply never visited.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // Each case reads its element and ORs in bit (1 << index). After cases
                            // 0, 1, 2, 4, 5 and 6 have run, mask0 is 0x77 = 119, exactly the
                            // required set.
                            id = input.decodeStringElement(descriptor, 0);
                            mask0 |= 1;
                            break;
                        case 1:
                            createdAt = input.decodeDoubleElement(descriptor, 1);
                            mask0 |= 2;
                            break;
                        case 2:
                            // The current value is passed as the previous value, so if an index
                            // repeats, the decoder receives the earlier result. ORing the same bit
                            // again leaves the mask unchanged.
                            createdBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 2,
                                    UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            mask0 |= 4;
                            break;
                        case 3:
                            createdOnPlatform = (Platform) input.decodeNullableSerializableElement(descriptor, 3,
                                    Platform.Companion, createdOnPlatform);
                            mask0 |= 8;
                            break;
                        case 4:
                            updatedAt = input.decodeDoubleElement(descriptor, 4);
                            mask0 |= 0x10;
                            break;
                        case 5:
                            updatedBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 5,
                                    UserTrackingInfo.$serializer.INSTANCE, updatedBy);
                            mask0 |= 0x20;
                            break;
                        case 6:
                            type = (AccountType) input.decodeSerializableElement(descriptor, 6, AccountType.Companion,
                                    type);
                            mask0 |= 0x40;
                            break;
                        case 7:
                            displayName = (String) input.decodeNullableSerializableElement(descriptor, 7,
                                    StringSerializer.INSTANCE, displayName);
                            mask0 |= 0x80;
                            break;
                        case 8:
                            email = (String) input.decodeNullableSerializableElement(descriptor, 8,
                                    StringSerializer.INSTANCE, email);
                            mask0 |= 0x100;
                            break;
                        case 9:
                            picture = (String) input.decodeNullableSerializableElement(descriptor, 9,
                                    StringSerializer.INSTANCE, picture);
                            mask0 |= 0x200;
                            break;
                        case 10:
                            username = (String) input.decodeNullableSerializableElement(descriptor, 10,
                                    StringSerializer.INSTANCE, username);
                            mask0 |= 0x400;
                            break;
                        case 11:
                            bio = (String) input.decodeNullableSerializableElement(descriptor, 11,
                                    StringSerializer.INSTANCE, bio);
                            mask0 |= 0x800;
                            break;
                        case 12:
                            link = (String) input.decodeNullableSerializableElement(descriptor, 12,
                                    StringSerializer.INSTANCE, link);
                            mask0 |= 0x1000;
                            break;
                        case 13:
                            skipDocumentTriggerForMigrationAt = (Double) input.decodeNullableSerializableElement(
                                    descriptor, 13, DoubleSerializer.INSTANCE, skipDocumentTriggerForMigrationAt);
                            mask0 |= 0x2000;
                            break;
                        case 14:
                            blocked = (Map) input.decodeNullableSerializableElement(descriptor, 14, serializers[14],
                                    blocked);
                            mask0 |= 0x4000;
                            break;
                        case 15:
                            devices = (Map) input.decodeNullableSerializableElement(descriptor, 15, serializers[15],
                                    devices);
                            // Same OR as in the other cases, with the operands written in the
                            // other order.
                            mask0 = 0x8000 | mask0;
                            break;
                        case 16:
                            subscriptions = (Map) input.decodeNullableSerializableElement(descriptor, 16,
                                    serializers[16], subscriptions);
                            mask0 = 0x10000 | mask0;
                            break;
                        case 17:
                            subscription = (AccountSubscription) input.decodeNullableSerializableElement(descriptor,
                                    17, AccountSubscription.$serializer.INSTANCE, subscription);
                            mask0 = 0x20000 | mask0;
                            break;
                        case 18:
                            stripe = (AccountStripeInfo) input.decodeNullableSerializableElement(descriptor, 18,
                                    AccountStripeInfo.$serializer.INSTANCE, stripe);
                            mask0 |= 0x40000;
                            break;
                        case 19:
                            teams = (Map) input.decodeNullableSerializableElement(descriptor, 19, serializers[19],
                                    teams);
                            mask0 = 0x80000 | mask0;
                            break;
                        case 20:
                            accessClaims = (Access) input.decodeNullableSerializableElement(descriptor, 20,
                                    Access.$serializer.INSTANCE, accessClaims);
                            mask0 |= 0x100000;
                            break;
                        case 21:
                            usageType = (UsageType) input.decodeNullableSerializableElement(descriptor, 21,
                                    UsageType.Companion, usageType);
                            mask0 |= 0x200000;
                            break;
                        case 22:
                            useCase = (UseCase) input.decodeNullableSerializableElement(descriptor, 22,
                                    UseCase.Companion, useCase);
                            mask0 |= 0x400000;
                            break;
                        case 23:
                            members = (Map) input.decodeNullableSerializableElement(descriptor, 23, serializers[23],
                                    members);
                            mask0 |= 0x800000;
                            break;
                        case 24:
                            measureUnits = (MeasureUnits) input.decodeNullableSerializableElement(descriptor, 24,
                                    MeasureUnits.Companion, measureUnits);
                            mask0 |= 0x1000000;
                            break;
                        case 25:
                            pointCloudDensity = (PointCloudDensity) input.decodeNullableSerializableElement(descriptor,
                                    25, PointCloudDensity.Companion, pointCloudDensity);
                            mask0 |= 0x2000000;
                            break;
                        case 26:
                            pointCloudUp = (UpAxis) input.decodeNullableSerializableElement(descriptor, 26,
                                    UpAxis.Companion, pointCloudUp);
                            mask0 |= 0x4000000;
                            break;
                        case 27:
                            meshUp = (UpAxis) input.decodeNullableSerializableElement(descriptor, 27, UpAxis.Companion,
                                    meshUp);
                            mask0 |= 0x8000000;
                            break;
                        case 28:
                            splatUp = (UpAxis) input.decodeNullableSerializableElement(descriptor, 28,
                                    UpAxis.Companion, splatUp);
                            mask0 |= 0x10000000;
                            break;
                        case 29:
                            threeSixtyMeshExportMode = (SkyboxType) input.decodeNullableSerializableElement(descriptor,
                                    29, SkyboxType.Companion, threeSixtyMeshExportMode);
                            mask0 = 0x20000000 | mask0;
                            break;
                        case 30:
                            follows = (Map) input.decodeNullableSerializableElement(descriptor, 30, serializers[30],
                                    follows);
                            mask0 |= 0x40000000;
                            break;
                        case 31:
                            storage = (UserStorage) input.decodeNullableSerializableElement(descriptor, 31,
                                    UserStorage.$serializer.INSTANCE, storage);
                            // Setting 0x80000000 makes mask0 negative. The constructor tests this
                            // bit with &, so the sign has no other effect.
                            mask0 |= 0x80000000;
                            break;
                        case 32:
                            companySize = (String) input.decodeNullableSerializableElement(descriptor, 32,
                                    StringSerializer.INSTANCE, companySize);
                            // Elements 32-39 record presence in mask1, at bit (index - 32),
                            // starting at 1 for companySize.
                            mask1 |= 1;
                            break;
                        case 33:
                            companyName = (String) input.decodeNullableSerializableElement(descriptor, 33,
                                    StringSerializer.INSTANCE, companyName);
                            mask1 |= 2;
                            break;
                        case 34:
                            schoolName = (String) input.decodeNullableSerializableElement(descriptor, 34,
                                    StringSerializer.INSTANCE, schoolName);
                            mask1 |= 4;
                            break;
                        case 35:
                            departmentSize = (String) input.decodeNullableSerializableElement(descriptor, 35,
                                    StringSerializer.INSTANCE, departmentSize);
                            mask1 |= 8;
                            break;
                        case 36:
                            notificationPreferences = (Map) input.decodeNullableSerializableElement(descriptor, 36,
                                    serializers[36], notificationPreferences);
                            mask1 |= 0x10;
                            break;
                        case 37:
                            featureFlagsOn = (Boolean) input.decodeNullableSerializableElement(descriptor, 37,
                                    BooleanSerializer.INSTANCE, featureFlagsOn);
                            mask1 |= 0x20;
                            break;
                        case 38:
                            featureFlags = (Map) input.decodeNullableSerializableElement(descriptor, 38,
                                    serializers[38], featureFlags);
                            mask1 |= 0x40;
                            break;
                        case 39:
                            employee = (Boolean) input.decodeNullableSerializableElement(descriptor, 39,
                                    BooleanSerializer.INSTANCE, employee);
                            mask1 |= 0x80;
                            break;
                        default:
                            // Any other index aborts decoding, reporting the index. endStructure
                            // is then not reached for this structure.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure after the last read in both branches. This happens before
            // construction, so a missing required element is reported after the input structure is
            // finished.
            input.endStructure(descriptor);
            // Arguments follow the constructor's parameter order: the two masks, then elements
            // 0-39. Swapping two arguments of the same type, such as the three UpAxis values or
            // any two Strings, would still compile but store data in the wrong fields.
            return new UserAccount(mask0, mask1, id, createdAt, createdBy, createdOnPlatform, updatedAt, updatedBy,
                    type, displayName, email, picture, username, bio, link, skipDocumentTriggerForMigrationAt, blocked,
                    devices, subscriptions, subscription, stripe, teams, accessClaims, usageType, useCase, members,
                    measureUnits, pointCloudDensity, pointCloudUp, meshUp, splatUp, threeSixtyMeshExportMode, follows,
                    storage, companySize, companyName, schoolName, departmentSize, notificationPreferences,
                    featureFlagsOn, featureFlags, employee);
        }

        /**
         * Writes the account in element order 0-39, the same order the sequential branch of
         * deserialize reads. Changing the order here without matching the descriptor would break
         * that pairing.
         */
        public void serialize(Encoder encoder, UserAccount value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Every element write goes through output, between this beginStructure and the
            // endStructure at the end.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.C(0, value.id, descriptor);
            // Required elements 0, 1, 2, 4, 5 and 6 are written with no condition, matching the
            // six descriptor entries marked as not optional.
            output.encodeDoubleElement(descriptor, 1, value.createdAt);
            // One UserTrackingInfo serializer instance serves both createdBy and updatedBy.
            UserTrackingInfo.$serializer trackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 2, trackingSerializer, value.createdBy);
            // Optional elements are written when defaults must be encoded or the value is set
            if (output.F(descriptor) || value.createdOnPlatform != null) {
                output.encodeNullableSerializableElement(descriptor, 3, Platform.Companion, value.createdOnPlatform);
            }
            output.encodeDoubleElement(descriptor, 4, value.updatedAt);
            output.encodeSerializableElement(descriptor, 5, trackingSerializer, value.updatedBy);
            output.encodeSerializableElement(descriptor, 6, AccountType.Companion, value.type);
            // Each optional element uses the same two-part condition. When the first part is
            // false, a null field is left out; decoding that output back leaves the element's bit
            // clear, and the constructor restores null.
            if (output.F(descriptor) || value.displayName != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.displayName);
            }
            if (output.F(descriptor) || value.email != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.email);
            }
            if (output.F(descriptor) || value.picture != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.picture);
            }
            if (output.F(descriptor) || value.username != null) {
                output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, value.username);
            }
            if (output.F(descriptor) || value.bio != null) {
                output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, value.bio);
            }
            if (output.F(descriptor) || value.link != null) {
                output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, value.link);
            }
            if (output.F(descriptor) || value.skipDocumentTriggerForMigrationAt != null) {
                output.encodeNullableSerializableElement(descriptor, 13, DoubleSerializer.INSTANCE,
                        value.skipDocumentTriggerForMigrationAt);
            }
            // The condition for blocked is evaluated before the serializer array is fetched. The
            // order has no effect, because neither step depends on the other.
            boolean encodeBlocked = output.F(descriptor) || value.blocked != null;
            KSerializer[] serializers = UserAccount.$childSerializers;
            if (encodeBlocked) {
                // Map elements are written with the same $childSerializers entries that
                // deserialize reads with, keeping both directions in step.
                output.encodeNullableSerializableElement(descriptor, 14, serializers[14], value.blocked);
            }
            if (output.F(descriptor) || value.devices != null) {
                output.encodeNullableSerializableElement(descriptor, 15, serializers[15], value.devices);
            }
            if (output.F(descriptor) || value.subscriptions != null) {
                output.encodeNullableSerializableElement(descriptor, 16, serializers[16], value.subscriptions);
            }
            if (output.F(descriptor) || value.subscription != null) {
                output.encodeNullableSerializableElement(descriptor, 17, AccountSubscription.$serializer.INSTANCE,
                        value.subscription);
            }
            if (output.F(descriptor) || value.stripe != null) {
                output.encodeNullableSerializableElement(descriptor, 18, AccountStripeInfo.$serializer.INSTANCE,
                        value.stripe);
            }
            if (output.F(descriptor) || value.teams != null) {
                output.encodeNullableSerializableElement(descriptor, 19, serializers[19], value.teams);
            }
            if (output.F(descriptor) || value.accessClaims != null) {
                output.encodeNullableSerializableElement(descriptor, 20, Access.$serializer.INSTANCE,
                        value.accessClaims);
            }
            if (output.F(descriptor) || value.usageType != null) {
                output.encodeNullableSerializableElement(descriptor, 21, UsageType.Companion, value.usageType);
            }
            if (output.F(descriptor) || value.useCase != null) {
                output.encodeNullableSerializableElement(descriptor, 22, UseCase.Companion, value.useCase);
            }
            if (output.F(descriptor) || value.members != null) {
                output.encodeNullableSerializableElement(descriptor, 23, serializers[23], value.members);
            }
            if (output.F(descriptor) || value.measureUnits != null) {
                output.encodeNullableSerializableElement(descriptor, 24, MeasureUnits.Companion, value.measureUnits);
            }
            if (output.F(descriptor) || value.pointCloudDensity != null) {
                output.encodeNullableSerializableElement(descriptor, 25, PointCloudDensity.Companion,
                        value.pointCloudDensity);
            }
            // The three UpAxis elements are written at their own indexes 26, 27 and 28 with one
            // shared serializer. Only the index distinguishes them.
            if (output.F(descriptor) || value.pointCloudUp != null) {
                output.encodeNullableSerializableElement(descriptor, 26, UpAxis.Companion, value.pointCloudUp);
            }
            if (output.F(descriptor) || value.meshUp != null) {
                output.encodeNullableSerializableElement(descriptor, 27, UpAxis.Companion, value.meshUp);
            }
            if (output.F(descriptor) || value.splatUp != null) {
                output.encodeNullableSerializableElement(descriptor, 28, UpAxis.Companion, value.splatUp);
            }
            if (output.F(descriptor) || value.threeSixtyMeshExportMode != null) {
                output.encodeNullableSerializableElement(descriptor, 29, SkyboxType.Companion,
                        value.threeSixtyMeshExportMode);
            }
            if (output.F(descriptor) || value.follows != null) {
                output.encodeNullableSerializableElement(descriptor, 30, serializers[30], value.follows);
            }
            if (output.F(descriptor) || value.storage != null) {
                output.encodeNullableSerializableElement(descriptor, 31, UserStorage.$serializer.INSTANCE,
                        value.storage);
            }
            // Elements 32-39 follow the same rule. On the read side, their presence is tracked in
            // the second mask.
            if (output.F(descriptor) || value.companySize != null) {
                output.encodeNullableSerializableElement(descriptor, 32, StringSerializer.INSTANCE, value.companySize);
            }
            if (output.F(descriptor) || value.companyName != null) {
                output.encodeNullableSerializableElement(descriptor, 33, StringSerializer.INSTANCE, value.companyName);
            }
            if (output.F(descriptor) || value.schoolName != null) {
                output.encodeNullableSerializableElement(descriptor, 34, StringSerializer.INSTANCE, value.schoolName);
            }
            if (output.F(descriptor) || value.departmentSize != null) {
                output.encodeNullableSerializableElement(descriptor, 35, StringSerializer.INSTANCE,
                        value.departmentSize);
            }
            if (output.F(descriptor) || value.notificationPreferences != null) {
                output.encodeNullableSerializableElement(descriptor, 36, serializers[36],
                        value.notificationPreferences);
            }
            if (output.F(descriptor) || value.featureFlagsOn != null) {
                output.encodeNullableSerializableElement(descriptor, 37, BooleanSerializer.INSTANCE,
                        value.featureFlagsOn);
            }
            if (output.F(descriptor) || value.featureFlags != null) {
                output.encodeNullableSerializableElement(descriptor, 38, serializers[38], value.featureFlags);
            }
            if (output.F(descriptor) || value.employee != null) {
                output.encodeNullableSerializableElement(descriptor, 39, BooleanSerializer.INSTANCE, value.employee);
            }
            // Ends the structure after element 39, the last element the descriptor declares.
            output.endStructure(descriptor);
        }

        /**
         * Untyped entry point that casts and delegates to the typed overload. Passing anything
         * other than a UserAccount throws ClassCastException at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UserAccount) o);
        }

        /**
         * The private constructor makes INSTANCE the only instance.
         */
        private $serializer() {}

        /**
         * Returns a new 40-slot array on each call, one serializer per element index. Required
         * elements get their plain serializer, and optional ones are wrapped with
         * BuiltinSerializers.nullable.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = UserAccount.$childSerializers;
            KSerializer[] result = new KSerializer[40];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            // One DoubleSerializer instance fills slot 1 and slot 4 directly, and slot 13 in
            // wrapped form.
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            result[1] = doubleSerializer;
            UserTrackingInfo.$serializer trackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
            result[2] = trackingSerializer;
            result[3] = BuiltinSerializers.nullable(Platform.Companion);
            result[4] = doubleSerializer;
            result[5] = trackingSerializer;
            result[6] = AccountType.Companion;
            // The optional string slots 7-12 and 32-35 all wrap the same StringSerializer
            // instance.
            result[7] = BuiltinSerializers.nullable(stringSerializer);
            result[8] = BuiltinSerializers.nullable(stringSerializer);
            result[9] = BuiltinSerializers.nullable(stringSerializer);
            result[10] = BuiltinSerializers.nullable(stringSerializer);
            result[11] = BuiltinSerializers.nullable(stringSerializer);
            result[12] = BuiltinSerializers.nullable(stringSerializer);
            result[13] = BuiltinSerializers.nullable(doubleSerializer);
            // Map slots wrap the shared $childSerializers entries, like the other optional
            // elements.
            result[14] = BuiltinSerializers.nullable(serializers[14]);
            result[15] = BuiltinSerializers.nullable(serializers[15]);
            result[16] = BuiltinSerializers.nullable(serializers[16]);
            result[17] = BuiltinSerializers.nullable(AccountSubscription.$serializer.INSTANCE);
            result[18] = BuiltinSerializers.nullable(AccountStripeInfo.$serializer.INSTANCE);
            result[19] = BuiltinSerializers.nullable(serializers[19]);
            result[20] = BuiltinSerializers.nullable(Access.$serializer.INSTANCE);
            result[21] = BuiltinSerializers.nullable(UsageType.Companion);
            result[22] = BuiltinSerializers.nullable(UseCase.Companion);
            result[23] = BuiltinSerializers.nullable(serializers[23]);
            result[24] = BuiltinSerializers.nullable(MeasureUnits.Companion);
            result[25] = BuiltinSerializers.nullable(PointCloudDensity.Companion);
            // One UpAxis serializer is wrapped separately for each of slots 26, 27 and 28.
            UpAxis.Companion upAxisSerializer = UpAxis.Companion;
            result[26] = BuiltinSerializers.nullable(upAxisSerializer);
            result[27] = BuiltinSerializers.nullable(upAxisSerializer);
            result[28] = BuiltinSerializers.nullable(upAxisSerializer);
            result[29] = BuiltinSerializers.nullable(SkyboxType.Companion);
            result[30] = BuiltinSerializers.nullable(serializers[30]);
            result[31] = BuiltinSerializers.nullable(UserStorage.$serializer.INSTANCE);
            result[32] = BuiltinSerializers.nullable(stringSerializer);
            result[33] = BuiltinSerializers.nullable(stringSerializer);
            result[34] = BuiltinSerializers.nullable(stringSerializer);
            result[35] = BuiltinSerializers.nullable(stringSerializer);
            result[36] = BuiltinSerializers.nullable(serializers[36]);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            result[37] = BuiltinSerializers.nullable(booleanSerializer);
            result[38] = BuiltinSerializers.nullable(serializers[38]);
            result[39] = BuiltinSerializers.nullable(booleanSerializer);
            return result;
        }

        /**
         * Returns the static descriptor built in the initializer. No new descriptor is created per
         * call.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * UserAccount has no type parameters, so there are no type-argument serializers to supply.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton. Every caller receives the same $serializer instance and
         * its single descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
