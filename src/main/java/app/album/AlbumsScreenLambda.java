/*
 * Captures a view model, two booleans, an action, a navigation context and a changed-flags value,
 * and on each invoke forwards them with the given Composer to AlbumListItemKt.AlbumListItem.
 */
package app.album;

import androidx.compose.runtime.RecomposeScopeImplKt;


import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlbumsScreenLambda implements Function2 {
    public final AlbumViewModel viewModel;
    public final boolean firstOption;
    public final boolean secondOption;
    public final Function0 action;
    public final NavigationContext navigationContext;
    public final int changed;

    public AlbumsScreenLambda(AlbumViewModel viewModel, boolean firstOption, boolean secondOption, Function0 action, NavigationContext navigationContext, int changed) {
        this.viewModel = viewModel;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.action = action;
        this.navigationContext = navigationContext;
        this.changed = changed;
    }

    /**
     * The second argument is ignored, and the flags come from the stored changed value with bit 0
     * set. For example, changed = 4 passes 5 into updateChangedFlags.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AlbumListItemKt.AlbumListItem(viewModel, firstOption, secondOption, action, navigationContext, composer, flags);
        return Unit.INSTANCE;
    }
}
