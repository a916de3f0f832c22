/*
 * Measures a single grid item by index. It looks up the item's key and content type, measures its
 * content under the given constraints, and wraps the resulting placeables in a LazyGridPlaceable
 * together with the layout direction and the state's item animator. The cross-axis size is taken
 * from whichever dimension the constraints fix.
 */
package lazygrid;

import java.util.List;

import lazylayout.ItemMeasureScope;
import lazylayout.MeasuredItemFactory;

import unit.PackedConstraints;

public final class LazyItemMeasurer implements MeasuredItemFactory {
    public final ItemMeasureScope scope;
    public final MyFoldersListContinuation state;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long visualOffset;
    public final ContactInfo itemProvider;
    public final ItemMeasureScope measureScope;
    public final int spacing;

    public LazyItemMeasurer(ContactInfo itemProvider, ItemMeasureScope measureScope, int spacing, MyFoldersListContinuation state, int beforeContentPadding, int afterContentPadding, long visualOffset) {
        this.scope = measureScope;
        this.state = state;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.visualOffset = visualOffset;
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        this.spacing = spacing;
    }

    /**
     * The spacing argument, not the field, goes into the placeable, so the caller picks the
     * spacing for each line; measureLine passes 0 for the last line.
     */
    public final LazyGridPlaceable measure(int index, int lane, int span, int spacing, long constraints) {
        ContactInfo itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.intervalContent.getContentType(index);
        List placeables = this.measureScope.measure(index, constraints);
        int crossAxisSize;
        // A fixed width is checked first, then a fixed height; constraints that fix neither throw
        // IllegalArgumentException.
        if(PackedConstraints.hasFixedWidth(constraints)) {
            crossAxisSize = PackedConstraints.fixedWidth(constraints);
        }
        else {
            if(!PackedConstraints.hasFixedHeight(constraints)) {
                throw new IllegalArgumentException("does not have fixed height");
            }
            crossAxisSize = PackedConstraints.fixedHeight(constraints);
        }
        return new LazyGridPlaceable(index, key, crossAxisSize, spacing, this.scope.layoutScope.getLayoutDirection(), this.beforeContentPadding, this.afterContentPadding, placeables, this.visualOffset, contentType, this.state.itemAnimator, constraints, lane, span);
    }
}
