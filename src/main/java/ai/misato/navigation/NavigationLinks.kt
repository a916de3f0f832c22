package ai.misato.navigation

import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser. */
fun NavigationContext.openUrl(url: String) = setListener { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }

/** Shows the screen that deletes the user's account. */
fun NavigationContext.showDeleteAccount() = push(ReactNativeRoute.DeleteAccount)
