package app.ui.items;

import lambdas.ComposableLambda;

/**
 * Fixed composable lambdas built once at class load; each key must stay unique and unchanged so
 * remembered state lines up.
 */
public abstract class PreviewComposables {
   public static final ComposableLambda createCaptureButton;
   public static final ComposableLambda cancelButton;
   public static final ComposableLambda downloadIcon;
   public static final ComposableLambda newFolderButton;
   public static final ComposableLambda selectButton;

   static {
      CaptureEditorButtons createCapture = CaptureEditorButtons.CreateCaptureButton;
      // The third argument is false on every entry in this class.
      createCaptureButton = new ComposableLambda(createCapture, 589017129, false);
      CaptureEditorButtons cancel = CaptureEditorButtons.CancelButton;
      cancelButton = new ComposableLambda(cancel, -990065273, false);
      SettingsIconContent download = SettingsIconContent.iconDownload;
      // Reuses the shared download icon instance rather than building a new body.
      downloadIcon = new ComposableLambda(download, -1841773046, false);
      CaptureEditorButtons newFolder = CaptureEditorButtons.NewFolderButton;
      newFolderButton = new ComposableLambda(newFolder, 529729891, false);
      CaptureEditorButtons select = CaptureEditorButtons.SelectButton;
      selectButton = new ComposableLambda(select, 1060271244, false);
   }
}
