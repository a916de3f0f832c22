/*
 * Captures the arguments of one ProjectMapper.Render call and replays it each time it is invoked
 * with a Composer, returning Unit. The fields are read straight into the argument list rather than
 * copied to locals first; this does not change the values that are passed.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import graphics.ColorValue;
import indicators.ProjectMapper;
import paging.PageSource;
import split.SplitOrientation;
import state.ContentState;
import tasks.TaskAwaiter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerO implements Function2 {
   public final PageSource source;
   public final SplitOrientation orientation;
   public final ContentState contentState;
   public final TaskAwaiter action;
   public final FlexStyle style;
   public final ColorValue color;
   public final ContentState secondaryState;
   public final X1.c content;
   /**
    * For Render, the first word gets bit 0 set, the first and second pass through
    * updateChangedFlags on every invoke, and the third is forwarded as stored.
    */
   public final int changedBits;
   public final int changedBits2;
   public final int changedBits3;

   public ComposeInvokerO(
      PageSource source,
      SplitOrientation orientation,
      ContentState contentState,
      TaskAwaiter action,
      FlexStyle style,
      ColorValue color,
      ContentState secondaryState,
      X1.c content,
      int changedBits,
      int changedBits2,
      int changedBits3
   ) {
      this.source = source;
      this.orientation = orientation;
      this.contentState = contentState;
      this.action = action;
      this.style = style;
      this.color = color;
      this.secondaryState = secondaryState;
      this.content = content;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
      this.changedBits3 = changedBits3;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      ((Number)changedArg).intValue();
      // Example: changedBits 0 becomes 1 before updateChangedFlags. The composer argument is cast
      // inline, so a value of another type throws ClassCastException here.
      ProjectMapper.Render(
         this.source,
         this.orientation,
         this.contentState,
         this.action,
         this.style,
         this.color,
         this.secondaryState,
         this.content,
         (Composer)composerArg,
         ComposeUtils.updateChangedFlags(this.changedBits | 1),
         ComposeUtils.updateChangedFlags(this.changedBits2),
         this.changedBits3
      );
      return Unit.INSTANCE;
   }
}
