/*
 * UpgradeFunnel case shared as the inviteUser instance, which passes its string to the superclass
 * unchanged.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "invite_user", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class InviteUserFunnel extends UpgradeFunnel {
    public static final InviteUserFunnel inviteUser = new InviteUserFunnel("invite_user");

    public InviteUserFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The stored string plays no part, so an instance built through the public constructor
        // with any string equals inviteUser.
        return obj instanceof InviteUserFunnel;
    }

    public final int hashCode() {
        return -183121449;
    }

    public final String toString() {
        return "InviteUser";
    }
}
