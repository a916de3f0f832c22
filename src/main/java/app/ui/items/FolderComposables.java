package app.ui.items;

import lambdas.ComposableLambda;

/**
 * Empty slot composables; fields are declared A, C, D, B, and each keeps its own distinct key.
 */
public abstract class FolderComposables {
   public static final ComposableLambda emptySlotA;
   public static final ComposableLambda emptySlotC;
   public static final ComposableLambda emptySlotD;
   public static final ComposableLambda emptySlotB;

   static {
      CaptureEditorButtons slotA = CaptureEditorButtons.EmptySlotA;
      emptySlotA = new ComposableLambda(slotA, -1426898841, false);
      CaptureEditorButtons slotC = CaptureEditorButtons.EmptySlotC;
      emptySlotC = new ComposableLambda(slotC, -82713890, false);
      CaptureEditorButtons slotD = CaptureEditorButtons.EmptySlotD;
      emptySlotD = new ComposableLambda(slotD, 2006611039, false);
      CaptureEditorButtons slotB = CaptureEditorButtons.EmptySlotB;
      emptySlotB = new ComposableLambda(slotB, -199031328, false);
   }
}
