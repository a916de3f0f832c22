/*
 * One measured grid item: it wraps the placeables measured for a single index, derives its
 * main-axis size from the tallest of them and records where it was last placed. setPosition,
 * reached from LazyGridMeasureResult.placeItems or from place, stores a packed offset plus a row
 * and a column, and every placeable of the item shares that one offset. Until then the offset is
 * 0, row and column are -1 and mainAxisLayoutSize is Integer.MIN_VALUE.
 */
package lazygrid;

import java.util.List;

import layout.MeasuredPlaceable;

import lazylayout.MeasuredLazyItem;

import packing.IntPairs;

import tasks.TaskAwaiter;

import unit.Direction;

public final class LazyGridPlaceable implements ComposableRenderer, MeasuredLazyItem {
    public final int index;
    public final Object key;
    public final int crossAxisSize;
    public final Direction layoutDirection;
    public final List placeables;
    public final long visualOffset;
    public final Object contentType;
    public final androidx.compose.foundation.lazy.layout.a_2 animator;
    public final int lane;
    public final int span;
    public int mainAxisLayoutSize;
    public final int mainAxisSize;
    public final int mainAxisSizeWithSpacings;
    /**
     * The cross-axis size and the main-axis size, packed into one long by IntPairs.pack with the
     * cross size first.
     */
    public final long size;
    public long offset;
    public int row;
    public int column;

    public LazyGridPlaceable(int index, Object key, int crossAxisSize, int spacing, Direction layoutDirection, int beforeContentPadding, int afterContentPadding, List placeables, long visualOffset, Object contentType, androidx.compose.foundation.lazy.layout.a_2 animator, long constraints, int lane, int span) {
        this.index = index;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.visualOffset = visualOffset;
        this.contentType = contentType;
        this.animator = animator;
        this.lane = lane;
        this.span = span;
        this.mainAxisLayoutSize = Integer.MIN_VALUE;
        int count = placeables.size();
        int maxHeight = 0;
        for(int i = 0; i < count; ++i) {
            // Every placeable's height counts; with an empty list the size is 0.
            maxHeight = Math.max(maxHeight, ((MeasuredPlaceable)placeables.get(i)).height);
        }
        this.mainAxisSize = maxHeight;
        int withSpacings = spacing + this.mainAxisSize;
        // Clamped at zero, so a negative spacing larger than the height gives 0 rather than a
        // negative value.
        this.mainAxisSizeWithSpacings = withSpacings >= 0 ? withSpacings : 0;
        this.size = IntPairs.pack(this.crossAxisSize, this.mainAxisSize);
        this.offset = 0L;
        this.row = -1;
        this.column = -1;
    }

    /**
     * Positions the item outside any line: cross offset 0, with row and column both -1.
     */
    public final void place(int mainAxisOffset, int crossAxisLayoutSize, int mainAxisLayoutSize) {
        this.setPosition(mainAxisOffset, 0, crossAxisLayoutSize, mainAxisLayoutSize, -1, -1);
    }

    @Override
    public final int getSpan() {
        return this.span;
    }

    @Override
    public final int getPlaceablesCount() {
        return this.placeables.size();
    }

    @Override
    public final int getMainAxisSizeWithSpacings() {
        return this.mainAxisSizeWithSpacings;
    }

    @Override
    public final Object getParentData(int i) {
        return ((MeasuredPlaceable)this.placeables.get(i)).getParentData();
    }

    /**
     * The index is ignored, since all placeables share the item's single offset.
     */
    @Override
    public final long getOffset(int i) {
        return this.offset;
    }

    @Override
    public final int getLane() {
        return this.lane;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    /**
     * Stores the layout size, then packs the cross offset followed by the main offset. In Rtl, a
     * 100-wide item at cross offset 0 in a 300-wide layout lands at 300 - 0 - 100 = 200.
     */
    public final void setPosition(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int mainAxisLayoutSize, int row, int column) {
        this.mainAxisLayoutSize = mainAxisLayoutSize;
        // In right-to-left layouts the cross axis position is mirrored.
        this.offset = TaskAwaiter.packOffset(this.layoutDirection == Direction.Rtl ? layoutWidth - crossAxisOffset - this.crossAxisSize : crossAxisOffset, mainAxisOffset);
        this.row = row;
        this.column = column;
    }
}
