/*
 * Holds a subscription record with an id, type, tier and expiry, plus three optional values: a
 * creation time, a canceled flag and a map from string keys to booleans. Its serializer decodes
 * the seven elements in fixed or indexed order and records each element it sees as a bit. The
 * mask-taking constructor requires id, type, tier and expiresAt and nulls any optional element
 * whose bit is unset. Encoding always writes the four required elements and skips each null
 * optional one unless the encoder asks for defaults. Indices 0 to 6, bits 1 to 64, the serializers
 * array and the constructor parameters share one order.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import model.SubscriptionTier;
import model.SubscriptionType;
import model.Identifiable;

import serialization.UnknownFieldException;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import io.GeneratedSerializer;
import io.BooleanSerializer;
import io.MapSerializer;
import io.StringSerializer;
import io.DoubleSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SpecialSubscription implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Only index 6 holds an entry, the map serializer for accounts; the other slots are null
     * because those elements use serializers named directly in the methods below.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1)};
    public final String id;
    public final SubscriptionType type;
    public final SubscriptionTier tier;
    /**
     * createdAt is a boxed Double so it can be null, while expiresAt is a primitive double and
     * always present.
     */
    public final Double createdAt;
    public final double expiresAt;
    public final Boolean canceled;
    public final Map<String, Boolean> accounts;

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seven elements; createdAt, canceled and accounts are marked optional (true),
            // matching bits 8, 32 and 64, which are left out of the required mask 23.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.SpecialSubscription", INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("tier", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", true);
            pluginGeneratedSerialDescriptor.addElement("expiresAt", false);
            pluginGeneratedSerialDescriptor.addElement("canceled", true);
            pluginGeneratedSerialDescriptor.addElement("accounts", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr;
            kSerializerArr = SpecialSubscription.serializers;
            // The three optional elements are wrapped nullable, and accounts reuses the map
            // serializer from the shared array.
            return new KSerializer[]{StringSerializer.INSTANCE, SubscriptionType.Companion, SubscriptionTier.Companion, BuiltinSerializers.nullable(DoubleSerializer.INSTANCE), DoubleSerializer.INSTANCE, BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), BuiltinSerializers.nullable(kSerializerArr[6])};
        }

        @Override
        public SpecialSubscription deserialize(Decoder decoder) {
            // Local names do not follow indices: after either branch, obj holds type, obj4 tier,
            // obj5 createdAt, d expiresAt, obj3 canceled and obj2 accounts.
            String str;
            int i;
            Object obj;
            Object obj2;
            Object obj3;
            Object obj4;
            double d;
            Object obj5;
            KSerializer[] kSerializerArr;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            kSerializerArr = SpecialSubscription.serializers;
            // Sequential mode reads all seven elements in index order and sets the mask to 127,
            // bits 0 to 6.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                obj = beginStructure.decodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, null);
                Object decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, null);
                Object decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, null);
                double decodeDoubleElement = beginStructure.decodeDoubleElement(descriptor2, 4);
                Object decodeNullableSerializableElement2 = beginStructure.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, null);
                Object decodeNullableSerializableElement3 = beginStructure.decodeNullableSerializableElement(descriptor2, 6, kSerializerArr[6], null);
                obj4 = decodeSerializableElement;
                obj3 = decodeNullableSerializableElement2;
                obj5 = decodeNullableSerializableElement;
                obj2 = decodeNullableSerializableElement3;
                i = 127;
                d = decodeDoubleElement;
            } else {
                // In indexed mode, obj6 to obj10 collect type, tier, createdAt, canceled and
                // accounts as they arrive, and each case sets its bit; for example, input with
                // only id, type, tier and expiresAt yields 1 + 2 + 4 + 16 = 23.
                boolean z = true;
                str = null;
                Object obj6 = null;
                Object obj7 = null;
                Object obj8 = null;
                Object obj9 = null;
                Object obj10 = null;
                double d2 = 0.0d;
                int i2 = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            continue;
                        case 0:
                            str = beginStructure.decodeStringElement(descriptor2, 0);
                            i2 |= 1;
                            break;
                        case 1:
                            obj6 = beginStructure.decodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, obj6);
                            i2 |= 2;
                            break;
                        case 2:
                            obj7 = beginStructure.decodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, obj7);
                            i2 |= 4;
                            break;
                        case 3:
                            obj8 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, obj8);
                            i2 |= 8;
                            break;
                        case 4:
                            d2 = beginStructure.decodeDoubleElement(descriptor2, 4);
                            i2 |= 16;
                            break;
                        case 5:
                            obj9 = beginStructure.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, obj9);
                            i2 |= 32;
                            break;
                        case 6:
                            // When index 6 repeats, the earlier map is passed back in as the
                            // previous value.
                            obj10 = beginStructure.decodeNullableSerializableElement(descriptor2, 6, kSerializerArr[6], obj10);
                            i2 |= 64;
                            break;
                        // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // Copies the loop variables into the names that the constructor call below uses.
                obj2 = obj10;
                i = i2;
                obj3 = obj9;
                obj4 = obj7;
                obj = obj6;
                d = d2;
                obj5 = obj8;
            }
            beginStructure.endStructure(descriptor2);
            // The casts restore the field types; a required element that was never seen is still
            // null or 0.0 and is rejected by the constructor.
            return new SpecialSubscription(i, str, (SubscriptionType) obj, (SubscriptionTier) obj4, (Double) obj5, d, (Boolean) obj3, (Map) obj2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements in index order; id, type, tier and expiresAt are written without
         * condition.
         */
        public void serialize(Encoder encoder, SpecialSubscription specialSubscription) {
            KSerializer[] kSerializerArr;
            u0_2.o(encoder, "encoder");
            u0_2.o(specialSubscription, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(0, specialSubscription.id, descriptor2);
            beginStructure.encodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, specialSubscription.type);
            beginStructure.encodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, specialSubscription.tier);
            // Each optional element is written only if the encoder asks for defaults or the value
            // is non-null, so a null createdAt, canceled or accounts is otherwise absent and
            // decodes back to null.
            if (beginStructure.shouldEncodeElementDefault(descriptor2) || specialSubscription.createdAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, specialSubscription.createdAt);
            }
            beginStructure.encodeDoubleElement(descriptor2, 4, specialSubscription.expiresAt);
            if (beginStructure.shouldEncodeElementDefault(descriptor2) || specialSubscription.canceled != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, specialSubscription.canceled);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2) || specialSubscription.accounts != null) {
                kSerializerArr = SpecialSubscription.serializers;
                beginStructure.encodeNullableSerializableElement(descriptor2, 6, kSerializerArr[6], specialSubscription.accounts);
            }
            beginStructure.endStructure(descriptor2);
        }

        /**
         * Bridge for the untyped interface method; an argument that is not a SpecialSubscription
         * fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SpecialSubscription) o);
        }
    }

    public static final class Companion {
        public final KSerializer<SpecialSubscription> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor: i is the mask of elements seen, and the other parameters follow
     * descriptor order.
     */
    public SpecialSubscription(int i, String str, SubscriptionType subscriptionType, SubscriptionTier subscriptionTier, Double d, double d2, Boolean bool, Map<String, Boolean> map) {
        // Every required field must be flagged as present in the bitmask.
        if (!(23 == (i & 23))) {
            // 23 is bits 1, 2, 4 and 16, so id, type, tier and expiresAt are required; for
            // example, i = 7 (expiresAt missing) gives 7 & 23 = 7 and fails, while i = 23 passes.
            SerializationHelper.throwMissingFieldException(i, 23, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        this.type = subscriptionType;
        this.tier = subscriptionTier;
        // An optional value is kept only when its bit is set; with i = 23, all three optional
        // fields become null even if non-null arguments were passed.
        if ((i & 8) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = d;
        }
        this.expiresAt = d2;
        if ((i & 32) == 0) {
            this.canceled = null;
        } else {
            this.canceled = bool;
        }
        if ((i & 64) == 0) {
            this.accounts = null;
        } else {
            this.accounts = map;
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * After the identity and type checks, compares the fields in declaration order; expiresAt uses
     * Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialSubscription)) {
            return false;
        }
        SpecialSubscription specialSubscription = (SpecialSubscription) obj;
        if (!u0_2.i(this.id, specialSubscription.id) || !u0_2.i(this.type, specialSubscription.type) || !u0_2.i(this.tier, specialSubscription.tier) || !u0_2.i(this.createdAt, specialSubscription.createdAt) || Double.compare(this.expiresAt, specialSubscription.expiresAt) != 0 || !u0_2.i(this.canceled, specialSubscription.canceled) || !u0_2.i(this.accounts, specialSubscription.accounts)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order through multiplications by 31 and a helper call; a
     * null createdAt, canceled or accounts contributes 0, while hashCode is called directly on id,
     * type and tier, so those must be non-null.
     */
    @Override
    public final int hashCode() {
        int hashCode = (((this.id.hashCode() + 0) * 31) + this.type.hashCode()) * 31;
        int hashCode2 = this.tier.hashCode();
        Double d = this.createdAt;
        int b2 = a_2.b(this.expiresAt, (((hashCode + hashCode2) * 31) + (d == null ? 0 : d.hashCode())) * 31, 31);
        Boolean bool = this.canceled;
        Map<String, Boolean> map = this.accounts;
        return ((b2 + (bool == null ? 0 : bool.hashCode())) * 31) + (map == null ? 0 : map.hashCode());
    }

    /**
     * Lists all seven fields in declaration order.
     */
    @Override
    public final String toString() {
        return "SpecialSubscription(id=" + this.id + ", type=" + this.type + ", tier=" + this.tier + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", canceled=" + this.canceled + ", accounts=" + this.accounts + ")";
    }
}
