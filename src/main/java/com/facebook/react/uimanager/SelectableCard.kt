/*
 * Draws a rounded, bordered card for Java callers through composer.draw. While selecting, a tap
 * toggles the selection; otherwise it opens the item, and the top row's corner shows either the
 * selection icon or a details button. Colours come from the current colour scheme, and the four
 * composable lambdas are called with the current composer.
 */
package com.facebook.react.uimanager

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ai.misato.R
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color

/** The kit's selectable card, for callers that pass their Composer. */
object SelectableCard {
    /**
     * A card of [content] over [cardContent]. While [selecting], a tap runs [toggle] and the corner
     * shows [selectedIcon] or [unselectedIcon] as [selected] says; otherwise a tap runs [onClick]
     * and the corner's button [onDetails].
     */
    @JvmStatic
    fun card(
        selecting: Boolean, selected: Boolean, toggle: Function0<*>, onClick: Function0<*>, onDetails: Function0<*>,
        content: ComposableLambda, cardContent: ComposableLambda,
        selectedIcon: ComposableLambda, unselectedIcon: ComposableLambda,
        modifier: Modifier?, elevation: Float, composer: Composer, changed: Int, changed1: Int,
    ) = composer.draw {
        // Read inside the draw block, so the card's colours follow the current theme.
        val colors = ColorSchemeLocal.local.current
        val shape = RoundedCornerShape(12.dp)
        // padding comes before clip, so the 8 dp gap stays outside the rounded shape, and the
        // background and border share that shape. The click's role follows selecting, so
        // accessibility announces a checkbox or a button.
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(8.dp).clip(shape).background(color(colors.surface))
                .border(1.dp, color(colors.surfaceHigh), shape)
                .clickable(role = if (selecting) Role.Checkbox else Role.Button) { if (selecting) toggle() else onClick() },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives cardContent all the width that the corner's icon leaves.
                Box(Modifier.weight(1f)) { cardContent(currentComposer, 0) }
                // While selecting, the corner icon is not a button; a tap anywhere on the card
                // toggles through the clickable above.
                if (selecting) {
                    Box(Modifier.padding(12.dp)) { (if (selected) selectedIcon else unselectedIcon)(currentComposer, 0) }
                } else {
                    IconButton({ onDetails() }) {
                        Icon(painterResource(R.drawable.icon_circle_dots), "Details", tint = color(colors.iconTint))
                    }
                }
            }
            Box(Modifier.padding(bottom = 12.dp)) { content(currentComposer, 0) }
        }
    }
}
