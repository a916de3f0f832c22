/*
 * Names the "retailAndMarketing" field of work as the constant RETAIL_AND_MARKETING; equality
 * depends on class only and the hash is fixed.
 */
package app.schema;

public final class RetailAndMarketingIndustry extends UserFieldOfWork {
  public static final RetailAndMarketingIndustry RETAIL_AND_MARKETING = new RetailAndMarketingIndustry("retailAndMarketing");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Any RetailAndMarketingIndustry passes here, including one built with an unrelated string.
    if (!(other instanceof RetailAndMarketingIndustry)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -286983323;
  }

  @Override
  public final String toString() {
    return "RetailAndMarketing";
  }

  public RetailAndMarketingIndustry(String value) {
    super(value);
  }
}
