/*
 * UseCase holding any raw string; since it defines no equals, it compares by identity.
 */
package app.schema;

public final class UseCaseCustom extends UseCase {
   public UseCaseCustom(String value) {
      super(value);
   }
}
