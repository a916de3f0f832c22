// Out of the build (moved here from AppHelpers.kt): the container composable that callers name
// drawScaffoldLayout/ActionButton, its layout wrapper and the ruler button that uses it. They wait on
// app.ui3.TabRowHost (the kit's frame, out; its body is StyledBoxContent.kt), whose parameters these
// name by other names: ShadowStyle is app.ui3.Shadow, the border (y.a_2) app.ui.theme.BorderStroke
// (printed "BorderStyle"), "BorderStyle" here TabRowHost's FlexStyle; StackContent2 (the row) is in
// the build. Written against Composer internals, they return to AppHelpers as composables then.
// Also the `$default` bridges of FirebaseClient.updateItem/updateFolder/updateSharing, which no
// caller uses (FirebaseClient has no updateItem/updateSharing; callers call its members by name).
package app.util2

import A2.ComposableRestart
import J.SwitchableRowContent
import W.LinearDisplayUnits
import W.SharedAccess
import W.Visibility
import ai.misato.navigation.NavigationContext
import ai.misato.schema.FolderInfo
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.MutableStateFlow
import app.firebase.FirebaseClient
import app.ui3.AppIcons
import app.ui3.ComposableInvokerI
import app.ui3.Pixel
import app.ui3.StackContent2
import app.ui3.TabRowHost
        @JvmStatic
        fun updateItemWithDefaults(
            client: l.ApiClient,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?,
            units: LinearDisplayUnits?,
            flag: Boolean?,
            continuation: SuspendLambda,
            mask: Int
        ): Any? {
            // Each mask bit replaces its argument with null, the parameter's default. Bits 0x20 to
            // 0x200 are not tested because those parameters are not passed through.
            val firstValue = if ((mask and 1) != 0) null else first
            val secondValue = if ((mask and 2) != 0) null else second
            val thirdValue = if ((mask and 4) != 0) null else third
            val fourthValue = if ((mask and 8) != 0) null else fourth
            val unitsValue = if ((mask and 0x10) != 0) null else units
            val flagValue = if ((mask and 0x400) != 0) null else flag
            return (client as FirebaseClient).updateItem(
                firstValue, secondValue, thirdValue, fourthValue, unitsValue, flagValue, continuation
            )
        }

        @JvmStatic
        fun updateFolderWithDefaults(
            client: l.ApiClient,
            first: String?,
            second: String?,
            third: String?,
            info: FolderInfo?,
            continuation: ContinuationImpl,
            mask: Int
        ): Any? {
            // Bit 1 is not checked, so first is always passed as given.
            val secondValue = if ((mask and 2) != 0) null else second
            val thirdValue = if ((mask and 4) != 0) null else third
            val infoValue = if ((mask and 8) != 0) null else info
            return (client as FirebaseClient).updateFolder(first, secondValue, thirdValue, infoValue, continuation)
        }

        @JvmStatic
        fun updateSharingWithDefaults(
            client: l.ApiClient,
            id: String?,
            visibility: Visibility?,
            accessLevel: W.AccessLevel?,
            values: Map<*, *>?,
            sharedAccess: SharedAccess?,
            continuation: SuspendLambda,
            mask: Int
        ): Any? {
            // Mask bits 1 to 4 are unused here, so id is passed through unchanged.
            val visibilityValue = if ((mask and 8) != 0) null else visibility
            val accessLevelValue = if ((mask and 0x10) != 0) null else accessLevel
            val valuesValue = if ((mask and 0x20) != 0) null else values
            val sharedAccessValue = if ((mask and 0x40) != 0) null else sharedAccess
            return (client as FirebaseClient).updateSharing(
                id, visibilityValue, accessLevelValue, valuesValue, sharedAccessValue, continuation
            )
        }

        @JvmStatic
        fun drawContainer(
            backgroundColor: i2.n_2?,
            icon: AppIcons?,
            isActive: Boolean?,
            verticalAlignment: b2.g_2?,
            horizontalAlignment: b2.f_2?,
            spacing: Int,
            shape: i2.G_2?,
            margin: z1.P_2?,
            width: Gb.u_2?,
            height: Gb.u_2?,
            border: app.ui3.BorderStyle?,
            shadow: app.ui3.ShadowStyle?,
            contentColor: i2.n_2?,
            brush: i2.k_2?,
            cornerShape: y.a_2?,
            alpha: Float?,
            padding: z1.P_2?,
            onClick: Function0<*>?,
            enabled: Boolean,
            content: Function3<*, *, *, *>?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            val composerImpl = composer.q(1192135238)
            // Each bit in defaults marks a parameter the caller left out. A defaulted parameter is
            // marked static in its dirty slot, so it is never compared, and its default is applied
            // in the else branch below.
            val backgroundDefault = defaults and 1
            var dirty: Int
            var backgroundValue = backgroundColor
            if (backgroundDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.K(backgroundColor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val iconDefault = defaults and 2
            if (iconDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(icon?.ordinal ?: -1)) 32 else 16)
            }
            val activeDefault = defaults and 4
            var activeValue = isActive
            if (activeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.K(isActive)) 256 else 128)
            }
            val verticalDefault = defaults and 8
            var verticalValue = verticalAlignment
            if (verticalDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.K(verticalAlignment)) 2048 else 1024)
            }
            val horizontalDefault = defaults and 0x10
            var horizontalValue = horizontalAlignment
            if (horizontalDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.K(horizontalAlignment)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            var spacingValue = spacing
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.i(spacing)) 131072 else 65536)
            }
            val shapeDefault = defaults and 0x40
            var shapeValue = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.K(shape)) 1048576 else 524288)
            }
            val marginDefault = defaults and 0x80
            if (marginDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.K(margin)) 8388608 else 4194304)
            }
            val widthDefault = defaults and 0x100
            if (widthDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.K(width)) 67108864 else 33554432)
            }
            val heightDefault = defaults and 0x200
            if (heightDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.K(height)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((defaults and 0x400) != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                // These slots belong to parameters always passed as null to TabRowHost. They are
                // still compared, so the slot layout stays aligned with the masks used later.
                dirty1 = changed1 or (if (composerImpl.K(null)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val borderDefault = defaults and 0x800
            if (borderDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(border)) 32 else 16)
            }
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(null)) 256 else 128)
            }
            val shadowDefault = defaults and 0x2000
            if (shadowDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(shadow)) 2048 else 1024)
            }
            val contentColorDefault = defaults and 0x4000
            if (contentColorDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(contentColor)) 16384 else 8192)
            }
            val brushDefault = defaults and 0x8000
            if (brushDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(brush)) 131072 else 65536)
            }
            val cornerDefault = defaults and 0x10000
            if (cornerDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (!composerImpl.K(cornerShape)) 524288 else 1048576)
            }
            val alphaDefault = defaults and 0x20000
            if (alphaDefault != 0) {
                dirty1 = dirty1 or 0xc00000
            } else if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(alpha)) 8388608 else 4194304)
            }
            val paddingDefault = defaults and 0x40000
            if (paddingDefault != 0) {
                dirty1 = dirty1 or 0x6000000
            } else if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(padding)) 67108864 else 33554432)
            }
            val onClickDefault = defaults and 0x80000
            if (onClickDefault != 0) {
                dirty1 = dirty1 or 0x30000000
            } else if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.l(onClick)) 536870912 else 268435456)
            }
            // Slot 0 of dirty2 is always marked static (6) because its parameter is not an
            // argument of this function.
            var dirty2 = changed2 or 6
            val enabledDefault = defaults and 0x200000
            if (enabledDefault != 0) {
                dirty2 = changed2 or 0x36
            } else if ((changed2 and 0x30) == 0) {
                dirty2 = dirty2 or (if (composerImpl.c(enabled)) 32 else 16)
            }
            if ((defaults and 0x400000) != 0) {
                dirty2 = dirty2 or 0x180
            } else if ((changed2 and 0x180) == 0) {
                dirty2 = dirty2 or (if (composerImpl.K(null)) 256 else 128)
            }
            val contentDefault = defaults and 0x800000
            if (contentDefault != 0) {
                dirty2 = dirty2 or 0xc00
            } else if ((changed2 and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composerImpl.l(content)) 2048 else 1024)
            }
            var isEnabled = enabled
            val iconValue: AppIcons?
            val widthValue: Gb.u_2?
            val heightValue: Gb.u_2?
            val contentColorValue: i2.n_2?
            val cornerValue: y.a_2?
            val alphaValue: Float?
            val paddingValue: z1.P_2?
            val onClickValue: Function0<*>?
            val contentValue: Function3<*, *, *, *>?
            val marginValue: z1.P_2?
            val borderValue: app.ui3.BorderStyle?
            val shadowValue: app.ui3.ShadowStyle?
            val brushValue: i2.k_2?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
                (dirty2 and 0x493) == 1170 && composerImpl.t()
            ) {
                composerImpl.y()
                iconValue = icon
                widthValue = width
                heightValue = height
                contentColorValue = contentColor
                cornerValue = cornerShape
                alphaValue = alpha
                paddingValue = padding
                onClickValue = onClick
                contentValue = content
                marginValue = margin
                borderValue = border
                shadowValue = shadow
                brushValue = brush
            } else {
                // Default values are applied only when the body actually runs. On the skip path
                // the incoming values are kept, so the restart lambda receives them unchanged.
                if (backgroundDefault != 0) {
                    backgroundValue = null
                }
                iconValue = if (iconDefault != 0) null else icon
                if (activeDefault != 0) {
                    activeValue = null
                }
                if (verticalDefault != 0) {
                    verticalValue = b2.c.k
                }
                if (horizontalDefault != 0) {
                    horizontalValue = b2.c.m
                }
                if (spacingDefault != 0) {
                    spacingValue = 0
                }
                if (shapeDefault != 0) {
                    shapeValue = null
                }
                marginValue = if (marginDefault != 0) null else margin
                widthValue = if (widthDefault != 0) null else width
                heightValue = if (heightDefault != 0) null else height
                borderValue = if (borderDefault != 0) null else border
                shadowValue = if (shadowDefault != 0) null else shadow
                contentColorValue = if (contentColorDefault != 0) null else contentColor
                brushValue = if (brushDefault != 0) null else brush
                cornerValue = if (cornerDefault != 0) null else cornerShape
                alphaValue = if (alphaDefault != 0) null else alpha
                paddingValue = if (paddingDefault != 0) null else padding
                onClickValue = if (onClickDefault != 0) null else onClick
                isEnabled = if (enabledDefault != 0) true else enabled
                // Leaving out content gives an empty default content rather than null, so
                // StackContent2 always receives a lambda.
                contentValue = if (contentDefault != 0) app.ui3.DefaultContainerContent.INSTANCE else content
                val rowContent = X1.d_2.e(
                    1551567782, StackContent2(spacingValue, horizontalValue, verticalValue, contentValue), composerImpl
                )
                // The dirty bits are repacked because TabRowHost.draw takes its parameters in a
                // different order, and Compose keeps 3 state bits per parameter. Each shift moves
                // a parameter's 3-bit group from its slot here to its slot there. The order of
                // drawContainer's parameters or of TabRowHost.draw's parameters must not change
                // unless these masks change with them.
                val shifted = dirty shr 9
                val shifted1 = dirty1 shl 21
                val shifted2 = dirty1 shr 9
                val shifted3 = dirty2 shl 21
                TabRowHost.draw(
                    backgroundValue, iconValue, activeValue, shapeValue, marginValue, widthValue, heightValue, null,
                    borderValue, null, shadowValue, contentColorValue, brushValue, cornerValue, paddingValue,
                    alphaValue, onClickValue, null, isEnabled, null, rowContent, composerImpl,
                    (dirty and 0x3fe) or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                        (shifted and 0x380000) or (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or
                        (shifted1 and 0x70000000),
                    (shifted2 and 0x380000) or
                        ((shifted2 and 0x1ffe) or ((dirty1 shr 12) and 0xe000) or ((dirty1 shr 6) and 0x70000)) or
                        (shifted3 and 0x1c00000) or (shifted3 and 0xe000000) or (shifted3 and 0x70000000)
                )
            }
            // Registers a restart with the original changed and defaults masks, so recomposition
            // calls this function again with the same default handling.
            composerImpl.V()?.d = ComposableInvokerI(
                backgroundValue, iconValue, activeValue, verticalValue, horizontalValue, spacingValue, shapeValue,
                marginValue, widthValue, heightValue, borderValue, shadowValue, contentColorValue, brushValue,
                cornerValue, alphaValue, paddingValue, onClickValue, isEnabled, contentValue,
                changed, changed1, changed2, defaults
            )
        }

        @JvmStatic
        fun drawLayoutWrapper(modifier: b2.q_2?, content: X1.c, composer: Composer, changed: Int) {
            val composerImpl = composer.q(-2105228848)
            if ((((if (composerImpl.K(modifier)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.t()) {
                composerImpl.y()
            } else {
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.Q()
                val materialized = b2.a_2.c(composerImpl, modifier)
                val nodeFactory = z2.j_2.b
                composerImpl.s()
                if (composerImpl.O) {
                    composerImpl.v(nodeFactory)
                } else {
                    composerImpl.B()
                }
                val setMeasurePolicy = z2.j_2.f
                P1.c.m(composerImpl, K1.G_2.a, setMeasurePolicy)
                P1.c.m(composerImpl, localMap, z2.j_2.e)
                val setKeyHash = z2.j_2.i
                if (composerImpl.O || composerImpl.g() != compoundKeyHash) {
                    androidx.lifecycle.V_2.l(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                P1.c.m(composerImpl, materialized, z2.j_2.c)
                content.invoke(composerImpl, 6)
                composerImpl.T(true)
            }
            composerImpl.V()?.d = ComposableRestart(modifier, changed, 5, content)
        }

        @JvmStatic
        fun drawRulerButton(value: MutableStateFlow<*>, context: NavigationContext?, composer: Composer, changed: Int) {
            val composerImpl = composer.q(-1448125200)
            val dirty = (if (composerImpl.i(R.drawable.icon_ruler_32)) 4 else 2) or changed or
                (if (composerImpl.l(value)) 256 else 128) or 0x400
            val contextValue: NavigationContext?
            if ((dirty and 0x493) == 1170 && composerImpl.t()) {
                composerImpl.y()
                contextValue = context
            } else {
                composerImpl.p0()
                val dirtyDefaults: Int
                // When called for a restart with defaults already resolved and nothing invalid,
                // the caller's context is reused. Otherwise the context is read from the
                // navigation local.
                if ((changed and 1) != 0 && !composerImpl.a0()) {
                    composerImpl.y()
                    dirtyDefaults = dirty and 0x1c00.inv()
                    contextValue = context
                } else {
                    contextValue = P.NavigationLocals.current(composerImpl)
                    dirtyDefaults = dirty and 0x1c00.inv()
                }
                composerImpl.U()
                val collectedState = P1.c.f(value, composerImpl, (dirtyDefaults shr 6) and 0xe)
                val height = Pixel(40)
                val spacing = 8f
                val contentPadding = z1.Q_2(spacing, spacing, spacing, spacing)
                composerImpl.L(-1746271574)
                // The click handler is rebuilt only when the context or the flow instance changes.
                // Otherwise the remembered lambda is reused across recompositions.
                val invalid = composerImpl.l(contextValue) or composerImpl.l(value)
                var clickHandler = composerImpl.g()
                if (invalid || clickHandler === P1.m_2.a) {
                    clickHandler = F.OpenValueAction(23, contextValue, value)
                    composerImpl.E(clickHandler)
                }
                val onClick = clickHandler as Function0<*>
                composerImpl.T(false)
                // A fixed height of 40 and a spacing of 8 are passed. The changed and defaults
                // masks are hand-built to mark exactly the omitted parameters as defaults. If any
                // argument position changes, these masks must change too.
                drawContainer(
                    null, null, null, null, null, 8, null, null, null, height, null, null, null, null, null, null,
                    contentPadding, onClick, false,
                    X1.d_2.e(-2105956910, SwitchableRowContent(collectedState, 1), composerImpl),
                    composerImpl, 805502976, 100663296, 3072, 7601631
                )
            }
            composerImpl.V()?.d = Y.RulerRestart(value, contextValue, changed, 1)
        }

