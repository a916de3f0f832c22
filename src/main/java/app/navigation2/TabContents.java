/*
 * Wraps the shared composable bodies as untracked composable lambdas, one per tab, each under a
 * fixed integer key. All of them are built once when the class loads. TabListFactory pairs them
 * with tabs.
 */
package app.navigation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TabContents {
   public static final ComposableLambda homeContent;
   public static final ComposableLambda libraryContent;
   public static final ComposableLambda albumsContent;
   public static final ComposableLambda exploreContent;
   public static final ComposableLambda orgContent;
   public static final ComposableLambda menuContent;

   static {
      // Field order does not follow slot order. libraryContent uses fourthSlot (variant 3),
      // albumsContent uses fifthSlot (4), orgContent uses secondSlot (1), and menuContent uses
      // thirdSlot (2).
      homeContent = ComposableLambdaKt.composableLambdaInstance(-1301520140, false, SlotContent.firstSlot);
      libraryContent = ComposableLambdaKt.composableLambdaInstance(-702306505, false, SlotContent.fourthSlot);
      albumsContent = ComposableLambdaKt.composableLambdaInstance(1412695868, false, SlotContent.fifthSlot);
      // Explore uses the ExploreScreen singleton instead of a SlotContent variant.
      exploreContent = ComposableLambdaKt.composableLambdaInstance(1547235552, false, ExploreScreen.exploreScreen);
      orgContent = ComposableLambdaKt.composableLambdaInstance(-1749982299, false, SlotContent.secondSlot);
      menuContent = ComposableLambdaKt.composableLambdaInstance(-1846663809, false, SlotContent.thirdSlot);
   }
}
