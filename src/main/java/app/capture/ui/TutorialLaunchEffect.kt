/*
 * Opens the photo mode tutorial overlay when the account is loaded and has not recorded seeing it.
 */
package app.capture.ui

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.overlay
import ai.misato.schema.PhotoSessionMode
import androidx.compose.runtime.State
import app.schema.UserAccount

suspend fun TutorialLaunchEffect(
  userState: State<UserAccount?>,
  navigation: NavigationContext,
) {
  val user = userState.value ?: return
  // A missing storage, map or "photo" entry counts as not seen.
  val seenModeIntro = user.storage?.hasSeenSessionModeTutorial?.get("photo") ?: false
  if (!seenModeIntro) {
    navigation.overlay(ReactNativeRoute.ModeTutorial(PhotoSessionMode.instance))
  }
}
