/*
 * Pointer callback state whose handler is a kind-0 EventQueue built around it; dispatched decides
 * the interop activity.
 */
package app.telemetry;

import app.data.DataSource;
import app.misato.overlay.MappedSelector;
import app.pointer.Callbacks;

public final class PendingState implements Callbacks {
   public final EventQueue handler = new EventQueue(this);
   public boolean dispatched;
   public DataSource dataSource;
   public MappedSelector stateHolder;
}
