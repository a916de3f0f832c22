/*
 * Holds one subscription record, keyed by its subscription id, together with its
 * kotlinx.serialization serializer. Decoding runs through $serializer.deserialize. It reads
 * elements either in sequential or in indexed order and records each element it sees as a bit in a
 * mask. It then hands that mask to the constructor, which rejects records that lack any required
 * element and nulls out absent optional ones. Encoding writes the elements in descriptor order,
 * and element index, descriptor position, bit position and child serializer slot must all stay
 * aligned.
 */
package ai.misato.client.core;

import builtins.SerializerBuiltins;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import errors.UnknownFieldException;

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

import model.Identifiable;
import model.SubscriptionType;
import model.Tier;

import plugin.PluginHelpers;

public final class PlaySubscription implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Child serializers are shared and indexed by element position. Only slot 6, the accounts map
     * from String keys to Boolean values, holds an instance here, and childSerializers,
     * deserialize and serialize all read that slot from this array.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1), null};
    /**
     * accounts, createdAt and canceled are the only optional elements, and each is null when the
     * decoded input lacked it.
     */
    public final Map accounts;
    public final Double createdAt;
    public final Boolean canceled;
    /**
     * expiresAt is required and primitive, so it has no null state.
     */
    public final double expiresAt;
    public final String product;
    public final String subscriptionId;
    public final SubscriptionType subscriptionType;
    public final Tier tier;

    /**
     * Called by the deserializer, where seen holds bit i for element i. The mask 151 is
     * 1+2+4+16+128, the bits of id, type, tier, expiresAt and product. For example, a record with
     * no product gives 23, and 23 & 151 != 151, so the helper is called with the descriptor to
     * report the missing names.
     */
    public PlaySubscription(int seen, String subscriptionId, SubscriptionType subscriptionType, Tier tier, Double createdAt, double expiresAt, Boolean canceled, Map accounts, String product) {
        if ((seen & 151) != 151) {
            PluginHelpers.throwMissingFieldException(seen, 151, $serializer.INSTANCE.getDescriptor());
            // Ending this branch with a throw lets the final fields stay unassigned on this path,
            // which Java permits.
            throw null;
        } else {
            this.subscriptionId = subscriptionId;
            this.subscriptionType = subscriptionType;
            this.tier = tier;
            // An optional element is taken only when its bit is set: bit 8 is element 3
            // (createdAt), bit 32 is canceled and bit 64 is accounts.
            if ((seen & 8) == 0) {
                this.createdAt = null;
            } else {
                this.createdAt = createdAt;
            }

            this.expiresAt = expiresAt;
            if ((seen & 32) == 0) {
                this.canceled = null;
            } else {
                this.canceled = canceled;
            }

            if ((seen & 64) == 0) {
                this.accounts = null;
            } else {
                this.accounts = accounts;
            }

            this.product = product;
        }
    }

    @Override
    public final String getId() {
        // The subscription id doubles as the Identifiable id.
        return this.subscriptionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlaySubscription)) {
            return false;
        } else {
            PlaySubscription that = (PlaySubscription)other;
            // All eight fields take part, in the order of the serial descriptor.
            if (!u0_2.i(this.subscriptionId, that.subscriptionId)) {
                return false;
            } else if (!u0_2.i(this.subscriptionType, that.subscriptionType)) {
                return false;
            } else if (!u0_2.i(this.tier, that.tier)) {
                return false;
            } else if (!u0_2.i(this.createdAt, that.createdAt)) {
                return false;
            } else if (Double.compare(this.expiresAt, that.expiresAt) != 0) {
                return false;
            } else if (!u0_2.i(this.canceled, that.canceled)) {
                return false;
            } else if (!u0_2.i(this.accounts, that.accounts)) {
                return false;
            } else {

                return u0_2.i(this.product, that.product);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same eight fields as equals with multiplier 31, so equal objects hash
        // alike. Each null optional field adds 0.
        int result = this.subscriptionId.hashCode();
        result = (result * 31 + this.subscriptionType.hashCode()) * 31 + this.tier.hashCode();
        Double createdAt = this.createdAt;
        int accountsHash = 0;
        int fieldHash;
        if (createdAt == null) {
            fieldHash = 0;
        } else {
            fieldHash = createdAt.hashCode();
        }

        // The running value, already multiplied for the next field, is combined with expiresAt
        // here.
        result = a_2.b(this.expiresAt, (result * 31 + fieldHash) * 31, 31);
        Boolean canceled = this.canceled;
        if (canceled == null) {
            fieldHash = 0;
        } else {
            fieldHash = canceled.hashCode();
        }

        result = (result + fieldHash) * 31;
        Map accounts = this.accounts;
        if (accounts != null) {
            accountsHash = accounts.hashCode();
        }

        return (result + accountsHash) * 31 + this.product.hashCode();
    }

    @Override
    public final String toString() {
        // Labels follow the serial names, so subscriptionId prints as id and subscriptionType
        // prints as type.
        return "PlaySubscription(id=" + this.subscriptionId + ", type=" + this.subscriptionType + ", tier=" + this.tier + ", createdAt=" + this.createdAt + ", expiresAt=" + this.expiresAt + ", canceled=" + this.canceled + ", accounts=" + this.accounts + ", product=" + this.product + ')';
    }

    public static final class Companion {
        /**
         * Returns the one shared serializer instead of building a new one.
         */
        public final KSerializer serializer() {
            return PlaySubscription.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final PlaySubscription.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PlaySubscription.$serializer serializer = new PlaySubscription.$serializer();
            INSTANCE = serializer;
            // Element order here fixes the indices used by childSerializers, deserialize,
            // serialize and the constructor's bit mask. The second argument to addElement marks an
            // element optional, and it is true exactly for the three nullable fields.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PlaySubscription", serializer, 8);
            serialDesc.addElement("id", false);
            serialDesc.addElement("type", false);
            serialDesc.addElement("tier", false);
            serialDesc.addElement("createdAt", true);
            serialDesc.addElement("expiresAt", false);
            serialDesc.addElement("canceled", true);
            serialDesc.addElement("accounts", true);
            serialDesc.addElement("product", false);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this is the shared empty array.
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = PlaySubscription.$childSerializers;
            // Positions match descriptor indices. The optional elements are wrapped as nullable so
            // that an explicit null in the input decodes to null.
            return new KSerializer[]{StringSerializer.INSTANCE, SubscriptionType.Companion, Tier.Companion, SerializerBuiltins.nullable(DoubleSerializer.INSTANCE), DoubleSerializer.INSTANCE, SerializerBuiltins.nullable(BooleanSerializer.INSTANCE), SerializerBuiltins.nullable(serializers[6]), StringSerializer.INSTANCE};
        }

        @Override
        public PlaySubscription deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            // Every path that returns normally passes endStructure before the object is built.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = PlaySubscription.$childSerializers;

            Map map = null;
            Boolean canceled;
            Double createdAt;
            String product;
            String subscriptionId;
            Tier tier;
            double expiresAt;
            SubscriptionType subscriptionType;
            int flags;

            // In sequential mode all eight elements are read once in index order, and flags is set
            // to 255, which has every bit set and passes the required check.
            if (input.decodeSequentially()) {
                subscriptionId = input.decodeStringElement(serialDesc, 0);
                subscriptionType = (SubscriptionType)input.decodeSerializableElement(serialDesc, 1, SubscriptionType.Companion, null);
                tier = (Tier)input.decodeSerializableElement(serialDesc, 2, Tier.Companion, null);
                createdAt = (Double)input.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, null);
                expiresAt = input.decodeDoubleElement(serialDesc, 4);
                canceled = (Boolean)input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, null);
                map = (Map)input.decodeNullableSerializableElement(serialDesc, 6, serializers[6], null);
                product = input.decodeStringElement(serialDesc, 7);
                flags = 255;
            } else {
                // These are defaults for elements never seen. The constructor replaces absent
                // optional ones with null and rejects absent required ones, so these placeholders
                // never reach a built object.
                flags = 0;
                createdAt = null;
                tier = null;
                subscriptionType = null;
                subscriptionId = null;
                expiresAt = 0.0;
                product = null;
                canceled = null;
                boolean reading = true;

                while(reading) {
                    // Indices arrive in any order until -1 ends the loop. A repeated index
                    // overwrites the earlier value and sets the same bit again.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            subscriptionId = input.decodeStringElement(serialDesc, 0);
                            flags |= 1;
                            break;
                        case 1:
                            // The value decoded so far for this element is passed in as its
                            // previous value.
                            subscriptionType = (SubscriptionType)input.decodeSerializableElement(serialDesc, 1, SubscriptionType.Companion, subscriptionType);
                            flags |= 2;
                            break;
                        case 2:
                            tier = (Tier)input.decodeSerializableElement(serialDesc, 2, Tier.Companion, tier);
                            flags |= 4;
                            break;
                        case 3:
                            createdAt = (Double)input.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, createdAt);
                            flags |= 8;
                            break;
                        case 4:
                            expiresAt = input.decodeDoubleElement(serialDesc, 4);
                            flags |= 16;
                            break;
                        case 5:
                            canceled = (Boolean)input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, canceled);
                            flags |= 32;
                            break;
                        case 6:
                            map = (Map)input.decodeNullableSerializableElement(serialDesc, 6, serializers[6], map);
                            flags |= 64;
                            break;
                        case 7:
                            product = input.decodeStringElement(serialDesc, 7);
                            flags |= 128;
                            break;
                        default:
                            // Any index outside 0 to 7 is not declared by this descriptor, so
                            // decoding stops here.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(serialDesc);
            // flags carries one bit for each element seen, for the constructor's required and
            // optional checks.
            return new PlaySubscription(flags, subscriptionId, subscriptionType, tier, createdAt, expiresAt, canceled, map, product);
        }

        public void serialize(Encoder encoder, PlaySubscription value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Required elements are always written, in descriptor order.
            output.C(0, value.subscriptionId, serialDesc);
            output.encodeSerializableElement(serialDesc, 1, SubscriptionType.Companion, value.subscriptionType);
            output.encodeSerializableElement(serialDesc, 2, Tier.Companion, value.tier);
            // A null optional element is left out unless output.F returns true for this
            // descriptor, while a non-null one is always written.
            if (output.F(serialDesc) || value.createdAt != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, value.createdAt);
            }

            output.encodeDoubleElement(serialDesc, 4, value.expiresAt);
            if (output.F(serialDesc) || value.canceled != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, value.canceled);
            }

            if (output.F(serialDesc) || value.accounts != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, PlaySubscription.$childSerializers[6], value.accounts);
            }

            output.C(7, value.product, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value of any other type fails the cast
            // with ClassCastException.
            serialize(encoder, (PlaySubscription)value);
        }
    }
}
