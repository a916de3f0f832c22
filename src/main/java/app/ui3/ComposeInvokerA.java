/*
 * Captures every argument of one Components.Item call and replays that call with the stored values
 * each time it is invoked with a Composer, returning Unit. On each replay only the first changed
 * word is rewritten: bit 0 is set and the result passes through ComposeUtils.updateChangedFlags.
 * The second word is forwarded as stored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import components.Components;
import graphics.ColorValue;
import tasks.TaskAwaiter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerA implements Function2 {
   public final b2.g_2 modifier;
   public final ColorValue color;
   public final TaskAwaiter leading;
   public final TaskAwaiter trailing;
   public final Boolean selected;
   public final int index;
   public final X1.c content;
   public final int changedBits;
   public final int changedBits2;

   public ComposeInvokerA(
      b2.g_2 modifier,
      ColorValue color,
      TaskAwaiter leading,
      TaskAwaiter trailing,
      Boolean selected,
      int index,
      X1.c content,
      int changedBits,
      int changedBits2
   ) {
      this.modifier = modifier;
      this.color = color;
      this.leading = leading;
      this.trailing = trailing;
      this.selected = selected;
      this.index = index;
      this.content = content;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      b2.g_2 modifier = this.modifier;
      ColorValue color = this.color;
      TaskAwaiter leading = this.leading;
      TaskAwaiter trailing = this.trailing;
      Boolean selected = this.selected;
      int index = this.index;
      X1.c content = this.content;
      // Example: a stored first word of 6 becomes 7 before updateChangedFlags sees it, while a
      // word that already has bit 0 set is left as it is by the OR.
      int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
      int changed2 = this.changedBits2;
      Components.Item(modifier, color, leading, trailing, selected, index, content, composer, changed, changed2);
      return Unit.INSTANCE;
   }
}
