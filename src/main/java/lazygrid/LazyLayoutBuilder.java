/*
 * Builds a grid's item list. It owns the items holder and a LazyItemsState that points back at it,
 * then hands itself to the content function.
 */
package lazygrid;

import app.compose.util.ComposeHelpers;

import holder.ItemsHolder;

import kotlin.jvm.functions.Function1;

public final class LazyLayoutBuilder extends ComposeHelpers {
    public final LazyItemsState itemsState;
    public final ItemsHolder itemsProvider;

    public LazyLayoutBuilder(Function1 content) {
        this.itemsState = new LazyItemsState(this);
        this.itemsProvider = new ItemsHolder(1, (byte) 0);
        // Both fields are assigned before this call, so content can already use itemsState and
        // itemsProvider.
        content.invoke(this);
    }

    @Override
    public final ItemsHolder getItemsProvider() {
        return this.itemsProvider;
    }
}
