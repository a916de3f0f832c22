/*
 * Holds three composable lambdas built once at class load. Each wraps a slot or section renderer
 * under a fixed key, with tracking turned off.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableTags {

    public static final ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-160356558, false, ContentSlot.itemSlot);

    public static final ComposableLambda topBarContent = ComposableLambdaKt.composableLambdaInstance(-1010217801, false, ScreenComposables.topBarSection);

    public static final ComposableLambda stackContent = ComposableLambdaKt.composableLambdaInstance(-294269493, false, ContentSlot.stackSlot);
}
