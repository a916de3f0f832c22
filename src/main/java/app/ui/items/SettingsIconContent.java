/*
 * Supplies small composable pieces chosen by variant: variants 0 to 3 draw icons and return Unit,
 * while 4 and 5 return the localized ThisCannotBeUndone string, so callers of those two receive a
 * String. Shared static instances exist for variants 0 through 5, so callers need not create new
 * objects.
 */
package app.ui.items;

import androidx.compose.runtime.Composer;

import icons.IconComponents;
import ai.misato.help.HelpInfo;
import androidx.compose.ui.res.StringResources_androidKt;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsIconContent implements Function2 {
   public static final SettingsIconContent iconDownload = new SettingsIconContent(0);
   public static final SettingsIconContent objectMasking = new SettingsIconContent(1);
   public static final SettingsIconContent detailSetting = new SettingsIconContent(2);
   public static final SettingsIconContent iconDownloadSmall = new SettingsIconContent(3);
   public static final SettingsIconContent undoWarning = new SettingsIconContent(4);
   public static final SettingsIconContent undoWarningAlt = new SettingsIconContent(5);
   public final int variant;

   public SettingsIconContent(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The tint comes from the theme's iconTint, so the icon follows theme changes.
               long tint = ((ThemeColors) composer.consume(ColorSchemeLocal.local)).iconTint;
               IconComponents.DrawableIcon(ai.misato.R.drawable.icon_download, tint, null, null, null, null, null, null, null, null, null, null, false, null, null, composer, 0, 0, 1048572);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Draws the help-topic icon for ObjectMasking; case 2 does the same for
               // DetailSetting.
               IconComponents.TopicIcon(HelpInfo.ObjectMasking, null, composer, 6);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               IconComponents.TopicIcon(HelpInfo.DetailSetting, null, composer, 6);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Same drawable as case 0, but with no theme tint and with 32 passed in the third
               // position.
               IconComponents.DrawableIcon(ai.misato.R.drawable.icon_download, null, 32, null, null, null, null, null, null, null, null, null, false, null, null, composer, 3072, 0, 1048566);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            // The string variants never check the skip flags; they must always return a value, so
            // the resource is read on every call.
            Composer composer = (Composer) o1;
            ((Number) o2).intValue();
            composer.startReplaceGroup(2099327564);
            // The lookup sits in its own replace group so it has a stable slot; case 5 is
            // identical apart from the group key.
            String message = StringResources_androidKt.stringResource(ai.misato.R.string.ThisCannotBeUndone, composer, 0);
            composer.endReplaceGroup();
            return message;
         }
         default: {
            Composer composer = (Composer) o1;
            ((Number) o2).intValue();
            composer.startReplaceGroup(1020251002);
            String message = StringResources_androidKt.stringResource(ai.misato.R.string.ThisCannotBeUndone, composer, 0);
            composer.endReplaceGroup();
            return message;
         }
      }
   }
}
