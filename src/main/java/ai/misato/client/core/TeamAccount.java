/*
 * Holds one team account record as an immutable value and converts it to and from a
 * kotlinx.serialization structure of 17 elements. The nested $serializer builds the descriptor
 * once. It reads elements either in order or by index, records each element it sees as a bit in an
 * int, and passes that int with the values to the constructor. The constructor checks that every
 * required element was seen and sets absent optional ones to null. The static serializers array
 * supplies the element serializers for the two Map fields and is read by decoding, encoding and
 * childSerializers, while equals, hashCode and toString cover all 17 fields.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import io.h0_2;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import model.AccountType;
import model.Identifiable;
import model.Platform;

/**
 * Every field is final and assigned once, in the bit-mask constructor; getId returns id to satisfy
 * Identifiable.
 */
public final class TeamAccount implements Identifiable {
    /**
     * Singleton whose serializer() method returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Only indices 12 and 16, the two Map fields, are non-null; the
     * other fields name their serializers directly inside $serializer.
     */
    public static final KSerializer[] serializers;

    public final String id;

    /**
     * Compared with Double.compare in equals, so two NaN values count as equal while 0.0 and -0.0
     * do not.
     */
    public final double createdAt;

    public final UserTrackingInfo createdBy;

    /**
     * Optional element 3: left null when the input omits it, because bit 8 of the presence mask
     * stays clear.
     */
    public final Platform createdOnPlatform;

    public final double updatedAt;

    public final UserTrackingInfo updatedBy;

    public final Access access;

    public final SharedAccess invitedEmails;

    /**
     * Boxed so it can hold null when element 8 is missing from the input.
     */
    public final Double skipDocumentTriggerForMigrationAt;

    public final AccountType type;

    public final String displayName;

    public final String picture;

    /**
     * Optional element 12, read and written with serializers[12]; null when absent.
     */
    public final Map subscriptions;

    public final AccountSubscription subscription;

    public final AccountStripeInfo stripe;

    public final TeamSettings settings;

    /**
     * Required element 16 (bit 65536), read and written with serializers[16].
     */
    public final Map accounts;

    /**
     * Stateless singleton apart from the shared descriptor, so INSTANCE can be reused for any
     * number of reads and writes.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // The order of the addElement calls below fixes the element indices 0 to 16 used by
            // deserialize, serialize, childSerializers and the constructor's bit tests. The
            // boolean marks an element as optional (true) or required (false).
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.TeamAccount", $serializerVar, 17);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("createdBy", false);
            pluginGeneratedSerialDescriptor.addElement("createdOnPlatform", true);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
            pluginGeneratedSerialDescriptor.addElement("updatedBy", false);
            pluginGeneratedSerialDescriptor.addElement("access", false);
            pluginGeneratedSerialDescriptor.addElement("invitedEmails", false);
            pluginGeneratedSerialDescriptor.addElement("skipDocumentTriggerForMigrationAt", true);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("displayName", false);
            pluginGeneratedSerialDescriptor.addElement("picture", true);
            pluginGeneratedSerialDescriptor.addElement("subscriptions", true);
            pluginGeneratedSerialDescriptor.addElement("subscription", true);
            pluginGeneratedSerialDescriptor.addElement("stripe", true);
            pluginGeneratedSerialDescriptor.addElement("settings", true);
            // accounts is required even though it is the last element, which is why bit 65536 is
            // part of the constructor's required mask.
            pluginGeneratedSerialDescriptor.addElement("accounts", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public TeamAccount deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            // Opens the composite read; it is closed by endStructure after both decoding paths
            // finish.
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = TeamAccount.serializers;
            String id;
            double createdAt;
            UserTrackingInfo createdBy;
            Platform createdOnPlatform;
            double updatedAt;
            UserTrackingInfo updatedBy;
            Access access;
            SharedAccess invitedEmails;
            Double skipDocumentTriggerForMigrationAt;
            AccountType type;
            String displayName;
            String picture;
            Map subscriptions;
            AccountSubscription subscription;
            AccountStripeInfo stripe;
            TeamSettings settings;
            Map accounts;
            // Bit (1 << index) is set for each element read. For example, reading only id and
            // createdAt gives 1 | 2 = 3.
            int fieldsPresent;
            // Taken when the decoder promises every element in index order. Then no index lookup
            // or presence tracking is needed, and the mask is set to all 17 bits at once.
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(descriptor2, 0);
                createdAt = compositeDecoder.decodeDoubleElement(descriptor2, 1);
                UserTrackingInfo.$serializer userTrackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
                // A null previous value is passed because each element is read exactly once on
                // this path.
                createdBy = (UserTrackingInfo) compositeDecoder.decodeSerializableElement(descriptor2, 2, userTrackingSerializer, null);
                // Nullable elements go through decodeNullableSerializableElement, matching the
                // indices wrapped for nullability in childSerializers.
                createdOnPlatform = (Platform) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, Platform.Companion, null);
                updatedAt = compositeDecoder.decodeDoubleElement(descriptor2, 4);
                updatedBy = (UserTrackingInfo) compositeDecoder.decodeSerializableElement(descriptor2, 5, userTrackingSerializer, null);
                access = (Access) compositeDecoder.decodeSerializableElement(descriptor2, 6, Access.$serializer.INSTANCE, null);
                invitedEmails = (SharedAccess) compositeDecoder.decodeSerializableElement(descriptor2, 7, SharedAccess.$serializer.INSTANCE, null);
                skipDocumentTriggerForMigrationAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor2, 8, DoubleSerializer.INSTANCE, null);
                type = (AccountType) compositeDecoder.decodeSerializableElement(descriptor2, 9, AccountType.Companion, null);
                displayName = compositeDecoder.decodeStringElement(descriptor2, 10);
                picture = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, null);
                subscriptions = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor2, 12, kSerializerArr[12], null);
                subscription = (AccountSubscription) compositeDecoder.decodeNullableSerializableElement(descriptor2, 13, AccountSubscription.$serializer.INSTANCE, null);
                stripe = (AccountStripeInfo) compositeDecoder.decodeNullableSerializableElement(descriptor2, 14, AccountStripeInfo.$serializer.INSTANCE, null);
                settings = (TeamSettings) compositeDecoder.decodeNullableSerializableElement(descriptor2, 15, TeamSettings.$serializer.INSTANCE, null);
                accounts = (Map) compositeDecoder.decodeSerializableElement(descriptor2, 16, kSerializerArr[16], null);
                // All 17 fields present.
                fieldsPresent = 131071;
            } else {
                // Starting values for elements that never appear. Absent required elements are
                // rejected later by the constructor, so these zeros and nulls survive only for
                // optional fields.
                id = null;
                createdAt = 0.0;
                createdBy = null;
                createdOnPlatform = null;
                updatedAt = 0.0;
                updatedBy = null;
                access = null;
                invitedEmails = null;
                skipDocumentTriggerForMigrationAt = null;
                type = null;
                displayName = null;
                picture = null;
                subscriptions = null;
                subscription = null;
                stripe = null;
                settings = null;
                accounts = null;
                fieldsPresent = 0;
                boolean reading = true;
                // Loops until the decoder reports the end of the structure, handling elements in
                // whatever order the input supplies them.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    switch (index) {
                        // The decoder returns -1 when no elements remain.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = compositeDecoder.decodeStringElement(descriptor2, 0);
                            fieldsPresent |= 1;
                            break;
                        case 1:
                            createdAt = compositeDecoder.decodeDoubleElement(descriptor2, 1);
                            fieldsPresent |= 2;
                            break;
                        case 2:
                            // The value read so far is passed as the previous value, so a repeated
                            // key hands the earlier object to the element serializer.
                            createdBy = (UserTrackingInfo) compositeDecoder.decodeSerializableElement(descriptor2, 2, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            fieldsPresent |= 4;
                            break;
                        case 3:
                            createdOnPlatform = (Platform) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, Platform.Companion, createdOnPlatform);
                            fieldsPresent |= 8;
                            break;
                        case 4:
                            updatedAt = compositeDecoder.decodeDoubleElement(descriptor2, 4);
                            fieldsPresent |= 16;
                            break;
                        case 5:
                            updatedBy = (UserTrackingInfo) compositeDecoder.decodeSerializableElement(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, updatedBy);
                            fieldsPresent |= 32;
                            break;
                        case 6:
                            access = (Access) compositeDecoder.decodeSerializableElement(descriptor2, 6, Access.$serializer.INSTANCE, access);
                            fieldsPresent |= 64;
                            break;
                        case 7:
                            invitedEmails = (SharedAccess) compositeDecoder.decodeSerializableElement(descriptor2, 7, SharedAccess.$serializer.INSTANCE, invitedEmails);
                            fieldsPresent |= 128;
                            break;
                        case 8:
                            skipDocumentTriggerForMigrationAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor2, 8, DoubleSerializer.INSTANCE, skipDocumentTriggerForMigrationAt);
                            fieldsPresent |= 256;
                            break;
                        case 9:
                            type = (AccountType) compositeDecoder.decodeSerializableElement(descriptor2, 9, AccountType.Companion, type);
                            fieldsPresent |= 512;
                            break;
                        case 10:
                            // A repeated key overwrites the earlier value. The OR leaves the mask
                            // unchanged because the bit is already set.
                            displayName = compositeDecoder.decodeStringElement(descriptor2, 10);
                            fieldsPresent |= 1024;
                            break;
                        case 11:
                            picture = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, picture);
                            fieldsPresent |= 2048;
                            break;
                        case 12:
                            subscriptions = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor2, 12, kSerializerArr[12], subscriptions);
                            fieldsPresent |= 4096;
                            break;
                        case 13:
                            subscription = (AccountSubscription) compositeDecoder.decodeNullableSerializableElement(descriptor2, 13, AccountSubscription.$serializer.INSTANCE, subscription);
                            fieldsPresent |= 8192;
                            break;
                        case 14:
                            stripe = (AccountStripeInfo) compositeDecoder.decodeNullableSerializableElement(descriptor2, 14, AccountStripeInfo.$serializer.INSTANCE, stripe);
                            fieldsPresent |= 16384;
                            break;
                        case 15:
                            settings = (TeamSettings) compositeDecoder.decodeNullableSerializableElement(descriptor2, 15, TeamSettings.$serializer.INSTANCE, settings);
                            fieldsPresent |= 32768;
                            break;
                        case 16:
                            accounts = (Map) compositeDecoder.decodeSerializableElement(descriptor2, 16, kSerializerArr[16], accounts);
                            fieldsPresent |= 65536;
                            break;
                        default:
                            // Any index outside 0 to 16 aborts the whole read with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Must come after all elements are consumed and before the object is built, closing
            // the structure opened by beginStructure.
            compositeDecoder.endStructure(descriptor2);
            // The mask goes first so the constructor can validate required elements and choose
            // null for optional ones that were not read.
            return new TeamAccount(fieldsPresent, id, createdAt, createdBy, createdOnPlatform, updatedAt, updatedBy, access, invitedEmails, skipDocumentTriggerForMigrationAt, type, displayName, picture, subscriptions, subscription, stripe, settings, accounts);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entries must follow descriptor index order. Positions 3, 8, 11, 12, 13, 14 and 15
            // are passed through h8.a_2.w, the same positions deserialize reads as nullable
            // elements.
            KSerializer[] kSerializerArr = TeamAccount.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            UserTrackingInfo.$serializer $serializer = UserTrackingInfo.$serializer.INSTANCE;
            return new KSerializer[]{stringSerializer, doubleSerializer, $serializer, h8.a_2.w(Platform.Companion), doubleSerializer, $serializer, Access.$serializer.INSTANCE, SharedAccess.$serializer.INSTANCE, h8.a_2.w(doubleSerializer), AccountType.Companion, stringSerializer, h8.a_2.w(stringSerializer), h8.a_2.w(kSerializerArr[12]), h8.a_2.w(AccountSubscription.$serializer.INSTANCE), h8.a_2.w(AccountStripeInfo.$serializer.INSTANCE), h8.a_2.w(TeamSettings.$serializer.INSTANCE), kSerializerArr[16]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // TeamAccount declares no type parameters; the returned array comes from se.a_2.a.
            return se.a_2.a;
        }

        public void serialize(Encoder encoder, TeamAccount value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            // Required elements are written unconditionally in index order. Each optional one is
            // written only if F on the descriptor returns true or its value is non-null.
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            compositeEncoder.C(0, value.id, descriptor2);
            compositeEncoder.encodeDoubleElement(descriptor2, 1, value.createdAt);
            UserTrackingInfo.$serializer userTrackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
            compositeEncoder.encodeSerializableElement(descriptor2, 2, userTrackingSerializer, value.createdBy);
            boolean encodeCreatedOnPlatform = compositeEncoder.F(descriptor2);
            Platform platform = value.createdOnPlatform;
            // If F returns false and createdOnPlatform is null, index 3 is skipped. Decoding then
            // leaves bit 8 clear, and the constructor restores null, so the value survives a round
            // trip.
            if (encodeCreatedOnPlatform || platform != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 3, Platform.Companion, platform);
            }
            compositeEncoder.encodeDoubleElement(descriptor2, 4, value.updatedAt);
            compositeEncoder.encodeSerializableElement(descriptor2, 5, userTrackingSerializer, value.updatedBy);
            compositeEncoder.encodeSerializableElement(descriptor2, 6, Access.$serializer.INSTANCE, value.access);
            compositeEncoder.encodeSerializableElement(descriptor2, 7, SharedAccess.$serializer.INSTANCE, value.invitedEmails);
            boolean encodeSkipDocumentTriggerForMigrationAt = compositeEncoder.F(descriptor2);
            Double d = value.skipDocumentTriggerForMigrationAt;
            if (encodeSkipDocumentTriggerForMigrationAt || d != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 8, DoubleSerializer.INSTANCE, d);
            }
            compositeEncoder.encodeSerializableElement(descriptor2, 9, AccountType.Companion, value.type);
            compositeEncoder.C(10, value.displayName, descriptor2);
            boolean encodePicture = compositeEncoder.F(descriptor2);
            String str = value.picture;
            if (encodePicture || str != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, str);
            }
            boolean encodeSubscriptions = compositeEncoder.F(descriptor2);
            Map map = value.subscriptions;
            // Uses the same shared array as deserialize, so the Map fields are written and read
            // with the same serializers.
            KSerializer[] kSerializerArr = TeamAccount.serializers;
            if (encodeSubscriptions || map != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 12, kSerializerArr[12], map);
            }
            boolean encodeSubscription = compositeEncoder.F(descriptor2);
            AccountSubscription accountSubscription = value.subscription;
            if (encodeSubscription || accountSubscription != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 13, AccountSubscription.$serializer.INSTANCE, accountSubscription);
            }
            boolean encodeStripe = compositeEncoder.F(descriptor2);
            AccountStripeInfo accountStripeInfo = value.stripe;
            if (encodeStripe || accountStripeInfo != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 14, AccountStripeInfo.$serializer.INSTANCE, accountStripeInfo);
            }
            boolean encodeSettings = compositeEncoder.F(descriptor2);
            TeamSettings teamSettings = value.settings;
            if (encodeSettings || teamSettings != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 15, TeamSettings.$serializer.INSTANCE, teamSettings);
            }
            // accounts is written unconditionally because it is required, even though every
            // optional element before it may have been skipped.
            compositeEncoder.encodeSerializableElement(descriptor2, 16, kSerializerArr[16], value.accounts);
            // Closes the structure opened by beginStructure after the last element is written.
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the generic interface signature; passing an object that is not a
            // TeamAccount fails at the cast.
            serialize(encoder, (TeamAccount) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton rather than creating a new serializer on each call.
            return $serializer.INSTANCE;
        }
    }

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions line up with element indices. Position 12 pairs the string serializer
        // with AccountSubscriptionInfo's serializer for subscriptions, and position 16 pairs it
        // with TeamMemberProfileInfo's serializer for accounts.
        serializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, new h0_2(stringSerializer, AccountSubscriptionInfo.$serializer.INSTANCE, 1), null, null, null, new h0_2(stringSerializer, TeamMemberProfileInfo.$serializer.INSTANCE, 1)};
    }

    /**
     * i is the presence mask built by deserialize, with bit (1 << index) set for each element
     * read.
     */
    public TeamAccount(int i, String str, double d, UserTrackingInfo userTrackingInfo, Platform platform, double d2, UserTrackingInfo userTrackingInfo2, Access access, SharedAccess sharedAccess, Double d3, AccountType accountType, String str2, String str3, Map map, AccountSubscription accountSubscription, AccountStripeInfo accountStripeInfo, TeamSettings teamSettings, Map map2) {
        // Each bit of i marks a field that was read; all required fields must be present.
        if (67319 != (i & 67319)) {
            se.a_2.Y(i, 67319, $serializer.INSTANCE.getDescriptor());
            // Ends the branch whether or not the preceding call returns, so the constructor never
            // assigns fields from an incomplete read.
            throw null;
        }
        // Required fields are assigned directly, since the mask check above already proved they
        // were read.
        this.id = str;
        this.createdAt = d;
        this.createdBy = userTrackingInfo;
        // Each optional field takes its argument only when its bit is set. If the bit is clear, it
        // is null even when a non-null argument was passed.
        if ((i & 8) == 0) {
            this.createdOnPlatform = null;
        } else {
            this.createdOnPlatform = platform;
        }
        this.updatedAt = d2;
        this.updatedBy = userTrackingInfo2;
        this.access = access;
        this.invitedEmails = sharedAccess;
        if ((i & 256) == 0) {
            this.skipDocumentTriggerForMigrationAt = null;
        } else {
            this.skipDocumentTriggerForMigrationAt = d3;
        }
        this.type = accountType;
        this.displayName = str2;
        if ((i & 2048) == 0) {
            this.picture = null;
        } else {
            this.picture = str3;
        }
        if ((i & 4096) == 0) {
            this.subscriptions = null;
        } else {
            this.subscriptions = map;
        }
        if ((i & 8192) == 0) {
            this.subscription = null;
        } else {
            this.subscription = accountSubscription;
        }
        if ((i & 16384) == 0) {
            this.stripe = null;
        } else {
            this.stripe = accountStripeInfo;
        }
        if ((32768 & i) == 0) {
            this.settings = null;
        } else {
            this.settings = teamSettings;
        }
        // accounts has no bit test here because bit 65536 is part of the required mask checked
        // above.
        this.accounts = map2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamAccount)) {
            return false;
        }
        TeamAccount teamAccount = (TeamAccount) other;
        // Compares all 17 fields in declaration order. The two doubles use Double.compare, and
        // every other field goes through u0_2.i.
        return u0_2.i(this.id, teamAccount.id) && Double.compare(this.createdAt, teamAccount.createdAt) == 0 && u0_2.i(this.createdBy, teamAccount.createdBy) && u0_2.i(this.createdOnPlatform, teamAccount.createdOnPlatform) && Double.compare(this.updatedAt, teamAccount.updatedAt) == 0 && u0_2.i(this.updatedBy, teamAccount.updatedBy) && u0_2.i(this.access, teamAccount.access) && u0_2.i(this.invitedEmails, teamAccount.invitedEmails) && u0_2.i(this.skipDocumentTriggerForMigrationAt, teamAccount.skipDocumentTriggerForMigrationAt) && u0_2.i(this.type, teamAccount.type) && u0_2.i(this.displayName, teamAccount.displayName) && u0_2.i(this.picture, teamAccount.picture) && u0_2.i(this.subscriptions, teamAccount.subscriptions) && u0_2.i(this.subscription, teamAccount.subscription) && u0_2.i(this.stripe, teamAccount.stripe) && u0_2.i(this.settings, teamAccount.settings) && u0_2.i(this.accounts, teamAccount.accounts);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order, multiplying the running value by 31 before each next
        // field is added. Nullable fields add 0 when null, and the others have hashCode called on
        // them directly.
        int iHashCode = this.id.hashCode() * 31;
        // The two double fields and displayName are folded through
        // com.google.android.gms.internal.firebase_auth_api.a_2 helpers, with 31 passed as the
        // multiplier.
        int iB = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, iHashCode, 31);
        int iHashCode2 = (this.createdBy.hashCode() + iB) * 31;
        Platform platform = this.createdOnPlatform;
        int iHashCode3 = (iHashCode2 + (platform == null ? 0 : platform.hashCode())) * 31;
        int iB2 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.updatedAt, iHashCode3, 31);
        int iHashCode4 = (this.updatedBy.hashCode() + iB2) * 31;
        int iHashCode5 = (this.access.hashCode() + iHashCode4) * 31;
        int iHashCode6 = (this.invitedEmails.hashCode() + iHashCode5) * 31;
        Double d = this.skipDocumentTriggerForMigrationAt;
        int iHashCode7 = (iHashCode6 + (d == null ? 0 : d.hashCode())) * 31;
        int iHashCode8 = (this.type.hashCode() + iHashCode7) * 31;
        int iF = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.displayName, iHashCode8, 31);
        String str = this.picture;
        int iHashCode9 = (iF + (str == null ? 0 : str.hashCode())) * 31;
        Map map = this.subscriptions;
        int iHashCode10 = (iHashCode9 + (map == null ? 0 : map.hashCode())) * 31;
        AccountSubscription accountSubscription = this.subscription;
        int iHashCode11 = (iHashCode10 + (accountSubscription == null ? 0 : accountSubscription.hashCode())) * 31;
        AccountStripeInfo accountStripeInfo = this.stripe;
        int iHashCode12 = (iHashCode11 + (accountStripeInfo == null ? 0 : accountStripeInfo.hashCode())) * 31;
        TeamSettings teamSettings = this.settings;
        // The ternary is written the other way round here but has the same effect: null adds 0.
        int iHashCode13 = (iHashCode12 + (teamSettings != null ? teamSettings.hashCode() : 0)) * 31;
        // accounts is added last without a final multiply, ending the chain.
        return this.accounts.hashCode() + iHashCode13;
    }

    @Override
    public final String toString() {
        // Lists fields in declaration order. Null optional fields appear as the text null through
        // string concatenation, and doubles use Java's default formatting.
        return "TeamAccount(id=" + this.id + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", createdOnPlatform=" + this.createdOnPlatform + ", updatedAt=" + this.updatedAt + ", updatedBy=" + this.updatedBy + ", access=" + this.access + ", invitedEmails=" + this.invitedEmails + ", skipDocumentTriggerForMigrationAt=" + this.skipDocumentTriggerForMigrationAt + ", type=" + this.type + ", displayName=" + this.displayName + ", picture=" + this.picture + ", subscriptions=" + this.subscriptions + ", subscription=" + this.subscription + ", stripe=" + this.stripe + ", settings=" + this.settings + ", accounts=" + this.accounts + ")";
    }
}
