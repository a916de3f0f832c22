/*
 * Holds a single float size, fixed at construction, for subclasses to share.
 */
package app.ui.items;

public abstract class Dimension {
   public final float size;

   public Dimension(float size) {
      this.size = size;
   }
}
