/*
 * Pairs a part number with an uploadUrl string and converts the pair to and from
 * kotlinx.serialization formats. The nested $serializer declares two required elements, partNumber
 * at index 0 and uploadUrl at index 1. deserialize gathers them into a two-bit mask and hands it
 * to the mask-taking constructor, which builds the object only when both bits are present.
 * serialize emits the elements in the same index order, and Companion.serializer returns the
 * single $serializer instance.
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

public final class UploadPartUrl {
    public static final Companion Companion = new Companion();
    public final int partNumber;
    public final String uploadUrl;

    /**
     * Bit 0 of seen marks partNumber and bit 1 marks uploadUrl. A mask of 2 (partNumber absent)
     * gives 2 & 3 = 2, so throwMissingFieldException is reached instead of the assignments.
     */
    public UploadPartUrl(int seen, int partNumber, String uploadUrl) {
      // Both fields are required, so both bits must be set
      if ((seen & 3) == 3) {
          this.partNumber = partNumber;
          this.uploadUrl = uploadUrl;
      } else {
          SerializationHelper.throwMissingFieldException(seen, 3, UploadPartUrl.$serializer.INSTANCE.getDescriptor());
          throw null;
      }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
      } else if (!(obj instanceof UploadPartUrl)) {
          return false;
      } else {
          UploadPartUrl uploadPartUrl = (UploadPartUrl) obj;
          if (this.partNumber == uploadPartUrl.partNumber && u0_2.i(this.uploadUrl, uploadPartUrl.uploadUrl)) {
              return true;
          } else {
              return false;
          }
      }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode gives partNumber itself, so part 3 contributes 93 on top of the URL
        // string's hash, with int overflow wrapping. It covers the same fields equals checks.
        return this.uploadUrl.hashCode() + (Integer.hashCode(this.partNumber) * 31);
    }

    @Override
    public final String toString() {
        return "UploadPartUrl(partNumber=" + this.partNumber + ", uploadUrl=" + this.uploadUrl + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UploadPartUrl",
                    INSTANCE, 2);
            // Neither element is optional, so serialized input must carry both keys, "partNumber"
            // and "uploadUrl".
            generated.addElement("partNumber", false);
            generated.addElement("uploadUrl", false);
            descriptor = generated;
        }

        @Override
        public UploadPartUrl deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int partNumber;
            String uploadUrl;
            int seen;
            // When the format reads sequentially, both elements arrive once in index order, so the
            // mask is set straight to 3.
            if (input.decodeSequentially()) {
                partNumber = input.decodeIntElement(descriptor, 0);
                uploadUrl = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                // These starting values only fill the locals; whether the object is built depends
                // on the mask alone.
                uploadUrl = null;
                int reading = 1;
                partNumber = 0;
                seen = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 ends the loop. A repeated index replaces the earlier value, and any index
                    // other than -1, 0 or 1 throws UnknownFieldException.
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            uploadUrl = input.decodeStringElement(descriptor, 1);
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
            return new UploadPartUrl(seen, partNumber, uploadUrl);
        }

        public void serialize(Encoder encoder, UploadPartUrl value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Written in descriptor index order, which matches what the sequential branch of
            // deserialize expects.
            output.encodeIntElement(0, value.partNumber, descriptor);
            output.encodeStringElement(1, value.uploadUrl, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UploadPartUrl) o);
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element, in descriptor order: int, then string.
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
