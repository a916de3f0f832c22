/*
 * Emits the capture editor screen as three sections in order: a padded block on the theme
 * background holding the editor body, an optional upload-folder row, and a 180-pixel picker area.
 * The constructor inputs are forwarded unchanged to CaptureEditorBody and PickerContent, which do
 * the detailed drawing. The only decision made here is whether the draft state asks for the
 * upload-folder selector. The folder action is cached and rebuilt only when navigation or editor
 * change.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.library.CaptureEditor;
import ai.misato.navigation.NavigationContext;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.capture.actions.ActionLambda;
import app.capture.ui.PhotoSessionLimits;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.PaddingValues;
import library.PhotoDraftUiState;
import app.paywall.QuotaTuple;
import app.schema.ProcessingOptionsDetail;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import app.ui3.Percent;
import app.ui3.Pixel;
import app.ui.labels.LabelComponents;

import com.facebook.imagepipeline.nativecode.KitKt;
import com.facebook.imagepipeline.nativecode.b_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionScreenContent implements Function2 {
   public final NavigationContext navigation;
   public final CaptureEditor editor;
   public final List items;
   public final QuotaTuple session;
   public final MutableState theme;
   public final UploadState uiState;
   public final ProcessingOptionsDetail menuState;
   public final Function1 onItemSelected;
   public final Function1 onDismiss;
   public final boolean selectable;
   public final State stateValue;
   public final Function1 onRetry;
   public final String message;
   public final Context context;
   public final PhotoSessionLimits listState;
   public final ErrorType dialogState;

   public SessionScreenContent(NavigationContext navigation, CaptureEditor editor, List items, QuotaTuple session, MutableState theme, UploadState uiState, ProcessingOptionsDetail menuState, Function1 onItemSelected, Function1 onDismiss, boolean selectable, State stateValue, Function1 onRetry, String message, Context context, PhotoSessionLimits listState, ErrorType dialogState) {
      this.navigation = navigation;
      this.editor = editor;
      this.items = items;
      this.session = session;
      this.theme = theme;
      this.uiState = uiState;
      this.menuState = menuState;
      this.onItemSelected = onItemSelected;
      this.onDismiss = onDismiss;
      this.selectable = selectable;
      this.stateValue = stateValue;
      this.onRetry = onRetry;
      this.message = message;
      this.context = context;
      this.listState = listState;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      Composer composer = (Composer) o1;
      // The whole screen is skipped only when the flags report no change and the composer is
      // skipping; otherwise every section is emitted again.
      if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Percent width = new Percent(100);
         float inset = 16;
         PaddingValues padding = KitKt.insets(inset, inset, inset, inset);
         ProvidableCompositionLocal colorsKey = ColorSchemeLocal.local;
         // Both the top block and the picker use the theme background, read through the same
         // composition local.
         long backgroundColor = ((ThemeColors) composer.consume(colorsKey)).background;
         Long background = backgroundColor;
         Function1 onDismiss = this.onDismiss;
         boolean selectable = this.selectable;
         Function1 onItemSelected = this.onItemSelected;
         // The editor body lambda is remembered, so its instance survives recomposition while it
         // picks up the newly captured values.
         b_2.e(null, null, 32, null, null, null, width, null, null, null, background, null, null, padding, null, false,
               ComposableLambdaKt.rememberComposableLambda(-49295981, true, new CaptureEditorBody(this.items, this.session, this.theme, this.navigation, this.editor, this.uiState, this.menuState, onItemSelected, onDismiss, selectable), composer, 54),
               composer, 100663680, 12582912, 3072, 8240891);
         // This group wraps the conditional row so the slot layout stays stable whether or not the
         // row is shown.
         composer.startReplaceGroup(-1583642699);
         Object formatLabels = CaptureEditorScreensKt.getQualityLabels();
         State draftState = this.stateValue;
         // Reading the State value during composition subscribes this body to draft changes, so
         // flipping the flag recomposes it and adds or removes the row.
         if (((PhotoDraftUiState) draftState.getValue()).getShouldDisplayUploadFolderSelector()) {
            String folderName = ((PhotoDraftUiState) draftState.getValue()).getUploadFolderName();
            composer.startReplaceGroup(-1633490746);
            NavigationContext navigation = this.navigation;
            boolean navigationChanged = composer.changedInstance(navigation);
            CaptureEditor editor = this.editor;
            boolean changed = navigationChanged | composer.changedInstance(editor);
            Object selectAction = composer.rememberedValue();
            // Rebuilt when navigation or editor changes, or on first composition while the slot is
            // empty.
            if (changed || selectAction == Composer.Companion.getEmpty()) {
               selectAction = new ActionLambda(7, navigation, editor);
               composer.updateRememberedValue(selectAction);
            }

            Function0 onSelectFolder = (Function0) selectAction;
            composer.endReplaceGroup();
            LabelComponents.ActionRow(folderName, onSelectFolder, composer, 0);
         }

         composer.endReplaceGroup();
         Percent pickerWidth = new Percent(100);
         Pixel pickerHeight = new Pixel(180);
         long pickerColor = ((ThemeColors) composer.consume(colorsKey)).background;
         Long pickerBackground = pickerColor;
         // PickerContent takes upload state, retry callback, message, editor, context, limits,
         // session, navigation, menu state, selectable, theme and dialog state in that order;
         // swapping two arguments of the same type would still compile but change behaviour.
         ErrorType dialogState = this.dialogState;
         UploadState uiState = this.uiState;
         Function1 onRetry = this.onRetry;
         String message = this.message;
         CaptureEditor editor = this.editor;
         Context context = this.context;
         PhotoSessionLimits listState = this.listState;
         NavigationContext navigation = this.navigation;
         ProcessingOptionsDetail menuState = this.menuState;
         boolean pickerSelectable = this.selectable;
         b_2.e(null, null, 0, null, null, null, pickerWidth, null, pickerHeight, null, pickerBackground, null, null, null, null, false,
               ComposableLambdaKt.rememberComposableLambda(564553226, true, new PickerContent(uiState, onRetry, message, editor, context, listState, this.session, navigation, menuState, pickerSelectable, this.theme, dialogState, 1), composer, 54),
               composer, 100663296, 6, 3072, 8370943);
      }

      return Unit.INSTANCE;
   }
}
