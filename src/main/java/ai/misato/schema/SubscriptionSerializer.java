/*
 * Abstract type with one map accessor, serialized through kotlinx.serialization by the
 * Subscription companion, which it also re-exposes as Companion.
 */
package ai.misato.schema;

import java.util.Map;

import kotlinx.serialization.Serializable;

@Serializable(with = Subscription.Companion.class)
public abstract class SubscriptionSerializer {
    public static final Subscription.Companion Companion = Subscription.Companion;

    public abstract Map getMap();
}
