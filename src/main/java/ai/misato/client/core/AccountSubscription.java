/*
 * Models a subscription record with id, type, tier and expiry time, plus an optional creation
 * time, cancel flag, seat count and team id, and serializes it with kotlinx.serialization. The
 * $serializer singleton decodes elements into locals, sets one bit per element index in a mask,
 * then passes the mask to the first constructor. That constructor enforces the required fields and
 * turns absent optional ones into null. Encoding always writes the required elements and writes
 * optional ones only when they are non-null or the encoder asks for defaults. A second constructor
 * builds instances in code, and equals, hashCode and toString cover all eight fields.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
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

public final class AccountSubscription implements Identifiable
{
    public final String id;
    public final SubscriptionType type;
    public final SubscriptionTier tier;
    /**
     * Boxed and nullable because element 3 is optional. expiresAt below is a primitive double
     * because element 4 is required.
     */
    public final Double createdAt;
    public final double expiresAt;
    public final Boolean canceled;
    /**
     * Null when element 6 was absent from the input, and always null when the second constructor
     * is used.
     */
    public final Integer ownedSeats;
    public final String teamId;
    public static final Companion Companion = new Companion();

    // n is a bitmask of the fields present in the decoded input
    public AccountSubscription(final int n, final String id, final SubscriptionType type, final SubscriptionTier tier, final Double createdAt, final double expiresAt, final Boolean canceled, final Integer ownedSeats, final String teamId) {
        // 0x17 sets bits 0, 1, 2 and 4: the required id, type, tier and expiresAt. The 23 passed
        // below is the same mask in decimal. For example, n = 0x0F (expiresAt missing) gives 0x0F
        // & 0x17 = 0x07, which fails this check.
        if (0x17 != (n & 0x17)) {
            SerializationHelper.throwMissingFieldException(n, 23, AccountSubscription.$serializer.INSTANCE.getDescriptor());
            // Ends the path with a throw so the final fields need no assignment on this branch, as
            // Java's definite-assignment rules require.
            throw null;
        }
        this.id = id;
        this.type = type;
        this.tier = tier;
        // Optional bits 0x8, 0x20, 0x40 and 0x80 belong to elements 3, 5, 6 and 7. When a bit is
        // clear the field is set to null even if a non-null argument was passed.
        if ((n & 0x8) != 0x0) {
            this.createdAt = createdAt;
        }
        else {
            this.createdAt = null;
        }
        this.expiresAt = expiresAt;
        if ((n & 0x20) != 0x0) {
            this.canceled = canceled;
        }
        else {
            this.canceled = null;
        }
        if ((n & 0x40) != 0x0) {
            this.ownedSeats = ownedSeats;
        }
        else {
            this.ownedSeats = null;
        }
        if ((n & 0x80) != 0x0) {
            this.teamId = teamId;
        }
        else {
            this.teamId = null;
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Code-side constructor with no mask. createdAt and ownedSeats are always null here, while
     * canceled and teamId are stored as given, null included.
     */
    public AccountSubscription(final String id, final SubscriptionType type, final SubscriptionTier tier, final double expiresAt, final Boolean canceled, final String teamId) {
        u0_2.o(id, "id");
        u0_2.o(type, "type");
        u0_2.o(tier, "tier");
        this.id = id;
        this.type = type;
        this.tier = tier;
        this.createdAt = null;
        this.expiresAt = expiresAt;
        this.canceled = canceled;
        this.ownedSeats = null;
        this.teamId = teamId;
    }

    @Override
    public final String toString() {
        return "AccountSubscription(id=" + this.id + ", type=" + this.type + ", tier=" + this.tier + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", canceled=" + this.canceled + ", ownedSeats=" + this.ownedSeats + ", teamId=" + this.teamId + ')';
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running total and multiplies by 31, in
        // declaration order. A null optional field contributes 0.
        final int hashCode = this.id.hashCode();
        final int n = hashCode * 31;
        final int hashCode2 = this.type.hashCode();
        final int n2 = (n + hashCode2) * 31;
        final int hashCode3 = this.tier.hashCode();
        final int n3 = (n2 + hashCode3) * 31;
        final Double createdAt = this.createdAt;
        int hashCode4;
        if (createdAt == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = createdAt.hashCode();
        }
        final int n4 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.expiresAt, (n3 + hashCode4) * 31, 31);
        final Boolean canceled = this.canceled;
        int hashCode5;
        if (canceled == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = canceled.hashCode();
        }
        final int n5 = (n4 + hashCode5) * 31;
        final Integer ownedSeats = this.ownedSeats;
        int hashCode6;
        if (ownedSeats == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = ownedSeats.hashCode();
        }
        final int n6 = (n5 + hashCode6) * 31;
        final String teamId = this.teamId;
        int hashCode7;
        if (teamId == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = teamId.hashCode();
        }
        // teamId's hash is added without a further multiply because it is the last term.
        return n6 + hashCode7;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountSubscription)) {
            return false;
        }
        final AccountSubscription accountSubscription = (AccountSubscription)o;
        // expiresAt is compared with Double.compare rather than ==, so two NaN values count as
        // equal and 0.0 differs from -0.0.
        return u0_2.i(this.id, accountSubscription.id) && u0_2.i(this.type, accountSubscription.type) && u0_2.i(this.tier, accountSubscription.tier) && u0_2.i(this.createdAt, accountSubscription.createdAt) && Double.compare(this.expiresAt, accountSubscription.expiresAt) == 0 && u0_2.i(this.canceled, accountSubscription.canceled) && u0_2.i(this.ownedSeats, accountSubscription.ownedSeats) && u0_2.i(this.teamId, accountSubscription.teamId);
    }

    public static final class $serializer implements GeneratedSerializer
    {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Eight elements. The order of addElement calls fixes indices 0 to 7, which must line
            // up with the mask bits, the switch cases and the childSerializers slots below.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.AccountSubscription", INSTANCE, 8);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("tier", false);
            // true marks an element as optional. createdAt, canceled, ownedSeats and teamId may be
            // missing from the input.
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
            // Slot i serves element i. The optional boxed fields are wrapped as nullable, while
            // expiresAt uses the plain double serializer.
            final KSerializer[] array = new KSerializer[8];
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            array[0] = stringSerializer;
            array[1] = SubscriptionType.Companion;
            array[2] = SubscriptionTier.Companion;
            final DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            array[3] = BuiltinSerializers.nullable(doubleSerializer);
            array[4] = doubleSerializer;
            array[5] = BuiltinSerializers.nullable(BooleanSerializer.INSTANCE);
            array[6] = BuiltinSerializers.nullable(IntSerializer.INSTANCE);
            array[7] = BuiltinSerializers.nullable(stringSerializer);
            return array;
        }

        @Override
        public AccountSubscription deserialize(final Decoder decoder) {
            u0_2.o(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            String teamId = null;
            String id;
            SubscriptionType type;
            SubscriptionTier tier;
            Double createdAt;
            double expiresAt;
            Boolean canceled;
            Integer ownedSeats;
            int seen;
            // In sequential mode every element arrives in order, so all eight are read and seen
            // becomes 0xFF, with every bit set.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                type = (SubscriptionType) input.decodeSerializableElement(descriptor, 1, SubscriptionType.Companion, null);
                tier = (SubscriptionTier) input.decodeSerializableElement(descriptor, 2, SubscriptionTier.Companion, null);
                createdAt = (Double) input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, null);
                expiresAt = input.decodeDoubleElement(descriptor, 4);
                canceled = (Boolean) input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, null);
                ownedSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, null);
                teamId = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, null);
                seen = 0xFF;
            }
            else {
                // Locals start as null or 0.0 for elements that never appear. The mask, not these
                // starting values, decides which values the constructor keeps.
                boolean reading = true;
                seen = 0;
                id = null;
                type = null;
                tier = null;
                createdAt = null;
                expiresAt = 0.0;
                canceled = null;
                ownedSeats = null;
                while (reading) {
                    // Elements may arrive in any order, and the loop ends at -1. A repeated
                    // element overwrites the earlier value, and that value is handed to the decode
                    // call as its previous value.
                    final int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            seen |= 0x1;
                            break;
                        case 1:
                            type = (SubscriptionType) input.decodeSerializableElement(descriptor, 1, SubscriptionType.Companion, type);
                            seen |= 0x2;
                            break;
                        case 2:
                            tier = (SubscriptionTier) input.decodeSerializableElement(descriptor, 2, SubscriptionTier.Companion, tier);
                            seen |= 0x4;
                            break;
                        case 3:
                            createdAt = (Double) input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, createdAt);
                            seen |= 0x8;
                            break;
                        case 4:
                            expiresAt = input.decodeDoubleElement(descriptor, 4);
                            seen |= 0x10;
                            break;
                        case 5:
                            canceled = (Boolean) input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, canceled);
                            seen |= 0x20;
                            break;
                        case 6:
                            ownedSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, ownedSeats);
                            seen |= 0x40;
                            break;
                        case 7:
                            teamId = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, teamId);
                            seen |= 0x80;
                            break;
                        default:
                            // An index outside 0 to 7 does not belong to the descriptor, so
                            // decoding stops here.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // If any required element was missing, this constructor call throws on the mask check.
            return new AccountSubscription(seen, id, type, tier, createdAt, expiresAt, canceled, ownedSeats, teamId);
        }

        public void serialize(final Encoder encoder, final AccountSubscription accountSubscription) {
            u0_2.o(encoder, "encoder");
            u0_2.o(accountSubscription, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, accountSubscription.id);
            output.encodeSerializableElement(descriptor, 1, SubscriptionType.Companion, accountSubscription.type);
            output.encodeSerializableElement(descriptor, 2, SubscriptionTier.Companion, accountSubscription.tier);
            // Optional elements are skipped when null unless the encoder asks for defaults. A null
            // therefore round-trips as an absent element, which the mask constructor maps back to
            // null.
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscription.createdAt != null) {
                output.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, accountSubscription.createdAt);
            }
            // expiresAt is required, so it is always written, between the optional createdAt and
            // canceled.
            output.encodeDoubleElement(descriptor, 4, accountSubscription.expiresAt);
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscription.canceled != null) {
                output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, accountSubscription.canceled);
            }
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscription.ownedSeats != null) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, accountSubscription.ownedSeats);
            }
            if (output.shouldEncodeElementDefault(descriptor) || accountSubscription.teamId != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, accountSubscription.teamId);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object o) {
            // Bridges the untyped interface method. A value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (AccountSubscription) o);
        }
    }

    public static final class Companion
    {
        /**
         * Returns the shared singleton, so every caller uses the same descriptor and element
         * indices.
         */
        public final KSerializer serializer() {
            return AccountSubscription.$serializer.INSTANCE;
        }
    }
}
