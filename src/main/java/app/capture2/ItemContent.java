/*
 * Restart callback that re-runs SerializerLookup.ItemRow with the owner, modifier, folder schema
 * and click handler captured when it was built. It uses the composer passed at call time. The
 * changed value passed in is unboxed and dropped in favour of the stored flags.
 */
package app.capture2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.schema.Folder;

import androidx.compose.runtime.Composer;


import modifiers.ComposeModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import labels.LabelValue;

import lists.SerializerLookup;

public final class ItemContent implements Function2 {
    public final LabelValue owner;
    public final ComposeModifier item;
    public final Folder schema;
    public final Function0 onClick;
    public final int flags;

    public ItemContent(final LabelValue owner, final ComposeModifier item, final Folder schema, final Function0 onClick, final int flags) {
        this.owner = owner;
        this.item = item;
        this.schema = schema;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // OR-ing 1 sets the lowest bit, which Compose treats as the force bit, so ItemRow runs its
        // body instead of skipping.
        final int $contentChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SerializerLookup.ItemRow(owner, item, schema, onClick, currentComposer, $contentChanged);
        return Unit.INSTANCE;
    }
}
