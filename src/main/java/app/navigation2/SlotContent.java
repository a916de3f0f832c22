/*
 * Five singleton composable bodies that differ only by variant. Unless the Composer may skip
 * because the low two flag bits equal 2, each one renders a different screen: icon content,
 * progress for MyOrgRoute, progress for MenuRoute, the library screen, or album tabs. TabContents
 * wraps these singletons as the contents of the tabs.
 */
package app.navigation2;

import app.album.AlbumsScreen;
import icons.IconComponents;
import app.navigation.MenuRoute;
import app.navigation.MyOrgRoute;
import app.ui.items.LibraryScreens;
import progress.ProgressIndicatorKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotContent implements Function2 {
   /**
    * The singletons map to variants 0 through 4. Any value outside 0 to 3 falls into the default
    * branch, so a new instance with an unmatched variant shows album tabs.
    */
   public static final SlotContent firstSlot = new SlotContent(0);
   public static final SlotContent secondSlot = new SlotContent(1);
   public static final SlotContent thirdSlot = new SlotContent(2);
   public static final SlotContent fourthSlot = new SlotContent(3);
   public static final SlotContent fifthSlot = new SlotContent(4);
   // Selects which slot this instance renders
   public final int variant;

   public SlotContent(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // For example, changed 2 gives 2 & 3 = 2, so a skipping Composer skips, while changed
            // 0 or 3 always renders.
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The leading arguments 0, null and null are passed as fixed literals, not taken
               // from this instance.
               IconComponents.showIcon(0, null, null, composer);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Variants 1 and 2 both call showProgress with flags 6 and differ only in the route
               // passed.
               ProgressIndicatorKt.showProgress(MyOrgRoute.INSTANCE, composer, 6);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ProgressIndicatorKt.showProgress(MenuRoute.INSTANCE, composer, 6);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               LibraryScreens.libraryScreen(0, null, null, composer);
            }
            return Unit.INSTANCE;
         }
         // Variant 4, used by fifthSlot, lands here along with any other unmatched value.
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               AlbumsScreen.showAlbumTabs(0, null, null, composer);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
