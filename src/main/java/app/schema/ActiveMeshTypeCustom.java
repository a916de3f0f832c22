/*
 * ActiveMeshType holding any raw string; since it defines no equals, it compares by identity.
 */
package app.schema;

public final class ActiveMeshTypeCustom extends ActiveMeshType {
   public ActiveMeshTypeCustom(String value) {
      super(value);
   }
}
