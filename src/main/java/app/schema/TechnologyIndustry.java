/*
 * Names the "technologyAndProfessionalServices" field of work as the constant
 * TECHNOLOGY_AND_PROFESSIONAL_SERVICES, with class-only equals and a fixed hash.
 */
package app.schema;

public final class TechnologyIndustry extends UserFieldOfWork {
  public static final TechnologyIndustry TECHNOLOGY_AND_PROFESSIONAL_SERVICES = new TechnologyIndustry("technologyAndProfessionalServices");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TechnologyIndustry)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 383144029;
  }

  @Override
  public final String toString() {
    // Returns the capitalized form of the default string, even when value holds something else.
    return "TechnologyAndProfessionalServices";
  }

  public TechnologyIndustry(String value) {
    super(value);
  }
}
