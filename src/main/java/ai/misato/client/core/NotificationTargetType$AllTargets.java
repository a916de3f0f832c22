/*
 * Supplies the fixed list of built-in notification targets as a zero-argument function;
 * NotificationTargetType passes the shared INSTANCE to LazyFactory.create during its class
 * initialisation.
 */
package ai.misato.client.core;

import collect.ListFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationTargetType$AllTargets extends Lambda implements Function0 {
    public static final NotificationTargetType$AllTargets INSTANCE;

    static {
        NotificationTargetType$AllTargets object = new NotificationTargetType$AllTargets();
        INSTANCE = object;
    }

    public NotificationTargetType$AllTargets() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Only the two singletons go in, Capture first and then Profile; CustomTarget values are
        // never part of this list.
        NotificationTargetType[] args = new NotificationTargetType[2];
        args[0] = NotificationTargetType.Capture.INSTANCE;
        args[1] = NotificationTargetType.Profile.INSTANCE;
        return ListFactory.listOf(args);
    }
}
