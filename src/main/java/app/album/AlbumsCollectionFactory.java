/*
 * Builds a new FilteredListViewModel over the user's mySolosCollection on each invoke, with the
 * filter and optional name picked by mode. AlbumsScreen.showAlbumTabs remembers one of these with
 * mode 1 for each UserContext and passes it as the factory to rememberWithKeys.
 */
package app.album;

import app.filters.CollectionFilter;
import app.location.FilteredListViewModel;

import ai.misato.user.UserContext;

import kotlin.jvm.functions.Function0;

public final class AlbumsCollectionFactory implements Function0 {
    // selects which collection view model is built
    public final int mode;
    public final UserContext userContext;

    public AlbumsCollectionFactory(UserContext userContext, int mode) {
        this.mode = mode;
        this.userContext = userContext;
    }

    @Override
    public final Object invoke() {
        // Only 0 takes the first branch. Any other value, such as the 1 used by showAlbumTabs,
        // gets CollectionFilter(16) and the name "MyAlbumsCollection".
        switch (mode) {
            case 0:
                return new FilteredListViewModel(userContext.collections().mySolosCollection, new CollectionFilter(11), null, null);
            default:
                return new FilteredListViewModel(userContext.collections().mySolosCollection, new CollectionFilter(16), null, "MyAlbumsCollection");
        }
    }
}
