/*
 * Read-only list of ByteStrings, backed by the array, kept together with an int index table.
 * Lookups accept any Object but answer only for ByteStrings: for any other type, contains gives
 * false and indexOf and lastIndexOf give -1 before the list's own search runs.
 */
package bytestream;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class Options extends AbstractList implements RandomAccess {
    public static final int ROOT_INDEX;
    public final ByteString[] byteStrings;
    public final int[] indexTable;

    static {
        ROOT_INDEX = 0;
    }

    public Options(ByteString[] byteStrings, int[] indexTable) {
        this.byteStrings = byteStrings;
        this.indexTable = indexTable;
    }

    @Override
    public final int getSize() {
        // Size counts only the strings; the index table's length plays no part.
        return byteStrings.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int index) {
        return byteStrings[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
