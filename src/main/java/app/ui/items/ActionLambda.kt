/*
 * Packs many unrelated no-argument callbacks into one function object. The constructor stores an
 * untyped receiver and a selector, and each call to invoke casts the receiver to the type that
 * selector expects and runs one action on it. Only the selector picks the branch, so a receiver of
 * the wrong type fails with a ClassCastException when invoke runs, not at construction. Branches
 * that only have side effects return Unit, others return the result of the call they make, and a
 * selector outside 0 to 23 returns the receiver unchanged.
 */
package app.ui.items

import ai.misato.design.VideoPlayer
import ai.misato.navigation.NavigationRoute
import ai.misato.react.enabled
import ai.misato.react.toReactNativeRoute
import ai.misato.schema.BasicPricingTier
import ai.misato.schema.BusinessPricingTier
import ai.misato.schema.EnterprisePricingTier
import ai.misato.schema.PricingTier
import ai.misato.schema.ProPricingTier
import android.view.Window
import androidx.lifecycle.viewModelScope
import folder.details.CreateFolderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

class ActionLambda(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                // Launching in viewModelScope ties the coroutine to this view model, so it is
                // cancelled when the view model is cleared.
                val viewModel = target as CreateFolderViewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = Ab.D_2(viewModel, null, 5) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            1 -> {
                val model = target as N.k_2
                val stateFlow = model.e
                val history = (stateFlow.value as N.d_2).f
                // An empty history falls through to the else branch, which calls model.a() only
                // when the current state's e is non-null; otherwise the branch does nothing.
                if (!history.isEmpty()) {
                    // Drop one entry and make the new last entry the current one
                    val remaining = hd.f_2.q0(1, history)
                    // update retries its lambda if the state changes concurrently, so every field
                    // except those passed explicitly is copied from the latest value it.
                    stateFlow.update {
                        N.d_2.a(it as N.d_2, null, null, null, hd.f_2.B0(remaining) as String?, remaining, 15)
                    }
                } else if ((stateFlow.value as N.d_2).e != null) {
                    model.a()
                }
                Unit
            }
            2 -> com.facebook.imagepipeline.nativecode.b_2.q(target as g0.a_2)
            3 -> {
                val serializer = target as Md.d_2
                // Builds a descriptor under the kotlinx polymorphic name with no element
                // descriptors, then hands it and the serializer's KClass to Od.b_2, whose result
                // is returned.
                val descriptor = U0.m_2.o(
                    "kotlinx.serialization.Polymorphic", Od.c.d, arrayOf<SerialDescriptor>(),
                    F7.o_2(serializer, 3)
                )
                val context: KClass<*> = serializer.a
                Od.b_2(descriptor, context)
            }
            4 -> {
                val serializer = target as Md.f_2
                // The descriptor built here is the branch's return value.
                U0.m_2.o(
                    "com.algolia.search.model.dictionary.Dictionary", Od.c.e, arrayOf<SerialDescriptor>(),
                    Md.e_2(serializer, 0)
                )
            }
            5 -> N7.l_2(target as com.facebook.react.uimanager.events.b_2)
            6 -> {
                val descriptor = target as Od.g_2
                Qd.e0_2.e(descriptor, descriptor.k)
            }
            7 -> {
                val route = (target as NavigationRoute).toReactNativeRoute()
                // A missing conversion and a disabled route both give null, so the caller gets a
                // single no-route result.
                if (route == null || !route.enabled) null else route
            }
            8 -> {
                val model = target as S.d_2
                model.d.e(S.a_2.a)
                Unit
            }
            9 -> {
                val tier = target as PricingTier
                // Each of the four named tiers maps to T.L_2.b; any other PricingTier builds a new
                // T.K_2(20).
                if (tier == ProPricingTier || tier == BusinessPricingTier ||
                    tier == EnterprisePricingTier || tier == BasicPricingTier
                ) T.L_2.b else T.K_2(20)
            }
            10 -> {
                (target as W0.b_2).cancel(true)
                Unit
            }
            11 -> {
                val model = target as X.G_2
                val controller = model.d
                val ordinal = controller.A().ordinal
                // Only ordinals 1 and 3 act: 1 calls controller.B() and 3 emits Unit on model.m,
                // and both then set model.o to W.E6.b. Any other ordinal leaves the model as it
                // was.
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        model.m.e(Unit)
                        model.o = W.E6.b
                    }
                } else {
                    controller.B()
                    model.o = W.E6.b
                }
                Unit
            }
            12 -> androidx.lifecycle.Q_2.g(target as androidx.lifecycle.d0_2)
            13 -> {
                (target as app.sharing.ui.G_2).c(W.ib_2.b)
                Unit
            }
            14 -> {
                val model = target as d.m_2
                val firstSource = C4.k_2(model.i.j, 14)
                val secondSource = C4.k_2(model.j.j, 15)
                val flags = d.k_2(3, null, 1)
                val combined = B.i_2(firstSource, secondSource, flags)
                o0.e_2(combined, Da.a_2(14), null, null, 26)
            }
            // This branch and the next return an iterator over the array instead of Unit.
            15 -> (target as ByteArray).iterator()
            16 -> (target as Array<*>).iterator()
            17 -> {
                (target as t0.i_2).a("image/*")
                Unit
            }
            18 -> {
                (target as Job).cancel()
                Unit
            }
            19 -> {
                val player = target as VideoPlayer
                // Resets the player in three steps: source cleared, playback stopped, view hidden.
                player.setSource(null)
                player.setPlay(false)
                player.setVisible(false)
                Unit
            }
            20 -> o0.b_2(target as A2.C0_2)
            21 -> {
                (target as Ed.e0_2).e(Unit)
                Unit
            }
            22 -> {
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                (target as Window?)?.clearFlags(128)
                Unit
            }
            23 -> {
                val owner = target as p4.g_2
                owner.lifecycle.a(p4.b_2(owner, 0))
                Unit
            }
            else -> target
        }
    }
}
