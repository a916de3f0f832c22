package app.ui3;

import androidx.compose.ui.Modifier;

public abstract class DefaultTypography {
   public static final Modifier defaultArrangement;

   /** The kit's text styles (AppIcons) under the names that the screens give them. */
   public static final AppIcons title = AppIcons.Title;
   public static final AppIcons body = AppIcons.Body;
   public static final AppIcons label = AppIcons.Footnote;
   public static final AppIcons callout = AppIcons.Callout;
   public static final AppIcons caption = AppIcons.Footnote;
   public static final AppIcons button = AppIcons.Callout;
   public static final AppIcons indicator = AppIcons.Indicator;

   static {
      // Exposes the empty Modifier (its companion) under this field.
      defaultArrangement = Modifier.Companion;
   }
}
