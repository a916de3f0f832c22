/*
 * Single shared navigation route named "workspace" whose content is
 * MainTabComposables.workspaceContent; the public constructor can still build others.
 */
package app.navigation;

import ai.misato.navigation.NavigationRoute;
import androidx.compose.runtime.internal.ComposableLambda;



public final class WorkspaceRoute extends NavigationRoute {

    public static final WorkspaceRoute INSTANCE = new WorkspaceRoute("workspace", MainTabComposables.workspaceContent);

    public WorkspaceRoute(String name, ComposableLambda content) {
        super(name, content);
    }
}
