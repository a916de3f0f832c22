@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.misato.form

import actions.ContextAction
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import bodies.ProfileBodies
import com.facebook.imagepipeline.nativecode.b_2
import effects.Effects
import flows.FlowBuilders
import kotlinx.coroutines.flow.Flow
import mappers.UserMapper
import models.DefaultValueFactory
import restarts.NavigationRestart
import app.compose.BooleanState
import app.compose.ComposeSentinels
import runtime.CompositionKey
import runtime.StateHelpers
import screenkit.Screens

fun ProfileScreen(context: NavigationContext, composer: Composer, changed: Int) {
    var navigationContext = context
    val restart = composer.q(-137213664)
    // Skips when the change bits show nothing changed and the restart group allows skipping.
    if (((changed or 2) and 3) == 2 && restart.t()) {
        restart.y()
    } else {
        restart.startDefaults()
        // When defaults were already applied and are still valid, the passed context is kept.
        // Otherwise the current navigation context is read.
        if ((changed and 1) != 0 && !restart.defaultsInvalid()) {
            restart.y()
        } else {
            navigationContext = Screens.currentNavigationContext(restart)
        }
        restart.endDefaults()
        val keys = arrayOfNulls<Any>(0)
        restart.L(5004770)
        val contextChanged = restart.l(navigationContext)
        var callback = restart.g()
        // The effect callback is cached and rebuilt only when the navigation context changes.
        if (contextChanged || callback == ComposeSentinels.empty) {
            callback = ContextAction(navigationContext, 1)
            restart.E(callback)
        }
        val effect = callback as Function1<*, *>
        restart.endGroup(false)
        // The key array is empty, so the effect is never restarted by key changes.
        Effects.keyed(keys, effect, restart, 0)
        b_2.d(restart, 0)
    }
    val scope = restart.endRestartGroup()
    if (scope != null) {
        // Recomposition re-enters with the same context and change bits.
        scope.updateBlock = NavigationRestart(navigationContext, changed, 3)
    }
}

fun ProfileContent(context: Context, composer: Composer, changed: Int) {
    var androidContext = context
    val body = ProfileBodies.profile
    val restart = composer.q(-1435245680)
    if (((changed or 2) and 0x13) == 18 && restart.t()) {
        restart.y()
    } else {
        restart.startDefaults()
        if ((changed and 1) != 0 && !restart.defaultsInvalid()) {
            restart.y()
        } else {
            androidContext = restart.m(LocalContext) as Context
        }
        restart.endDefaults()
        val maybeUser =
            StateHelpers
                .collectState(MyScenesContinuation.forContext(androidContext).state, restart, 0)
                .value as AuthState
        // The auth state picks the branch. ScenesSharedWithMeContinuation draws only the b_2.d
        // content, an anonymous state shows the signed-out placeholder, and ErrorState supplies
        // its user context to the body.
        if (maybeUser == ScenesSharedWithMeContinuation) {
            restart.L(-934638445)
            b_2.d(restart, 0)
            restart.endGroup(false)
        } else if (maybeUser is SignInAnonymousState) {
            restart.L(-934544360)
            Screens.placeholder(null, null, ProfileContentSingletons.signedOutMessage, restart, 384)
            restart.endGroup(false)
        } else {
            // Any other state closes its group and then throws.
            if (maybeUser !is ErrorState) {
                restart.L(-1831266238)
                restart.endGroup(false)
                throw NoWhenBranchMatchedException()
            }
            restart.L(-934392460)
            val userContext = maybeUser.userContext
            // The profile body reads the user context through LocalUserContext from here on.
            StateHelpers.provideLocal(LocalUserContext.provides(userContext), body, restart, 56)
            restart.endGroup(false)
        }
    }
    val scope = restart.endRestartGroup()
    if (scope != null) {
        // Recomposition re-enters with the resolved Android context.
        scope.updateBlock = ContextRestart(androidContext, changed, 0)
    }
}

fun rememberUserState(composer: Composer): BooleanState {
    composer.L(98290496)
    val userContext = rememberUserContext(composer)
    composer.L(1849434622)
    var remembered = composer.g()
    // The flow is built once per composition slot and is not keyed on userContext, so a later
    // context change keeps using the first flow.
    if (remembered == ComposeSentinels.empty) {
        // Maps each backend to a user value and drops consecutive duplicates.
        remembered = FlowBuilders.distinct(FlowBuilders.mapEach(userContext.backendFlow(), UserMapper(3, null, 6)))
        composer.E(remembered)
    }
    val flow = remembered as Flow<*>
    composer.D()
    val state = StateHelpers.collectFlow(flow, null, null, composer, 48, 2)
    composer.D()
    return state
}
