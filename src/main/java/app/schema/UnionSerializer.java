package app.schema;

import java.util.Map;

import app.descriptors.DescriptorFactory;
import app.errors.SchemaException;
import app.flags.FlagSetC;
import app.flags.Serializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Base for union types read from a map; subclasses choose the concrete type inside decodeMap.
 */
public abstract class UnionSerializer implements KSerializer {
   public final Serializer descriptor;

   public UnionSerializer(String serialName) {
      SerialDescriptor[] typeParameters = new SerialDescriptor[0];
      // The descriptor has no type parameters, so the union is described by its serial name alone.
      this.descriptor = DescriptorFactory.buildDescriptor(serialName, FlagSetC.standard, typeParameters);
   }

   /**
    * Called only with a non-null map taken from a FirebaseDecoder; the decoder is passed on for
    * nested reads.
    */
   public abstract Object decodeMap(Decoder decoder, Map map);

   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   // Only values read by a FirebaseDecoder that hold a map can be decoded.
   public final Object deserialize(Decoder decoder) {
      if (decoder instanceof FirebaseDecoder) {
         Object value = ((FirebaseDecoder)decoder).value;
         // A value of any other type becomes null here and is rejected just below.
         Map map = value instanceof Map ? (Map)value : null;
         if (map == null) {
            throw new SchemaException("Decoded value must be a map");
         }
         return this.decodeMap(decoder, map);
      } else {
         throw new SchemaException("UnionSerializer requires FirebaseDecoder");
      }
   }
}
