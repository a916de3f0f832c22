package app.capture

import ai.misato.R
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.currentNavigationContext

/**
 * The Menu tab's screen (MenuRoute's sheet content): the tools menu's entries that every user sees
 * (app/misato/overlay/ToolsMenuContent.java), one row each. The settings sections that
 * app/misato/overlay/SettingsScreenContent.kt lays out around them are not in the build.
 */
object MapCapacity {
    @Composable
    @JvmStatic
    fun render() {
        val navigation = currentNavigationContext()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // As NavigateAction kind 16: the web app opens in the browser.
            menu.MapCapacity.menuItem(R.drawable.icon_skybox, "Acme Web") {
                navigation.setListener { Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example")) }
            }
            menu.MapCapacity.linkItem(R.drawable.icon_magic_wand, R.string.TextureGenerator, "https://webapp.example/tools/material-generator")
        }
    }
}
