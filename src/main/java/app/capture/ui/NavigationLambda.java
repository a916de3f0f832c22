/*
 * A composable entry that draws one of four screens for a navigation context, chosen by the
 * resource index fixed at construction. The incoming flags are only checked to be a non-null
 * Integer. Each branch builds its flags from the constant 1 instead.
 */
package app.capture.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import app.album.AlbumsScreen;
import app.common.CapacityScreen;
import app.misato.form.ProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationLambda
implements Function2 {
    public final NavigationContext context;
    public final int resource;

    /**
     * The middle int argument is not stored; only n2 selects the screen.
     */
    public NavigationLambda(NavigationContext navigationContext, int n, int n2) {
        this.resource = n2;
        this.context = navigationContext;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.resource;
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        switch (n) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CaptureScreensKt.NavigationBar(this.context, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CapacityScreen.CapacityScreen(this.context, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AlbumsScreen.showAlbumsScreen(this.context, composer, flags);
                return Unit.INSTANCE;
            }
            // Any index other than 0, 1 or 2 shows the profile screen.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreenKt.ProfileScreen(this.context, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
