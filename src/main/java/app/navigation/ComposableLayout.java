/*
 * Composable callback holding the arguments of one of two layout calls: variant 0, from the
 * TitledScreen constructor, calls ComposeHelpers.TitledContent, and variant 1, from the
 * ColumnScope constructor, calls ColumnContentKt.ColumnContent. Each constructor fixes the
 * variant, so the casts in invoke always match what was stored.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.columns.ColumnContentKt;
import app.compose.ComposeUtils;
import app.layout.ColumnScope;
import app.layout.ContentState;
import app.ui.folder.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLayout implements Function2 {
    public final int variant;
    public final int count;
    /**
     * Holds the TitledScreen in variant 0 and the ColumnScope in variant 1.
     */
    public final Object subject;
    /**
     * Holds the Function0 in variant 0 and the ContentState in variant 1.
     */
    public final Object extra;
    public final long amount;
    public final int changed;
    public final int defaults;

    public ComposableLayout(TitledScreen titledScreen, int count, long amount, Function0 function0, int changed, int defaults) {
        this.variant = 0;
        this.subject = titledScreen;
        this.count = count;
        this.amount = amount;
        this.extra = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is added to the stored mask before it is passed on; defaults goes through
                // exactly as given.
                int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ComposeHelpers.TitledContent((TitledScreen) this.subject, this.count, this.amount, (Function0) this.extra, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                // The argument order differs from variant 0: amount comes before count here.
                ColumnContentKt.ColumnContent((ColumnScope) this.subject, this.amount, this.count, (ContentState) this.extra, composer2, changedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }

    public ComposableLayout(ColumnScope columnScope, long amount, int count, ContentState contentState, int changed, int defaults) {
        this.variant = 1;
        this.subject = columnScope;
        this.amount = amount;
        this.count = count;
        this.extra = contentState;
        this.changed = changed;
        this.defaults = defaults;
    }
}
