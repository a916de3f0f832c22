/*
 * Serves as a one-argument callback whose behaviour depends on kind. Any nonzero kind treats the
 * argument as a string and passes it to the string callback in second. The optional limit in first
 * applies only while enabled. Kind 0 runs inside a disposable effect: when enabled and a
 * subscription reaches Basic or above, it makes the navigation context dismissible, then registers
 * a DescriptorInitializer(27) disposal.
 */
package app.paywall

import ai.misato.navigation.NavigationContext
import ai.misato.schema.BasicPricingTier
import androidx.compose.runtime.DisposableEffectScope
import app.schema.AccountSubscription
import registry.DescriptorInitializer

class EffectOrCallback(val kind: Int, val first: Any?, val second: Any?, val enabled: Boolean) : Function1<Any?, Any?> {

    @Override
    public override fun invoke(any: Any?): Any? {
        if (kind != 0) {
            val descriptorInitializer: (String) -> Unit = second as (String) -> Unit
            val s: String = any as String
            if (!enabled) {
                descriptorInitializer.invoke(s)
                return Unit
            }
            // Only accept the new value while it fits the maximum length, if one is set.
            val maxLength: Int? = first as Int?
            if (maxLength == null) {
                descriptorInitializer.invoke(s)
            } else if (s.length <= maxLength) {
                descriptorInitializer.invoke(s)
            }
            return Unit
        } else {
            val subscriptions: List<AccountSubscription> = first as List<AccountSubscription>
            val navCtx: NavigationContext = second as NavigationContext
            val scope: DisposableEffectScope = any as DisposableEffectScope
            if (enabled && TierUtils.hasTierOrAbove(BasicPricingTier.instance, subscriptions)) {
                navCtx.setDismissible(true)
            }
            return scope.onDispose(DescriptorInitializer(27) as () -> Unit)
        }
    }

}
