/*
 * Gives screens the signed-in UserContext and account. LocalUserContext carries the context down
 * the composition, and rememberUserContext reads it either with a Composer passed in or from
 * inside a composable. rememberUserState gives the account as state. The file joins the
 * ProfileScreenKt multifile class, so its functions share one JVM facade with the profile screen's
 * other files.
 */
@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.misato.form

import ai.misato.user.UserContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.compositionLocalOf
import app.schema.UserAccount

/**
 * Supplies the signed-in user's context to the screens below the root; reading it where nothing
 * provides it is an error.
 */
val LocalUserContext = compositionLocalOf<UserContext> { error("No UserContext provided") }

@OptIn(InternalComposeApi::class)
fun rememberUserContext(composer: Composer): UserContext {
    // The start and end of the replace group must stay paired around the consume, or the
    // composer's group structure breaks.
    composer.startReplaceGroup(-892169132)
    // Returns the provided user context.
    val userContext = composer.consume(LocalUserContext)
    composer.endReplaceGroup()
    return userContext
}

@Composable
fun rememberUserContext(): UserContext = LocalUserContext.current

/** The signed-in user's account, as state: null until it is read (ProfileScreenKt.kt's, for composable callers). */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberUserState(): State<UserAccount?> = rememberUserState(currentComposer) as State<UserAccount?>
