/*
 * Provides the "recommended" auto-share setting as the constant RECOMMENDED; its equals replaces
 * the inherited identity comparison with a class check.
 */
package app.schema;

public final class RecommendedAutoShareSetting extends AutoShareSetting {
  public static final RecommendedAutoShareSetting RECOMMENDED = new RecommendedAutoShareSetting("recommended");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof RecommendedAutoShareSetting)) return false;
    // The stored string is never compared, so any RecommendedAutoShareSetting equals RECOMMENDED.
    return true;
  }

  @Override
  public final int hashCode() {
    return 644467369;
  }

  @Override
  public final String toString() {
    return "Recommended";
  }

  public RecommendedAutoShareSetting(String value) {
    super(value);
  }
}
