/*
 * Holds one shared default ConnectionStateFilter. It is built once, when the class loads, from
 * mostly empty, zero and false arguments, a vertical orientation and a coroutine scope over an
 * empty context.
 */
package lazygrid;

import download.ExtraListState;
import app.background.tasks.FirebaseScopes;

import contexts.CoroutineScope2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import orientation.SplitOrientation;

public abstract class LazyLayoutDefaults {
    public static final ConnectionStateFilter DEFAULT;

    static {
        ExtraListState listState = new ExtraListState(1);
        EmptyList emptyList = EmptyList.INSTANCE;
        CoroutineScope2 scope = FirebaseScopes.createScope(EmptyCoroutineContext.INSTANCE);
        DEFAULT = new ConnectionStateFilter(null, 0, false, 0.0f, listState, false, scope, ClientState.EMPTY, emptyList, 0, 0, 0, SplitOrientation.Vertical, 0, 0);
    }
}
