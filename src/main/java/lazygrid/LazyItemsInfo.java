/*
 * Exposes the grid state's current layout through LazyLayoutInfoProvider. Item indexes and counts
 * come from the state's latest layout info and scroll position, and remeasure forwards to the
 * state's remeasurement handle.
 */
package lazygrid;

import layout.RemeasureHandle;

import nodes.LayoutNodeHandle;

import app.shared.helpers.CollectionUtils;

import lazylayout.LazyLayoutInfoProvider;

public final class LazyItemsInfo implements LazyLayoutInfoProvider {
    public final MyFoldersListContinuation state;

    public LazyItemsInfo(MyFoldersListContinuation state) {
        this.state = state;
    }

    @Override
    public final int getFirstItemIndex() {
        // Reads the index of the first visible item, so it relies on visibleItemsInfo having
        // entries, which hasItems reports.
        return ((LazyGridPlaceable)CollectionUtils.first(this.state.getLayoutInfo().visibleItemsInfo)).index;
    }

    @Override
    public final int getFirstVisibleItemIndex() {
        return this.state.scrollPosition.index.getIntValue();
    }

    @Override
    public final int getItemCount() {
        return this.state.getLayoutInfo().totalItemsCount;
    }

    @Override
    public final boolean hasItems() {
        return !this.state.getLayoutInfo().visibleItemsInfo.isEmpty();
    }

    @Override
    public final void remeasure() {
        // With no remeasurement handle attached there is nothing to remeasure, and the call does
        // nothing.
        RemeasureHandle remeasurement = this.state.remeasurement;
        if(remeasurement != null) {
            ((LayoutNodeHandle)remeasurement).forceRemeasure();
        }
    }
}
