/*
 * Captures the arguments of one ListKt.SelectableList call and replays that call each time it is
 * invoked with a Composer, returning Unit. The items list is stored by reference, so changes its
 * owner makes between calls appear in the next replay. Only the first changed word is rewritten,
 * by setting bit 0 and passing it through ComposeUtils.updateChangedFlags; the second is forwarded
 * as stored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.compose.ComposeUtils;
import graphics.ColorValue;
import lists.ListKt;
import state.ContentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerH implements Function2 {
   public final List items;
   /**
    * Passed on with no range check against items here, so any bound on it is left to
    * SelectableList.
    */
   public final int selectedIndex;
   public final Function1 onSelect;
   public final float weight;
   public final boolean expanded;
   public final FlexStyle flexStyle;
   public final ColorValue color;
   public final ContentState state;
   public final Function0 onClick;
   public final boolean highlighted;
   public final X1.c content;
   public final int changedBits;
   public final int changedBits2;

   public ComposeInvokerH(
      List items,
      int selectedIndex,
      Function1 onSelect,
      float weight,
      boolean expanded,
      FlexStyle flexStyle,
      ColorValue color,
      ContentState state,
      Function0 onClick,
      boolean highlighted,
      X1.c content,
      int changedBits,
      int changedBits2
   ) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onSelect = onSelect;
      this.weight = weight;
      this.expanded = expanded;
      this.flexStyle = flexStyle;
      this.color = color;
      this.state = state;
      this.onClick = onClick;
      this.highlighted = highlighted;
      this.content = content;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      List items = this.items;
      int selectedIndex = this.selectedIndex;
      Function1 onSelect = this.onSelect;
      float weight = this.weight;
      boolean expanded = this.expanded;
      FlexStyle flexStyle = this.flexStyle;
      ColorValue color = this.color;
      ContentState state = this.state;
      Function0 onClick = this.onClick;
      boolean highlighted = this.highlighted;
      X1.c content = this.content;
      // Example: changedBits 8 becomes 9 before updateChangedFlags.
      int changed = ComposeUtils.updateChangedFlags((int)(this.changedBits | 1));
      ListKt.SelectableList(items, selectedIndex, onSelect, weight, expanded, flexStyle, color, state, onClick, highlighted, content, composer, changed, this.changedBits2);
      return Unit.INSTANCE;
   }
}
