/*
 * Captures the arguments of one AppUtils.ModalContainer call and replays that call when invoked
 * with a Composer, returning Unit. The eight stored arguments are passed in constructor order,
 * followed by the composer and three changed words.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import app.download.DownloadState;
import app.util.AppUtils;
import tasks.TaskAwaiter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerD implements Function2 {
   /**
    * Each captured argument is kept exactly as given. invoke copies the fields to locals and
    * forwards them in this order.
    */
   public final DownloadState state;
   public final b2.g_2 modifier;
   public final b2.f_2 alignment;
   public final TaskAwaiter onClick;
   public final TaskAwaiter onLongClick;
   public final Function0 onDismiss;
   public final boolean enabled;
   public final Function1 onChange;
   public final int changedBits2;
   public final int changedBits3;

   public ComposeInvokerD(
      DownloadState state,
      b2.g_2 modifier,
      b2.f_2 alignment,
      TaskAwaiter onClick,
      TaskAwaiter onLongClick,
      Function0 onDismiss,
      boolean enabled,
      Function1 onChange,
      int changedBits,
      int changedBits2,
      int changedBits3
   ) {
      this.state = state;
      this.modifier = modifier;
      this.alignment = alignment;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onDismiss = onDismiss;
      this.enabled = enabled;
      this.onChange = onChange;
      this.changedBits2 = changedBits2;
      this.changedBits3 = changedBits3;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      DownloadState state = this.state;
      b2.g_2 modifier = this.modifier;
      b2.f_2 alignment = this.alignment;
      TaskAwaiter onClick = this.onClick;
      TaskAwaiter onLongClick = this.onLongClick;
      Function0 onDismiss = this.onDismiss;
      boolean enabled = this.enabled;
      Function1 onChange = this.onChange;
      // The first changed word is a fixed constant passed through updateChangedFlags and is not
      // read from any field. It is therefore the same on every call, whatever the constructor
      // received.
      int changed = ComposeUtils.updateChangedFlags(805306369);
      // The second word goes through updateChangedFlags with no OR, and the third is forwarded
      // untouched.
      int changed2 = ComposeUtils.updateChangedFlags(this.changedBits2);
      int changed3 = this.changedBits3;
      AppUtils.ModalContainer(state, modifier, alignment, onClick, onLongClick, onDismiss, enabled, onChange, composer, changed, changed2, changed3);
      return Unit.INSTANCE;
   }
}
