/*
 * Exposes an AuthService to React Native JavaScript. Each exported method forwards to the service
 * obtained from the application context. Results come back directly, through a Promise, or as
 * emitted events. Most Promise calls run in a coroutine on the main dispatcher and catch every
 * Throwable, turning it into a rejection with a code from toAuthErrorCode. observeCurrentUser
 * starts one long-lived collector that pushes each user change to JavaScript.
 */
package ai.misato.react

import ai.misato.auth.AuthService
import ai.misato.auth.LoginMode
import app.download2.authService
import app.misato.session.AuthProvider
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Suppress("unused")
class NativeAuthModule(private val context: ReactApplicationContext) :
  NativeAuthModuleSpec(context) {

  companion object {
    const val NAME = "NativeAuthModule"
  }

  override fun getName() = NAME

  override fun getTypedExportedConstants(): Map<String, Any?> {
    return mapOf(
      "singleSignOnScheme" to "sso.app.example"
    )
  }

  /**
   * Because of the main dispatcher, promise resolution and event emission happen on the main
   * thread. The SupervisorJob stops one failed child coroutine from cancelling the others.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  /**
   * This is re-read from the context on every access rather than cached, so each call uses
   * whatever service the context holds at that moment.
   */
  private val auth: AuthService
    get() = context.authService

  /**
   * This becomes non-null once observation has started. It stops a second collector from being
   * launched.
   */
  private var subscription: Job? = null

  override fun observeCurrentUser() {

    // Repeated calls do nothing, so each user change is emitted once even if JavaScript calls this
    // several times.
    if (subscription == null) {
      subscription = scope.launch {
        auth.currentUser.collect { user ->
          val event = Arguments.createMap()
          if (user != null) {
            event.putMap("user", user.toWritableNativeMap())
          } else {
            // A signed-out state is sent as an explicit null under "user" rather than as a map
            // without the key.
            event.putNull("user")
          }

          emitOnCurrentUserChange(event)
        }
      }
    }
  }

  /**
   * This is synchronous: the service's Boolean goes straight back across the bridge, with no
   * Promise.
   */
  override fun signOut(userId: String): Boolean {
    return auth.signOut(userId)
  }

  override fun getIdToken(
    userId: String,
    refresh: Boolean,
    promise: Promise
  ) {
    scope.launch {
      try {
        val idToken = auth.getIdToken(userId, refresh)
        promise.resolve(idToken.toWritableNativeMap())
      } catch (ex: Throwable) {
        // Every failure rejects the promise. An AuthException keeps its own code, and any other
        // Throwable becomes auth/unknown.
        promise.reject(ex.toAuthErrorCode(), ex)
      }

    }
  }

  override fun signInAnonymously(promise: Promise) {
    scope.launch {
      try {
        val user: String = auth.signInAnonymously()
        promise.resolve(user)
      } catch (ex: Throwable) {
        promise.reject(ex.toAuthErrorCode(), ex)
      }
    }
  }

  override fun signInWithCustomToken(
    token: String,
    promise: Promise
  ) {
    scope.launch {
      try {
        val user: String = auth.signInWithCustomToken(token)
        promise.resolve(user)
      } catch (ex: Throwable) {
        promise.reject(ex.toAuthErrorCode(), ex)
      }
    }
  }

  override fun signInWithEmail(
    email: String,
    password: String,
    signUp: Boolean,
    promise: Promise
  ) {
    scope.launch {
      try {
        // The signUp flag selects whether the email credentials create an account or log into an
        // existing one.
        // JS passes the spec's isSignIn in it: true logs into the account, false creates it.
        val user: String = auth.signInWithEmail(email, password, loginMode = if (signUp) LoginMode.LogIn else LoginMode.SignUp)
        promise.resolve(user)
      } catch (ex: Throwable) {
        promise.reject(ex.toAuthErrorCode(), ex)
      }
    }
  }

  override fun signInWithGoogle(promise: Promise) {
    scope.launch {
      try {
        val user: String = auth.signInWith(AuthProvider.Google)
        promise.resolve(user)
      } catch (ex: Throwable) {
        promise.reject(ex.toAuthErrorCode(), ex)
      }
    }
  }

  override fun signInWithApple(promise: Promise) {
    scope.launch {
      try {
        val user: String = auth.signInWith(AuthProvider.Apple)
        promise.resolve(user)
      } catch (ex: Throwable) {
        promise.reject(ex.toAuthErrorCode(), ex)
      }
    }
  }

  override fun singleSignOn(authorizationUrl: String, promise: Promise) {
    // This rejects at once without launching a coroutine, so the promise always fails.
    promise.reject("NOT_SUPPORTED", "Not supported")
  }

  override fun deleteAccount(userId: String, password: String?, promise: Promise) {
    scope.launch {
      try {
        val result = auth.deleteAccount(userId, password)
        // Only the result's value is resolved, not the result object.
        promise.resolve(result.value)
      } catch (ex: Throwable) {
        promise.reject(ex.toAuthErrorCode(), ex)
      }
    }
  }
}
