package app.navigation;

import ai.misato.navigation.NavigationRoute;


import kotlin.jvm.functions.Function2;

/**
 * Shared singleton for the "workspace" destination.
 */
public final class WorkspaceRoute extends NavigationRoute {

    public static final WorkspaceRoute INSTANCE = new WorkspaceRoute("workspace", MainTabComposables.workspaceContent);

    public WorkspaceRoute(String name, Function2 content) {
        super(name, content);
    }
}
