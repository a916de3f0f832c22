/*
 * Captures a FolderDetailsUiState, a title, two one-argument callbacks and a ComposeModifier so a
 * Composer can later re-run one field composable with them. Kind 0 calls showTitleField, and any
 * other kind calls showNameField. Both calls take the arguments in the same positional order. The
 * constructor stores onSubmit in onSelect and onOpenFolderPicker in onDismiss, so those values
 * reach the callee as its third and fourth arguments.
 */
package app.capture.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import folder.details.FolderDetailsUiState;

import androidx.compose.runtime.Composer;


import app.util4.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifiers.ComposeModifier;

public final class ContentLambda implements Function2 {
    public final ComposeModifier style;
    public final Function1 onSelect;
    public final FolderDetailsUiState model;
    public final String title;
    public final Function1 onDismiss;
    /**
     * Holds the changed-flag bits captured from the original call. Every invoke reuses them with
     * the force bit added.
     */
    public final int changedFlags;
    public final int kind;

    public ContentLambda(FolderDetailsUiState label, String title, Function1 onSubmit, Function1 onOpenFolderPicker, ComposeModifier previewContentProvider, int i, int kind) {
        this.kind = kind;
        this.model = label;
        this.title = title;
        this.onSelect = onSubmit;
        this.onDismiss = onOpenFolderPicker;
        this.style = previewContentProvider;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 keeps the captured bits and sets the force bit before updateChangedFlags
        // adjusts them. For example, captured flags 6 reach updateChangedFlags as 6 | 1 = 7. Both
        // branches share this one computed value.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (kind) {
            case 0:
                FolderDetailsUiState state = this.model;
                String str = this.title;
                Function1 onTitleChange = this.onSelect;
                Function1 onSave = this.onDismiss;
                ComposeModifier style = this.style;
                ProgressIndicatorKt.showTitleField(state, str, onTitleChange, onSave, style, composer, i);
                break;
            default:
                FolderDetailsUiState nameState = this.model;
                String str2 = this.title;
                Function1 onCancelEdit2 = this.onSelect;
                Function1 onSave2 = this.onDismiss;
                ComposeModifier style2 = this.style;
                ProgressIndicatorKt.showNameField(nameState, str2, onCancelEdit2, onSave2, style2, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
