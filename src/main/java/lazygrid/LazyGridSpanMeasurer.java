/*
 * Measures a grid one line at a time. It asks spanLayoutProvider which items and spans form a
 * line, turns each item's lanes into width constraints from the slot arrays, and has
 * measuredItemProvider measure the item. The measured items are wrapped in a LazyGridMeasureResult
 * that can later place them. measureLine casts this to LazyGridMeasurer to read the slots, so only
 * that subclass can use it.
 */
package lazygrid;

import java.util.List;

import kotlin.Unit;

import pipeline.PipelineContext;

import unit.Checks;
import unit.ConstraintsFactory;

public abstract class LazyGridSpanMeasurer {
    public final PipelineContext slots;
    public final int itemsCount;
    public final int spacing;
    public final LazyItemMeasurer measuredItemProvider;
    public final LazyItemsState spanLayoutProvider;

    public LazyGridSpanMeasurer(PipelineContext slots, int itemsCount, int spacing, LazyItemMeasurer measuredItemProvider, LazyItemsState spanLayoutProvider) {
        this.slots = slots;
        this.itemsCount = itemsCount;
        this.spacing = spacing;
        this.measuredItemProvider = measuredItemProvider;
        this.spanLayoutProvider = spanLayoutProvider;
    }

    /**
     * Finds the width covered by span lanes starting at lane. One lane uses its own size; more
     * lanes run from the start of the first lane to the end of the last. With positions 0, 100,
     * 200, 300 and sizes of 100, lane 1 with span 3 gives 100 + 300 - 100 = 300. A negative result
     * is clamped to 0, and the constraints take that width as both of their first two bounds,
     * followed by 0 and Integer.MAX_VALUE.
     */
    public final long getSpanSize(int lane, int span) {
        PipelineContext slots = this.slots;
        int width = span == 1 ? ((int[])slots.sizes)[lane] : ((int[])slots.sizes)[span + lane - 1] + ((int[])slots.positions)[span + lane - 1] - ((int[])slots.positions)[lane];
        if(width < 0) {
            width = 0;
        }
        if(width < 0) {
            Checks.throwIllegalArgument("width must be >= 0");
        }
        return ConstraintsFactory.create(width, width, 0, Integer.MAX_VALUE);
    }

    public final LazyGridMeasureResult measureLine(int lineIndex) {
        LazyItemsPage page = this.spanLayoutProvider.getPage(lineIndex);
        int firstIndex = page.index;
        List spans = page.items;
        int count = spans.size();
        // The last line gets no spacing after it.
        int spacing = count == 0 || firstIndex + count == this.itemsCount ? 0 : this.spacing;
        LazyGridPlaceable[] items = new LazyGridPlaceable[count];
        int lane = 0;
        for(int i = 0; i < count; ++i) {
            int span = (int)(((GridItemSpan)spans.get(i)).packedValue);
            // Each item's constraints come from the lane it starts at, and the cursor then moves
            // on by its span: spans 1 and 2 start at lanes 0 and 1.
            long constraints = this.getSpanSize(lane, span);
            LazyGridPlaceable item = this.measuredItemProvider.measure(firstIndex + i, lane, span, spacing, constraints);
            lane += span;
            Unit unit = Unit.INSTANCE;
            items[i] = item;
        }
        List lineSpans = page.items;
        PipelineContext slots = ((LazyGridMeasurer)this).slots;
        return new LazyGridMeasureResult(lineIndex, items, slots, lineSpans, spacing);
    }
}
