/*
 * Ignores both numeric arguments and returns a new L1.n_2 built from the stored float on every
 * call.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;

public final class DimensionFactory implements Function2 {
   public final float value;

   public DimensionFactory(float value) {
      this.value = value;
   }

   public Object invoke(Object first, Object second) {
      ((Number)first).intValue();
      ((Number)second).intValue();
      return new L1.n_2(this.value);
   }
}
