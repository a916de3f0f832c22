/*
 * Holds one subscription record and converts it to and from kotlinx.serialization form through a
 * nested $serializer that maps fourteen named elements to the fields. Decoding gathers the field
 * values plus a bit mask of which elements were present, then passes both to the mask-taking
 * constructor. That constructor rejects input missing any required element and sets every optional
 * field whose bit is clear to null. Encoding always writes required elements, and writes optional
 * ones only when they are non-null or when the encoder's F check on the descriptor returns true.
 * equals, hashCode and toString walk the fields in the same order as the descriptor's elements.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
import model.ProductName;
import model.SubscriptionTier;
import model.SubscriptionType;

import exceptions.UnknownFieldException;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.MapSerializer;
import io.StringSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;
import plugin.SerializationHelper;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Fields are public and final, and the id string is what the Identifiable getId method exposes.
 */
public final class StripeSubscription implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializer table indexed like the descriptor. Only slot 6, accounts, needs a
     * prebuilt map serializer from String keys to Boolean values, and deserialize, serialize and
     * childSerializers all read it from here. The other slots stay null because their serializers
     * are named directly at each call.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1), null, null, null, null, null, null, null};
    public final String id;
    public final SubscriptionType type;
    public final SubscriptionTier tier;
    /**
     * Optional elements use boxed types so an absent element can be stored as null. expiresAt and
     * ownedSeats are primitives because they are required elements.
     */
    public final Double createdAt;
    public final double expiresAt;
    public final Boolean canceled;
    public final Map accounts;
    public final String price;
    public final ProductName productName;
    public final Integer unusedSeats;
    public final Integer activeSeats;
    public final int ownedSeats;
    public final String stripeId;
    public final StripePeriod period;

    /**
     * i is the presence mask built by deserialize, with bit n set when element n was read. The
     * required elements are bits 0, 1, 2, 4, 7 and 11, and their values 1 + 2 + 4 + 16 + 128 +
     * 2048 sum to 2199.
     */
    public StripeSubscription(int i, String id, SubscriptionType type, SubscriptionTier tier, Double createdAt, double expiresAt, Boolean canceled, Map accounts, String price, ProductName productName, Integer unusedSeats, Integer activeSeats, int ownedSeats, String stripeId, StripePeriod period) {
        // required fields: id, type, tier, expiresAt, price, ownedSeats
        if (2199 != (i & 2199)) {
            // If any required bit is clear, the helper receives the received mask, the required
            // mask 2199 and the descriptor so it can report which elements are absent.
            SerializationHelper.throwMissingFieldException(i, 2199, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.tier = tier;
        // An optional field keeps its argument only when its bit is set; otherwise it becomes null
        // whatever was passed. Example: mask 2207 (2199 plus 8) keeps createdAt and nulls
        // canceled, accounts, productName, unusedSeats, activeSeats, stripeId and period.
        if ((i & 8) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        this.expiresAt = expiresAt;
        if ((i & 32) == 0) {
            this.canceled = null;
        } else {
            this.canceled = canceled;
        }
        if ((i & 64) == 0) {
            this.accounts = null;
        } else {
            this.accounts = accounts;
        }
        this.price = price;
        if ((i & 256) == 0) {
            this.productName = null;
        } else {
            this.productName = productName;
        }
        if ((i & 512) == 0) {
            this.unusedSeats = null;
        } else {
            this.unusedSeats = unusedSeats;
        }
        if ((i & 1024) == 0) {
            this.activeSeats = null;
        } else {
            this.activeSeats = activeSeats;
        }
        this.ownedSeats = ownedSeats;
        if ((i & 4096) == 0) {
            this.stripeId = null;
        } else {
            this.stripeId = stripeId;
        }
        if ((i & 8192) == 0) {
            this.period = null;
        } else {
            this.period = period;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripeSubscription)) {
            return false;
        }
        StripeSubscription stripeSubscription = (StripeSubscription) obj;
        if (!u0_2.i(this.id, stripeSubscription.id)) {
            return false;
        }
        if (!u0_2.i(this.type, stripeSubscription.type)) {
            return false;
        }
        if (!u0_2.i(this.tier, stripeSubscription.tier)) {
            return false;
        }
        if (!u0_2.i(this.createdAt, stripeSubscription.createdAt)) {
            return false;
        }
        // expiresAt is compared with Double.compare rather than ==, so two NaN values count as
        // equal and 0.0 differs from -0.0, matching how Double hashes.
        if (Double.compare(this.expiresAt, stripeSubscription.expiresAt) != 0) {
            return false;
        }
        if (!u0_2.i(this.canceled, stripeSubscription.canceled)) {
            return false;
        }
        if (!u0_2.i(this.accounts, stripeSubscription.accounts)) {
            return false;
        }
        if (!u0_2.i(this.price, stripeSubscription.price)) {
            return false;
        }
        if (!u0_2.i(this.productName, stripeSubscription.productName)) {
            return false;
        }
        if (!u0_2.i(this.unusedSeats, stripeSubscription.unusedSeats)) {
            return false;
        }
        if (!u0_2.i(this.activeSeats, stripeSubscription.activeSeats)) {
            return false;
        }
        // ownedSeats is a primitive int, so a plain comparison suffices.
        if (this.ownedSeats != stripeSubscription.ownedSeats) {
            return false;
        }
        if (!u0_2.i(this.stripeId, stripeSubscription.stripeId)) {
            return false;
        }
        if (!u0_2.i(this.period, stripeSubscription.period)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = (this.type.hashCode() + result) * 31;
        result = (this.tier.hashCode() + result) * 31;
        Double createdAt = this.createdAt;
        result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.expiresAt, result, 31);
        Boolean canceled = this.canceled;
        result = (result + (canceled == null ? 0 : canceled.hashCode())) * 31;
        Map accounts = this.accounts;
        result = (result + (accounts == null ? 0 : accounts.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.price, result, 31);
        ProductName productName = this.productName;
        result = (result + (productName == null ? 0 : productName.hashCode())) * 31;
        Integer unusedSeats = this.unusedSeats;
        result = (result + (unusedSeats == null ? 0 : unusedSeats.hashCode())) * 31;
        Integer activeSeats = this.activeSeats;
        result = (result + (activeSeats == null ? 0 : activeSeats.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.ownedSeats, result, 31);
        String stripeId = this.stripeId;
        result = (result + (stripeId == null ? 0 : stripeId.hashCode())) * 31;
        StripePeriod period = this.period;
        // period is the last field, so it is added without a trailing multiply by 31.
        return result + (period != null ? period.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StripeSubscription(id=" + this.id + ", type=" + this.type + ", tier=" + this.tier + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", canceled=" + this.canceled + ", accounts=" + this.accounts + ", price=" + this.price + ", productName=" + this.productName + ", unusedSeats=" + this.unusedSeats + ", activeSeats=" + this.activeSeats + ", ownedSeats=" + this.ownedSeats + ", stripeId=" + this.stripeId + ", period=" + this.period + ")";
    }

    /**
     * Singleton serializer. The descriptor built in the static block fixes each element's name,
     * its index from 0 to 13 and whether it is optional, and every encode and decode call below
     * addresses elements by these indices.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 14 must match the number of addElement calls. The boolean on each call
            // marks the element optional, and the elements marked false are exactly the bits that
            // make up 2199.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.StripeSubscription", INSTANCE, 14);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("tier", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", true);
            pluginGeneratedSerialDescriptor.addElement("expiresAt", false);
            pluginGeneratedSerialDescriptor.addElement("canceled", true);
            pluginGeneratedSerialDescriptor.addElement("accounts", true);
            pluginGeneratedSerialDescriptor.addElement("price", false);
            pluginGeneratedSerialDescriptor.addElement("productName", true);
            pluginGeneratedSerialDescriptor.addElement("unusedSeats", true);
            pluginGeneratedSerialDescriptor.addElement("activeSeats", true);
            pluginGeneratedSerialDescriptor.addElement("ownedSeats", false);
            pluginGeneratedSerialDescriptor.addElement("stripeId", true);
            pluginGeneratedSerialDescriptor.addElement("period", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public StripeSubscription deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] kSerializerArr = StripeSubscription.serializers;
            String id;
            String stripeId;
            StripePeriod period;
            SubscriptionType type;
            Boolean canceled;
            Integer unusedSeats;
            String price;
            ProductName productName;
            Double createdAt;
            Integer activeSeats;
            double expiresAt;
            int ownedSeats;
            SubscriptionTier tier;
            Map accounts;
            int mask;
            // Sequential mode: the decoder supplies every element in index order, so each is read
            // once and the mask is set to 16383, all 14 bits, so nothing counts as missing.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                type = (SubscriptionType) input.decodeSerializableElement(descriptor, 1, SubscriptionType.Companion, null);
                tier = (SubscriptionTier) input.decodeSerializableElement(descriptor, 2, SubscriptionTier.Companion, null);
                createdAt = (Double) input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, null);
                expiresAt = input.decodeDoubleElement(descriptor, 4);
                canceled = (Boolean) input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, null);
                accounts = (Map) input.decodeNullableSerializableElement(descriptor, 6, kSerializerArr[6], null);
                price = input.decodeStringElement(descriptor, 7);
                productName = (ProductName) input.decodeNullableSerializableElement(descriptor, 8, ProductName.Companion, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                unusedSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 9, intSerializer, null);
                activeSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 10, intSerializer, null);
                ownedSeats = input.decodeIntElement(descriptor, 11);
                stripeId = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, null);
                period = (StripePeriod) input.decodeNullableSerializableElement(descriptor, 13, StripePeriod.$serializer.INSTANCE, null);
                mask = 16383;
            } else {
                // Indexed mode starts from nulls and zero placeholders. expiresAt 0.0 and
                // ownedSeats 0 reach an object only if their bits get set; otherwise the
                // constructor rejects the input.
                ownedSeats = 0;
                boolean running = true;
                activeSeats = null;
                id = null;
                accounts = null;
                stripeId = null;
                unusedSeats = null;
                productName = null;
                price = null;
                type = null;
                tier = null;
                createdAt = null;
                canceled = null;
                expiresAt = 0.0;
                period = null;
                mask = 0;
                while (running) {
                    // decodeElementIndex yields the next element's index, or -1 when the structure
                    // ends. If an element repeats, the later read replaces the value, and calls
                    // that take a previous value receive the earlier one.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            running = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            mask |= 1;
                            break;
                        case 1:
                            type = (SubscriptionType) input.decodeSerializableElement(descriptor, 1, SubscriptionType.Companion, type);
                            mask |= 2;
                            break;
                        case 2:
                            tier = (SubscriptionTier) input.decodeSerializableElement(descriptor, 2, SubscriptionTier.Companion, tier);
                            mask |= 4;
                            break;
                        case 3:
                            createdAt = (Double) input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, createdAt);
                            mask |= 8;
                            break;
                        case 4:
                            expiresAt = input.decodeDoubleElement(descriptor, 4);
                            mask |= 16;
                            break;
                        case 5:
                            canceled = (Boolean) input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, canceled);
                            mask |= 32;
                            break;
                        case 6:
                            accounts = (Map) input.decodeNullableSerializableElement(descriptor, 6, kSerializerArr[6], accounts);
                            mask |= 64;
                            break;
                        case 7:
                            price = input.decodeStringElement(descriptor, 7);
                            mask |= 128;
                            break;
                        case 8:
                            productName = (ProductName) input.decodeNullableSerializableElement(descriptor, 8, ProductName.Companion, productName);
                            mask |= 256;
                            break;
                        case 9:
                            unusedSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, unusedSeats);
                            mask |= 512;
                            break;
                        case 10:
                            activeSeats = (Integer) input.decodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, activeSeats);
                            mask |= 1024;
                            break;
                        case 11:
                            ownedSeats = input.decodeIntElement(descriptor, 11);
                            mask |= 2048;
                            break;
                        case 12:
                            stripeId = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, stripeId);
                            mask |= 4096;
                            break;
                        case 13:
                            period = (StripePeriod) input.decodeNullableSerializableElement(descriptor, 13, StripePeriod.$serializer.INSTANCE, period);
                            mask |= 8192;
                            break;
                        default:
                            // An index outside 0 to 13 is not declared by the descriptor, so
                            // decoding stops with this exception.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure finishes reading this structure before the object is built. The
            // constructor then checks the mask and may still throw.
            input.endStructure(descriptor);
            return new StripeSubscription(mask, id, type, tier, createdAt, expiresAt, canceled, accounts, price, productName, unusedSeats, activeSeats, ownedSeats, stripeId, period);
        }

        /**
         * Writes elements in index order between beginStructure and endStructure. The required
         * elements, passed through C, encodeSerializableElement, encodeDoubleElement and l, are
         * always written.
         */
        public void serialize(Encoder encoder, StripeSubscription value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.C(0, value.id, descriptor);
            output.encodeSerializableElement(descriptor, 1, SubscriptionType.Companion, value.type);
            output.encodeSerializableElement(descriptor, 2, SubscriptionTier.Companion, value.tier);
            // An optional element is skipped when it is null and F on the descriptor returns
            // false. On decoding, its bit then stays clear and the constructor restores null.
            if (output.F(descriptor) || value.createdAt != null) {
                output.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, value.createdAt);
            }
            output.encodeDoubleElement(descriptor, 4, value.expiresAt);
            if (output.F(descriptor) || value.canceled != null) {
                output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, value.canceled);
            }
            if (output.F(descriptor) || value.accounts != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StripeSubscription.serializers[6], value.accounts);
            }
            output.C(7, value.price, descriptor);
            if (output.F(descriptor) || value.productName != null) {
                output.encodeNullableSerializableElement(descriptor, 8, ProductName.Companion, value.productName);
            }
            if (output.F(descriptor) || value.unusedSeats != null) {
                output.encodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, value.unusedSeats);
            }
            if (output.F(descriptor) || value.activeSeats != null) {
                output.encodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, value.activeSeats);
            }
            output.l(11, value.ownedSeats, descriptor);
            if (output.F(descriptor) || value.stripeId != null) {
                output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, value.stripeId);
            }
            if (output.F(descriptor) || value.period != null) {
                output.encodeNullableSerializableElement(descriptor, 13, StripePeriod.$serializer.INSTANCE, value.period);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (StripeSubscription) o);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = StripeSubscription.serializers;
            return new KSerializer[]{StringSerializer.INSTANCE, SubscriptionType.Companion, SubscriptionTier.Companion, BuiltinSerializers.getNullable(DoubleSerializer.INSTANCE), DoubleSerializer.INSTANCE, BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializers.getNullable(kSerializerArr[6]), StringSerializer.INSTANCE, BuiltinSerializers.getNullable(ProductName.Companion), BuiltinSerializers.getNullable(IntSerializer.INSTANCE), BuiltinSerializers.getNullable(IntSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializers.getNullable(StringSerializer.INSTANCE), BuiltinSerializers.getNullable(StripePeriod.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the $serializer singleton so callers can obtain the serializer through the
         * class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
