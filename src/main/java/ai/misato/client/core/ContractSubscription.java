/*
 * Holds one subscription record and converts it to and from a structured format through
 * kotlinx.serialization. The nested $serializer describes eight elements in a fixed index order.
 * It reads them either in one straight pass or by index into locals, setting one bit per element
 * read, and hands that bit mask to the mask-taking constructor. That constructor rejects missing
 * required elements and nulls optional ones that were absent. Writing goes the other way: required
 * elements are always written, while the nullable createdAt, canceled and accounts are skipped
 * when null unless the encoder asks for defaults.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import codec.CompositeDecoder;
import codec.CompositeEncoder;

import com.google.android.gms.common.api.internal.u0_2;

import errors.UnknownFieldException;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.MapSerializer;
import io.StringSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import model.Identifiable;
import model.SubscriptionTier;
import model.SubscriptionType;

import support.SerializationSupport;

public final class ContractSubscription implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position: only slot 6 (accounts) holds a prebuilt serializer, a map from
     * String to Boolean, and the other seven slots stay null because their serializers are
     * referenced directly. childSerializers, deserialize and serialize all fetch slot 6 from this
     * array, so moving the accounts element in the descriptor means moving this entry too.
     */
    public static final KSerializer[] fieldSerializers = {null, null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1), null};
    public final String id;
    public final Map<String, Boolean> accounts;
    public final Boolean canceled;
    /**
     * Boxed so an absent createdAt can stay null, unlike expiresAt below, which is a primitive and
     * required.
     */
    public final Double createdAt;
    public final double expiresAt;
    public final int ownedSeats;
    public final SubscriptionTier tier;
    public final SubscriptionType type;

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The 8 is the element count, and the order of the addElement calls fixes each
            // element's index. Those indexes must match deserialize, serialize, childSerializers
            // and the mask bits. A true flag marks an element as optional, so only createdAt,
            // canceled and accounts may be missing from input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.ContractSubscription", $serializer, 8);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("tier", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", true);
            pluginGeneratedSerialDescriptor.addElement("expiresAt", false);
            pluginGeneratedSerialDescriptor.addElement("canceled", true);
            pluginGeneratedSerialDescriptor.addElement("accounts", true);
            pluginGeneratedSerialDescriptor.addElement("ownedSeats", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = ContractSubscription.fieldSerializers;
            // Entries follow the descriptor's element order. The three optional elements are
            // wrapped as nullable, and slot 6 reuses the shared map serializer from
            // fieldSerializers.
            return new KSerializer[]{StringSerializer.INSTANCE, SubscriptionType.Companion, SubscriptionTier.Companion, BuiltinSerializers.nullable(DoubleSerializer.INSTANCE), DoubleSerializer.INSTANCE, BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), BuiltinSerializers.nullable(serializers[6]), IntSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationSupport.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ContractSubscription deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            KSerializer[] serializers = ContractSubscription.fieldSerializers;
            String id = null;
            SubscriptionType subscriptionType = null;
            SubscriptionTier subscriptionTier = null;
            Double createdAt = null;
            Boolean canceled = null;
            Map accounts = null;
            // Primitive defaults stand in until the element is read; whether it was really read is
            // known only from the mask.
            double expiresAt = 0.0d;
            int ownedSeats = 0;
            // bit i is set when element i was read
            int mask = 0;
            // When the decoder reads elements in declared order with none missing, all eight are
            // read straight through and every bit is set (255 = bits 0 to 7).
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor2, 0);
                subscriptionType = (SubscriptionType) composite.decodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, null);
                subscriptionTier = (SubscriptionTier) composite.decodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, null);
                createdAt = (Double) composite.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, null);
                expiresAt = composite.decodeDoubleElement(descriptor2, 4);
                canceled = (Boolean) composite.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, null);
                accounts = (Map) composite.decodeNullableSerializableElement(descriptor2, 6, serializers[6], null);
                ownedSeats = composite.decodeIntElement(descriptor2, 7);
                mask = 255;
            } else {
                boolean reading = true;
                while (reading) {
                    // Index -1 ends the structure, and any index outside 0 to 7 is rejected as an
                    // unknown field. A repeated index is decoded again, and for the serializable
                    // elements the earlier value is passed in as the old value.
                    int index = composite.decodeElementIndex(descriptor2);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = composite.decodeStringElement(descriptor2, 0);
                            mask |= 1;
                            break;
                        case 1:
                            subscriptionType = (SubscriptionType) composite.decodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, subscriptionType);
                            mask |= 2;
                            break;
                        case 2:
                            subscriptionTier = (SubscriptionTier) composite.decodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, subscriptionTier);
                            mask |= 4;
                            break;
                        case 3:
                            createdAt = (Double) composite.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, createdAt);
                            mask |= 8;
                            break;
                        case 4:
                            expiresAt = composite.decodeDoubleElement(descriptor2, 4);
                            mask |= 16;
                            break;
                        case 5:
                            canceled = (Boolean) composite.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, canceled);
                            mask |= 32;
                            break;
                        case 6:
                            accounts = (Map) composite.decodeNullableSerializableElement(descriptor2, 6, serializers[6], accounts);
                            mask |= 64;
                            break;
                        case 7:
                            ownedSeats = composite.decodeIntElement(descriptor2, 7);
                            mask |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing
            // required element surfaces only after endStructure has run.
            composite.endStructure(descriptor2);
            return new ContractSubscription(mask, id, subscriptionType, subscriptionTier, createdAt, expiresAt, canceled, accounts, ownedSeats);
        }

        public void serialize(Encoder encoder, ContractSubscription contractSubscription) {
            u0_2.o(encoder, "encoder");
            u0_2.o(contractSubscription, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeStringElement(0, contractSubscription.id, descriptor2);
            composite.encodeSerializableElement(descriptor2, 1, SubscriptionType.Companion, contractSubscription.type);
            composite.encodeSerializableElement(descriptor2, 2, SubscriptionTier.Companion, contractSubscription.tier);
            // Optional elements are written only when non-null or when the encoder asks for
            // defaults. Required elements before and after this are written unconditionally.
            if (composite.shouldEncodeElementDefault(descriptor2) ? true : contractSubscription.createdAt != null) {
                composite.encodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, contractSubscription.createdAt);
            }
            composite.encodeDoubleElement(descriptor2, 4, contractSubscription.expiresAt);
            if (composite.shouldEncodeElementDefault(descriptor2) ? true : contractSubscription.canceled != null) {
                composite.encodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, contractSubscription.canceled);
            }
            if (composite.shouldEncodeElementDefault(descriptor2) ? true : contractSubscription.accounts != null) {
                composite.encodeNullableSerializableElement(descriptor2, 6, ContractSubscription.fieldSerializers[6], contractSubscription.accounts);
            }
            composite.encodeIntElement(7, contractSubscription.ownedSeats, descriptor2);
            composite.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an untyped value; a value of any other class fails the
            // cast with ClassCastException.
            serialize(encoder, (ContractSubscription) value);
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance, the entry point for encoding or decoding this
         * type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization feeds this constructor the mask it built, and arguments for unread elements
     * are ignored. Example: mask 23 (bits 0, 1, 2, 4) gives 23 & 151 = 23, which is not 151, so it
     * fails because bit 7 for ownedSeats is clear.
     */
    public ContractSubscription(int mask, String id, SubscriptionType type, SubscriptionTier tier, Double createdAt, double expiresAt, Boolean canceled, Map map, int ownedSeats) {
        // 151 marks the required elements: id, type, tier, expiresAt, ownedSeats
        if (151 != (mask & 151)) {
            SerializationSupport.throwMissingFieldException(mask, 151, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.tier = tier;
        // An optional element whose bit is clear becomes null whatever argument was passed, so a
        // leftover local value from deserialize cannot leak into the object.
        if ((mask & 8) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        this.expiresAt = expiresAt;
        if ((mask & 32) == 0) {
            this.canceled = null;
        } else {
            this.canceled = canceled;
        }
        if ((mask & 64) == 0) {
            this.accounts = null;
        } else {
            this.accounts = map;
        }
        this.ownedSeats = ownedSeats;
    }

    @Override
    public final String toString() {
        return "ContractSubscription(id=" + this.id + ", type=" + this.type + ", tier=" + this.tier + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", canceled=" + this.canceled + ", accounts=" + this.accounts + ", ownedSeats=" + this.ownedSeats + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContractSubscription)) {
            return false;
        }
        ContractSubscription contractSubscription = (ContractSubscription) obj;
        // expiresAt is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which plain == would not do.
        return u0_2.i(this.id, contractSubscription.id) && u0_2.i(this.type, contractSubscription.type) && u0_2.i(this.tier, contractSubscription.tier) && u0_2.i(this.createdAt, contractSubscription.createdAt) && Double.compare(this.expiresAt, contractSubscription.expiresAt) == 0 && u0_2.i(this.canceled, contractSubscription.canceled) && u0_2.i(this.accounts, contractSubscription.accounts) && this.ownedSeats == contractSubscription.ownedSeats;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order. id, type and tier are
        // dereferenced directly, so a null in any of them throws here, while the nullable fields
        // contribute 0.
        int hashCode = ((((this.id.hashCode() * 31) + this.type.hashCode()) * 31) + this.tier.hashCode()) * 31;
        Double d = this.createdAt;
        int hashCode2 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.expiresAt, (hashCode + (d == null ? 0 : d.hashCode())) * 31, 31);
        Boolean bool = this.canceled;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Map<String, Boolean> map = this.accounts;
        return ((hashCode3 + (map != null ? map.hashCode() : 0)) * 31) + Integer.hashCode(this.ownedSeats);
    }
}
