/*
 * Draws one of three container bodies chosen by kind, casting the held values to what that body
 * needs, so a kind paired with the wrong values fails with ClassCastException. The scope argument
 * is read only by kind 3.
 */
package app.capture.actions

import ai.misato.schema.UpgradeFunnel
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import app.paywall.PaywallCoordinator
import app.ui3.ValueProvider
import com.facebook.imagepipeline.nativecode.KitTextButton

/**
 * The content of app/ui/items/SessionContent's containers, by [kind]: 3, the card over the scrim
 * (a BoxScope): [first] and [second] drawn one under the other, then [third], centred; 7, the
 * column of upgrade options ([first]), each opening its paywall through [second] ([third], the
 * uri handler, is held for the options' links); 12, the row of choices ([first]), each showing its
 * value, [second] the chosen one, a tap handing the choice to [third].
 */
class ComposableContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).draw {
        when (kind) {
            3 -> with(scope as BoxScope) {
                // The column sits at the box's centre, and the three slots compose in order, each
                // with a changed mask of 0.
                Column(Modifier.align(Alignment.Center)) {
                    (first as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                    (second as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                    (third as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                }
            }
            7 -> {
                val coordinator = second as PaywallCoordinator
                third as UriHandler
                // One text button per funnel, labelled with its toString, whose tap launches the
                // paywall for that funnel; an empty list draws nothing.
                for (funnel in first as List<UpgradeFunnel>) {
                    KitTextButton(funnel.toString()) { coordinator.launchPaywall(funnel) }
                }
            }
            else -> {
                val onSelect = third as Function1<Any?, Any?>
                // One button per option, labelled with its value; the chosen option, matched by
                // identity, gets brackets, so an option with value 2 shows as [2].
                for (option in first as Array<ValueProvider>) {
                    val label = option.value.toString()
                    // The tap hands the option itself, not its value, to the handler.
                    KitTextButton(if (option === second) "[$label]" else label) { onSelect(option) }
                }
            }
        }
    }
}
