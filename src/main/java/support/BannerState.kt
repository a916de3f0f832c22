/*
 * Defines the update gate's banner states and the open or close requests it sends its host about
 * the modal.
 */
package support

/** The update gate's banner: none, hidden, or shown with its content (Display). */
sealed class BannerState

data object NoBanner : BannerState()

data object HiddenBanner : BannerState()

/** What the update gate asks its host to do with the modal. */
sealed interface NavAction

data object NavActionOpen : NavAction

data object NavActionClose : NavAction
