/*
 * Single shared navigation route named "myOrg" whose content is MainTabComposables.orgContent.
 */
package app.navigation;

import ai.misato.navigation.NavigationRoute;
import androidx.compose.runtime.internal.ComposableLambda;



public final class MyOrgRoute extends NavigationRoute {

    /**
     * Built once, when the class is initialized.
     */
    public static final MyOrgRoute INSTANCE = new MyOrgRoute("myOrg", MainTabComposables.orgContent);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every MyOrgRoute equals every other, so the fixed hash code keeps equals and hashCode
        // consistent.
        if (!(obj instanceof MyOrgRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -498359858;
    }

    @Override
    public final String toString() {
        return "OrgRoute";
    }

    public MyOrgRoute(String name, ComposableLambda content) {
        super(name, content);
    }
}
