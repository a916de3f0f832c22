/*
 * Holds four numeric invoice figures as an immutable value with field-by-field equality, a
 * matching hash, a readable toString and a serial descriptor for its Companion serializer.
 */
package app.schema;

import ai.misato.schema.GetStripeInvoiceResult$Companion;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import helpers.DescriptorFieldHelpers;

import builder.DescriptorFactory;

import descriptors.SchemaDescriptor;

@Serializable(with = GetStripeInvoiceResult$Companion.class)
public final class GetStripeInvoiceResult {
  public static final GetStripeInvoiceResult$Companion Companion;
  public final double upcomingDueDate;
  public final double recurringAmount;
  public final double prorationAmount;
  public final double costPerSeat;

  /**
   * Built once at class load under the fully qualified serial name, with an empty descriptor array
   * passed alongside the builder.
   */
  public static final SchemaDescriptor descriptor = DescriptorFactory.buildClassDescriptor("ai.misato.schema.GetStripeInvoiceResult", new SerialDescriptor[0], new SerialDescriptorBuilder(15));

  static {
    GetStripeInvoiceResult$Companion companion = new GetStripeInvoiceResult$Companion();
    Companion = companion;
  }

  /**
   * The constructor does no checking; any double, including NaN or a negative value, is stored as
   * given.
   */
  public GetStripeInvoiceResult(double upcomingDueDate, double recurringAmount, double prorationAmount, double costPerSeat) {
    super();
    this.upcomingDueDate = upcomingDueDate;
    this.recurringAmount = recurringAmount;
    this.prorationAmount = prorationAmount;
    this.costPerSeat = costPerSeat;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GetStripeInvoiceResult)) {
      return false;
    }
    GetStripeInvoiceResult that = (GetStripeInvoiceResult) other;
    // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0; this
    // keeps equals consistent with Double.hashCode.
    if (Double.compare(this.upcomingDueDate, that.upcomingDueDate) != 0) {
      return false;
    }
    if (Double.compare(this.recurringAmount, that.recurringAmount) != 0) {
      return false;
    }
    if (Double.compare(this.prorationAmount, that.prorationAmount) != 0) {
      return false;
    }
    return Double.compare(this.costPerSeat, that.costPerSeat) == 0;
  }

  @Override
  public final int hashCode() {
    // Starts from the first field's hash times 31 in wrapping int arithmetic: for upcomingDueDate
    // 1.0, 1072693248 * 31 wraps to -1106247680.
    int hash = Double.hashCode(this.upcomingDueDate) * 31;
    int hashWithRecurring = DescriptorFieldHelpers.hashCombineDouble(this.recurringAmount, hash, 31);
    int hashWithProration = DescriptorFieldHelpers.hashCombineDouble(this.prorationAmount, hashWithRecurring, 31);
    // The last field's hash is added without a further multiply; objects that are equal have
    // identical bits in each field, so they still hash equally.
    return Double.hashCode(this.costPerSeat) + hashWithProration;
  }

  @Override
  public final String toString() {
    return "GetStripeInvoiceResult(upcomingDueDate=" + this.upcomingDueDate + ", recurringAmount=" + this.recurringAmount + ", prorationAmount=" + this.prorationAmount + ", costPerSeat=" + this.costPerSeat + ")";
  }
}
