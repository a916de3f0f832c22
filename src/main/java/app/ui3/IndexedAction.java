package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls an action with an index that is in range, or with the item at an index.
 */
public final class IndexedAction implements Function1 {
  /**
   * Selects the behavior: 0 is a bounds-checked call with the index, 1 is a call with the item.
   */
  public final int kind; // Function kind.
  public final List items;
  public final Function1 action;

  public IndexedAction(List items, Function1 action) {
    this.kind = 0;
    this.items = items;
    this.action = action;
  }

  public IndexedAction(Function1 action, List items) {
    this.kind = 1;
    this.action = action;
    this.items = items;
  }

  @Override
  public Object invoke(Object indexArg) {
    int index = ((Number) indexArg).intValue();
    boolean success = false;
    switch (kind) {
      case 0: {
        // Out-of-range indexes are ignored, and false is returned.
        if (index >= 0 && index < items.size()) {
          success = true;
          action.invoke(index);
        }
        return Boolean.valueOf(success);
      }
      default: {
        // No bounds check here, so get may throw for a bad index.
        action.invoke(items.get(index));
        return Unit.INSTANCE;
      }
    }
  }
}
