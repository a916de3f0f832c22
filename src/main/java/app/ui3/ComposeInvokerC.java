/*
 * Captures the arguments of one JsonCodec.Card call and replays that call each time it is invoked
 * with a Composer, returning Unit. Of the three stored changed words, the first gets bit 0 set,
 * and both the first and the second pass through ComposeUtils.updateChangedFlags. The third is
 * forwarded as stored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import codec.JsonCodec;
import graphics.ColorValue;
import state.ContentState;
import tasks.TaskAwaiter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerC implements Function2 {
   public final Object data;
   public final x2.k_2 shape;
   public final i2.G_2 style;
   public final ContentState state;
   public final TaskAwaiter width;
   public final TaskAwaiter height;
   public final Float alpha;
   public final ColorValue color;
   public final y.a_2 border;
   public final Float elevation;
   public final Shadow shadow;
   public final ContentState secondaryState;
   public final Function0 onClick;
   public final boolean enabled;
   /**
    * The stored words are rewritten only into locals inside invoke, never in the fields, so
    * repeated invocations pass identical words.
    */
   public final int changedBits;
   public final int changedBits2;
   public final int changedBits3;

   public ComposeInvokerC(
      Object data,
      x2.k_2 shape,
      i2.G_2 style,
      ContentState state,
      TaskAwaiter width,
      TaskAwaiter height,
      Float alpha,
      ColorValue color,
      y.a_2 border,
      Float elevation,
      Shadow shadow,
      ContentState secondaryState,
      Function0 onClick,
      boolean enabled,
      int changedBits,
      int changedBits2,
      int changedBits3
   ) {
      this.data = data;
      this.shape = shape;
      this.style = style;
      this.state = state;
      this.width = width;
      this.height = height;
      this.alpha = alpha;
      this.color = color;
      this.border = border;
      this.elevation = elevation;
      this.shadow = shadow;
      this.secondaryState = secondaryState;
      this.onClick = onClick;
      this.enabled = enabled;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
      this.changedBits3 = changedBits3;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Example: changedBits 2 becomes 3 before updateChangedFlags, and changedBits2 goes through
      // updateChangedFlags with no OR.
      int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
      int changed2 = ComposeUtils.updateChangedFlags(this.changedBits2);
      // The arguments go in constructor order, with the composer placed between enabled and the
      // three changed words.
      JsonCodec.Card(
         this.data, this.shape, this.style, this.state, this.width, this.height, this.alpha, this.color, this.border, this.elevation, this.shadow, this.secondaryState, this.onClick, this.enabled, composer, changed, changed2, this.changedBits3
      );
      return Unit.INSTANCE;
   }
}
