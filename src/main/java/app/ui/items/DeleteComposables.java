package app.ui.items;

import lambdas.ComposableLambda;

/**
 * Static chevron and trash composables, each with its own fixed key.
 */
public abstract class DeleteComposables {
   public static final ComposableLambda chevronIcon;
   public static final ComposableLambda trashIcon;

   static {
      CaptureEditorButtons chevron = CaptureEditorButtons.ChevronIcon;
      chevronIcon = new ComposableLambda(chevron, -1459823536, false);
      CaptureEditorButtons trash = CaptureEditorButtons.TrashIcon;
      trashIcon = new ComposableLambda(trash, 725200403, false);
   }
}
