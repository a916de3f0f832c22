/*
 * Wraps one map from strings to CreatedAt values, stored under the element name "capture", and
 * converts it to and from kotlinx.serialization formats. The public constructor takes the map
 * directly, while the mask-taking constructor used by deserialize requires bit 0 to be set. The
 * nested $serializer uses one MapSerializer, held in the shared serializers array, for reading,
 * writing and childSerializers.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import helpers.SerializationHelper;

import io.GeneratedSerializer;
import io.MapSerializer;
import io.StringSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialization.UnknownFieldException;

public final class UserActionLog {
    public static final Companion Companion = new Companion();
    /**
     * Pairs string keys with CreatedAt values through CreatedAt's generated serializer.
     */
    public static final KSerializer[] serializers = {new MapSerializer(StringSerializer.INSTANCE, CreatedAt.$serializer.INSTANCE, 1)};
    public final Map capture;

    /**
     * Called from deserialize. A mask of 0 means the capture element never appeared, and
     * construction then goes to throwMissingFieldException.
     */
    public UserActionLog(int seen, Map capture) {
      if ((seen & 1) == 1) {
          this.capture = capture;
      } else {
          SerializationHelper.throwMissingFieldException(seen, 1, UserActionLog.$serializer.INSTANCE.getDescriptor());
          throw null;
      }
    }

    /**
     * For direct construction: there is no mask, because the caller supplies the map explicitly.
     */
    public UserActionLog(Map capture) {
        u0_2.o(capture, "capture");
        this.capture = capture;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
      } else if (!(obj instanceof UserActionLog)) {
          return false;
      } else {
          return u0_2.i(this.capture, ((UserActionLog) obj).capture);
      }
    }

    @Override
    public final int hashCode() {
        // Hashes only the map, which matches equals comparing only capture.
        return this.capture.hashCode();
    }

    @Override
    public final String toString() {
        return "UserActionLog(capture=" + this.capture + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UserActionLog",
                    INSTANCE, 1);
            generated.addElement("capture", false);
            descriptor = generated;
        }

        @Override
        public UserActionLog deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = UserActionLog.serializers;
            boolean sequential = input.decodeSequentially();
            // seen serves as the loop flag until the collected mask is copied into it
            int seen = 1;
            Map capture = null;
            // In sequential mode seen keeps its initial 1, which is also the mask for the one
            // required element.
            if (sequential) {
                capture = (Map) input.decodeSerializableElement(descriptor, 0, serializers[0], null);
            } else {
                // found gathers the element bits. If the input ends without index 0, found stays
                // 0, seen becomes 0 and the constructor rejects the input.
                int found = 0;
                while (seen != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            // Index 0 is the only element here, so any index other than 0 and -1
                            // is rejected.
                            throw new UnknownFieldException(index);
                        }
                        // When capture appears more than once, the map decoded so far is passed as
                        // the previous value.
                        capture = (Map) input.decodeSerializableElement(descriptor, 0, serializers[0], capture);
                        found |= 1;
                        continue;
                    }
                    seen = 0;
                }
                seen = found;
            }
            input.endStructure(descriptor);
            return new UserActionLog(seen, capture);
        }

        public void serialize(Encoder encoder, UserActionLog value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Uses the same map serializer as deserialize, taken from slot 0 of the shared array.
            output.encodeSerializableElement(descriptor, 0, UserActionLog.serializers[0], value.capture);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UserActionLog) o);
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // The single child serializer is the shared map serializer, in the descriptor's only
            // slot.
            return new KSerializer[]{UserActionLog.serializers[0]};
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
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
