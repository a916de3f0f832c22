/*
 * Holds the four texture URL strings of one generated material and converts them to and from
 * kotlinx.serialization formats. All four elements are required: the $serializer sets one bit per
 * element it reads, and the mask-taking constructor throws unless the mask covers all four bits.
 * Encoding writes all four in index order (albedo, normal, roughness, displacement) with no null
 * skipping. MaterialGeneratorJob nests this type as its optional textureUrls element.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import serialization.UnknownFieldException;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.StringSerializer;
import io.GeneratedSerializer;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MaterialGeneratorTextureUrls {
   public static final MaterialGeneratorTextureUrls.Companion Companion = new MaterialGeneratorTextureUrls.Companion();
   public final String albedo;
   public final String normal;
   public final String roughness;
   public final String displacement;

   // seen is a bitmask of the fields present in the serialized input
   public MaterialGeneratorTextureUrls(int seen, String albedo, String normal, String roughness, String displacement) {
      // 15 is 1 + 2 + 4 + 8, one bit per element; for example, a seen of 11 lacks 4 (roughness),
      // so 11 & 15 is 11, not 15, and the missing-field path runs.
      if ((15 != (seen & 15))) {
         SerializationHelper.throwMissingFieldException(seen, 15, MaterialGeneratorTextureUrls.$serializer.INSTANCE.getDescriptor());
         // The throw null means the constructor can never complete with its final fields
         // unassigned, whatever the helper does.
         throw null;
      } else {
         this.albedo = albedo;
         this.normal = normal;
         this.roughness = roughness;
         this.displacement = displacement;
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MaterialGeneratorTextureUrls)) {
         return false;
      } else {
         MaterialGeneratorTextureUrls other = (MaterialGeneratorTextureUrls)o;
         if (!u0_2.i(this.albedo, other.albedo)) {
            return false;
         } else if (!u0_2.i(this.normal, other.normal)) {
            return false;
         } else if (!u0_2.i(this.roughness, other.roughness)) {
            return false;
         } else {
            return u0_2.i(this.displacement, other.displacement);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.albedo.hashCode() * 31;
      result = a_2.f(this.normal, result, 31);
      result = a_2.f(this.roughness, result, 31);
      return this.displacement.hashCode() + result;
   }

   @Override
   public String toString() {
      return a_2.m(new StringBuilder("MaterialGeneratorTextureUrls(albedo=").append(this.albedo).append(", normal=").append(this.normal).append(", roughness=").append(this.roughness).append(", displacement="), this.displacement, ")");
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return MaterialGeneratorTextureUrls.$serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      public static final MaterialGeneratorTextureUrls.$serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
         MaterialGeneratorTextureUrls.$serializer serializer = new MaterialGeneratorTextureUrls.$serializer();
         INSTANCE = serializer;
         // Four elements, each added as non-optional, which gives the required mask 15.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.MaterialGeneratorTextureUrls", serializer, 4);
         pluginDescriptor.addElement("albedo", false);
         pluginDescriptor.addElement("normal", false);
         pluginDescriptor.addElement("roughness", false);
         pluginDescriptor.addElement("displacement", false);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         StringSerializer string = StringSerializer.INSTANCE;
         return new KSerializer[]{string, string, string, string};
      }

      @Override
      public MaterialGeneratorTextureUrls deserialize(Decoder decoder) {
         u0_2.o(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String albedo;
         String normal;
         String roughness;
         String displacement;
         int seen;
         // The sequential path reads all four elements in order, so seen is set to 15 and passes
         // the check.
         if (composite.decodeSequentially()) {
            albedo = composite.decodeStringElement(descriptor, 0);
            normal = composite.decodeStringElement(descriptor, 1);
            roughness = composite.decodeStringElement(descriptor, 2);
            displacement = composite.decodeStringElement(descriptor, 3);
            seen = 15;
         } else {
            albedo = null;
            normal = null;
            roughness = null;
            displacement = null;
            // On this path a URL that never appears stays null, and the constructor then rejects
            // it because its bit is clear.
            seen = 0;
            boolean reading = true;

            while(reading) {
               // Elements may arrive in any order; an index of -1 ends the loop and each other
               // case ORs in bit 1 << index.
               int index = composite.decodeElementIndex(descriptor);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  albedo = composite.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  normal = composite.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  roughness = composite.decodeStringElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  displacement = composite.decodeStringElement(descriptor, 3);
                  seen |= 8;
                  break;
               default:
                  // Any index outside 0 to 3 other than -1 aborts decoding with
                  // UnknownFieldException.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is ended before the constructor validates the mask.
         composite.endStructure(descriptor);
         return new MaterialGeneratorTextureUrls(seen, albedo, normal, roughness, displacement);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, MaterialGeneratorTextureUrls value) {
         u0_2.o(encoder, "encoder");
         u0_2.o(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // All four URLs are always written, since none of them is optional.
         composite.encodeStringElement(0, value.albedo, descriptor);
         composite.encodeStringElement(1, value.normal, descriptor);
         composite.encodeStringElement(2, value.roughness, descriptor);
         composite.encodeStringElement(3, value.displacement, descriptor);
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (MaterialGeneratorTextureUrls)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
      }
   }
}
