/*
 * Immutable pair of a Tab key and a ComposableLambda content, with value equality and hashing over
 * both fields.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import app.navigation2.Tab;

public final class TabItem {
    public final Tab key;
    public final ComposableLambda content;

    public TabItem(final Tab key, final ComposableLambda content) {
        this.key = key;
        this.content = content;
    }

    /**
     * Two items are equal only when the keys and the contents are equal by their own equals
     * methods. A null key or content in this item throws NullPointerException.
     */
    public final boolean equals(final Object other) {
        ComposableLambda compose;
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabItem)) {
            return false;
        }

        final TabItem tabItem = (TabItem) other;
        if (!this.key.equals(tabItem.key)) {
            return false;
        }

        compose = this.content;
        return compose.equals(tabItem.content);
    }

    public final int hashCode() {
        // Combines the two hashes as key * 31 + content; for key hash 2 and content hash 5 the
        // result is 2 * 31 + 5 = 67.
        return this.key.hashCode() * 31 + this.content.hashCode();
    }

    public final String toString() {
        return "TabItem(key=" + this.key + ", content=" + this.content + ")";
    }
}
