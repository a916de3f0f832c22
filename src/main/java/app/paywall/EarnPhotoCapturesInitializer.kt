/*
 * Supplies the two lazy lists of the earn-photo-captures view model, chosen by kind. Kind 0 pairs
 * each current challenge with a completion flow. Every other kind returns a snapshot of offered,
 * so later additions to offered don't appear in a list already handed out.
 */
package app.paywall

import kotlinx.coroutines.flow.map

/**
 * EarnPhotoCapturesViewModel's lazy lists, by kind: 0 its tasks (each of its challenges with a
 * flow that reads true once the challenge's progress reaches five, as updateCompletedCount counts
 * it), 1 its challenges (those on [offered] when the view model first reads them).
 */
class EarnPhotoCapturesInitializer(val viewModel: EarnPhotoCapturesViewModel, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The challenges value is cast to a list of AuthException. A challenge with no progress
        // entry counts as zero, so its flow reads false until it is counted.
        0 -> (viewModel.challenges.value as List<AuthException>).map { challenge ->
            // Rechecked whenever the completed count changes, which a challenge's reaching five moves.
            EarnPhotoCapturesTask(challenge, viewModel.toStateFlow(viewModel.completedCount.map { (viewModel.progress[challenge]?.count ?: 0) >= 5 }))
        }
        else -> offered.toList()
    }

    companion object {
        /**
         * The challenges on offer, in their order. The app's catalogue of them (each one's title
         * and the photo captures it earns) is in no file of the project, so none is offered until
         * one is added here.
         */
        @JvmField
        val offered = ArrayList<AuthException>()
    }
}
