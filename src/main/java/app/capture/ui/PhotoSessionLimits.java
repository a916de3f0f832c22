/*
 * An immutable pair giving the minimum and maximum keyframe counts for a photo session, with
 * value-based equality, hashing and text form.
 */
package app.capture.ui;

public final class PhotoSessionLimits {
    public final int minKeyframes;
    public final int maxKeyframes;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhotoSessionLimits)) {
            return false;
        }
        PhotoSessionLimits other = (PhotoSessionLimits) object;
        if (this.minKeyframes != other.minKeyframes) {
            return false;
        }
        return this.maxKeyframes == other.maxKeyframes;
    }

    @Override
    public int hashCode() {
        // Combines the two counts with a multiplier of 31. For limits (2, 5) the hash is 2*31+5 =
        // 67, and equal pairs always hash alike.
        return Integer.hashCode(this.minKeyframes) * 31 + Integer.hashCode(this.maxKeyframes);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append("PhotoSessionLimits(minKeyframes=").append(this.minKeyframes).append(", maxKeyframes=").append(this.maxKeyframes).append(")").toString();
    }

    /**
     * There is no check that n is at most n2, so callers must supply an ordered range.
     */
    public PhotoSessionLimits(int n, int n2) {
        this.minKeyframes = n;
        this.maxKeyframes = n2;
    }
}
