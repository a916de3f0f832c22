/*
 * UserFieldOfWork constant holding the value mediaAndGaming, which toString prints as
 * MediaAndGaming.
 */
package app.schema;

public final class MediaAndGamingPurpose extends UserFieldOfWork {

    public static final MediaAndGamingPurpose MEDIA_AND_GAMING = new MediaAndGamingPurpose("mediaAndGaming");

    /**
     * Equality tests only the class, so any instance equals MEDIA_AND_GAMING whatever string it
     * holds, and hashCode is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaAndGamingPurpose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -210710635;
    }

    @Override
    public final String toString() {
        return "MediaAndGaming";
    }

    public MediaAndGamingPurpose(String value) {
        super(value);
    }
}
