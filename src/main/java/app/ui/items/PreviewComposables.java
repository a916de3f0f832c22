/*
 * Holds five shared composable lambdas, created once when the class initializes. Four wrap
 * CaptureEditorButtons constants, and downloadIcon wraps the SettingsIconContent variant that
 * draws the download drawable with the theme's icon tint. Each is non-tracked, so every screen
 * that uses these buttons shares a single instance.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewComposables {
   public static final ComposableLambda createCaptureButton;
   public static final ComposableLambda cancelButton;
   public static final ComposableLambda downloadIcon;
   public static final ComposableLambda newFolderButton;
   public static final ComposableLambda selectButton;

   static {
      CaptureEditorButtons createCapture = CaptureEditorButtons.CreateCaptureButton;
      createCaptureButton = ComposableLambdaKt.composableLambdaInstance(589017129, false, createCapture);
      CaptureEditorButtons cancel = CaptureEditorButtons.CancelButton;
      cancelButton = ComposableLambdaKt.composableLambdaInstance(-990065273, false, cancel);
      // Unlike its neighbours, this one comes from SettingsIconContent (variant 0).
      SettingsIconContent download = SettingsIconContent.iconDownload;
      downloadIcon = ComposableLambdaKt.composableLambdaInstance(-1841773046, false, download);
      CaptureEditorButtons newFolder = CaptureEditorButtons.NewFolderButton;
      newFolderButton = ComposableLambdaKt.composableLambdaInstance(529729891, false, newFolder);
      CaptureEditorButtons select = CaptureEditorButtons.SelectButton;
      selectButton = ComposableLambdaKt.composableLambdaInstance(1060271244, false, select);
   }
}
