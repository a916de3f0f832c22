/*
 * Holds an arbitrary Gaussian splatting preset string; equals is not overridden, so comparison is
 * by identity.
 */
package app.schema;

public final class CustomGaussianSplattingPreset extends GaussianSplattingPreset {
  public CustomGaussianSplattingPreset(String value) {
    super(value);
  }
}
