/*
 * Builds the ordered tab list on demand: Library, then Albums if enabled, Explore, Org if enabled,
 * and Menu. Each tab is paired with its content lambda from TabContents.
 */
package app.navigation2;

import app.ui3.TabItem;

import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class TabListFactory implements Function0 {
   public final boolean showAlbums;
   public final boolean showOrg;

   public TabListFactory(boolean showAlbums, boolean showOrg) {
      this.showAlbums = showAlbums;
      this.showOrg = showOrg;
   }

   @Override
   public final Object invoke() {
      // The order of the add calls is the tab order, and build returns the finished list.
      List builder = CollectionsKt.createListBuilder();
      builder.add(new TabItem(Tab.Library, TabContents.libraryContent));
      // With both flags false the list has three tabs, and with both true it has five.
      if (this.showAlbums) {
         builder.add(new TabItem(Tab.Albums, TabContents.albumsContent));
      }

      builder.add(new TabItem(Tab.Explore, TabContents.exploreContent));
      if (this.showOrg) {
         builder.add(new TabItem(Tab.Org, TabContents.orgContent));
      }

      builder.add(new TabItem(Tab.Menu, TabContents.menuContent));
      return CollectionsKt.build(builder);
   }
}
