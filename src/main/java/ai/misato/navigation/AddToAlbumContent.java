/*
 * Composable body for the add-to-album route. When called with a Composer and change flags, it
 * either skips its group or renders AddToAlbumSheet for the capture list it was built with.
 */
package ai.misato.navigation;

import ai.misato.schema.Capture;

import album.AddToAlbumSheet;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.FunctionBase;

import ui.UiNode;

public final class AddToAlbumContent extends FunctionBase implements Function2 {
    public final List<Capture> captures;

    public AddToAlbumContent(List<Capture> captures) {
        super(2);
        this.captures = captures;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        var composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiNode.Companion.getClass();
            // Only the captures are supplied; the sheet's next two parameters are passed as null.
            AddToAlbumSheet.render(this.captures, null, null, composer, 8, 6);
        }
        // Function2 must return an Object, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
