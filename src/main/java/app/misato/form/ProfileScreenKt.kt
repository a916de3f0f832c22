/*
 * Composable entry points for the profile feature. ProfileScreen resolves its navigation context,
 * installs a keyless DisposableEffect built from ContextAction and then emits the b_2.d content.
 * ProfileContent reads the user context manager's state and chooses what to show.
 * rememberUserState turns the account flow into State. Both restartable functions register a
 * restart lambda that calls them again with bit 1 set in changed, so a recomposition reuses the
 * values resolved on the first run.
 */
@file:JvmMultifileClass
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ProfileScreenKt")

package app.misato.form

import actions.ContextAction
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.capture.actions.draw
import app.navigation.currentNavigationContext
import kotlinx.coroutines.flow.distinctUntilChanged
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import bodies.ProfileBodies
import com.facebook.imagepipeline.nativecode.b_2
import kotlinx.coroutines.flow.Flow
import screenkit.Screens

fun ProfileScreen(context: NavigationContext, composer: Composer, changed: Int) {
    var navigationContext = context
    val restart = composer.startRestartGroup(-137213664)
    // Setting bit 2 first reduces the test to bit 1 being clear: changed 0 gives 2 and may skip,
    // while changed 1 gives 3 and always runs the body.
    if (((changed or 2) and 3) == 2 && restart.skipping) {
        restart.skipToGroupEnd()
    } else {
        restart.startDefaults()
        // On a restart with valid defaults the stored context is kept; on a fresh call the passed
        // context is replaced by currentNavigationContext().
        if ((changed and 1) != 0 && !restart.defaultsInvalid) {
            restart.skipToGroupEnd()
        } else {
            navigationContext = restart.read { currentNavigationContext() }
        }
        restart.endDefaults()
        // With no keys, the effect is started once on entering composition and disposed on leaving
        // it; a callback rebuilt later for a new context does not restart it.
        val keys = arrayOfNulls<Any>(0)
        restart.startReplaceGroup(5004770)
        val contextChanged = restart.changed(navigationContext)
        var callback = restart.rememberedValue()
        if (contextChanged || callback == Composer.Empty) {
            callback = ContextAction(navigationContext, 1)
            restart.updateRememberedValue(callback)
        }
        val effect = callback as DisposableEffectScope.() -> DisposableEffectResult
        restart.endReplaceGroup()
        restart.draw { DisposableEffect(*keys, effect = effect) }
        b_2.d(restart, 0)
    }
    // Null when the body read nothing that could invalidate it, and in that case no restart lambda
    // is registered.
    val scope = restart.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> ProfileScreen(navigationContext, c, changed or 1) }
    }
}

fun ProfileContent(context: Context, composer: Composer, changed: Int) {
    var androidContext = context
    val body = ProfileBodies.profile
    val restart = composer.startRestartGroup(-1435245680)
    if (((changed or 2) and 0x13) == 18 && restart.skipping) {
        restart.skipToGroupEnd()
    } else {
        restart.startDefaults()
        if ((changed and 1) != 0 && !restart.defaultsInvalid) {
            restart.skipToGroupEnd()
        } else {
            androidContext = restart.consume(LocalContext) as Context
        }
        restart.endDefaults()
        // Collected on every pass, so a new manager state recomposes this function and may switch
        // the branch taken below.
        val maybeUser =
            restart.read { androidContext.userContextManager.state.collectAsState() }
                .value as UserContextState
        // The user context state picks the branch. Reset draws only the b_2.d content, an
        // anonymous user's context shows the signed-out placeholder, and an Update supplies
        // its user context to the body.
        if (maybeUser == UserContextState.Reset) {
            restart.startReplaceGroup(-934638445)
            b_2.d(restart, 0)
            restart.endReplaceGroup()
        } else if (maybeUser is UserContextState.Update && maybeUser.userContext.authUser.value.isAnonymous) {
            restart.startReplaceGroup(-934544360)
            Screens.placeholder(null, null, ProfileContentSingletons.signedOutMessage, restart, 384)
            restart.endReplaceGroup()
        } else {
            // Reached by any state that is neither Reset nor Update; the empty group is opened and
            // closed before the throw.
            if (maybeUser !is UserContextState.Update) {
                restart.startReplaceGroup(-1831266238)
                restart.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
            restart.startReplaceGroup(-934392460)
            val userContext = maybeUser.userContext
            // Provides the signed-in user's context to the body through LocalUserContext.
            restart.draw { CompositionLocalProvider(LocalUserContext.provides(userContext), content = body) }
            restart.endReplaceGroup()
        }
    }
    val scope = restart.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> ProfileContent(androidContext, c, changed or 1) }
    }
}

fun rememberUserState(composer: Composer): State<*> {
    composer.startReplaceGroup(98290496)
    val userContext = rememberUserContext(composer)
    composer.startReplaceGroup(1849434622)
    var remembered = composer.rememberedValue()
    // Only checked against Empty, so the flow is built once for this group and later passes reuse
    // it.
    if (remembered == Composer.Empty) {
        // The user's account document, dropping consecutive duplicates.
        remembered = userContext.accountFlow().distinctUntilChanged()
        composer.updateRememberedValue(remembered)
    }
    val flow = remembered as Flow<*>
    composer.endReplaceGroup()
    // Yields null until the flow's first emission.
    val state = composer.read { flow.collectAsState(null) }
    composer.endReplaceGroup()
    return state
}
