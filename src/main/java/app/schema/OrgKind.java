package app.schema;

/**
 * Account type holding any string, with no shared instance.
 */
public final class OrgKind extends AccountType {
   public OrgKind(String value) {
      super(value);
   }
}
