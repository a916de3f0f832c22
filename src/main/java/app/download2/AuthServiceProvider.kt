package app.download2

import ai.misato.auth.AuthService
import ai.misato.react.ReactSwitchFunction
import android.content.Context
import app.delegates.PropertyDelegate

/**
 * The delegate resolves this property through ReactSwitchFunction with selector 3.
 */
private val authServiceDelegate = PropertyDelegate<Context, AuthService>(
    ReactSwitchFunction(3)
)
val Context.authService: AuthService by authServiceDelegate
