/*
 * Creates eight shared composable lambdas when the class initializes, mixing CaptureEditorButtons
 * constants with SettingsIconContent variants. Among the SettingsIconContent ones,
 * downloadIconSmall draws the download drawable without the theme tint, and detailSettingIcon and
 * objectMaskingIcon draw help-topic icons. Every lambda is non-tracked and built once, so all
 * screens share the same instances.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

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
      navigationIcon = ComposableLambdaKt.composableLambdaInstance(-1379090564, false, navigation);
      // This is variant 3, not the tinted variant 0 that PreviewComposables uses for its download
      // icon.
      SettingsIconContent downloadSmall = SettingsIconContent.iconDownloadSmall;
      downloadIconSmall = ComposableLambdaKt.composableLambdaInstance(488415064, false, downloadSmall);
      CaptureEditorButtons cameraAdd = CaptureEditorButtons.CameraAddIcon;
      cameraAddIcon = ComposableLambdaKt.composableLambdaInstance(1425083296, false, cameraAdd);
      SettingsIconContent detailSetting = SettingsIconContent.detailSetting;
      detailSettingIcon = ComposableLambdaKt.composableLambdaInstance(-2031808907, false, detailSetting);
      CaptureEditorButtons hint = CaptureEditorButtons.DetailHint;
      detailHint = ComposableLambdaKt.composableLambdaInstance(951197683, false, hint);
      SettingsIconContent objectMasking = SettingsIconContent.objectMasking;
      objectMaskingIcon = ComposableLambdaKt.composableLambdaInstance(-1590120733, false, objectMasking);
      CaptureEditorButtons uploadLater = CaptureEditorButtons.UploadLaterButton;
      uploadLaterButton = ComposableLambdaKt.composableLambdaInstance(587892497, false, uploadLater);
      CaptureEditorButtons processing = CaptureEditorButtons.ProcessingLabel;
      processingLabel = ComposableLambdaKt.composableLambdaInstance(-1209228796, false, processing);
   }
}
