/*
 * Supplies the fixed list of the five built-in notification types as a zero-argument function;
 * NotificationType passes the shared INSTANCE to LazyFactory.create during its class
 * initialisation.
 */
package ai.misato.client.core;

import collect.ListFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationType$AllTypes extends Lambda implements Function0 {
    public static final NotificationType$AllTypes INSTANCE;

    static {
        NotificationType$AllTypes object = new NotificationType$AllTypes();
        INSTANCE = object;
    }

    public NotificationType$AllTypes() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Holds exactly the five singletons and never Unrecognized values; the order here differs
        // from the order in which deserialize tests strings.
        NotificationType[] args = new NotificationType[5];
        args[0] = NotificationType.LikedBy.INSTANCE;
        args[1] = NotificationType.SavedBy.INSTANCE;
        args[2] = NotificationType.CaptureProcessComplete.INSTANCE;
        args[3] = NotificationType.CaptureProcessFailed.INSTANCE;
        args[4] = NotificationType.FollowedBy.INSTANCE;
        return ListFactory.listOf(args);
    }
}
