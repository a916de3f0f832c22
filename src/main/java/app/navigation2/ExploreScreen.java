/*
 * A stateless composable body, shared through one singleton, that shows the Explore React Native
 * route. It does this unless the low two flag bits equal 2 and the Composer allows skipping.
 */
package app.navigation2;

import ai.misato.react.ReactNativeRoute;
import ai.misato.react.ReactNativeViewKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExploreScreen implements Function2 {
   public static final ExploreScreen exploreScreen = new ExploreScreen();

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The literal 6 is passed to ReactNativeView as its flags, not derived from the incoming
         // changed value.
         ReactNativeViewKt.ReactNativeView(ReactNativeRoute.Explore.INSTANCE, composer, 6);
      }
      return Unit.INSTANCE;
   }
}
