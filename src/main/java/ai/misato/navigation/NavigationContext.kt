/*
 * Declares the navigation host's calls. Content is passed as composable lambdas, and callbacks as
 * optional function values.
 */
package ai.misato.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import app.navigation.NavigationMode

/**
 * Navigation host contract that callers drive with Kotlin function objects instead of Java
 * listener interfaces.
 */
interface NavigationContext {

    /**
     * DismissAction calls this with true, after clearing focus, to close the profile screen.
     */
    fun setDismissible(animated: Boolean)

    fun setVisible(animated: Boolean)

    /**
     * Receives a builder that makes an Intent from a Context; openUrl passes one that makes a
     * browser VIEW intent.
     */
    fun setListener(intent: (context: Context) -> Intent)

    /**
     * The dismissible flag given here applies to this presentation, while setDismissible changes
     * it afterwards.
     */
    fun present(mode: NavigationMode, animated: Boolean, completion: (() -> Unit)?, content: @Composable () -> Unit)

    /** Get current navigation mode. */
    val current: NavigationMode

    fun clear()

    fun pushWithCallbacks(animated: Boolean, completion: (() -> Unit)?, content: @Composable () -> Unit)

    val isShowing: Boolean

    fun dismiss(animated: Boolean, completion: (() -> Unit)?, content: @Composable () -> Unit)
}
