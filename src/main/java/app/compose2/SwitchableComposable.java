/*
 * A two-argument composable body that draws nothing. Under either branch it reads the low two bits
 * of the changed flags. When those bits equal 2 and the Composer reports it may skip, it skips to
 * the end of the current group. It returns Unit either way.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
   // Selects which of the bundled composables this instance represents
   public final int variant;
   public final Function0 content;

   public SwitchableComposable(Function0 content, int variant) {
      this.variant = variant;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // Both branches run the same check, so the value of variant does not change the result.
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // For example, flags 6 give 6 & 3 = 2, so skipping is allowed, while flags 7 give 3
            // and never skip.
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
