/*
 * Captures the arguments of one Indicators.Indicator call and replays it when invoked with a
 * Composer, returning Unit. The stored changedBits reaches Indicator as an ordinary fourth
 * argument. The only changed word passed is updateChangedFlags applied to the fixed value 7.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import graphics.ColorValue;
import indicators.Indicators;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerM implements Function2 {
   public final Pixel size;
   public final float alpha;
   public final ColorValue color;
   public final int changedBits;
   public final boolean enabled;

   public ComposeInvokerM(Pixel size, float alpha, ColorValue color, int changedBits, boolean enabled, int changed) {
      this.size = size;
      this.alpha = alpha;
      this.color = color;
      this.changedBits = changedBits;
      this.enabled = enabled;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      Pixel size = this.size;
      float alpha = this.alpha;
      ColorValue color = this.color;
      int changedBits = this.changedBits;
      boolean enabled = this.enabled;
      // Because this word is fixed, nothing given to the constructor affects it.
      Indicators.Indicator(size, alpha, color, changedBits, enabled, composer, ComposeUtils.updateChangedFlags(7));
      return Unit.INSTANCE;
   }
}
