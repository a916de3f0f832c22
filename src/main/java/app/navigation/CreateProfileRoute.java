/*
 * Route for the path createProfile that carries a CreateProfileReason. Its content is a
 * ScreenRenderer built from the reason and the flag 1, wrapped as a tracked composable lambda.
 */
package app.navigation;

import ai.misato.navigation.NavigationRoute;
import ai.misato.user.CreateProfileReason;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.items.ScreenRenderer;

public final class CreateProfileRoute extends NavigationRoute {
    public final CreateProfileReason reason;

    public CreateProfileRoute(CreateProfileReason createProfileReason) {
        super("createProfile", ComposableLambdaKt.composableLambdaInstance(-759547604, true, new ScreenRenderer(createProfileReason, 1)));
        this.reason = createProfileReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateProfileRoute)) {
            return false;
        }
        // Reasons are compared by reference, so two routes are equal only when they hold the same
        // reason object, or when both hold null.
        return this.reason == ((CreateProfileRoute) obj).reason;
    }

    @Override
    public final int hashCode() {
        CreateProfileReason createProfileReason = this.reason;
        // A null reason hashes to 0, which keeps hashCode consistent with equals treating two null
        // reasons as equal.
        if (createProfileReason == null) {
            return 0;
        }
        return createProfileReason.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateProfileRoute(reason=" + this.reason + ")";
    }
}
