/*
 * SessionMode holding any raw string; since it defines no equals here, it compares by identity.
 */
package app.schema;

import ai.misato.schema.SessionMode;

public final class SessionModeCustom extends SessionMode {
   public SessionModeCustom(String value) {
      super(value);
   }
}
