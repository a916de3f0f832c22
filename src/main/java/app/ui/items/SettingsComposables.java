package app.ui.items;

import lambdas.ComposableLambda;

/**
 * Static settings composables; the numeric keys identify each lambda's slot group and should not
 * be reused.
 */
public abstract class SettingsComposables {
   public static final ComposableLambda navigationIcon;
   public static final ComposableLambda downloadIconSmall;
   public static final ComposableLambda cameraAddIcon;
   public static final ComposableLambda detailSettingIcon;
   public static final ComposableLambda detailHint;
   public static final ComposableLambda objectMaskingIcon;
   public static final ComposableLambda uploadLaterButton;
   public static final ComposableLambda processingLabel;

   static {
      CaptureEditorButtons navigation = CaptureEditorButtons.NavigationIcon;
      navigationIcon = new ComposableLambda(navigation, -1379090564, false);
      // The small download icon draws at size 32 without a tint.
      SettingsIconContent downloadSmall = SettingsIconContent.iconDownloadSmall;
      downloadIconSmall = new ComposableLambda(downloadSmall, 488415064, false);
      CaptureEditorButtons cameraAdd = CaptureEditorButtons.CameraAddIcon;
      cameraAddIcon = new ComposableLambda(cameraAdd, 1425083296, false);
      SettingsIconContent detailSetting = SettingsIconContent.detailSetting;
      detailSettingIcon = new ComposableLambda(detailSetting, -2031808907, false);
      CaptureEditorButtons hint = CaptureEditorButtons.DetailHint;
      detailHint = new ComposableLambda(hint, 951197683, false);
      // Renders the topic icon for Object Masking.
      SettingsIconContent objectMasking = SettingsIconContent.objectMasking;
      objectMaskingIcon = new ComposableLambda(objectMasking, -1590120733, false);
      CaptureEditorButtons uploadLater = CaptureEditorButtons.UploadLaterButton;
      uploadLaterButton = new ComposableLambda(uploadLater, 587892497, false);
      CaptureEditorButtons processing = CaptureEditorButtons.ProcessingLabel;
      processingLabel = new ComposableLambda(processing, -1209228796, false);
   }
}
