/*
 * Adapts two different composable screens to one two-argument function so they can be passed as
 * content. The constructor that is called fixes variant, and invoke casts the shared fields back
 * to that constructor's types. Variant 0 shows folder item actions through LibraryScreens, and any
 * other variant shows a profile's share access section through SharingComposablesKt.
 */
package app.ui.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.location.FilteredListViewModel;
import app.schema.AccessLevel;
import app.schema.PublicProfileInfo;
import app.sharing.ui.SharingComposablesKt;

import ai.misato.navigation.NavigationContext;
import ai.misato.schema.FolderInfo;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FolderScreenContent2 implements Function2 {
   public final int variant;
   public final Object target;
   public final Object secondary;
   public final Object tertiary;
   public final boolean enabled;
   public final Function1 callback;
   public final Object info;
   public final NavigationContext navigation;

   /**
    * Sharing form: target is the profile, secondary and tertiary are access levels, and info holds
    * the Function0 action rather than folder data.
    */
   public FolderScreenContent2(PublicProfileInfo target, AccessLevel secondary, AccessLevel tertiary, boolean enabled, Function1 callback, Function0 info, NavigationContext navigation, int flags) {
      this.variant = 1;
      this.target = target;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.enabled = enabled;
      this.callback = callback;
      this.info = info;
      this.navigation = navigation;
   }

   /**
    * List form: target is the list view model, secondary the AccountType, tertiary a content
    * Function2 and info the FolderInfo; invoke casts to exactly these types.
    */
   public FolderScreenContent2(FilteredListViewModel target, NavigationContext navigation, AccountType secondary, Function2 tertiary, Function1 callback, boolean enabled, FolderInfo info, int flags) {
      this.variant = 0;
      this.target = target;
      this.navigation = navigation;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.callback = callback;
      this.enabled = enabled;
      this.info = info;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      switch (this.variant) {
         case 0:
            FilteredListViewModel model = (FilteredListViewModel) this.target;
            AccountType token = (AccountType) this.secondary;
            Function2 content = (Function2) this.tertiary;
            FolderInfo folder = (FolderInfo) this.info;
            Composer composer = (Composer) o1;
            ((Integer) o2).intValue();
            // The callee's changed flags are rebuilt from 1 through updateChangedFlags instead of
            // being forwarded, so every call passes the same flags regardless of the caller's.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            LibraryScreens.showItemActions(model, this.navigation, token, content, this.callback, this.enabled, folder, composer, changedFlags);
            break;
         default:
            PublicProfileInfo profile = (PublicProfileInfo) this.target;
            AccessLevel currentLevel = (AccessLevel) this.secondary;
            AccessLevel otherLevel = (AccessLevel) this.tertiary;
            Function0 action = (Function0) this.info;
            Composer sharingComposer = (Composer) o1;
            ((Integer) o2).intValue();
            int sharingFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            SharingComposablesKt.ShareAccessSection(profile, currentLevel, otherLevel, this.enabled, this.callback, action, this.navigation, sharingComposer, sharingFlags);
      }

      return Unit.INSTANCE;
   }
}
