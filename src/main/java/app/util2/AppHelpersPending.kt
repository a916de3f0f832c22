// Out of the build (moved here from AppHelpers.kt): the layout wrapper, which no file in the build
// calls, written against Composer internals under minified names. (The ruler button is back in
// AppHelpers.kt: the settings' units row.)
// Also the `$default` bridges of FirebaseClient.updateItem/updateFolder/updateSharing, which no
// caller uses (FirebaseClient has no updateItem/updateSharing; callers call its members by name).
package app.util2

import A2.ComposableRestart
import W.LinearDisplayUnits
import W.SharedAccess
import W.Visibility
import ai.misato.navigation.NavigationContext
import ai.misato.schema.FolderInfo
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.firebase.FirebaseClient
import app.ui3.AppIcons
import app.ui3.ComposableInvokerI
import app.ui3.Pixel
import app.ui3.StackContent2
import app.ui3.TabRowHost
        /**
         * Each of the first five arguments keeps its value unless its mask bit is set, and flag
         * follows bit 0x400. The six results then go to FirebaseClient.updateItem in order, with
         * the continuation, and that call's result is returned unchanged. For mask 0x12, second
         * and units become null and the rest pass as given. A client that is not a FirebaseClient
         * makes the cast throw ClassCastException.
         */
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

        /**
         * Only bits 2, 4 and 8 are read. Mask 0xF nulls second, third and info while first still
         * passes as given. FirebaseClient.updateFolder's result is returned as is, and any other
         * client makes the cast throw ClassCastException.
         */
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

        /**
         * Visibility, access level, values and shared access follow bits 8, 0x10, 0x20 and 0x40,
         * and id always reaches FirebaseClient.updateSharing. For mask 0x48, visibility and shared
         * access become null and the other two pass as given.
         */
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

        /**
         * The skip branch runs only when t() holds and the changed bits masked with 0x13 come to
         * 18; the restart is registered after either branch. With changed 0x10, K(modifier) false
         * gives (2 or 0x10) and 0x13 = 18, while true gives (4 or 0x10) and 0x13 = 16 and so the
         * else branch.
         */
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
                // The V_2.l call runs whenever O is set; otherwise it runs only when g() no longer
                // equals the hash read before s().
                if (composerImpl.O || composerImpl.g() != compoundKeyHash) {
                    androidx.lifecycle.V_2.l(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                P1.c.m(composerImpl, materialized, z2.j_2.c)
                // content runs only in the else branch, after every P1.c.m step, with 6 as its
                // changed value; the skip branch never calls it.
                content.invoke(composerImpl, 6)
                composerImpl.T(true)
            }
            // Both branches reach this line. When V() returns null, the safe call skips the whole
            // assignment, so no ComposableRestart is built.
            composerImpl.V()?.d = ComposableRestart(modifier, changed, 5, content)
        }

