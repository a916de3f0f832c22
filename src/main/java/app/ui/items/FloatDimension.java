/*
 * A concrete Dimension that adds nothing beyond the stored float size.
 */
package app.ui.items;

public class FloatDimension extends Dimension {
   public FloatDimension(float size) {
      super(size);
   }
}
