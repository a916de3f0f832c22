/*
 * Names the "realEstate" field of work as the constant REAL_ESTATE, with class-only equality and a
 * fixed hash.
 */
package app.schema;

public final class RealEstateIndustry extends UserFieldOfWork {
  public static final RealEstateIndustry REAL_ESTATE = new RealEstateIndustry("realEstate");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof RealEstateIndustry)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -2133899715;
  }

  @Override
  public final String toString() {
    // Returns a capitalized label whatever string was passed to the constructor.
    return "RealEstate";
  }

  public RealEstateIndustry(String value) {
    super(value);
  }
}
