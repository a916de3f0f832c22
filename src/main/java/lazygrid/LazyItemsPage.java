/*
 * One grid line: the index of its first item and the list of that line's spans.
 */
package lazygrid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LazyItemsPage {
    public final int index;
    public final List items;

    public LazyItemsPage(int index, List items) {
        this.index = index;
        this.items = items;
    }

    /**
     * Index 1, with a one-element list holding null.
     */
    public LazyItemsPage() {
        this.index = 1;
        this.items = Collections.singletonList(null);
    }

    /**
     * The page starts at item 0.
     */
    public LazyItemsPage(ArrayList items) {
        this.index = 0;
        this.items = items;
    }
}
