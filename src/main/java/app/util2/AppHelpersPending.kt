// Out of the build (moved here from AppHelpers.kt): the layout wrapper and the ruler button, which
// no file in the build calls. The ruler button draws through AppHelpers' container
// (drawScaffoldLayout, back in AppHelpers.kt with its restart block ComposableInvokerI); both are
// written against Composer internals under minified names.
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
                drawScaffoldLayout(
                    null, null, null, null, null, 8, null, null, null, height, null, null, null, null, null, null,
                    contentPadding, onClick, false,
                    X1.d_2.e(-2105956910, SwitchableRowContent(collectedState, 1), composerImpl),
                    composerImpl, 805502976, 100663296, 3072, 7601631
                )
            }
            composerImpl.V()?.d = Y.RulerRestart(value, contextValue, changed, 1)
        }

