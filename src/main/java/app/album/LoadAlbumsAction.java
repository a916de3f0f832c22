/*
 * Starts an album update in the background when invoked. Each call builds a new AlbumUpdateTask
 * from the stored user, list view model, two lists and navigation context, and launches it as a
 * coroutine in the stored scope.
 */
package app.album;

import app.location.FilteredListViewModel;
import app.tasks.AlbumUpdateTask;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LoadAlbumsAction implements Function0 {
    public final CoroutineScope scope;
    public final UserContext userContext;
    public final FilteredListViewModel viewModel;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final NavigationContext navigationContext;

    public LoadAlbumsAction(CoroutineScope scope, UserContext userContext, FilteredListViewModel viewModel, ArrayList firstList, ArrayList secondList, NavigationContext navigationContext) {
        this.scope = scope;
        this.userContext = userContext;
        this.viewModel = viewModel;
        this.firstList = firstList;
        this.secondList = secondList;
        this.navigationContext = navigationContext;
    }

    @Override
    public final Object invoke() {
        AlbumUpdateTask task = new AlbumUpdateTask(userContext, viewModel, firstList, secondList, navigationContext, null, 7);
        // launch returns at once, so invoke yields Unit without waiting for the task.
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the task immediately as a child of the scope, so it is cancelled along with
        // the scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
