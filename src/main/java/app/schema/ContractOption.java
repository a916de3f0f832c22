/*
 * Defines the SubscriptionType value "contract" as a shared INSTANCE, which toString labels
 * "Contract".
 */
package app.schema;

public final class ContractOption extends SubscriptionType {
   public static final ContractOption INSTANCE = new ContractOption("contract");
   public ContractOption(String value) {
      super(value);
   }
   /**
    * Any ContractOption equals INSTANCE, whatever string it was built with; the fixed hash code
    * keeps hashed lookups consistent with that.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContractOption)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 146231341;
   }
   @Override
   public final String toString() {
      return "Contract";
   }
}
