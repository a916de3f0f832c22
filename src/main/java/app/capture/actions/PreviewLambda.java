/*
 * Holds the arguments of one of two composable calls so a Composer can replay that call later. The
 * string constructor sets kind 0 and stores a label and an initial value for
 * TextFields.TextInputField. The AccessLevel constructor sets kind 1 and stores two levels for
 * SharingComposablesKt.AccessLevelSelector. The shared fields first and second hold whichever pair
 * was supplied, and invoke casts them back according to kind. The callbacks and the enabled flag
 * are forwarded unchanged in both cases.
 */
package app.capture.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import app.sharing.ui.SharingComposablesKt;

import app.schema.AccessLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textfield.TextFields;

public final class PreviewLambda implements Function2 {
    public final Function1 onChange;
    public final int changedFlags;
    public final int kind;
    /**
     * Holds the label String under kind 0 or the current AccessLevel under kind 1. The paired
     * field second holds the initial text or the selected level.
     */
    public final Object first;
    public final boolean enabled;
    public final Function0 onClick;
    public final Object second;

    public PreviewLambda(String label, String initialValue, Function1 onValueChange, boolean enabled, Function0 onSubmit, int i) {
        this.kind = 0;
        this.first = label;
        this.second = initialValue;
        this.onChange = onValueChange;
        this.enabled = enabled;
        this.onClick = onSubmit;
        this.changedFlags = i;
    }

    /**
     * For kind 1, changedFlags takes the final int argument i.
     */
    public PreviewLambda(AccessLevel state, AccessLevel selectedLevel, boolean enabled, Function1 onLevelSelected, Function0 onDismiss, int changed, int i) {
        this.kind = 1;
        this.first = state;
        this.second = selectedLevel;
        this.enabled = enabled;
        this.onChange = onLevelSelected;
        this.onClick = onDismiss;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default branch serves kind 1. Because only the two constructors set kind, the casts
        // below match the types those constructors stored.
        switch (kind) {
            case 0: {
                String label = (String) first;
                String initialValue = (String) second;
                ((Integer) obj2).intValue();
                // Kind 0 adds the force bit to its captured flags. For example, stored flags 0
                // become 1 before updateChangedFlags adjusts them.
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TextFields.TextInputField(label, initialValue, onChange, enabled, onClick, (Composer) obj, i);
                return Unit.INSTANCE;
            }
            default: {
                AccessLevel state = (AccessLevel) first;
                AccessLevel selectedLevel = (AccessLevel) second;
                ((Integer) obj2).intValue();
                // Kind 1 builds fresh flags from 1 and then passes the stored changedFlags as a
                // separate trailing argument. This matches the two int parameters
                // AccessLevelSelector takes after the Composer.
                int update = RecomposeScopeImplKt.updateChangedFlags(1);
                SharingComposablesKt.AccessLevelSelector(state, selectedLevel, enabled, onChange, onClick, (Composer) obj, update, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
