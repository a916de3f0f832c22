/*
 * Compose content for a VStackScope that reads its six captured values according to variant.
 * Variant 0 draws two 48-high capsule buttons with corner radius 2. The first dismisses through
 * the coordinator under the header label. The second opens the action and gets a highlight border
 * only for EarnMore. Any other variant draws two field rows, each through b_2.e with spacing 4,
 * and then a save button through b_2.a. Click lambdas are wrapped in remember keyed on the values
 * they capture, so they are rebuilt only when those values change.
 */
package app.paywall

import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.arrangement.Arrangements
import app.buttons.ButtonStyle
import app.components.CapsuleButton
import app.controls.ControlSize
import app.controls.HeightSpec
import app.design.designColors
import app.focus.FocusHandle
import app.forms.FormSession
import app.layout.Insets
import app.layout.VStackScope
import app.paint.FillColor
import app.shapes.roundedCorners
import app.theme.ButtonBorder
import app.theme.LocalAppColors
import app.theme.appColors
import com.facebook.imagepipeline.nativecode.b_2

// Captured values; what each one holds depends on variant.
public class PaywallScreenLambda(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val fifth: Any?,
    public val sixth: Any?,
    public val variant: Int,
) {

    @Composable
    public fun VStackScope.invoke() {
        when (this@PaywallScreenLambda.variant) {
            0 -> {
                // Variant 0 expects first as coordinator, second as action type, third as
                // navigation context, fourth as Context, fifth as header and sixth as a State. Any
                // other order throws ClassCastException.
                val context = this@PaywallScreenLambda.fourth as Context
                val navigationContext = this@PaywallScreenLambda.third as NavigationContext
                val coordinator = this@PaywallScreenLambda.first as PaywallCoordinator
                val actionType = this@PaywallScreenLambda.second as ActionType
                val header = this@PaywallScreenLambda.fifth as PaywallHeader
                val userPlan = this@PaywallScreenLambda.sixth as State<*>

                // remember keyed on coordinator keeps one dismiss lambda across recompositions
                // until the coordinator changes.
                CapsuleButton(
                    size = HeightSpec(48),
                    background = FillColor(appColors().accent),
                    shape = roundedCorners(2),
                    onClick = remember(coordinator) { { coordinator.dismiss() } },
                    content = { HeaderLabel(header) }
                )

                CapsuleButton(
                    size = HeightSpec(48),
                    border = if (actionType == ActionType.EarnMore) {
                        // The border is read from LocalAppColors at composition time, so it
                        // follows the current theme; every other action type gets no border.
                        ButtonBorder(1, LocalAppColors.current.highlight)
                    } else {
                        null
                    },
                    background = FillColor(designColors().secondary),
                    shape = roundedCorners(2),
                    onClick = remember(actionType, navigationContext, context) {
                        { openAction(navigationContext, actionType, context) }
                    },
                    content = { ActionLabel(actionType, userPlan) }
                )
            }

            else -> {
                // This branch serves every variant other than 0: first and third are the two field
                // texts, second the session, fourth the focus handle, and fifth and sixth their
                // change callbacks.
                val focus = this@PaywallScreenLambda.fourth as FocusHandle
                val session = this@PaywallScreenLambda.second as FormSession
                val secondField = this@PaywallScreenLambda.third as String
                val firstField = this@PaywallScreenLambda.first as String
                // Only the Function1 type is checked at runtime; a callback with a different
                // parameter type would fail only when it is called.
                val onFirstFieldChange = this@PaywallScreenLambda.fifth as (String) -> Unit
                val onSecondFieldChange = this@PaywallScreenLambda.sixth as (String) -> Unit

                b_2.e(Arrangements.spaced, spacing = 4) {
                    FieldRow(firstField, onFirstFieldChange)
                }

                b_2.e(Arrangements.spaced, spacing = 4) {
                    FieldRow(secondField, onSecondFieldChange)
                }

                // The save lambda is keyed on both field texts, so each edit rebuilds it and
                // saving uses the current text. Without those keys it would keep the values from
                // its first composition.
                b_2.a(
                    ButtonStyle.Outline,
                    ControlSize.Medium,
                    contentPadding = Insets(32f, 32f, 32f, 32f),
                    onClick = remember(firstField, session, secondField, focus) {
                        { session.save(firstField, secondField, focus) }
                    },
                    content = { SaveLabel() }
                )
            }
        }
    }
}
