/*
 * Describes one in-app subscription record and exposes its id through Identifiable. The record
 * holds an id, type, tier, optional creation time, expiry time, optional cancel flag, optional map
 * from account strings to booleans, and a product string. The nested $serializer decodes the eight
 * elements into locals tracked by a bitmask and passes them to the mask constructor. That
 * constructor throws unless the five required elements arrived, and stores null for each optional
 * one that did not. Encoding writes the required elements always, and the optional ones only when
 * non-null or when defaults are requested. The shared serializers array supplies the map
 * serializer for element 6 to decoding, encoding and childSerializers alike.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import model.Identifiable;
import model.SubscriptionTier;
import model.SubscriptionType;

import serialization.UnknownFieldException;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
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

public final class IapSubscription implements Identifiable {
    public static final Companion Companion = new Companion();
    // Only the "accounts" map needs a serializer built here
    public static final KSerializer[] serializers = {null, null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1), null};

    public final String id;

    public final SubscriptionType subscriptionType;

    public final SubscriptionTier tier;

    /**
     * createdAt is a boxed Double so it can be null when absent, while expiresAt is a primitive
     * that must always be present.
     */
    public final Double createdAt;

    public final double expiresAt;

    public final Boolean canceled;

    /**
     * The map is held as a raw Map. serializers[6] decodes it with String keys and Boolean values.
     */
    public final Map accounts;

    public final String product;

    /**
     * Satisfies Identifiable by returning the stored id field.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof IapSubscription)) {
            return false;
        }

        String id = ((IapSubscription) obj).id;
        if (!u0_2.i(this.id, id)) {
            return false;
        }

        SubscriptionType subscriptionType = ((IapSubscription) obj).subscriptionType;
        if (!u0_2.i(this.subscriptionType, subscriptionType)) {
            return false;
        }

        SubscriptionTier tier = ((IapSubscription) obj).tier;
        if (!u0_2.i(this.tier, tier)) {
            return false;
        }

        Double createdAt = ((IapSubscription) obj).createdAt;
        if (!u0_2.i(this.createdAt, createdAt)) {
            return false;
        }

        // expiresAt uses Double.compare while the boxed fields go through u0_2.i. As a result, NaN
        // equals NaN and 0.0 differs from -0.0 for the expiry.
        double expiresAt = ((IapSubscription) obj).expiresAt;
        if (Double.compare(this.expiresAt, expiresAt) != 0) {
            return false;
        }

        Boolean canceled = ((IapSubscription) obj).canceled;
        if (!u0_2.i(this.canceled, canceled)) {
            return false;
        }

        Map accounts = ((IapSubscription) obj).accounts;
        if (!u0_2.i(this.accounts, accounts)) {
            return false;
        }

        String product = ((IapSubscription) obj).product;
        if (!u0_2.i(this.product, product)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a factor of 31. Only createdAt, canceled and
        // accounts are null-guarded. id, subscriptionType, tier and product are dereferenced
        // directly.
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = (this.subscriptionType.hashCode() + hashCode) * 31;
        int hashCode3 = (this.tier.hashCode() + hashCode2) * 31;
        Double d = this.createdAt;
        // expiresAt is folded in through a_2.b after the running total, which includes createdAt,
        // has been multiplied by 31.
        int expiresHash = a_2.b(this.expiresAt, (hashCode3 + (d != null ? d.hashCode() : 0)) * 31, 31);
        Boolean bool = this.canceled;
        int hashCode4 = bool != null ? bool.hashCode() : 0;
        Map map = this.accounts;
        return this.product.hashCode() + ((map != null ? map.hashCode() : 0) + ((hashCode4 + expiresHash) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // subscriptionType is printed under the label type, the same name the descriptor uses for
        // element 1.
        return "IapSubscription(id=" + this.id + ", type=" + this.subscriptionType + ", tier=" + this.tier + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", canceled=" + this.canceled + ", accounts=" + this.accounts + ", product=" + this.product + ")";
    }

    // Used by the serializer; each bit of i marks a field present in the input
    public IapSubscription(int i, String id, SubscriptionType type, SubscriptionTier tier, Double createdAt, double expiresAt, Boolean canceled, Map accounts, String product) {
        // 0x97 = 151 = 1 + 2 + 4 + 16 + 128, the bits of id, type, tier, expiresAt and product.
        // For example, input without createdAt, canceled and accounts gives i = 151, so the check
        // passes and those three fields become null. Input that also lacks product gives i = 23,
        // and 23 & 151 = 23, so the missing-field exception is thrown.
        if (151 != (i & 0x97)) {
            SerializationHelper.throwMissingFieldException(i, 0x97, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = id;
        this.subscriptionType = type;
        this.tier = tier;
        // Bit 8 is element 3. A clear bit stores null rather than the argument, so an absent
        // createdAt is null whatever was passed in.
        if ((i & 8) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }

        this.expiresAt = expiresAt;
        // Bits 0x20 and 0x40 play the same role for canceled (element 5) and accounts (element 6).
        if ((i & 0x20) == 0) {
            this.canceled = null;
        } else {
            this.canceled = canceled;
        }

        if ((i & 0x40) == 0) {
            this.accounts = null;
        } else {
            this.accounts = accounts;
        }

        this.product = product;
    }

    /**
     * Serializer
     */

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public IapSubscription deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");

            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
            boolean decodeSequentially = decoder2.decodeSequentially();

            int i;
            Map map;
            SubscriptionType type;
            double expiresAt;
            String product;
            Boolean canceled;
            Double createdAt;
            String id;
            SubscriptionTier tier;

            // Sequential mode reads all eight elements in index order and sets the mask to 255,
            // which covers every bit.
            if (decodeSequentially) {
                String id2 = decoder2.decodeStringElement(descriptor2, 0);
                SubscriptionType type2 = (SubscriptionType) decoder2.decodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, null);
                SubscriptionTier tier2 = (SubscriptionTier) decoder2.decodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, null);
                Double createdAt2 = (Double) decoder2.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, null);
                double expiresAt2 = decoder2.decodeDoubleElement(descriptor2, 4);
                Boolean canceled2 = (Boolean) decoder2.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, null);
                // serializers[6] is the same map serializer used when encoding and in
                // childSerializers, so all three agree on the entry types.
                Map accounts = (Map) decoder2.decodeNullableSerializableElement(descriptor2, 6, IapSubscription.serializers[6], null);
                String product2 = decoder2.decodeStringElement(descriptor2, 7);
                i = 255;
                product = product2;
                canceled = canceled2;
                id = id2;
                expiresAt = expiresAt2;
                type = type2;
                tier = tier2;
                createdAt = createdAt2;
                map = accounts;
            } else {
                // The nulls and 0.0 are placeholders. A required element that never arrives leaves
                // its bit clear, and the constructor throws instead of using them.
                String product3 = null;
                Boolean canceled3 = null;
                String id3 = null;
                SubscriptionType type3 = null;
                SubscriptionTier tier3 = null;
                Double createdAt3 = null;
                double expiresAt3 = 0.0d;
                Map map2 = null;
                int i2 = 0;
                boolean done = true;
                while (done) {
                    int i3 = decoder2.decodeElementIndex(descriptor2);
                    // decodeElementIndex yields indices in input order until -1. Each case stores
                    // its element and sets bit 1 << index, which the mask constructor checks.
                    switch (i3) {
                        case -1:
                            done = false;
                            break;
                        case 0:
                            id3 = decoder2.decodeStringElement(descriptor2, 0);
                            i2 |= 1;
                            break;
                        case 1:
                            // Object-valued elements pass their current value back as the previous
                            // value, so a repeated key is decoded with the earlier result
                            // available. The strings and the double are simply overwritten.
                            type3 = (SubscriptionType) decoder2.decodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, type3);
                            i2 |= 2;
                            break;
                        case 2:
                            tier3 = (SubscriptionTier) decoder2.decodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, tier3);
                            i2 |= 4;
                            break;
                        case 3:
                            createdAt3 = (Double) decoder2.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, createdAt3);
                            i2 |= 8;
                            break;
                        case 4:
                            expiresAt3 = decoder2.decodeDoubleElement(descriptor2, 4);
                            i2 |= 16;
                            break;
                        case 5:
                            canceled3 = (Boolean) decoder2.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, canceled3);
                            i2 |= 32;
                            break;
                        case 6:
                            map2 = (Map) decoder2.decodeNullableSerializableElement(descriptor2, 6, IapSubscription.serializers[6], map2);
                            i2 |= 64;
                            break;
                        case 7:
                            product3 = decoder2.decodeStringElement(descriptor2, 7);
                            i2 |= 128;
                            break;
                        default:
                            // Indices above 7 have no matching element and abort decoding.
                            throw new UnknownFieldException(i3);
                    }
                }
                // Copies the loop results into the variables shared with the sequential branch, so
                // a single constructor call serves both paths.
                Map map3 = map2;
                product = product3;
                canceled = canceled3;
                createdAt = createdAt3;
                expiresAt = expiresAt3;
                type = type3;
                id = id3;
                i = i2;
                map = map3;
                tier = tier3;
            }

            // The structure is closed before construction, so the missing-field check runs only
            // after the input has been read through.
            decoder2.endStructure(descriptor2);
            return new IapSubscription(
                    i,
                    id,
                    type,
                    tier,
                    createdAt,
                    expiresAt,
                    canceled,
                    map,
                    product
            );
        }

        public void serialize(Encoder encoder, IapSubscription obj) {
            u0_2.o(encoder, "encoder");
            u0_2.o(obj, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);
            // The required elements id, type, tier, expiresAt and product are written
            // unconditionally at indices 0, 1, 2, 4 and 7.
            encoder2.encodeStringElement(0, obj.id, descriptor2);
            encoder2.encodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, obj.subscriptionType);
            encoder2.encodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, obj.tier);
            // Each optional element is skipped when null unless the encoder asks for defaults.
            // When read back, the absent element leaves its bit clear and the mask constructor
            // restores null.
            if (encoder2.shouldEncodeElementDefault(descriptor2) || obj.createdAt != null) {
                encoder2.encodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, obj.createdAt);
            }
            encoder2.encodeDoubleElement(descriptor2, 4, obj.expiresAt);
            if (encoder2.shouldEncodeElementDefault(descriptor2) || obj.canceled != null) {
                encoder2.encodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, obj.canceled);
            }
            if (encoder2.shouldEncodeElementDefault(descriptor2) || obj.accounts != null) {
                encoder2.encodeNullableSerializableElement(descriptor2, 6, IapSubscription.serializers[6], obj.accounts);
            }

            encoder2.encodeStringElement(7, obj.product, descriptor2);
            encoder2.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (IapSubscription) o);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] s2 = IapSubscription.serializers;
            // Lists the serializers in element index order. The three optional elements are
            // wrapped as nullable, and type and tier use their companion objects as serializers,
            // as deserialize does.
            return new KSerializer[]{StringSerializer.INSTANCE, SubscriptionType.Companion, SubscriptionTier.Companion, BuiltinSerializers.nullable(DoubleSerializer.INSTANCE), DoubleSerializer.INSTANCE, BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), BuiltinSerializers.nullable(s2[6]), StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The second argument of addElement marks an element optional. createdAt, canceled and
            // accounts are true, matching the three bits that the 0x97 mask leaves out.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ai.misato.client.core.IapSubscription", INSTANCE, 8);
            descriptor2.addElement("id", false);
            descriptor2.addElement("type", false);
            descriptor2.addElement("tier", false);
            descriptor2.addElement("createdAt", true);
            descriptor2.addElement("expiresAt", false);
            descriptor2.addElement("canceled", true);
            descriptor2.addElement("accounts", true);
            descriptor2.addElement("product", false);
            descriptor = descriptor2;
        }
    }

    /**
     * Companion
     */

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
