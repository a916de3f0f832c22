/*
 * Identifiable extended with read-only accessors; the two Map getters use raw types, so their
 * entries are untyped.
 */
package app.schema;

import java.util.Map;

public interface ProjectConfig extends Identifiable {
    Map getMetadata();
    InheritedAccess getSettings();
    Visibility getVisibility();
    Map getOptions();
    PublicProfileInfo getStatus();
    Access getOwner();
    InviteList getLocation();
}
