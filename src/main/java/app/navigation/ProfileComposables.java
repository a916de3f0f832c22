/*
 * Holds one untracked composable lambda, built at class load, that wraps ContentSlot.logoSlot
 * under a fixed key.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileComposables {

    public static final ComposableLambda logoContent = ComposableLambdaKt.composableLambdaInstance(-584628287, false, ContentSlot.logoSlot);
}
