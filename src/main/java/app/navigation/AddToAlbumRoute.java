/*
 * Navigation route named "addToAlbum" that carries two lists, captures and scenes, and compares by
 * the contents of those lists.
 */
package app.navigation;

import ai.misato.navigation.NavigationRoute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.items.ScreenContentLambda;

import java.util.ArrayList;

public final class AddToAlbumRoute extends NavigationRoute {

    public final ArrayList captures;

    public final ArrayList scenes;

    public AddToAlbumRoute(ArrayList arrayList, ArrayList arrayList2) {
        // The same list objects go to the screen lambda and to the fields, so changing a list
        // afterwards changes both what the screen sees and this route's equality and hash.
        super("addToAlbum", ComposableLambdaKt.composableLambdaInstance(198040, true, new ScreenContentLambda(1, arrayList, arrayList2)));
        this.captures = arrayList;
        this.scenes = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AddToAlbumRoute) {
                AddToAlbumRoute other = (AddToAlbumRoute) obj;
                if (this.captures.equals(other.captures) && this.scenes.equals(other.scenes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the captures hash plus the scenes hash; for list hashes 2 and 5
        // that gives 67. Both lists must be non-null here and in equals, or the call throws.
        int hash = this.captures.hashCode() * 31;
        ArrayList arrayList = this.scenes;
        return arrayList.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AddToAlbumRoute(captures=" + this.captures + ", scenes=" + this.scenes + ")";
    }
}
