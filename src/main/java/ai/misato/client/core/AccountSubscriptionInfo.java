/*
 * Models the same subscription data as AccountSubscription but without the id, and serializes it
 * with kotlinx.serialization. The $serializer singleton decodes up to seven elements into locals,
 * setting one bit per element index. The bitmask constructor then enforces type, tier and
 * expiresAt and turns missing optional fields into null. Encoding always writes the required
 * elements and writes optional ones only when non-null or when the encoder asks for defaults.
 * equals, hashCode and toString cover all seven fields.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.SubscriptionTier;
import model.SubscriptionType;

import errors.UnknownFieldException;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import codec.CompositeDecoder;
import codec.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import builtins.BuiltinSerializers;
import plugin.SerializationHelper;

public final class AccountSubscriptionInfo
{
    public final SubscriptionType type;
    public final SubscriptionTier tier;
    /**
     * Boxed and nullable because element 2 is optional. expiresAt is a primitive because element 3
     * is required.
     */
    public final Double createdAt;
    public final double expiresAt;
    public final Boolean canceled;
    public final Integer ownedSeats;
    public final String teamId;
    public static final Companion Companion = new Companion();

    // n is a bitmask of the fields present in the decoded input
    public AccountSubscriptionInfo(final int n, final SubscriptionType type, final SubscriptionTier tier, final Double createdAt, final double expiresAt, final Boolean canceled, final Integer ownedSeats, final String teamId) {
        // 0xB sets bits 0, 1 and 3: the required type, tier and expiresAt. The 11 below is the
        // same mask in decimal. For example, n = 0x7 (type, tier and createdAt, but no expiresAt)
        // gives 0x7 & 0xB = 0x3, so construction fails.
        if (0xB != (n & 0xB)) {
            SerializationHelper.throwMissingFieldException(n, 11, AccountSubscriptionInfo.$serializer.INSTANCE.getDescriptor());
            // The throw ends this branch, so Java's definite-assignment rule for the final fields
            // is met without assigning them here.
            throw null;
        }
        this.type = type;
        this.tier = tier;
        // Optional bits 0x4, 0x10, 0x20 and 0x40 map to elements 2, 4, 5 and 6. These indices are
        // one lower than in AccountSubscription because there is no id element.
        if ((n & 0x4) != 0x0) {
            this.createdAt = createdAt;
        }
        else {
            this.createdAt = null;
        }
        this.expiresAt = expiresAt;
        if ((n & 0x10) != 0x0) {
            this.canceled = canceled;
        }
        else {
            this.canceled = null;
        }
        if ((n & 0x20) != 0x0) {
            this.ownedSeats = ownedSeats;
        }
        else {
            this.ownedSeats = null;
        }
        if ((n & 0x40) != 0x0) {
            this.teamId = teamId;
        }
        else {
            this.teamId = null;
        }
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(new StringBuilder("AccountSubscriptionInfo(type=")
                .append(this.type).append(", tier=").append(this.tier).append(", createdAt=").append(this.createdAt).append(", expiresAt=").append(this.expiresAt)
                .append(", canceled=").append(this.canceled).append(", ownedSeats=").append(this.ownedSeats).append(", teamId="), this.teamId, ")");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, adding each hash to the running total and
        // multiplying by 31. A null optional field adds 0.
        final int hashCode = this.type.hashCode();
        final int n = hashCode * 31;
        final int hashCode2 = this.tier.hashCode();
        final int n2 = (n + hashCode2) * 31;
        final Double createdAt = this.createdAt;
        int hashCode3;
        if (createdAt == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = createdAt.hashCode();
        }
        final int n3 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.expiresAt, (n2 + hashCode3) * 31, 31);
        final Boolean canceled = this.canceled;
        int hashCode4;
        if (canceled == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = canceled.hashCode();
        }
        final int n4 = (n3 + hashCode4) * 31;
        final Integer ownedSeats = this.ownedSeats;
        int hashCode5;
        if (ownedSeats == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = ownedSeats.hashCode();
        }
        final int n5 = (n4 + hashCode5) * 31;
        final String teamId = this.teamId;
        int hashCode6;
        if (teamId == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = teamId.hashCode();
        }
        // teamId is the last term, so its hash is added without a further multiply.
        return n5 + hashCode6;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountSubscriptionInfo)) {
            return false;
        }
        final AccountSubscriptionInfo accountSubscriptionInfo = (AccountSubscriptionInfo)o;
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, which == would not.
        return u0_2.i(this.type, accountSubscriptionInfo.type) && u0_2.i(this.tier, accountSubscriptionInfo.tier) && u0_2.i(this.createdAt, accountSubscriptionInfo.createdAt) && Double.compare(this.expiresAt, accountSubscriptionInfo.expiresAt) == 0 && u0_2.i(this.canceled, accountSubscriptionInfo.canceled) && u0_2.i(this.ownedSeats, accountSubscriptionInfo.ownedSeats) && u0_2.i(this.teamId, accountSubscriptionInfo.teamId);
    }

    public static final class $serializer implements GeneratedSerializer
    {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seven elements with indices 0 to 6 in addElement order. These indices must agree
            // with the mask bits, the switch cases, the childSerializers slots and the encode
            // calls.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.AccountSubscriptionInfo", INSTANCE, 7);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("tier", false);
            // true marks the element optional. createdAt, canceled, ownedSeats and teamId may be
            // absent from the input.
            serialDescriptor.addElement("createdAt", true);
            serialDescriptor.addElement("expiresAt", false);
            serialDescriptor.addElement("canceled", true);
            serialDescriptor.addElement("ownedSeats", true);
            serialDescriptor.addElement("teamId", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Slot i is the serializer for element i. Optional boxed fields are wrapped as
            // nullable, while the required expiresAt uses the plain double serializer.
            final KSerializer[] array = new KSerializer[7];
            array[0] = SubscriptionType.Companion;
            array[1] = SubscriptionTier.Companion;
            final DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            array[2] = BuiltinSerializers.nullable(doubleSerializer);
            array[3] = doubleSerializer;
            array[4] = BuiltinSerializers.nullable(BooleanSerializer.INSTANCE);
            array[5] = BuiltinSerializers.nullable(IntSerializer.INSTANCE);
            array[6] = BuiltinSerializers.nullable(StringSerializer.INSTANCE);
            return array;
        }

        @Override
        public AccountSubscriptionInfo deserialize(final Decoder decoder) {
            u0_2.o(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            Integer ownedSeats = null;
            SubscriptionType type;
            SubscriptionTier tier;
            Double createdAt;
            double expiresAt;
            Boolean canceled;
            String teamId;
            int seen;
            // In sequential mode the format supplies all seven elements in order, so each is read
            // once and seen becomes 0x7F, with the low seven bits set.
            if (input.decodeSequentially()) {
                type = (SubscriptionType) input.decodeSerializableElement(descriptor, 0, SubscriptionType.Companion, null);
                tier = (SubscriptionTier) input.decodeSerializableElement(descriptor, 1, SubscriptionTier.Companion, null);
                createdAt = (Double) input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, null);
                expiresAt = input.decodeDoubleElement(descriptor, 3);
                canceled = (Boolean) input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, null);
                ownedSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, null);
                teamId = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, null);
                seen = 0x7F;
            }
            else {
                // Locals start as null or 0.0 for elements that never arrive. Only the mask
                // decides whether the constructor keeps them or rejects the input.
                boolean reading = true;
                seen = 0;
                canceled = null;
                type = null;
                tier = null;
                expiresAt = 0.0;
                teamId = null;
                createdAt = null;
                while (reading) {
                    // Elements can come in any order until -1 ends the loop. A repeated element
                    // overwrites the earlier value, which is passed to the decode call as its
                    // previous value.
                    final int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            type = (SubscriptionType) input.decodeSerializableElement(descriptor, 0, SubscriptionType.Companion, type);
                            seen |= 0x1;
                            break;
                        case 1:
                            tier = (SubscriptionTier) input.decodeSerializableElement(descriptor, 1, SubscriptionTier.Companion, tier);
                            seen |= 0x2;
                            break;
                        case 2:
                            createdAt = (Double) input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, createdAt);
                            seen |= 0x4;
                            break;
                        case 3:
                            expiresAt = input.decodeDoubleElement(descriptor, 3);
                            seen |= 0x8;
                            break;
                        case 4:
                            canceled = (Boolean) input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, canceled);
                            seen |= 0x10;
                            break;
                        case 5:
                            ownedSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, ownedSeats);
                            seen |= 0x20;
                            break;
                        case 6:
                            teamId = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, teamId);
                            seen |= 0x40;
                            break;
                        default:
                            // An index outside 0 to 6 is not in the descriptor, so decoding fails
                            // here.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // This constructor call throws if the type, tier or expiresAt bit was never set.
            return new AccountSubscriptionInfo(seen, type, tier, createdAt, expiresAt, canceled, ownedSeats, teamId);
        }

        public void serialize(final Encoder encoder, final AccountSubscriptionInfo accountSubscriptionInfo) {
            u0_2.o(encoder, "encoder");
            u0_2.o(accountSubscriptionInfo, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            final SubscriptionType.Companion companion = SubscriptionType.Companion;
            output.encodeSerializableElement(descriptor, 0, companion, accountSubscriptionInfo.type);
            output.encodeSerializableElement(descriptor, 1, SubscriptionTier.Companion, accountSubscriptionInfo.tier);
            // Null optional elements are omitted unless the encoder asks for defaults. On
            // decoding, the absent element leaves its bit clear and the field comes back as null.
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscriptionInfo.createdAt != null) {
                output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, accountSubscriptionInfo.createdAt);
            }
            // Required, so always written. Decoding fails without it.
            output.encodeDoubleElement(descriptor, 3, accountSubscriptionInfo.expiresAt);
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscriptionInfo.canceled != null) {
                output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, accountSubscriptionInfo.canceled);
            }
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscriptionInfo.ownedSeats != null) {
                output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, accountSubscriptionInfo.ownedSeats);
            }
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscriptionInfo.teamId != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, accountSubscriptionInfo.teamId);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object o) {
            // Bridges the untyped interface method. A value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (AccountSubscriptionInfo) o);
        }
    }

    public static final class Companion
    {
        /**
         * Returns the one shared serializer instance and its descriptor.
         */
        public final KSerializer serializer() {
            return AccountSubscriptionInfo.$serializer.INSTANCE;
        }
    }
}
