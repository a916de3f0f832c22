/*
 * Packs a variant number and up to three captured values into one two-argument function, so a
 * single class can serve as several composable bodies and as one interpolation function. Each
 * constructor fixes the variant and the captures. invoke casts its arguments and the captures to
 * the types that variant expects, then runs that body. Variants 0, 1, 2 and 5 pass their captures
 * on to another composable. Variant 3 and the else branch build a layout node by hand around a
 * child lambda, and variant 4 interpolates between two numbers.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidComposeView
import app.http.pipeline.AppTypography
import app.http.pipeline.ContainerDefaults
import app.http.pipeline.ContainerPainter
import app.http.pipeline.ThemeColors
import app.http.pipeline.ThemeContent
import app.http.pipeline.ThemeProvider
import app.compose.BooleanState
import app.compose.ComposeUtils
import app.compose.ComposerUpdater
import app.download2.BaseModifier
import app.download2.ComposeModifier
import app.download2.ButtonStyles
import app.download2.ComposableLambda
import app.download2.ModifierResolver
import app.dispatch4.ComposeNodeFactory
import app.dispatch4.ComposeOwner
import app.dispatch4.PageSource
import app.lambdas.LambdaHolder
import app.layout.ModifierMaterializer
import app.model.Payload
import app.styles.ContentStyle
import app.units.Dimensions
import app.units.Fraction
import app.util.AppUtils
import app.util4.ProgressIndicatorKt
import app.theme.BoxLayout
import app.theme.ContentState
import app.theme.LayoutAlignments
import app.theme.RowMeasurePolicy
import app.theme.ColumnScope
import app.theme.OffsetValue
import app.widgets.WidgetComposables
import support.Util
import kotlin.collections.MapsKt
import kotlin.jvm.internal.Lambda
import kotlin.Unit

// Two-argument lambda shared by several call sites; [variant] selects which body runs.
class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: the constructors set it to 4, to 5 or to a value the caller
     * supplies, and any value outside 0 to 5 runs the else branch.
     */
    @JvmField
    val variant: Int
    /**
     * The three captures are read only inside invoke, where each branch casts them to its own
     * types, so a capture of the wrong type fails with ClassCastException only when invoked.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // In the composable variants p1 is the Composer and p2 an Int of flags; variant 4 instead
        // takes two numbers and returns what AppUtils.lerp gives, while every other branch returns
        // Unit.
        when (this.variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The two arguments are the low bit of changed and whether its low two bits differ
                // from 2, e.g. changed = 2 gives (0, false) and changed = 3 gives (1, true); when
                // composer.C returns false, only composer.y runs.
                if (composer.C(changed and 1, changed and 3 != 2))
                {
                    LocalsProvider.provideForView(this.first as AndroidComposeView, this.second as BusinessPlanHandler, this.third as Function2<Any?, Any?, Any?>, composer, 0)
                } else {
                    composer.y()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming flags are read but not used; flags built by
                // ComposeUtils.updateFlags(1) are passed instead, as variants 2 and 5 do with
                // their own constants.
                LocalsProvider.provideForOwner(this.first as ComposeOwner, this.second as BusinessPlanHandler, this.third as Function2<Any?, Any?, Any?>, composer, ComposeUtils.updateFlags(1))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                WidgetComposables.render(this.first as ComposeModifier, this.second as ContentStyle, this.third as ComposableLambda, composer, ComposeUtils.updateFlags(0x181))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                // With changed = 2 and composer.t() true, only composer.y runs; with changed = 0
                // or 3 the node is always built.
                if ((p2 as Number).toInt() and 0x3 == 2 && composer.t()) {
                    composer.y()
                } else {
                    // The first capture is wrapped by a_2.k and then a_2.m, and scrolling over the
                    // PageSource capture is applied on top before the modifier is resolved below.
                    val compose = ProgressIndicatorKt.withScroll(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.a_2.k( first as ComposeModifier, 0.0f, Dimensions.minimumSize, 1 ),
                            2 ), second as PageSource, true, true )

                    val compose2 = third as ComposableLambda
                    val measure = RowMeasurePolicy.create(LayoutAlignments.primary, ButtonStyles.columnAlignment, composer, 0)
                    val d = composer.F()
                    val layout = composer.A()
                    val a = ModifierResolver.resolve(composer, compose)
                    // A null from composer.u() ends the branch in applierMissing and a thrown
                    // NullPointerException before composer.s is called.
                    val b = ComposeNodeFactory.create
                    if (composer.u() == null) {
                        ComposeUtils.applierMissing()
                        throw NullPointerException()
                    }
                    composer.s()
                    // Only when composer.n() is true is the node factory b handed to composer.v;
                    // otherwise composer.B runs.
                    if (composer.n()) {
                        composer.v(b)
                    } else {
                        composer.B()
                    }

                    // Measure policy, locals, key hash and modifier are set in this order; the key
                    // hash is reapplied only when composer.n() is true or composer.g() differs
                    // from d.
                    ComposeUtils.set(composer, measure, ComposeNodeFactory.setMeasurePolicy)
                    ComposeUtils.set(composer, layout, ComposeNodeFactory.setLocals)
                    val j = ComposeNodeFactory.setKeyHash
                    if (composer.n() || composer.g() != d) {
                        Util.applyKeyHash(d, composer, d, j)
                    }

                    ComposeUtils.set(composer, a, ComposeNodeFactory.setModifier)
                    // The child gets ColumnScope.instance and flags 6, and composer.J follows it.
                    compose2.invoke(ColumnScope.instance, composer, 6)
                    composer.J()
                }
                return Unit
            }
            4 -> {
                // Each endpoint is looked up in the map through MapsKt.L, the pair goes to the
                // captured function, and the Fraction it returns becomes lerp's third argument,
                // e.g. start 0, end 10 and a Fraction of 0.25 give lerp(0, 10, 0.25).
                val startValue = p1 as Number
                val start = startValue.toFloat()
                val endValue = p2 as Number
                val end = endValue.toFloat()
                val map = this.first as HashMap<*, *>
                val other = this.third as Function2<Any?, Any?, Any?>
                return AppUtils.lerp( start, end, (other.invoke(MapsKt.L( start, map), MapsKt.L( end, map )) as Fraction).value )
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val colors = first as ThemeColors
                val provider = second as ThemeProvider
                val typography = third as AppTypography
                val defaultContent = LambdaHolder.content
                ThemeContent.render(colors, provider, typography, composer, ComposeUtils.updateFlags(0x1b1))
                return Unit
            }
            else -> {
                val composer = p1 as Composer

                val changed = (p2 as Number).toInt()
                val int = 0
                if (changed and 0x3 == 2 && composer.t()) {
                    composer.y()
                } else {
                    // The modifier starts from BaseModifier.instance tagged "Container", then gets
                    // a ContainerPainter built from the ContentState, 1 and the value of the
                    // OffsetValue read from the BooleanState capture.
                    val c = androidx.compose.ui.layout.a_2.c(BaseModifier.instance, "Container")
                    val value = (first as BooleanState).getValue()
                    val state = second as ContentState
                    val containerDimension = ContainerDefaults.dimension
                    val c2 = androidx.compose.ui.draw.a_2.c(c, ContainerPainter(state, 1, (value as OffsetValue).value))

                    val composableLambda = third as Function2<Any?, Any?, Any?>
                    // This branch calls composer.e three times with fixed keys and composer.I
                    // three times at the end, with composer.J between the first and second I.
                    composer.e(0x2bb5b5d7)
                    val a = BoxLayout.measurePolicy(ButtonStyles.boxAlignment, true, composer, 48)
                    composer.e(-0x4ee9b9da)
                    val f = composer.F()
                    val layout = composer.A()
                    val b3 = ComposeNodeFactory.create
                    // The materialized modifier is applied only after the measure policy, locals
                    // and key hash are set, through c3 invoked with a ComposerUpdater.
                    val c3 = ModifierMaterializer.create(c2)
                    
                    if (composer.u() == null) {
                        ComposeUtils.applierMissing()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.v(b3)
                    } else {
                        composer.B()
                    }
                    
                    ComposeUtils.set(composer, a, ComposeNodeFactory.setMeasurePolicy)

                    ComposeUtils.set(composer, layout, ComposeNodeFactory.setLocals)
                    val k = ComposeNodeFactory.setKeyHash
                    if (composer.n() || composer.g() != f) {
                        Util.applyKeyHash(f, composer, f, k)
                    }
                    
                    // int is always 0, so the materializer and the child both get flags 0.
                    c3.invoke(ComposerUpdater(composer), composer, int)
                    composer.e(0x7ab4aae9)
                    composableLambda.invoke(composer, 0)
                    composer.I()
                    composer.J()
                    composer.I()
                    composer.I()
                }
                return Unit
            }
        }
    }

    /**
     * Fixes variant 5 and stores colors, provider and typography as the three captures that branch
     * reads.
     */
    constructor( colors: ThemeColors, provider: ThemeProvider, typography: AppTypography, i: Int ) : super(2) {
        this.variant = 5
        val defaultContent = LambdaHolder.content
        this.first = colors
        this.second = provider
        this.third = typography
    }

    /**
     * The variant comes from i, so the same captures can be routed to any branch.
     */
    constructor( o1: Any?, o2: Any?, function: Function2<*, *, *>, i: Int ) : super(2) {
        this.variant = i
        this.first = o1
        this.second = o2
        this.third = function
    }

    /**
     * The variant comes from the last argument, i2.
     */
    constructor( o1: Any?, o2: Any?, function: Function2<*, *, *>, i: Int, i2: Int ) : super(2) {
        this.variant = i2
        this.first = o1
        this.second = o2
        this.third = function
    }

    /**
     * Fixes variant 4; the map and the function land in first and third, the two captures that
     * branch reads.
     */
    constructor( map: HashMap<*, *>, function: Function2<*, *, *>?, payload: Payload? ): super(2) {
        this.variant = 4
        this.first = map
        this.third = function
        this.second = payload
    }
}
