/*
 * All hosts live in one remembered MutableState list, and the same holder is handed both to the
 * first host and to ComposeLambda kind 2, so both work on one list.
 */
package app.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.navigation.NavigationHost
import app.navigation.NavigationMode
import app.ui2.ComposeLambda

/**
 * Creates the first navigation host, holding [content] as its first screen, and draws every host
 * in the list, each over the ones before it. Screens inside read their host's entry as the
 * navigation context.
 */
@Composable
fun WithNavigationContext(content: @Composable () -> Unit) {
  val context = LocalContext.current
  // Unkeyed remember runs this only once, so content passed on later recompositions does not
  // replace the first host's content.
  val hosts = remember {
    mutableStateOf(emptyList<NavigationHost>()).also {
      // The holder has to exist before the host, which takes it as an argument; hence the empty
      // list first and the assignment inside also.
      it.value = listOf(NavigationHost(context, it, NavigationMode.FullScreen, false, null, content))
    }
  }
  // Each host as the stack slot draws it: ComposeLambda kind 2.
  Box(Modifier.fillMaxSize()) { ComposeLambda(hosts, 2).invoke(this, currentComposer, 0) }
}
