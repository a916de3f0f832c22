/*
 * Holds the arguments of one IconComponents.ModelImage call and replays them with the composer
 * given to invoke.
 */
package app.ui

import androidx.compose.runtime.Composer

class ContentLambda(
    private val model: Any?,
    private val description: String?,
    private val transform: KeyframeCompanion,
    private val alpha: ComposeModifier,
    private val sliderState: ComposableRenderer,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored; changed is forwarded with its lowest bit set, and defaults
     * is passed as it is.
     */
    override fun invoke(composer: Composer, flags: Int) {
        IconComponents.ModelImage(
            model,
            description,
            transform,
            alpha,
            sliderState,
            composer,
            changed or 1,
            defaults
        )
    }
}
