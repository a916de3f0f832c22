/*
 * ViewModel that keeps LoaderInfo entries in a SparseItems collection. When it is cleared, it
 * tears down every entry's state and then empties the collection in place.
 */
package app.loader;

import app.holder.TypedHolder;

import app.core.ItemListState;

import androidx.fragment.app.b0_2;
import androidx.lifecycle.ViewModel;

import collection.SparseItems;

public class LoaderViewModel extends ViewModel {
    public static final b0_2 FACTORY = new b0_2(1);
    public final SparseItems loaders = new SparseItems(0);
    public boolean isStarted = false;

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        LoaderInfo info;
        SparseItems items = this.loaders;
        int size = items.size();
        // For each entry: reset and stop its state, drop the pending observer, check ownership,
        // then mark the state released.
        for (int i = 0; i < size; i++) {
            info = (LoaderInfo) items.valueAt(i);
            ItemListState state = info.listener;
            state.reset();
            state.stopped = true;
            TypedHolder holder = info.pendingObserver;
            if (holder != null) {
                info.i(holder);
            }
            // Ownership must match: a missing owner throws IllegalStateException and a different
            // LoaderInfo throws IllegalArgumentException, which ends the loop for the remaining
            // entries.
            LoaderInfo owner = state.owner;
            if (owner == null) {
                throw new IllegalStateException("No listener register");
            }
            if (owner != info) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            state.owner = null;
            if (holder != null) {
                boolean delivered = holder.delivered;
            }
            // The final flags leave the state released, inactive, not stopped and with
            // contentChanged cleared.
            state.released = true;
            state.active = false;
            state.stopped = false;
            state.contentChanged = false;
        }
        // Nulls each value slot up to the raw size field, then sets size to zero and clears
        // compactNeeded, so the collection is empty without being reallocated.
        int size2 = items.size;
        Object[] objArr = items.values;
        for (int i2 = 0; i2 < size2; i2++) {
            objArr[i2] = null;
        }
        items.size = 0;
        items.compactNeeded = false;
    }
}
