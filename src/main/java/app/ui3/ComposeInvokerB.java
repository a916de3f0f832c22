/*
 * Replays one of two composable calls with arguments captured at construction: kind 0 calls
 * IconComponents.IconChip and kind 1 calls ComposeHelpers.LabeledTextField. Both argument sets
 * share one group of fields, most of them typed Object. The constructor that is used fixes kind,
 * and invoke switches on it and casts each field back to the type that constructor stored. The
 * changed words line up differently in the two kinds, so what a field means depends on kind.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import app.ui.folder.ComposeHelpers;
import graphics.ColorSpec;
import graphics.ColorValue;
import icons.IconComponents;
import spacing.Margin;
import spacing.Padding;
import spacing.Spacing;
import state.ContentState;
import tasks.TaskAwaiter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerB implements Function2 {
   /**
    * Set to 0 or 1 by the constructors; any value other than 0 takes the LabeledTextField branch.
    */
   public final int kind;
   /**
    * In kind 0 this is the plain first argument of IconChip. In kind 1 it is the first changed
    * word and gets bit 0 set.
    */
   public final int flags;
   public final ColorValue color;
   public final Integer count;
   public final Object option;
   public final ContentState contentState;
   /**
    * Holds a Shadow in kind 0 and a Padding in kind 1. In the same way, spec, size, action and
    * content hold a ColorSpec, Float, Function0 and Function2 in kind 0 but a Margin, Spacing,
    * TaskAwaiter and FlexStyle in kind 1.
    */
   public final Object shadow;
   public final Object icon;
   public final Object spec;
   public final Object size;
   public final ContentState secondaryState;
   public final Object action;
   public final Object content;
   public final boolean enabled;
   public final String label;
   public final String hint;
   /**
    * In kind 0 these three are IconChip's changed words. In kind 1 they are LabeledTextField's
    * second to fourth, after flags. In both kinds the last word skips updateChangedFlags.
    */
   public final int changedBits;
   public final int changedBits2;
   public final int changedBits3;

   public ComposeInvokerB(
      int flags,
      ColorValue color,
      Integer count,
      i2.G_2 option,
      ContentState contentState,
      Shadow shadow,
      ColorValue icon,
      ColorSpec spec,
      Float size,
      ContentState secondaryState,
      Function0 action,
      Function2 content,
      boolean enabled,
      String label,
      String hint,
      int changedBits,
      int changedBits2,
      int changedBits3
   ) {
      this.kind = 0;
      this.flags = flags;
      this.color = color;
      this.count = count;
      this.option = option;
      this.contentState = contentState;
      this.shadow = shadow;
      this.icon = icon;
      this.spec = spec;
      this.size = size;
      this.secondaryState = secondaryState;
      this.action = action;
      this.content = content;
      this.enabled = enabled;
      this.label = label;
      this.hint = hint;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
      this.changedBits3 = changedBits3;
   }

   public ComposeInvokerB(
      String label,
      ColorValue color,
      AppIcons icon,
      Boolean option,
      Integer count,
      Padding shadow,
      Margin spec,
      Spacing size,
      ContentState contentState,
      TaskAwaiter action,
      FlexStyle content,
      ContentState secondaryState,
      boolean enabled,
      String hint,
      int flags,
      int changedBits,
      int changedBits2,
      int changedBits3
   ) {
      this.kind = 1;
      this.label = label;
      this.color = color;
      this.icon = icon;
      this.option = option;
      this.count = count;
      this.shadow = shadow;
      this.spec = spec;
      this.size = size;
      this.contentState = contentState;
      this.action = action;
      this.content = content;
      this.secondaryState = secondaryState;
      this.enabled = enabled;
      this.hint = hint;
      this.flags = flags;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
      this.changedBits3 = changedBits3;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            // The fields are final and the kind 0 constructor accepts only these types, so these
            // casts hold. A new constructor that mixes the kind 0 and kind 1 types would make them
            // throw ClassCastException.
            i2.G_2 option = (i2.G_2)this.option;
            Shadow shadow = (Shadow)this.shadow;
            ColorValue icon = (ColorValue)this.icon;
            ColorSpec spec = (ColorSpec)this.spec;
            Float size = (Float)this.size;
            Function0 action = (Function0)this.action;
            Function2 content = (Function2)this.content;
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Example: changedBits 4 becomes 5 before updateChangedFlags. changedBits2 goes
            // through updateChangedFlags without the OR, and changedBits3 is passed as stored.
            int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
            int changed2 = ComposeUtils.updateChangedFlags(this.changedBits2);
            IconComponents.IconChip(
               this.flags, this.color, this.count, option, this.contentState, shadow, icon, spec, size, this.secondaryState, action, content, this.enabled, this.label, this.hint, composer, changed, changed2, this.changedBits3
            );
            return Unit.INSTANCE;
         }
         default: {
            AppIcons icon = (AppIcons)this.icon;
            Boolean option = (Boolean)this.option;
            Padding shadow = (Padding)this.shadow;
            Margin spec = (Margin)this.spec;
            Spacing size = (Spacing)this.size;
            TaskAwaiter action = (TaskAwaiter)this.action;
            FlexStyle content = (FlexStyle)this.content;
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Here flags, not changedBits, is the first changed word, so each word sits one field
            // later than in kind 0.
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            int changed2 = ComposeUtils.updateChangedFlags(this.changedBits);
            int changed3 = ComposeUtils.updateChangedFlags(this.changedBits2);
            ComposeHelpers.LabeledTextField(
               this.label, this.color, icon, option, this.count, shadow, spec, size, this.contentState, action, content, this.secondaryState, this.enabled, this.hint, composer, changed, changed2, changed3, this.changedBits3
            );
            return Unit.INSTANCE;
         }
      }
   }
}
