package app.misato.overlay

import ai.misato.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.facebook.imagepipeline.nativecode.b_2
import composelambda.ComposableBlocks
import composeruntime.Sentinels
import controls.OptionRows
import kotlinx.coroutines.flow.MutableStateFlow
import layout.VStackScope
import units.Centimeters
import units.DecimalFeet
import units.FeetAndInches
import units.Inches
import units.LengthUnit
import units.Meters
import units.Millimeters

/** Kind 0 lists the length units of the current unit system; other kinds wrap that list in a container. */
class UnitOptionsList(
    val unitFlow: MutableStateFlow<*>,
    val unitState: State<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as VStackScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This skips only when bit 16 of changed is set and bit 1 is clear.
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.y()
                } else {
                    // unitState.value must be a LengthUnit, otherwise the cast throws.
                    val systemName = UnitSystems.systemName(unitState.value as LengthUnit)
                    val metric = UnitSystem.METRIC
                    // Only the exact name "Imperial" selects the imperial list. Any other name,
                    // including an unknown one, gets the metric units.
                    val isImperial = systemName == "Imperial"
                    val empty = Sentinels.EMPTY
                    if (isImperial) {
                        composer.L(-633588020)
                        val feetAndInches = FeetAndInches
                        // A row is marked selected when the current unit equals that row's unit
                        // object. The value is read again for every row.
                        val feetAndInchesSelected = (unitState.value as LengthUnit) == feetAndInches
                        composer.L(5004770)
                        val flowChanged = composer.l(unitFlow)
                        // Every row repeats this pattern: its action is rebuilt when the unitFlow
                        // check is true or the read returns EMPTY. Otherwise the earlier action is
                        // reused.
                        var selectFeetAndInches = composer.g()
                        if (flowChanged || selectFeetAndInches === empty) {
                            // Action indices run 0 to 5 in row order: feet and inches 0, inches 1,
                            // decimal feet 2, meters 3, centimeters 4, millimeters 5. Keep each
                            // index with its row.
                            selectFeetAndInches = SelectUnitAction(unitFlow, 0)
                            composer.E(selectFeetAndInches)
                        }
                        val onFeetAndInches = selectFeetAndInches as Function0<*>
                        composer.D()
                        OptionRows.unitOption(
                            feetAndInches, R.string.feetAndInches, R.string.feetAndInchesExample,
                            feetAndInchesSelected, onFeetAndInches, composer, 6
                        )
                        val inches = Inches
                        val inchesSelected = (unitState.value as LengthUnit) == inches
                        composer.L(5004770)
                        val flowChanged1 = composer.l(unitFlow)
                        var selectInches = composer.g()
                        if (flowChanged1 || selectInches === empty) {
                            selectInches = SelectUnitAction(unitFlow, 1)
                            composer.E(selectInches)
                        }
                        val onInches = selectInches as Function0<*>
                        composer.D()
                        OptionRows.unitOption(
                            inches, R.string.inches, R.string.inchesExample, inchesSelected, onInches,
                            composer, 6
                        )
                        val decimalFeet = DecimalFeet
                        val decimalFeetSelected = (unitState.value as LengthUnit) == decimalFeet
                        composer.L(5004770)
                        val flowChanged2 = composer.l(unitFlow)
                        var selectDecimalFeet = composer.g()
                        if (flowChanged2 || selectDecimalFeet === empty) {
                            selectDecimalFeet = SelectUnitAction(unitFlow, 2)
                            composer.E(selectDecimalFeet)
                        }
                        val onDecimalFeet = selectDecimalFeet as Function0<*>
                        composer.D()
                        OptionRows.unitOption(
                            decimalFeet, R.string.decimalFeet, R.string.decimalFeetExample, decimalFeetSelected,
                            onDecimalFeet, composer, 6
                        )
                        composer.D()
                    } else {
                        // The metric branch lists meters, centimeters and millimeters with indices
                        // 3, 4 and 5.
                        composer.L(-632390149)
                        val meters = Meters
                        val metersSelected = (unitState.value as LengthUnit) == meters
                        composer.L(5004770)
                        val flowChanged = composer.l(unitFlow)
                        var selectMeters = composer.g()
                        if (flowChanged || selectMeters === empty) {
                            selectMeters = SelectUnitAction(unitFlow, 3)
                            composer.E(selectMeters)
                        }
                        val onMeters = selectMeters as Function0<*>
                        composer.D()
                        OptionRows.unitOption(
                            meters, R.string.Meters, R.string.metersExample, metersSelected, onMeters,
                            composer, 6
                        )
                        val centimeters = Centimeters
                        val centimetersSelected = (unitState.value as LengthUnit) == centimeters
                        composer.L(5004770)
                        val flowChanged1 = composer.l(unitFlow)
                        var selectCentimeters = composer.g()
                        if (flowChanged1 || selectCentimeters === empty) {
                            selectCentimeters = SelectUnitAction(unitFlow, 4)
                            composer.E(selectCentimeters)
                        }
                        val onCentimeters = selectCentimeters as Function0<*>
                        composer.D()
                        OptionRows.unitOption(
                            centimeters, R.string.centimeters, R.string.centimetersExample, centimetersSelected,
                            onCentimeters, composer, 6
                        )
                        val millimeters = Millimeters
                        val millimetersSelected = (unitState.value as LengthUnit) == millimeters
                        composer.L(5004770)
                        val flowChanged2 = composer.l(unitFlow)
                        var selectMillimeters = composer.g()
                        if (flowChanged2 || selectMillimeters === empty) {
                            selectMillimeters = SelectUnitAction(unitFlow, 5)
                            composer.E(selectMillimeters)
                        }
                        val onMillimeters = selectMillimeters as Function0<*>
                        composer.D()
                        OptionRows.unitOption(
                            millimeters, R.string.millimeters, R.string.millimetersExample, millimetersSelected,
                            onMillimeters, composer, 6
                        )
                        composer.D()
                    }
                }
                return Unit
            }
            else -> {
                p1 as VStackScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.y()
                } else {
                    // The wrapper builds a fresh kind 0 list, so only the kind 0 branch renders
                    // units and this branch never recurses.
                    b_2.e(
                        null, null, 0, null, null, null, null, null, null,
                        null, null, null, null, null, null, false,
                        ComposableBlocks.remember(399185349, UnitOptionsList(unitFlow, unitState, 0), composer),
                        composer, 384, 0, 3072, 8388603
                    )
                }
                return Unit
            }
        }
    }
}
