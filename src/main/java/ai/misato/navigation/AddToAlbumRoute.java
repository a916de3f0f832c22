/*
 * Navigation route named "addToAlbum" that carries a list of captures. Its screen is an
 * AddToAlbumContent built from the same list and wrapped in a composable lambda. equals, hashCode
 * and toString use only captures, so two routes over equal lists compare equal whatever their
 * content lambdas.
 */
package ai.misato.navigation;

import ai.misato.schema.Capture;

import java.util.List;

import runtime.Checks;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AddToAlbumRoute extends NavigationRoute {
    public final List<Capture> captures;

    public AddToAlbumRoute(List<Capture> captures) {
        // The content lambda is created in the super call and keeps its own reference to the list
        // that is then stored below.
        super("addToAlbum", ComposableLambdaKt.composableLambdaInstance(198040, true, new AddToAlbumContent(captures)));
        this.captures = captures;
    }

    /**
     * Compares only captures; the route name and the content lambda passed to NavigationRoute take
     * no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AddToAlbumRoute)) {
            return false;
        } else {
            AddToAlbumRoute that = (AddToAlbumRoute) obj;
            if (!Checks.areEqual(this.captures, that.captures)) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash comes from captures alone.
        var hash = this.captures.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        var sb = new StringBuilder();
        sb.append("AddToAlbumRoute").append('(');
        sb.append("captures=").append(this.captures);
        sb.append(')');
        return sb.toString();
    }
}
