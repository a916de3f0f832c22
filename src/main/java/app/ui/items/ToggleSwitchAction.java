/*
 * Click action that flips a list view model's loading state: it reads isLoading, negates it and
 * writes the result to loadingState, so true becomes false and false becomes true. The flip
 * happens before the switch, so it runs for every variant.
 */
package app.ui.items;

import app.location.FilteredListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSwitchAction implements Function0 {
   public final FilteredListViewModel model;
   public final int variant;

   public ToggleSwitchAction(FilteredListViewModel model, int variant) {
      this.variant = variant;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      boolean loading = !this.model.isLoading();
      this.model.loadingState.setValue(loading);
      switch (this.variant) {
         case 0:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
