/*
 * Captures every argument of a content-rendering call so it can be replayed later as a
 * two-argument composable function. invoke casts its first argument to a Composer and ignores the
 * second one. It then passes all stored fields, in the same order, to ContentRenderer.render and
 * returns Unit. The captured changed flags are not passed through as they are: they are adjusted
 * before each replay.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import color.ColorValue;
import app.compose.ComposeUtils;
import lambda.ComposableLambda;
import modifier.ComposeModifier;
import render.ContentRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final int changed;
   public final ComposableLambda content;
   public final Function0<Unit> onClick;
   public final Function0<Unit> onLongClick;
   public final ComposeModifier style;
   public final Integer badgeCount;
   public final ColorValue colors;
   public final float borderWidth;
   public final ComposableLambda trailing;

   public ContentLambda(
      ComposableLambda content,
      Function0<Unit> onClick,
      Function0<Unit> onLongClick,
      ComposeModifier style,
      Integer badgeCount,
      ColorValue colors,
      float borderWidth,
      ComposableLambda trailing,
      int changed
   ) {
      this.content = content;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.style = style;
      this.badgeCount = badgeCount;
      this.colors = colors;
      this.borderWidth = borderWidth;
      this.trailing = trailing;
      // Keeps the flag bits as the caller supplied them; invoke adds bit 0 each time it runs.
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The first argument must be a Composer, or this cast throws.
      Composer composer = (Composer)composerArg;
      ContentRenderer.render(
         this.content,
         this.onClick,
         this.onLongClick,
         this.style,
         this.badgeCount,
         this.colors,
         this.borderWidth,
         this.trailing,
         composer,
         ComposeUtils.changedFlags(this.changed | 1)
      );
      return Unit.INSTANCE;
   }
}
