/*
 * Value type that identifies a user by uid, with a shared ANONYMOUS instance whose uid is null;
 * equality and hashing look only at uid.
 */
package app.auth2;

import support.Util;

public final class AuthUserId {
    /**
     * FirebaseAuthHolder returns this when there is no user; any AuthUserId built with a null uid
     * equals it.
     */
    public static final AuthUserId ANONYMOUS = new AuthUserId(null);
    public final String uid;

    public AuthUserId(String str) {
        this.uid = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        String str = this.uid;
        String str2 = ((AuthUserId) obj).uid;
        // Null-safe comparison, so two null uids count as equal, for example new
        // AuthUserId(null).equals(ANONYMOUS) is true.
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.uid;
        if (str != null) {
            return str.hashCode();
        }
        // A null uid hashes to 0, which keeps hashCode consistent with equals.
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("User(uid:");
        return Util.appendTwo(sb, this.uid, ")");
    }
}
