/*
 * Renders the object masking setting: a full-width clickable row that flips the checked value
 * through onToggle, followed by a description whose trailing link text runs a navigation action.
 * Both click handlers are cached in composer slots, so they are rebuilt only when the values they
 * capture change. The row's inner content is delegated to a PanelContent lambda that gets the same
 * onToggle and checked.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import app.capture.actions.NavigateAction;
import androidx.compose.ui.text.AnnotatedString;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import com.facebook.imagepipeline.nativecode.KitKt;
import androidx.compose.foundation.layout.PaddingValues;
import app.util2.AppHelpers;
import app.ui2.PanelContent;
import textviews.TextComposables;
import app.ui3.AppIcons;
import app.ui3.Percent;
import app.ui3.Pixel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObjectMaskingContent implements Function2 {
   public final UploadState uploadState;
   public final Function1 onToggle;
   public final boolean checked;
   public final NavigationContext navigation;

   public ObjectMaskingContent(UploadState uploadState, Function1 onToggle, boolean checked, NavigationContext navigation) {
      this.uploadState = uploadState;
      this.onToggle = onToggle;
      this.checked = checked;
      this.navigation = navigation;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      Composer composer = (Composer) o1;
      // When the changed flags report no change and the composer may skip, nothing is emitted;
      // otherwise the whole body runs again.
      if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Percent width = new Percent(100);
         Pixel height = new Pixel(48);
         ThemeColors colors = (ThemeColors) composer.consume(ColorSchemeLocal.local);
         long rowColor = colors.rowBackground;
         PaddingValues padding = KitKt.insets(16, 0, 16, 0);
         // The row is disabled while an upload is under way (a busy upload state).
         Boolean enabled = !this.uploadState.enabled;
         Long background = rowColor;
         // This group gives the cached toggle action a stable slot; it is rebuilt when onToggle or
         // checked changes, or on first composition while the slot still holds the empty marker.
         composer.startReplaceGroup(-1633490746);
         Function1 onToggle = this.onToggle;
         boolean toggleChanged = composer.changed(onToggle);
         boolean checked = this.checked;
         boolean changed = toggleChanged | composer.changed(checked);
         Object toggleAction = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (changed || toggleAction == empty) {
            // Example: with checked true, the stored action calls onToggle(false) when the row is
            // clicked.
            toggleAction = new ToggleAction2(onToggle, checked, 0);
            composer.updateRememberedValue(toggleAction);
         }

         Function0 onClick = (Function0) toggleAction;
         composer.endReplaceGroup();
         // The row body is a lambda remembered by the composer, so it keeps one instance across
         // recompositions while picking up the current onToggle and checked.
         AppHelpers.drawScaffoldLayout(null, null, enabled, null, null, 0, null, null, width, height, null, null, background, null, null, null, padding, onClick, false,
               ComposableLambdaKt.rememberComposableLambda(695324187, true, new PanelContent(onToggle, 1, checked), composer, 54), composer, 905969664, 100663296, 3072, 7585019);
         composer.startReplaceGroup(-1171566655);
         // The link text is appended under the link style, which runs to the end of the text.
         AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
         builder.append("Object Masking can be helpful when processing detailed, small objects.");
         builder.pushStyle(KitKt.spanStyle(colors.linkColor));
         builder.append(" Learn more");
         // The annotated text is not cached, so it is built anew on every run of this body, with
         // its colors read from the current theme.
         AnnotatedString styledText = builder.toAnnotatedString();
         composer.endReplaceGroup();
         AppIcons weight = AppIcons.REGULAR;
         long bodyColor = colors.contentColor;
         Long textColor = bodyColor;
         Integer lineCount = 2;
         // TextAlign.Start
         Integer alignment = 5;
         composer.startReplaceGroup(5004770);
         NavigationContext navigation = this.navigation;
         boolean navigationChanged = composer.changedInstance(navigation);
         // Reuses the empty marker fetched for the toggle group; the navigate action is rebuilt
         // only when the navigation instance changes.
         Object linkAction = composer.rememberedValue();
         if (navigationChanged || linkAction == empty) {
            linkAction = new NavigateAction(navigation, 6);
            composer.updateRememberedValue(linkAction);
         }

         Function0 onLinkClick = (Function0) linkAction;
         composer.endReplaceGroup();
         TextComposables.TextFieldContent(styledText, textColor, weight, null, lineCount, null, null, alignment, null, null, null, null, onLinkClick, false, null, composer, 196992, 0, 0, 125828568);
      }

      return Unit.INSTANCE;
   }
}
