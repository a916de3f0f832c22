/*
 * Loading this class registers, once, a ServiceFactory-created service with a MultiRoleDelegate in
 * NodeWrapper's registry; factory is a volatile static shared across threads.
 */
package app.config2;

import app.camera.core.ListSerializerFactory;
import app.camera.core.NodeWrapper;

import app.services.ServiceFactory;

import app.react.bridge.MultiRoleDelegate;

import policy.BackoffPolicy;

public abstract class ConfigInitializer {
    public static volatile ListSerializerFactory factory;

    static {
        NodeWrapper.INSTANCE.registry.register(ServiceFactory.create(), new MultiRoleDelegate(new BackoffPolicy(2), 27));
    }
}
