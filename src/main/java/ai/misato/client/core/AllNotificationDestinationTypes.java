/*
 * Provides the list of the six known NotificationDestinationType singletons, in declaration order,
 * for the lazy holder created in that type's static initializer.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.Lambda;

import v9.CollectionHelper;

public final class AllNotificationDestinationTypes extends Lambda implements Function0 {
    public static final AllNotificationDestinationTypes INSTANCE = new AllNotificationDestinationTypes();

    public AllNotificationDestinationTypes() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A destination added to NotificationDestinationType must be added here and to its
        // decoder's switch to be both listed and decoded.
        return CollectionHelper.listOf(new NotificationDestinationType[]{NotificationDestinationType.MyNotificationsDestination.INSTANCE, NotificationDestinationType.MyCapturesDestination.INSTANCE, NotificationDestinationType.UpgradeDestination.INSTANCE, NotificationDestinationType.TargetLinkDestination.INSTANCE, NotificationDestinationType.TargetDestination.INSTANCE, NotificationDestinationType.ByAccountDestination.INSTANCE});
    }
}
