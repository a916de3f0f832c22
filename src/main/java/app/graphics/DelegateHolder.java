/*
 * Immutable holder that exposes one PathFormatter through a public final field.
 */
package app.graphics;

import app.holder2.PathFormatter;

public final class DelegateHolder {
   public final PathFormatter delegate;

   public DelegateHolder(PathFormatter delegate) {
      this.delegate = delegate;
   }
}
