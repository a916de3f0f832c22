package ai.misato.schema;

import java.util.Map;

/**
 * Serialization goes through Subscription$Companion, keyed by the given name.
 */
@Md.g_2(with = Subscription$Companion.class)
public abstract class SubscriptionSerializer {
    public static final Subscription$Companion Companion = new Subscription$Companion("ai.misato.schema.Subscription");

    public abstract Map getMap();
}
