/*
 * Holds one measured grid line: its items, the lane slots they sit in, each item's span and the
 * spacing after the line. It positions all items of the line at one main-axis offset. The line's
 * size is computed once, in the constructor, from the item sizes.
 */
package lazygrid;

import java.util.List;

import kotlin.Unit;

import pipeline.PipelineContext;

public final class LazyGridMeasureResult {
    public final int index;
    public final LazyGridPlaceable[] items;
    public final PipelineContext slots;
    public final List spans;
    public final int spacing;
    public final int mainAxisSize;
    public final int mainAxisSizeWithSpacing;

    public LazyGridMeasureResult(int index, LazyGridPlaceable[] items, PipelineContext slots, List spans, int spacing) {
        this.index = index;
        this.items = items;
        this.slots = slots;
        this.spans = spans;
        this.spacing = spacing;
        // The line is as tall as its tallest item; with no items the size stays 0.
        int maxSize = 0;
        for(LazyGridPlaceable item : items) {
            maxSize = Math.max(maxSize, item.mainAxisSize);
        }
        this.mainAxisSize = maxSize;
        int withSpacing = this.mainAxisSize + this.spacing;
        // Negative spacing can pull the sum below zero, so it is clamped: size 10 with spacing -15
        // gives 0.
        this.mainAxisSizeWithSpacing = withSpacing >= 0 ? withSpacing : 0;
    }

    /**
     * Walks the items in order, placing each at the position of its first lane, then moves the
     * lane cursor on by its span; with spans 2 and 1 the items go to lanes 0 and 2. The spans list
     * needs at least one entry per item, and the same array, now positioned, is returned.
     */
    public final LazyGridPlaceable[] placeItems(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        LazyGridPlaceable[] items = this.items;
        int itemIndex = 0;
        int lane = 0;
        for(LazyGridPlaceable item : items) {
            int span = (int)((GridItemSpan)this.spans.get(itemIndex)).packedValue;
            // The line index becomes the item's row, and its starting lane becomes its column.
            item.setPosition(mainAxisOffset, ((int[])this.slots.positions)[lane], layoutWidth, layoutHeight, this.index, lane);
            Unit unit = Unit.INSTANCE;
            lane += span;
            ++itemIndex;
        }
        return items;
    }
}
