/*
 * Route named "profile" that carries the id of one profile.
 */
package app.navigation;

public final class ProfileRoute extends Route {

    public final String profileId;

    public ProfileRoute(String profileId) {
        super("profile");
        this.profileId = profileId;
    }
}
