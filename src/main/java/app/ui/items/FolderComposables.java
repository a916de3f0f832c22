/*
 * Creates four shared composable lambdas once, when the class initializes, each wrapping one of
 * the EmptySlot constants of CaptureEditorButtons. They are not tracked (second argument false),
 * so the same instance serves every composition that places these slots. Fields and wrapped
 * constants pair by letter, not by declaration order: emptySlotC is built second and emptySlotB
 * last.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class FolderComposables {
   public static final ComposableLambda emptySlotA;
   public static final ComposableLambda emptySlotC;
   public static final ComposableLambda emptySlotD;
   public static final ComposableLambda emptySlotB;

   static {
      CaptureEditorButtons slotA = CaptureEditorButtons.EmptySlotA;
      emptySlotA = ComposableLambdaKt.composableLambdaInstance(-1426898841, false, slotA);
      CaptureEditorButtons slotC = CaptureEditorButtons.EmptySlotC;
      emptySlotC = ComposableLambdaKt.composableLambdaInstance(-82713890, false, slotC);
      CaptureEditorButtons slotD = CaptureEditorButtons.EmptySlotD;
      emptySlotD = ComposableLambdaKt.composableLambdaInstance(2006611039, false, slotD);
      CaptureEditorButtons slotB = CaptureEditorButtons.EmptySlotB;
      emptySlotB = ComposableLambdaKt.composableLambdaInstance(-199031328, false, slotB);
   }
}
