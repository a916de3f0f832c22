/*
 * Wraps an optional ledger, a map from string keys to maps of string keys to doubles, and
 * serializes it through a nested $serializer with a single element at index 0. Decoding records in
 * bit 0 of a mask whether that element was present, and the constructor keeps the map only when
 * the bit is set. Encoding leaves the element out when the ledger is null, unless the encoder's F
 * check on the descriptor returns true.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import exceptions.UnknownFieldException;

import io.GeneratedSerializer;
import io.MapSerializer;
import io.StringSerializer;
import io.DoubleSerializer;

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

public final class SubscriptionData {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 holds the nested map serializer that deserialize, serialize and childSerializers use
     * for ledger.
     */
    public static final KSerializer[] serializers = {new MapSerializer(StringSerializer.INSTANCE, new MapSerializer(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, 1), 1)};
    public final Map ledger;

    /**
     * No element is required: the required mask is 0, so i & 0 is always 0 and the missing-field
     * branch cannot run. Bit 0 alone decides between the map and null.
     */
    public SubscriptionData(int i, Map map) {
        if ((i & 0) != 0) {
            SerializationHelper.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else if ((i & 1) == 0) {
            this.ledger = null;
        } else {
            this.ledger = map;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionData)) {
            return false;
        }
        if (!u0_2.i(this.ledger, ((SubscriptionData) obj).ledger)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Map map = this.ledger;
        // A null ledger hashes to 0.
        return map == null ? 0 : map.hashCode();
    }

    @Override
    public final String toString() {
        return "SubscriptionData(ledger=" + this.ledger + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.SubscriptionData", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("ledger", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SubscriptionData deserialize(Decoder decoder) {
            int i;
            Map map;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] kSerializerArr = SubscriptionData.serializers;
            Map previous = null;
            if (input.decodeSequentially()) {
                map = (Map) input.decodeNullableSerializableElement(descriptor, 0, kSerializerArr[0], null);
                i = 1;
            } else {
                i = 0;
                boolean running = true;
                while (running) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        running = false;
                    } else if (index == 0) {
                        // The earlier value is passed as previous when ledger repeats. If the
                        // element never appears, map stays null and the mask stays 0, so the
                        // constructor stores null.
                        previous = (Map) input.decodeNullableSerializableElement(descriptor, 0, kSerializerArr[0], previous);
                        i |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                map = previous;
            }
            input.endStructure(descriptor);
            return new SubscriptionData(i, map);
        }

        public void serialize(Encoder encoder, SubscriptionData subscriptionData) {
            u0_2.o(encoder, "encoder");
            u0_2.o(subscriptionData, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A null ledger is written only when F on the descriptor returns true.
            if (output.F(descriptor) || subscriptionData.ledger != null) {
                output.encodeNullableSerializableElement(descriptor, 0, SubscriptionData.serializers[0], subscriptionData.ledger);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SubscriptionData) o);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The ledger serializer is wrapped as nullable because the element is optional.
            return new KSerializer[]{BuiltinSerializers.getNullable(SubscriptionData.serializers[0])};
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
        private Companion() {
        }

        /**
         * Returns the $serializer singleton so callers can obtain the serializer through the
         * class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
