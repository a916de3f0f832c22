/*
 * Composes the home screen. It reads the signed-in account, hands a pending navigation target to
 * the action handler once onboarding is done, builds the tab list from the albums flag and the
 * account's teams, and draws the selected tab above the tab bar. The selected position survives
 * configuration changes and is clamped to the current list, so a list that shrinks still lands on
 * a real tab.
 */
package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import app.capture.actions.ComposeActionLambda
import app.http.pipeline.ColorSchemeLocal
import app.misato.form.rememberUserContext
import app.navigation.currentNavigationContext
import app.navigation.useNavigationTarget
import app.onboarding.LocalOnboardingState
import app.onboarding.OnboardingState
import app.http.pipeline.color
import app.ui3.TabBarContent
import app.ui3.TabItem

/**
 * The workspace, the app's home screen and the content of WorkspaceRoute: the selected tab's
 * screen above the tab bar.
 */
object WorkspaceScreen {
  /**
   * The tabs come from [TabListFactory]: Albums shows when [showAlbums] says so, Org (Teams) when
   * the account belongs to a team.
   */
  @Composable
  @JvmStatic
  fun render(showAlbums: Boolean = true) {
    val user = rememberUserContext()
    // The account flow is created once per user context and starts at null. Until the account
    // loads there are no teams, so the Org tab stays out.
    val account = remember(user) { user.accountFlow() }.collectAsState(null)
    val navigation = currentNavigationContext()
    val context = LocalContext.current
    // A pending navigation target (the app launch's, a web link's) opens its screen from the
    // workspace once onboarding is decided and done (the root's overlay gone). Taken earlier, its
    // screen would open into the onboarding screens, and the gate, which posts the app-launch
    // target only when none is pending, would then post that one too.
    if (LocalOnboardingState.current == OnboardingState.Onboarded) {
      useNavigationTarget(navigation, context, account) { source, destination ->
        ComposeActionLambda(navigation, context, account, 12).invoke(source, destination)
      }
    }
    val showOrg = !account.value?.teams.isNullOrEmpty()
    // The list is rebuilt only when one of the two flags changes. The factory's untyped result is
    // cast to the tab bar's item type.
    @Suppress("UNCHECKED_CAST")
    val tabs = remember(showAlbums, showOrg) { TabListFactory(showAlbums, showOrg).invoke() as List<TabItem> }
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
    // Example: five tabs with index 4 saved, then the Org tab goes away. Four tabs remain, and the
    // index is coerced to 3, the last tab; the saved value itself stays 4.
    val selected = tabs[selectedIndex.coerceIn(tabs.indices)]
    Column(Modifier.fillMaxSize().background(color(ColorSchemeLocal.local.current.background))) {
      Box(Modifier.weight(1f).fillMaxWidth().statusBarsPadding().testTag("tab:${selected.key.name}")) {
        // Keying on the tab means a switch drops the old tab's composition and its remembered
        // state, instead of reusing them for the new tab.
        key(selected.key) { selected.content.invoke(currentComposer, 0) }
      }
      // The bar gets the chosen tab's position in the current list, and a tap stores the tapped
      // tab's index, so the saved state and the bar agree.
      TabBarContent(
        tabs = tabs,
        selectedIndex = tabs.indexOf(selected),
        onTabSelected = { selectedIndex = tabs.indexOf(it) },
        onTabClick = { Icon(painterResource(it.key.icon), contentDescription = stringResource(it.key.label)) },
        tabStyle = 0,
      ).invoke()
    }
  }
}
