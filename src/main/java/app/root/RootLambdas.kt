package app.root

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.http.pipeline.AppTheme
import app.http.pipeline.ThemeColorSets
import app.http.pipeline.color
import app.misato.form.LocalUserContext
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.navigation.WorkspaceRoute
import app.paywall.BillingHost
import app.ui.theme.ShapeTokens
import app.ui.theme.TypographyTokens

/**
 * Holds the navigation root: [WithNavigationContext] around the workspace, the app's home screen.
 */
object RootLambdas {
  // The workspace route's content (MainTabComposables.workspaceContent) is the first screen.
  private val rootContent: @Composable () -> Unit = { WithNavigationContext(WorkspaceRoute.INSTANCE.params) }

  val root: ComposableLambda = composableLambdaInstance(-1553018536, false, rootContent)
}

/**
 * The activity's content: the app's theme (dark with the system's dark mode), the billing host,
 * and inside them the root with the signed-in user's context; the root is made again for another
 * user, and nothing but the background shows while nobody is signed in.
 */
@Composable
fun AppContent() {
  val colors = if (isSystemInDarkTheme()) ThemeColorSets.dark else ThemeColorSets.light
  AppTheme.render(colors, ShapeTokens.shapes, TypographyTokens.typography) {
    BillingHost.Content {
      val userContext = LocalContext.current.userContextManager.state.collectAsState().value.asUserContext()
      Box(Modifier.fillMaxSize().background(color(colors.background))) {
        if (userContext != null) {
          CompositionLocalProvider(LocalUserContext provides userContext) {
            key(userContext) { RootLambdas.root.invoke(currentComposer, 0) }
          }
        }
      }
    }
  }
}
