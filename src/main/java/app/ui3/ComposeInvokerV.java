/*
 * Replays a spacer call when invoked with a Composer: mode 0 calls Spacers.RowSpacer, and any
 * other mode calls Spacers.ColumnSpacer, each with the stored scope and spacing.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import spacers.Spacers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerV implements Function2 {
   public final int mode;
   /**
    * Stored untyped. invoke casts it to z1.Z_2 for mode 0 and to z1.w otherwise, so a scope of the
    * wrong type for the mode throws ClassCastException.
    */
   public final Object scope;
   public final Integer spacing;
   public final int changedBits;
   public final int changedBits2;

   public ComposeInvokerV(Object scope, Integer spacing, int changedBits, int changedBits2, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.spacing = spacing;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int mode = this.mode;
      Object scope = this.scope;
      Integer spacing = this.spacing;
      // Example: a first word of 2 becomes 3.
      int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
      int changed2 = this.changedBits2;
      if (mode == 0) {
         Spacers.RowSpacer((z1.Z_2)scope, spacing, composer, changed, changed2);
         return Unit.INSTANCE;
      }

      Spacers.ColumnSpacer((z1.w)scope, spacing, composer, changed, changed2);
      return Unit.INSTANCE;
   }
}
