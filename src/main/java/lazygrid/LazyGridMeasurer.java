/*
 * Concrete measurer that keeps its own reference to the slots, which measureLine reads through a
 * cast to this class when it builds each line result.
 */
package lazygrid;

import pipeline.PipelineContext;

public final class LazyGridMeasurer extends LazyGridSpanMeasurer {
    public final PipelineContext slots;

    public LazyGridMeasurer(PipelineContext slots, int itemsCount, int spacing, LazyItemMeasurer measuredItemProvider, LazyItemsState spanLayoutProvider) {
        super(slots, itemsCount, spacing, measuredItemProvider, spanLayoutProvider);
        this.slots = slots;
    }
}
