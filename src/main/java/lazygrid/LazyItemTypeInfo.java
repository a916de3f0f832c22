/*
 * One interval of grid item definitions: functions for the key, the span and the type, plus the
 * content to render. LazyItemsState.getSpan calls span with SpanLookup.INSTANCE and the index
 * local to this interval, and it expects a GridItemSpan back.
 */
package lazygrid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composable.ItemContent;

import lazylayout.ItemInterval;

public final class LazyItemTypeInfo implements ItemInterval {
    public final Function1 key;
    public final Function2 span;
    public final Function1 type;
    public final ItemContent item;

    public LazyItemTypeInfo(AuthErrorMapper key, Function2 span, Function1 type, ItemContent item) {
        this.key = key;
        this.span = span;
        this.type = type;
        this.item = item;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
