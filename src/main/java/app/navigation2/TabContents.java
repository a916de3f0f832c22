package app.navigation2;

import lambda.ComposableLambda;

/**
 * Binds each tab's content to a fixed key; the home content uses the icon slot and is not used by
 * TabListFactory.
 */
public abstract class TabContents {
   public static final ComposableLambda homeContent;
   public static final ComposableLambda libraryContent;
   public static final ComposableLambda albumsContent;
   public static final ComposableLambda exploreContent;
   public static final ComposableLambda orgContent;
   public static final ComposableLambda menuContent;

   static {
      // The slot indices do not follow declaration order: library is fourthSlot and albums is
      // fifthSlot.
      homeContent = new ComposableLambda(SlotContent.firstSlot, -1301520140, false);
      libraryContent = new ComposableLambda(SlotContent.fourthSlot, -702306505, false);
      albumsContent = new ComposableLambda(SlotContent.fifthSlot, 1412695868, false);
      exploreContent = new ComposableLambda(ExploreScreen.exploreScreen, 1547235552, false);
      orgContent = new ComposableLambda(SlotContent.secondSlot, -1749982299, false);
      menuContent = new ComposableLambda(SlotContent.thirdSlot, -1846663809, false);
   }
}
