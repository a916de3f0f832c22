/*
 * Notification type whose one constant, ADDED_TO_TEAM, wraps the string that appears in serialized
 * data.
 */
package app.schema;

public final class AddedToOrgEventType extends NotificationType {
    public static final AddedToOrgEventType ADDED_TO_TEAM = new AddedToOrgEventType("addedToTeam");

    /**
     * Only the class is checked, so every instance equals every other whatever string it wraps,
     * and hashCode is a fixed constant to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddedToOrgEventType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1086750698;
    }

    @Override
    public final String toString() {
        return "AddedToOrg";
    }

    public AddedToOrgEventType(String value) {
        super(value);
    }
}
