/*
 * Wraps one transform list that is serialized by the Companion and described by a static class
 * descriptor. The constructor stores the list without copying it, so later changes to the list
 * show through this object. Equality, hashing and text form all come from the list alone.
 */
package app.schema;

import ai.misato.schema.TrailerKeyframe$Companion;

import app.descriptors.DescriptorFactory;
import kotlinx.serialization.Serializable;
import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Keyframe holding a transform list; its descriptor uses the serial name
 * "ai.misato.schema.TrailerKeyframe" and has no type parameters.
 */
@Serializable(
   with = TrailerKeyframe$Companion.class
)
public final class TrailerKeyframes {
   public final ArrayList transform;
   public static final TrailerKeyframe$Companion Companion = new TrailerKeyframe$Companion();
   /**
    * Built once at class load and shared by all instances; its element declarations come from
    * DescriptorElementsBuilder.
    */
   public static final SerialDescriptor descriptor = DescriptorFactory.buildClassDescriptor("ai.misato.schema.TrailerKeyframe", new SerialDescriptor[0], new DescriptorElementsBuilder(11));

   public TrailerKeyframes(ArrayList transform) {
      this.transform = transform;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Lists are equal when they hold equal elements in the same order, per ArrayList.equals;
         // transform must be non-null here and in hashCode.
         return other instanceof TrailerKeyframes && this.transform.equals(((TrailerKeyframes)other).transform);
      }
   }

   public int hashCode() {
      return this.transform.hashCode();
   }

   /**
    * Example: a list [a, b] prints as TrailerKeyframe(transform=[a, b]), using the serial name's
    * short form rather than the class name.
    */
   public String toString() {
      return "TrailerKeyframe(transform=" + this.transform + ")";
   }
}
