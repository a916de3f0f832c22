/*
 * Base serializer for sealed unions read from a FirebaseDecoder. deserialize takes the decoder's
 * current value, requires it to be a map and passes it to the subclass's decodeMap. The descriptor
 * is built once per instance from the given serial name with SEALED kind. Subclasses supply
 * decodeMap and serialize.
 */
package app.schema;

import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public abstract class UnionSerializer<T> implements KSerializer<T> {
   public final SerialDescriptor descriptor;

   public UnionSerializer(String serialName) {
      SerialDescriptor[] typeParameters = new SerialDescriptor[0];
      // The builder lambda adds no elements, so the descriptor carries only the name and kind.
      this.descriptor = SerialDescriptorsKt.buildSerialDescriptor(serialName, PolymorphicKind.SEALED.INSTANCE, typeParameters, builder -> Unit.INSTANCE);
   }

   public abstract T decodeMap(Decoder decoder, Map<String, Object> map);

   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   // Only values read by a FirebaseDecoder that hold a map can be decoded.
   public final T deserialize(Decoder decoder) {
      if (decoder instanceof FirebaseDecoder) {
         Object value = ((FirebaseDecoder)decoder).getValue();
         // A value that is not a map, such as a List or String, becomes null here and raises the
         // exception below; keys are not checked to be strings.
         Map<String, Object> map = value instanceof Map ? (Map<String, Object>)value : null;
         if (map == null) {
            throw new SerializationException("Decoded value must be a map");
         }
         return this.decodeMap(decoder, map);
      } else {
         throw new SerializationException("UnionSerializer requires FirebaseDecoder");
      }
   }
}
