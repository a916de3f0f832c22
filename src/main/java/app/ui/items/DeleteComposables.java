/*
 * Builds two shared composable lambdas once, when the class initializes, each wrapping a
 * CaptureEditorButtons constant as a non-tracked ComposableLambda so every screen reuses the same
 * instance.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DeleteComposables {
   public static final ComposableLambda chevronIcon;
   public static final ComposableLambda trashIcon;

   static {
      CaptureEditorButtons chevron = CaptureEditorButtons.ChevronIcon;
      chevronIcon = ComposableLambdaKt.composableLambdaInstance(-1459823536, false, chevron);
      CaptureEditorButtons trash = CaptureEditorButtons.TrashIcon;
      trashIcon = ComposableLambdaKt.composableLambdaInstance(725200403, false, trash);
   }
}
