package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import app.capture.actions.NavigateAction;
import checks.Preconditions;
import colors.ColorValue;
import app.util2.AppHelpers;
import palette.ColorScheme;
import palette.LocalColors;
import richtext.MutableRange;
import richtext.Range;
import richtext.StyledText;
import richtext.TextSpanStyle;
import app.ui2.PanelContent;
import spacing.EdgeInsets;
import textstyle.TextAlignment;
import textviews.TextComposables;
import app.http.pipeline.AppTheme;
import app.ui3.AppIcons;
import app.ui3.Percent;
import app.ui3.Pixel;
import widgets.Widgets;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Object Masking settings row: a clickable toggle row followed by explanatory text whose trailing
 * link navigates.
 */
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
      if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Percent width = new Percent(100);
         Pixel height = new Pixel(48);
         long rowColor = AppTheme.colors(composer).rowBackground;
         EdgeInsets padding = Widgets.symmetricPadding(16, 0, 2);
         // The row is disabled while the upload state is inactive.
         Boolean enabled = !this.uploadState.inactive;
         ColorValue background = new ColorValue(rowColor);
         composer.startReplaceGroup(-1633490746);
         Function1 onToggle = this.onToggle;
         boolean toggleChanged = composer.changed(onToggle);
         boolean checked = this.checked;
         // Both the callback and the checked value are change keys; without checked, the
         // remembered thunk would keep flipping a stale value.
         boolean changed = toggleChanged | composer.c(checked);
         Object toggleAction = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (changed || toggleAction == empty) {
            toggleAction = new ToggleAction2(onToggle, checked, 0);
            composer.updateRememberedValue(toggleAction);
         }

         Function0 onClick = (Function0) toggleAction;
         composer.endReplaceGroup();
         AppHelpers.drawScaffoldLayout(null, null, enabled, null, null, 0, null, null, width, height, null, null, background, null, null, null, padding, onClick, false,
               ComposableLambdaKt.rememberComposableLambda(695324187, true, new PanelContent(onToggle, 1, checked), composer, 54), composer, 905969664, 100663296, 3072, 7585019);
         composer.startReplaceGroup(-1171566655);
         // The annotated text is built by hand: append plain text, open a styled range at the
         // current length, append the link text.
         StringBuilder builder = new StringBuilder(16);
         ArrayList spans = new ArrayList<>();
         ArrayList openRanges = new ArrayList<>();
         new ArrayList<>();
         builder.append("Object Masking can be helpful when processing detailed, small objects.");
         TextSpanStyle linkStyle = new TextSpanStyle(AppTheme.colors(composer).linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
         // the styled range starts where the link text is appended
         MutableRange linkRange = new MutableRange(linkStyle, builder.length(), 0, 12);
         spans.add(linkRange);
         openRanges.add(linkRange);
         spans.size();
         builder.append(" Learn more");
         String text = builder.toString();
         ArrayList ranges = new ArrayList<>(openRanges.size());
         int count = openRanges.size();

         // Any range still open is closed at the end of the text; here the link therefore runs to
         // the last character.
         for (int i = 0; i < count; i++) {
            MutableRange range = (MutableRange) openRanges.get(i);
            int end = builder.length();
            int rangeEnd = range.end;
            if (rangeEnd != Integer.MIN_VALUE) {
               end = rangeEnd;
            }

            // Guards a range whose end would still be the unset marker.
            if (end == Integer.MIN_VALUE) {
               Preconditions.fail("Item.end should be set first");
            }

            ranges.add(new Range(range.item, range.start, end, range.tag));
         }

         StyledText styledText = new StyledText(text, ranges);
         composer.endReplaceGroup();
         AppIcons weight = AppIcons.REGULAR;
         long bodyColor = ((ColorScheme) composer.consume(LocalColors.KEY)).bodyText;
         ColorValue textColor = new ColorValue(bodyColor);
         Integer lineCount = 2;
         TextAlignment alignment = new TextAlignment(5);
         composer.startReplaceGroup(5004770);
         NavigationContext navigation = this.navigation;
         boolean navigationChanged = composer.changedInstance(navigation);
         Object linkAction = composer.rememberedValue();
         if (navigationChanged || linkAction == empty) {
            // Remembered per navigation context, so a new context yields a new link action.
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
