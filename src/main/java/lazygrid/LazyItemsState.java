/*
 * Splits the builder's items into lines of slotsPerLine items each and supplies the spans for each
 * line. Every line built by getPage gives each of its items a span of 1, while getSpan asks the
 * item's interval for its span. slotsPerLine must be set before any lines are requested.
 */
package lazygrid;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import grid.LineBucket;

import lazylayout.IntervalEntry;

public final class LazyItemsState {
    public final LazyLayoutBuilder builder;
    public final ArrayList buckets;
    public final ArrayList lineCache;
    public Object cachedSpans;
    public int slotsPerLine;

    public LazyItemsState(LazyLayoutBuilder builder) {
        this.builder = builder;
        ArrayList bucketList = new ArrayList();
        bucketList.add(new LineBucket(0, 0));
        this.buckets = bucketList;
        this.lineCache = new ArrayList();
        this.cachedSpans = EmptyList.INSTANCE;
    }

    public final LazyItemsPage getPage(int lineIndex) {
        int slotsPerLine = this.slotsPerLine;
        int firstIndex = slotsPerLine * lineIndex;
        int count = this.getTotalCount() - firstIndex;
        if(slotsPerLine <= count) {
            count = slotsPerLine;
        }
        if(count < 0) {
            count = 0;
        }
        // Reuse the cached spans while the line length stays the same.
        if(count == ((List)this.cachedSpans).size()) {
            return new LazyItemsPage(firstIndex, ((List)this.cachedSpans));
        }
        // All spans are 1, so any cached list of the right length equals a new one; a change in
        // length replaces the cache.
        ArrayList spans = new ArrayList(count);
        for(int i = 0; i < count; ++i) {
            spans.add(new GridItemSpan(1L));
        }
        this.cachedSpans = spans;
        return new LazyItemsPage(firstIndex, spans);
    }

    public final int getLineIndex(int itemIndex) {
        if(this.getTotalCount() <= 0) {
            return 0;
        }
        if(itemIndex >= this.getTotalCount()) {
            throw new IllegalArgumentException("ItemIndex > total count");
        }
        return itemIndex / this.slotsPerLine;
    }

    public final int getTotalCount() {
        return this.builder.itemsProvider.size;
    }

    /**
     * Finds the interval holding itemIndex and calls its span function with the index inside that
     * interval: an item at 12 in an interval starting at 10 is asked for as 2.
     */
    public final int getSpan(int itemIndex) {
        IntervalEntry interval = this.builder.itemsProvider.get(itemIndex);
        int localIndex = itemIndex - interval.startIndex;
        Function2 span = ((LazyItemTypeInfo)interval.value).span;
        Integer boxedIndex = localIndex;
        return (int)((GridItemSpan)span.invoke(SpanLookup.INSTANCE, boxedIndex)).packedValue;
    }
}
