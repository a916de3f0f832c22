/*
 * A concrete ColorHueSplits for an arbitrary int; it keeps identity-based equals and hashCode.
 */
package app.schema;

public final class ColorHueSplitValue extends ColorHueSplits {
   public ColorHueSplitValue(int value) {
      super(value);
   }
}
