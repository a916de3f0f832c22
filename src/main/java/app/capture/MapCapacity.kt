package app.capture

import ai.misato.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.capture.actions.NavigateAction
import app.misato.form.rememberUserContext
import app.navigation.currentNavigationContext

/**
 * The Menu tab's screen (MenuRoute's sheet content): the tools menu's entries
 * (app/misato/overlay/ToolsMenuContent.java), one row each; the Styleguide only for employees. The
 * staff toggles and the settings sections that app/misato/overlay/SettingsScreenContent.kt lays out
 * around them are not in the build.
 */
object MapCapacity {
    @Composable
    @JvmStatic
    fun render() {
        val navigation = currentNavigationContext()
        val user = rememberUserContext().authUser.collectAsState().value
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            if (user.employee) {
                menu.MapCapacity.menuItem(R.drawable.icon_logo, "Styleguide", onClick = remember(navigation) { NavigateAction(navigation, 15) })
            }
            menu.MapCapacity.menuItem(R.drawable.icon_skybox, "Acme Web", onClick = remember(navigation) { NavigateAction(navigation, 16) })
            menu.MapCapacity.linkItem(R.drawable.icon_magic_wand, R.string.TextureGenerator, "https://webapp.example/tools/material-generator")
        }
    }
}
