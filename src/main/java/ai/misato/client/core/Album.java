/*
 * Holds one album record: its id, creation and update timestamps and users, owning profile,
 * visibility, several access and sharing fields, name, description and a captures map, exposed
 * through the Identifiable and Shareable getters. The nested $serializer describes 19 elements
 * with kotlinx.serialization and reads them either in fixed order or by element index. As it reads
 * each element it sets one bit in a presence mask. The mask and all values go to the synthetic
 * constructor, which rejects a record missing any required element and nulls optional ones that
 * never arrived. Writing walks the same element indices and leaves out optional elements that are
 * null unless output.F asks for them. Companion hands out the single $serializer instance, and
 * equals, hashCode and toString cover every field.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
import model.Platform;
import model.Shareable;
import model.Visibility;

import serialization.UnknownFieldException;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.StringSerializer;
import io.g_2;
import io.h0_2;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

/**
 * Immutable value type; every field is public final and set only by the presence-checking
 * constructor below.
 */
public final class Album implements Identifiable, Shareable {
    /**
     * Entry point used to fetch the serializer, since the class has no other static accessor.
     */
    public static final Companion Companion = new Companion();
    // Serializers for the map-typed properties, indexed by element; other slots are unused.
    public static final KSerializer[] $childSerializers;
    public final String id;
    /**
     * Required element 1; a plain double, so deserialize starts it at 0.0, but an absent value is
     * rejected by the constructor's mask check.
     */
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    /**
     * Optional element 3; null whenever bit 8 was not set in the presence mask.
     */
    public final Platform createdOnPlatform;
    public final double updatedAt;
    public final UserTrackingInfo updatedBy;
    public final PublicProfileInfo account;
    public final Visibility visibility;
    /**
     * Boxed Double so that an absent optional element 8 can be null rather than 0.0.
     */
    public final Double publishedAt;
    public final Access access;
    /**
     * Optional element 10, decoded with childSerializers slot 10 (string keys, PublicProfileInfo
     * values).
     */
    public final Map accountsShared;
    public final SharedAccess invitedEmails;
    public final SharedAccess inheritedAccess;
    public final Map inheritedAccountsShared;
    public final Access teamAccess;
    public final Map teamAccountsShared;
    public final String name;
    public final String description;
    /**
     * Optional element 18, decoded with slot 18, whose value serializer is g_2.a rather than the
     * profile serializer used by the other maps.
     */
    public final Map captures;

    static {
        // Three map slots share this key serializer and the PublicProfileInfo serializer instance.
        StringSerializer keySerializer = StringSerializer.INSTANCE;
        PublicProfileInfo.$serializer profileSerializer = PublicProfileInfo.$serializer.INSTANCE;
        $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null,
                new h0_2(keySerializer, profileSerializer, 1), null, null,
                new h0_2(keySerializer, profileSerializer, 1), null, new h0_2(keySerializer, profileSerializer, 1), null, null,
                new h0_2(keySerializer, g_2.a, 1)};
    }

    /**
     * Synthetic constructor fed by deserialize; arguments follow element index order, and seen
     * carries one bit per element index, bit n meaning element n arrived.
     */
    public Album(final int seen, final String id, final double createdAt, final UserTrackingInfo createdBy, final Platform createdOnPlatform, final double updatedAt, final UserTrackingInfo updatedBy, final PublicProfileInfo account, final Visibility visibility, final Double publishedAt, final Access access, final Map accountsShared, final SharedAccess invitedEmails, final SharedAccess inheritedAccess, final Map inheritedAccountsShared, final Access teamAccess, final Map teamAccountsShared, final String name, final String description, final Map captures) {
        // Each bit of seen marks a property that was present; the required ones must all be set.
        if (196855 != (seen & 196855)) {
            // The mask 196855 is 1+2+4+16+32+64+128+65536+131072, bits 0, 1, 2, 4, 5, 6, 7, 16 and
            // 17: id, createdAt, createdBy, updatedAt, updatedBy, account, visibility, name and
            // description. A record lacking name leaves bit 16 clear, so seen & 196855 differs
            // from 196855 and this branch runs.
            se.a_2.Y(seen, 196855, Album.$serializer.INSTANCE.getDescriptor());
            // If the call above returns, throw null raises a NullPointerException, so no Album is
            // ever built with a required element missing.
            throw null;
        } else {
            // Required elements are assigned as given; the mask check already proved each one
            // arrived.
            this.id = id;
            this.createdAt = createdAt;
            this.createdBy = createdBy;
            // Each optional element tests its own bit and stores null when clear, ignoring the
            // argument. With seen lacking 8, createdOnPlatform ends up null even if a non-null
            // value was passed.
            if ((seen & 8) == 0) {
                this.createdOnPlatform = null;
            } else {
                this.createdOnPlatform = createdOnPlatform;
            }

            this.updatedAt = updatedAt;
            this.updatedBy = updatedBy;
            this.account = account;
            this.visibility = visibility;
            // Bit 8 is 256, element index 8, publishedAt.
            if ((seen & 256) == 0) {
                this.publishedAt = null;
            } else {
                this.publishedAt = publishedAt;
            }

            // Bits 9 through 14 (512 to 16384) guard access, accountsShared, invitedEmails,
            // inheritedAccess, inheritedAccountsShared and teamAccess in turn.
            if ((seen & 512) == 0) {
                this.access = null;
            } else {
                this.access = access;
            }

            if ((seen & 1024) == 0) {
                this.accountsShared = null;
            } else {
                this.accountsShared = accountsShared;
            }

            if ((seen & 2048) == 0) {
                this.invitedEmails = null;
            } else {
                this.invitedEmails = invitedEmails;
            }

            if ((seen & 4096) == 0) {
                this.inheritedAccess = null;
            } else {
                this.inheritedAccess = inheritedAccess;
            }

            if ((seen & 8192) == 0) {
                this.inheritedAccountsShared = null;
            } else {
                this.inheritedAccountsShared = inheritedAccountsShared;
            }

            if ((seen & 16384) == 0) {
                this.teamAccess = null;
            } else {
                this.teamAccess = teamAccess;
            }

            // The character constant here is the presence bit for element 15, teamAccountsShared,
            // the same constant deserialize sets in case 15.
            if ((seen & '耀') == 0) {
                this.teamAccountsShared = null;
            } else {
                this.teamAccountsShared = teamAccountsShared;
            }

            // name and description are required (bits 16 and 17), so they are copied without a
            // test.
            this.name = name;
            this.description = description;
            // 262144 is bit 18, the last element, captures.
            if ((seen & 262144) == 0) {
                this.captures = null;
            } else {
                this.captures = captures;
            }

        }
    }

    /**
     * Getters return the fields directly; the ones backed by optional elements (access,
     * accountsShared, invitedEmails, inheritedAccess, inheritedAccountsShared) can return null.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final PublicProfileInfo getAccount() {
        return this.account;
    }

    @Override
    public final Visibility getVisibility() {
        return this.visibility;
    }

    /**
     * Null when element 9 was absent from the decoded record.
     */
    @Override
    public final Access getAccess() {
        return this.access;
    }

    @Override
    public final Map getAccountsShared() {
        return this.accountsShared;
    }

    @Override
    public final SharedAccess getInvitedEmails() {
        return this.invitedEmails;
    }

    @Override
    public final SharedAccess getInheritedAccess() {
        return this.inheritedAccess;
    }

    @Override
    public final Map getInheritedAccountsShared() {
        return this.inheritedAccountsShared;
    }

    /**
     * Prints all 19 fields in declaration order; absent optional fields appear as the text null.
     */
    @Override
    public final String toString() {
        return "Album(id=" + this.id + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", createdOnPlatform=" + this.createdOnPlatform + ", updatedAt=" + this.updatedAt + ", updatedBy=" + this.updatedBy + ", account=" + this.account + ", visibility=" + this.visibility + ", publishedAt=" + this.publishedAt + ", access=" + this.access + ", accountsShared=" + this.accountsShared + ", invitedEmails=" + this.invitedEmails + ", inheritedAccess=" + this.inheritedAccess + ", inheritedAccountsShared=" + this.inheritedAccountsShared + ", teamAccess=" + this.teamAccess + ", teamAccountsShared=" + this.teamAccountsShared + ", name=" + this.name + ", description=" + this.description + ", captures=" + this.captures + ')';
    }

    /**
     * Builds the hash by the usual multiply-by-31 chain over fields in declaration order, starting
     * from id. Null optional fields add 0 before the next multiply. createdAt, updatedAt, name and
     * description go through the a_2 helpers with the running result and 31.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, result, 31);
        result = (result + this.createdBy.hashCode()) * 31;
        // One Object local is reused for every nullable field so each can be null-tested the same
        // way.
        Object value = this.createdOnPlatform;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.updatedAt, result, 31);
        result = (result + this.updatedBy.hashCode()) * 31;
        result = (result + this.account.hashCode()) * 31;
        result = (result + this.visibility.hashCode()) * 31;
        value = this.publishedAt;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.access;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.accountsShared;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.invitedEmails;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.inheritedAccess;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.inheritedAccountsShared;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.teamAccess;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.teamAccountsShared;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.name, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.description, result, 31);
        value = this.captures;
        // The last field is added without the trailing multiply by 31.
        return result + (value == null ? 0 : value.hashCode());
    }

    /**
     * Compares the same fields as hashCode in declaration order and returns false at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Album)) {
            return false;
        } else {
            Album album = (Album) other;
            if (!u0_2.i(this.id, album.id)) {
                return false;
            } else if (Double.compare(this.createdAt, album.createdAt) != 0) {
                return false;
            } else if (!u0_2.i(this.createdBy, album.createdBy)) {
                return false;
            } else if (!u0_2.i(this.createdOnPlatform, album.createdOnPlatform)) {
                return false;
            } else if (Double.compare(this.updatedAt, album.updatedAt) != 0) {
                return false;
            } else if (!u0_2.i(this.updatedBy, album.updatedBy)) {
                return false;
            } else if (!u0_2.i(this.account, album.account)) {
                return false;
            } else if (!u0_2.i(this.visibility, album.visibility)) {
                return false;
            } else if (!u0_2.i(this.publishedAt, album.publishedAt)) {
                return false;
            } else if (!u0_2.i(this.access, album.access)) {
                return false;
            } else if (!u0_2.i(this.accountsShared, album.accountsShared)) {
                return false;
            } else if (!u0_2.i(this.invitedEmails, album.invitedEmails)) {
                return false;
            } else if (!u0_2.i(this.inheritedAccess, album.inheritedAccess)) {
                return false;
            } else if (!u0_2.i(this.inheritedAccountsShared, album.inheritedAccountsShared)) {
                return false;
            } else if (!u0_2.i(this.teamAccess, album.teamAccess)) {
                return false;
            } else if (!u0_2.i(this.teamAccountsShared, album.teamAccountsShared)) {
                return false;
            } else if (!u0_2.i(this.name, album.name)) {
                return false;
            } else if (!u0_2.i(this.description, album.description)) {
                return false;
            } else {
                return u0_2.i(this.captures, album.captures);
            }
        }
    }

    /**
     * Stateless singleton that both reads and writes Album; INSTANCE is the only object ever
     * created, as the constructor is private.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The descriptor's element indices come from the order of the addElement calls below
            // (id is 0, captures is 18). Those indices must match the presence bits, the
            // constructor argument order and the childSerializers slots.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Album", instance, 19);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("createdAt", false);
            serialDescriptor.addElement("createdBy", false);
            // A true second argument marks the element optional, so it may be missing from input;
            // false marks a required one checked by the constructor mask.
            serialDescriptor.addElement("createdOnPlatform", true);
            serialDescriptor.addElement("updatedAt", false);
            serialDescriptor.addElement("updatedBy", false);
            serialDescriptor.addElement("account", false);
            serialDescriptor.addElement("visibility", false);
            serialDescriptor.addElement("publishedAt", true);
            serialDescriptor.addElement("access", true);
            serialDescriptor.addElement("accountsShared", true);
            serialDescriptor.addElement("invitedEmails", true);
            serialDescriptor.addElement("inheritedAccess", true);
            serialDescriptor.addElement("inheritedAccountsShared", true);
            serialDescriptor.addElement("teamAccess", true);
            serialDescriptor.addElement("teamAccountsShared", true);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("description", false);
            serialDescriptor.addElement("captures", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in index order. Every optional element's serializer
         * is passed through h8.a_2.w, and required ones are used bare.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = Album.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, DoubleSerializer.INSTANCE, UserTrackingInfo.$serializer.INSTANCE, h8.a_2.w(Platform.Companion), DoubleSerializer.INSTANCE, UserTrackingInfo.$serializer.INSTANCE, PublicProfileInfo.$serializer.INSTANCE, Visibility.Companion, h8.a_2.w(DoubleSerializer.INSTANCE), h8.a_2.w(Access.$serializer.INSTANCE), h8.a_2.w(childSerializers[10]), h8.a_2.w(SharedAccess.$serializer.INSTANCE), h8.a_2.w(SharedAccess.$serializer.INSTANCE), h8.a_2.w(childSerializers[13]), h8.a_2.w(Access.$serializer.INSTANCE), h8.a_2.w(childSerializers[15]), stringSerializer, stringSerializer, h8.a_2.w(childSerializers[18])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        /**
         * Reads one Album: opens the structure, collects each element into a local and its bit
         * into seen, closes the structure, then lets the constructor check required elements.
         */
        @Override
        public Album deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = Album.$childSerializers;
            // Locals start as null or 0.0; any that stay unset either belong to optional elements,
            // which the constructor nulls, or trip the required-element check.
            String id = null;
            double createdAt = 0.0;
            UserTrackingInfo createdBy = null;
            Platform createdOnPlatform = null;
            double updatedAt = 0.0;
            UserTrackingInfo updatedBy = null;
            PublicProfileInfo account = null;
            Visibility visibility = null;
            Double publishedAt = null;
            Access access = null;
            Map accountsShared = null;
            SharedAccess invitedEmails = null;
            SharedAccess inheritedAccess = null;
            Map inheritedAccountsShared = null;
            Access teamAccess = null;
            Map teamAccountsShared = null;
            String name = null;
            String description = null;
            Map captures = null;
            int seen = 0;
            // When the decoder says elements come in fixed order, all 19 are read once from index
            // 0 to 18 and every bit is set, giving seen 524287.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                seen |= 1;
                createdAt = input.decodeDoubleElement(descriptor, 1);
                seen |= 2;
                // null is passed as the previous value because nothing has been read yet on this
                // path.
                createdBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 2, UserTrackingInfo.$serializer.INSTANCE, null);
                seen |= 4;
                createdOnPlatform = (Platform) input.decodeNullableSerializableElement(descriptor, 3, Platform.Companion, null);
                seen |= 8;
                updatedAt = input.decodeDoubleElement(descriptor, 4);
                seen |= 16;
                updatedBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                seen |= 32;
                account = (PublicProfileInfo) input.decodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, null);
                seen |= 64;
                visibility = (Visibility) input.decodeSerializableElement(descriptor, 7, Visibility.Companion, null);
                seen |= 128;
                publishedAt = (Double) input.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, null);
                seen |= 256;
                access = (Access) input.decodeNullableSerializableElement(descriptor, 9, Access.$serializer.INSTANCE, null);
                seen |= 512;
                accountsShared = (Map) input.decodeNullableSerializableElement(descriptor, 10, childSerializers[10], null);
                seen |= 1024;
                invitedEmails = (SharedAccess) input.decodeNullableSerializableElement(descriptor, 11, SharedAccess.$serializer.INSTANCE, null);
                seen |= 2048;
                inheritedAccess = (SharedAccess) input.decodeNullableSerializableElement(descriptor, 12, SharedAccess.$serializer.INSTANCE, null);
                seen |= 4096;
                inheritedAccountsShared = (Map) input.decodeNullableSerializableElement(descriptor, 13, childSerializers[13], null);
                seen |= 8192;
                teamAccess = (Access) input.decodeNullableSerializableElement(descriptor, 14, Access.$serializer.INSTANCE, null);
                seen |= 16384;
                teamAccountsShared = (Map) input.decodeNullableSerializableElement(descriptor, 15, childSerializers[15], null);
                seen |= '耀';
                name = input.decodeStringElement(descriptor, 16);
                seen |= 65536;
                description = input.decodeStringElement(descriptor, 17);
                seen |= 131072;
                captures = (Map) input.decodeNullableSerializableElement(descriptor, 18, childSerializers[18], null);
                seen |= 262144;
            } else {
                // Otherwise the decoder yields element indices in any order until it reports the
                // end.
                boolean decoding = true;

                while (decoding) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is the decoder's end-of-structure signal and stops the loop.
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            createdAt = input.decodeDoubleElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The value read so far is passed as the previous value, so an element
                            // that appears twice is decoded with the earlier result available.
                            createdBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 2, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            seen |= 4;
                            break;
                        case 3:
                            createdOnPlatform = (Platform) input.decodeNullableSerializableElement(descriptor, 3, Platform.Companion, createdOnPlatform);
                            seen |= 8;
                            break;
                        case 4:
                            updatedAt = input.decodeDoubleElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            updatedBy = (UserTrackingInfo) input.decodeSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, updatedBy);
                            seen |= 32;
                            break;
                        case 6:
                            account = (PublicProfileInfo) input.decodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, account);
                            seen |= 64;
                            break;
                        case 7:
                            visibility = (Visibility) input.decodeSerializableElement(descriptor, 7, Visibility.Companion, visibility);
                            seen |= 128;
                            break;
                        case 8:
                            publishedAt = (Double) input.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, publishedAt);
                            seen |= 256;
                            break;
                        case 9:
                            access = (Access) input.decodeNullableSerializableElement(descriptor, 9, Access.$serializer.INSTANCE, access);
                            seen |= 512;
                            break;
                        case 10:
                            accountsShared = (Map) input.decodeNullableSerializableElement(descriptor, 10, childSerializers[10], accountsShared);
                            seen |= 1024;
                            break;
                        case 11:
                            invitedEmails = (SharedAccess) input.decodeNullableSerializableElement(descriptor, 11, SharedAccess.$serializer.INSTANCE, invitedEmails);
                            seen |= 2048;
                            break;
                        case 12:
                            inheritedAccess = (SharedAccess) input.decodeNullableSerializableElement(descriptor, 12, SharedAccess.$serializer.INSTANCE, inheritedAccess);
                            seen |= 4096;
                            break;
                        case 13:
                            inheritedAccountsShared = (Map) input.decodeNullableSerializableElement(descriptor, 13, childSerializers[13], inheritedAccountsShared);
                            seen |= 8192;
                            break;
                        case 14:
                            teamAccess = (Access) input.decodeNullableSerializableElement(descriptor, 14, Access.$serializer.INSTANCE, teamAccess);
                            seen |= 16384;
                            break;
                        case 15:
                            teamAccountsShared = (Map) input.decodeNullableSerializableElement(descriptor, 15, childSerializers[15], teamAccountsShared);
                            seen |= '耀';
                            break;
                        case 16:
                            name = input.decodeStringElement(descriptor, 16);
                            seen |= 65536;
                            break;
                        case 17:
                            description = input.decodeStringElement(descriptor, 17);
                            seen |= 131072;
                            break;
                        case 18:
                            captures = (Map) input.decodeNullableSerializableElement(descriptor, 18, childSerializers[18], captures);
                            seen |= 262144;
                            break;
                        // Any index outside 0 to 18 aborts decoding with UnknownFieldException
                        // carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing required element is only
            // reported after the whole input has been consumed.
            input.endStructure(descriptor);
            return new Album(seen, id, createdAt, createdBy, createdOnPlatform, updatedAt, updatedBy, account, visibility, publishedAt, access, accountsShared, invitedEmails, inheritedAccess, inheritedAccountsShared, teamAccess, teamAccountsShared, name, description, captures);
        }

        /**
         * Writes elements in index order. Required ones are always written; each optional one only
         * when non-null or when output.F returns true for the descriptor.
         */
        public void serialize(Encoder encoder, Album value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer[] childSerializers = Album.$childSerializers;
            output.C(0, value.id, descriptor);
            output.encodeDoubleElement(descriptor, 1, value.createdAt);
            // One UserTrackingInfo serializer instance serves both createdBy and updatedBy.
            UserTrackingInfo.$serializer userTrackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 2, userTrackingSerializer, value.createdBy);
            // When this is skipped, the element is absent from the output, and reading it back
            // leaves bit 8 clear, so createdOnPlatform comes back null as before.
            if (output.F(descriptor) || value.createdOnPlatform != null) {
                output.encodeNullableSerializableElement(descriptor, 3, Platform.Companion, value.createdOnPlatform);
            }

            output.encodeDoubleElement(descriptor, 4, value.updatedAt);
            output.encodeSerializableElement(descriptor, 5, userTrackingSerializer, value.updatedBy);
            output.encodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, value.account);
            output.encodeSerializableElement(descriptor, 7, Visibility.Companion, value.visibility);
            if (output.F(descriptor) || value.publishedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, value.publishedAt);
            }

            if (output.F(descriptor) || value.access != null) {
                output.encodeNullableSerializableElement(descriptor, 9, Access.$serializer.INSTANCE, value.access);
            }

            if (output.F(descriptor) || value.accountsShared != null) {
                output.encodeNullableSerializableElement(descriptor, 10, childSerializers[10], value.accountsShared);
            }

            if (output.F(descriptor) || value.invitedEmails != null) {
                output.encodeNullableSerializableElement(descriptor, 11, SharedAccess.$serializer.INSTANCE, value.invitedEmails);
            }

            if (output.F(descriptor) || value.inheritedAccess != null) {
                output.encodeNullableSerializableElement(descriptor, 12, SharedAccess.$serializer.INSTANCE, value.inheritedAccess);
            }

            if (output.F(descriptor) || value.inheritedAccountsShared != null) {
                output.encodeNullableSerializableElement(descriptor, 13, childSerializers[13], value.inheritedAccountsShared);
            }

            if (output.F(descriptor) || value.teamAccess != null) {
                output.encodeNullableSerializableElement(descriptor, 14, Access.$serializer.INSTANCE, value.teamAccess);
            }

            if (output.F(descriptor) || value.teamAccountsShared != null) {
                output.encodeNullableSerializableElement(descriptor, 15, childSerializers[15], value.teamAccountsShared);
            }

            // Elements 16 and 17 are required and written unconditionally, keeping their presence
            // bits set on the way back in.
            output.C(16, value.name, descriptor);
            output.C(17, value.description, descriptor);
            // Slot 18 of childSerializers supplies the captures map serializer, matching the one
            // deserialize uses for element 18.
            if (output.F(descriptor) || value.captures != null) {
                output.encodeNullableSerializableElement(descriptor, 18, childSerializers[18], value.captures);
            }

            // Closes the structure opened at the start; every element write lies between the two
            // calls.
            output.endStructure(descriptor);
        }

        /**
         * Untyped bridge for the GeneratedSerializer interface; a non-Album value fails the cast
         * with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, (Album) value);
        }
    }

    /**
     * Kotlin-style companion whose only job is to return the shared $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
