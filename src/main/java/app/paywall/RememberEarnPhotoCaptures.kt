package app.paywall

import ai.misato.user.UserContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver

/**
 * The earn-photo-captures screen's view model (ScreenContentLambda kind 5): one per user, made on
 * the user's context and settings when the screen first draws, and closed when the screen leaves
 * the composition or the user changes. Nothing else makes one.
 */
fun rememberEarnPhotoCaptures(user: UserContext, composer: Composer): EarnPhotoCapturesViewModel {
    composer.startReplaceGroup(-1546391307)
    val userChanged = composer.changed(user)
    var held = composer.rememberedValue()
    if (userChanged || held === Composer.Empty) {
        held = HeldViewModel(EarnPhotoCapturesViewModel(user, user.settings))
        composer.updateRememberedValue(held)
    }
    composer.endReplaceGroup()
    return (held as HeldViewModel).viewModel
}

/** Closes the view model that the composition forgets. */
private class HeldViewModel(val viewModel: EarnPhotoCapturesViewModel) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = viewModel.close()

    override fun onAbandoned() = viewModel.close()
}
