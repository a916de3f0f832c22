/*
 * Holds a multipart upload description (an upload id, a part size and a list of UploadPartUrl
 * entries) and converts it to and from kotlinx.serialization formats. The nested $serializer
 * builds one descriptor with three required elements, in the order id, partSize, parts.
 * deserialize records each element it reads in a bit mask and passes that mask to the
 * mask-checking constructor, which builds the object only when all three bits are set. serialize
 * writes the same three elements in the same index order, and Companion.serializer returns the
 * single $serializer instance.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import helpers.SerializationHelper;

import io.GeneratedSerializer;
import io.IntSerializer;
import io.ListSerializer;
import io.StringSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialization.UnknownFieldException;

public final class UploadInfo {
    public static final Companion Companion = new Companion();
    /**
     * Slots follow the descriptor's element indices. Only slot 2 holds a serializer, for the
     * UploadPartUrl list; slots 0 and 1 stay null because the string and int elements use the
     * primitive decode and encode calls.
     */
    public static final KSerializer[] serializers = {null, null, new ListSerializer(UploadPartUrl.$serializer.INSTANCE, 0)};
    public final String uploadId;
    public final int partSize;
    public final List parts;

    /**
     * In seen, bit 0 stands for uploadId, bit 1 for partSize and bit 2 for parts. For example, a
     * mask of 5 (uploadId and parts only) gives 5 & 7 = 5, not 7, so the object is not built.
     */
    public UploadInfo(int seen, String uploadId, int partSize, List parts) {
      // All three fields are required, so all three bits must be set
      if ((seen & 7) == 7) {
          this.uploadId = uploadId;
          this.partSize = partSize;
          this.parts = parts;
      } else {
          SerializationHelper.throwMissingFieldException(seen, 7, UploadInfo.$serializer.INSTANCE.getDescriptor());
          throw null;
      }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
      } else if (!(obj instanceof UploadInfo)) {
          return false;
      } else {
          UploadInfo uploadInfo = (UploadInfo) obj;
          if (u0_2.i(this.uploadId, uploadInfo.uploadId) && this.partSize == uploadInfo.partSize && u0_2.i(this.parts, uploadInfo.parts)) {
              return true;
          } else {
              return false;
          }
      }
    }

    @Override
    public final int hashCode() {
        // Uses exactly the three fields that equals compares, so equal objects hash alike.
        return this.parts.hashCode() + (com.google.android.gms.internal.firebase_auth_api.a_2.d(this.partSize, this.uploadId.hashCode() * 31, 31));
    }

    @Override
    public final String toString() {
        // The label "id" follows the serialized element name, not the field name uploadId.
        return "UploadInfo(id=" + this.uploadId + ", partSize=" + this.partSize + ", parts=" + this.parts + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UploadInfo",
                    INSTANCE, 3);
            // The key for uploadId in serialized data is "id". All three elements are added with
            // false, so none is optional, which is why the constructor demands mask 7.
            generated.addElement("id", false);
            generated.addElement("partSize", false);
            generated.addElement("parts", false);
            descriptor = generated;
        }

        @Override
        public UploadInfo deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = UploadInfo.serializers;
            String uploadId;
            int partSize;
            List parts;
            int seen;
            // A sequential decoder delivers every element once, in index order, so each is read
            // directly and the full mask 7 is set without tracking.
            if (input.decodeSequentially()) {
                uploadId = input.decodeStringElement(descriptor, 0);
                partSize = input.decodeIntElement(descriptor, 1);
                parts = (List) input.decodeSerializableElement(descriptor, 2, serializers[2], null);
                seen = 7;
            } else {
                // Otherwise elements may arrive in any order. Each one sets its bit in seen, and a
                // repeated index for uploadId or partSize overwrites the earlier value.
                int reading = 1;
                seen = 0;
                uploadId = null;
                parts = null;
                partSize = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 marks the end of the structure and stops the loop. Any index other than
                    // -1, 0, 1 or 2 throws UnknownFieldException.
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    throw new UnknownFieldException(index);
                                }
                                // The list read so far is passed as the previous value for this
                                // element.
                                parts = (List) input.decodeSerializableElement(descriptor, 2, serializers[2], parts);
                                seen |= 4;
                                continue;
                            }
                            partSize = input.decodeIntElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        uploadId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // endStructure runs before construction; the required-element check happens only
            // afterwards, in the constructor.
            input.endStructure(descriptor);
            return new UploadInfo(seen, uploadId, partSize, parts);
        }

        public void serialize(Encoder encoder, UploadInfo value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(0, value.uploadId, descriptor);
            output.encodeIntElement(1, value.partSize, descriptor);
            output.encodeSerializableElement(descriptor, 2, UploadInfo.serializers[2], value.parts);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UploadInfo) o);
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = UploadInfo.serializers;
            // The order must match the descriptor's indices: string for 0, int for 1, and the
            // shared list serializer for 2.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, serializers[2]};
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
