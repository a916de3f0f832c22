/*
 * Pairs a part number with an etag string and converts the pair to and from kotlinx.serialization
 * formats. The nested $serializer declares two required elements, partNumber at index 0 and etag
 * at index 1. deserialize collects them into a two-bit mask, and the mask-taking constructor
 * builds the object only when both bits are set. serialize writes the elements back in the same
 * index order, and Companion.serializer returns the single $serializer instance.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import helpers.SerializationHelper;

import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialization.UnknownFieldException;

public final class UploadPartTag {
    public static final Companion Companion = new Companion();
    public final int partNumber;
    public final String etag;

    /**
     * Bit 0 of seen marks partNumber and bit 1 marks etag. A mask of 1 (etag absent) gives 1 & 3 =
     * 1, so construction goes to throwMissingFieldException instead.
     */
    public UploadPartTag(int seen, int partNumber, String etag) {
      // Both fields are required, so both bits must be set
      if ((seen & 3) == 3) {
          this.partNumber = partNumber;
          this.etag = etag;
      } else {
          SerializationHelper.throwMissingFieldException(seen, 3, UploadPartTag.$serializer.INSTANCE.getDescriptor());
          throw null;
      }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
      } else if (!(obj instanceof UploadPartTag)) {
          return false;
      } else {
          UploadPartTag uploadPartTag = (UploadPartTag) obj;
          if (this.partNumber == uploadPartTag.partNumber && u0_2.i(this.etag, uploadPartTag.etag)) {
              return true;
          } else {
              return false;
          }
      }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so partNumber 2 adds 62 to the etag's hash, and
        // int overflow wraps silently. The two fields are the same ones equals compares.
        return this.etag.hashCode() + (Integer.hashCode(this.partNumber) * 31);
    }

    @Override
    public final String toString() {
        return "UploadPartTag(partNumber=" + this.partNumber + ", etag=" + this.etag + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UploadPartTag",
                    INSTANCE, 2);
            // Both elements are added as not optional, which matches the constructor requiring
            // mask 3.
            generated.addElement("partNumber", false);
            generated.addElement("etag", false);
            descriptor = generated;
        }

        @Override
        public UploadPartTag deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int partNumber;
            String etag;
            int seen;
            // Sequential decoding reads partNumber and then etag, once each in index order, so the
            // full mask 3 is set without checks.
            if (input.decodeSequentially()) {
                partNumber = input.decodeIntElement(descriptor, 0);
                etag = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                // The defaults 0 and null only fill the locals until the loop finds each element;
                // the mask, not these values, decides whether the object is built.
                etag = null;
                int reading = 1;
                partNumber = 0;
                seen = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 marks the end of the structure. A repeated index overwrites the earlier
                    // value, and any index besides -1, 0 or 1 throws UnknownFieldException.
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            etag = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        partNumber = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            input.endStructure(descriptor);
            return new UploadPartTag(seen, partNumber, etag);
        }

        public void serialize(Encoder encoder, UploadPartTag value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Elements are written in descriptor index order, which is what the sequential branch
            // of deserialize reads back.
            output.encodeIntElement(0, value.partNumber, descriptor);
            output.encodeStringElement(1, value.etag, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UploadPartTag) o);
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // Element serializers in descriptor order: int for index 0, string for index 1.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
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
