/*
 * Lists the selectable length units for the unit system of the current value in unitState, as
 * either three imperial rows or three metric rows. Each row marks itself selected by comparing
 * unitState.value with its unit. Each row also gets a click handler: a StateSetter over unitFlow
 * with its own index from 0 to 5, remembered per row. The non-zero kind passes a new kind-0 list,
 * built from the same flow and state, to b_2.e.
 */
package app.misato.overlay

import ai.misato.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.facebook.imagepipeline.nativecode.b_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.internal.composableLambda
import app.schema.LengthCentimeters
import app.schema.LengthDecimalFeet
import app.schema.LengthFeet
import app.schema.LengthInches
import app.schema.LinearDisplayUnits
import app.schema.MetersUnit
import app.schema.MillimetersUnit
import controls.OptionRows
import kotlinx.coroutines.flow.MutableStateFlow

/** Kind 0 lists the length units of the current unit system; other kinds wrap that list in a container. */
class UnitOptionsList(
    val unitFlow: MutableStateFlow<*>,
    val unitState: State<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips when changed masked with 0x11 is 16 and the composer is skipping; the
                // scope is not compared here.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // unitState.value must be a LinearDisplayUnits, otherwise the cast throws.
                    val systemName = (unitState.value as LinearDisplayUnits).unitSystemName()
                    // Only the exact, case-sensitive name "Imperial" selects the imperial rows;
                    // every other name falls through to the metric rows.
                    val isImperial = systemName == "Imperial"
                    val empty = Composer.Empty
                    // The two branches open replace groups with different keys, so switching unit
                    // systems replaces the group's contents instead of reusing the other branch's
                    // remembered setters.
                    if (isImperial) {
                        composer.startReplaceGroup(-633588020)
                        val feetAndInches = LengthFeet.feet
                        // Selection is decided by equality with the current value, which is
                        // re-read and cast for each row. For example, when the value equals
                        // LengthInches.inches, inchesSelected is true.
                        val feetAndInchesSelected = (unitState.value as LinearDisplayUnits) == feetAndInches
                        // Each setter sits in its own replace group. It is rebuilt when the
                        // unitFlow instance changes or nothing is stored yet, and otherwise reused
                        // across recompositions.
                        composer.startReplaceGroup(5004770)
                        val flowChanged = composer.changedInstance(unitFlow)
                        var selectFeetAndInches = composer.rememberedValue()
                        if (flowChanged || selectFeetAndInches === empty) {
                            // Index 0 belongs to feet and inches; the other rows use 1 through 5,
                            // one distinct index per row.
                            selectFeetAndInches = StateSetter(unitFlow, 0)
                            composer.updateRememberedValue(selectFeetAndInches)
                        }
                        val onFeetAndInches = selectFeetAndInches as Function0<*>
                        composer.endReplaceGroup()
                        // Each row gets its unit, its name and example string resources, the
                        // selected flag and the remembered handler.
                        OptionRows.unitOption(
                            feetAndInches, R.string.feetAndInches, R.string.feetAndInchesExample,
                            feetAndInchesSelected, onFeetAndInches, composer, 6
                        )
                        val inches = LengthInches.inches
                        val inchesSelected = (unitState.value as LinearDisplayUnits) == inches
                        // Same remember pattern as above, with index 1 for inches.
                        composer.startReplaceGroup(5004770)
                        val flowChanged1 = composer.changedInstance(unitFlow)
                        var selectInches = composer.rememberedValue()
                        if (flowChanged1 || selectInches === empty) {
                            selectInches = StateSetter(unitFlow, 1)
                            composer.updateRememberedValue(selectInches)
                        }
                        val onInches = selectInches as Function0<*>
                        composer.endReplaceGroup()
                        OptionRows.unitOption(
                            inches, R.string.inches, R.string.inchesExample, inchesSelected, onInches,
                            composer, 6
                        )
                        val decimalFeet = LengthDecimalFeet.decimalFeet
                        val decimalFeetSelected = (unitState.value as LinearDisplayUnits) == decimalFeet
                        // Decimal feet uses index 2, and the outer imperial group ends after this
                        // row.
                        composer.startReplaceGroup(5004770)
                        val flowChanged2 = composer.changedInstance(unitFlow)
                        var selectDecimalFeet = composer.rememberedValue()
                        if (flowChanged2 || selectDecimalFeet === empty) {
                            selectDecimalFeet = StateSetter(unitFlow, 2)
                            composer.updateRememberedValue(selectDecimalFeet)
                        }
                        val onDecimalFeet = selectDecimalFeet as Function0<*>
                        composer.endReplaceGroup()
                        OptionRows.unitOption(
                            decimalFeet, R.string.decimalFeet, R.string.decimalFeetExample, decimalFeetSelected,
                            onDecimalFeet, composer, 6
                        )
                        // Closes the imperial group opened before the first row; every start in
                        // this branch must be matched before it returns.
                        composer.endReplaceGroup()
                    } else {
                        // Metric branch: meters, centimeters and millimeters in that order, with
                        // indices 3, 4 and 5.
                        composer.startReplaceGroup(-632390149)
                        val meters = MetersUnit.METERS
                        // Meters is marked when the current value equals MetersUnit.METERS.
                        val metersSelected = (unitState.value as LinearDisplayUnits) == meters
                        composer.startReplaceGroup(5004770)
                        val flowChanged = composer.changedInstance(unitFlow)
                        var selectMeters = composer.rememberedValue()
                        if (flowChanged || selectMeters === empty) {
                            selectMeters = StateSetter(unitFlow, 3)
                            composer.updateRememberedValue(selectMeters)
                        }
                        val onMeters = selectMeters as Function0<*>
                        composer.endReplaceGroup()
                        OptionRows.unitOption(
                            meters, R.string.Meters, R.string.metersExample, metersSelected, onMeters,
                            composer, 6
                        )
                        val centimeters = LengthCentimeters.centimeters
                        val centimetersSelected = (unitState.value as LinearDisplayUnits) == centimeters
                        // Centimeters repeats the same pattern with index 4.
                        composer.startReplaceGroup(5004770)
                        val flowChanged1 = composer.changedInstance(unitFlow)
                        var selectCentimeters = composer.rememberedValue()
                        if (flowChanged1 || selectCentimeters === empty) {
                            selectCentimeters = StateSetter(unitFlow, 4)
                            composer.updateRememberedValue(selectCentimeters)
                        }
                        val onCentimeters = selectCentimeters as Function0<*>
                        composer.endReplaceGroup()
                        OptionRows.unitOption(
                            centimeters, R.string.centimeters, R.string.centimetersExample, centimetersSelected,
                            onCentimeters, composer, 6
                        )
                        val millimeters = MillimetersUnit.MILLIMETERS
                        val millimetersSelected = (unitState.value as LinearDisplayUnits) == millimeters
                        // Millimeters uses index 5, the last of the six setters.
                        composer.startReplaceGroup(5004770)
                        val flowChanged2 = composer.changedInstance(unitFlow)
                        var selectMillimeters = composer.rememberedValue()
                        if (flowChanged2 || selectMillimeters === empty) {
                            selectMillimeters = StateSetter(unitFlow, 5)
                            composer.updateRememberedValue(selectMillimeters)
                        }
                        val onMillimeters = selectMillimeters as Function0<*>
                        composer.endReplaceGroup()
                        OptionRows.unitOption(
                            millimeters, R.string.millimeters, R.string.millimetersExample, millimetersSelected,
                            onMillimeters, composer, 6
                        )
                        // Ends the metric group, balancing the start at the top of this branch.
                        composer.endReplaceGroup()
                    }
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 renders this wrapper. It builds a new kind-0 instance each
                // time it runs instead of reusing this one.
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The wrapped list reads the same unitFlow and unitState, so the selection
                    // shown inside the container matches this instance.
                    b_2.e(
                        null, null, 0, null, null, null, null, null, null,
                        null, null, null, null, null, null, false,
                        composableLambda(composer, 399185349, true, UnitOptionsList(unitFlow, unitState, 0)),
                        composer, 384, 0, 3072, 8388603
                    )
                }
                return Unit
            }
        }
    }
}
