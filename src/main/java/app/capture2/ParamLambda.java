/*
 * Restart callback shared by three composables, selected by kind: 0 re-runs CaptureActionsBar, 1
 * re-runs CaptureItemView.Render, and any other kind re-runs ParamContent. value, context and
 * payload are held as Object and cast per kind, so each instance must be built with objects
 * matching its kind or invoke throws ClassCastException. The first constructor always yields kind
 * 2, and the second takes its kind from the caller.
 */
package app.capture2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import params.ParamContentKt;

import items.CaptureItem;
import items.CaptureItemView;

import app.scope.BaseAction;

import ai.misato.library.CaptureEditor;
import ai.misato.navigation.NavigationContext;
import ai.misato.schema.Album;

import androidx.compose.runtime.Composer;

import app.album.AlbumViewModel;
import models.Identifiable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    public final int kind;

    /**
     * Stored untyped so one field can carry an editor, a capture item or a title, depending on
     * kind.
     */
    public final Object value;
    public final boolean enabled;
    public final int count;
    public final boolean expanded;
    public final Function0 onClick;
    public final Object context;
    public final Object payload;
    /**
     * For kinds 0 and 1 these are change bits, sent with the force bit set to updateChangedFlags.
     * For kind 2 they are ParamContent's first argument.
     */
    public final int flags;

    /**
     * Pins kind to 2, so invoke takes the ParamContent path with the title and the three Function0
     * callbacks.
     */
    public ParamLambda(final int flags, final String value, final boolean enabled, final int count, final boolean expanded, final Function0 onClick, final Function0 context, final Function0 payload, final int mask) {
        this.kind = 2;
        this.flags = flags;
        this.value = value;
        this.enabled = enabled;
        this.count = count;
        this.expanded = expanded;
        this.onClick = onClick;
        this.context = context;
        this.payload = payload;
    }

    /**
     * With kind 0, value must also be a CaptureEditor and payload an AlbumViewModel. With kind 1,
     * value must be a CaptureItem and payload an Album.
     */
    public ParamLambda(final BaseAction value, final boolean enabled, final boolean expanded, final Function0 onClick, final NavigationContext context, final Identifiable payload, final int flags, final int count, final int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = onClick;
        this.context = context;
        this.payload = payload;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        switch (this.kind) {
            case 0:
                final CaptureEditor $editor = (CaptureEditor) this.value;
                final NavigationContext $globalNavigationContext = (NavigationContext) this.context;
                final AlbumViewModel $albumViewModel = (AlbumViewModel) this.payload;
                final Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // flags | 1 sets the force bit, so for flags 4 the toolbar receives
                // updateChangedFlags(5).
                final int $contentChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CaptureToolbarKt.CaptureActionsBar($editor, this.enabled, this.expanded, this.onClick, $globalNavigationContext, $albumViewModel, composer, $contentChanged, this.count);
                return Unit.INSTANCE;
            case 1:
                final CaptureItem $item = (CaptureItem) this.value;
                final NavigationContext $globalNavigationContext1 = (NavigationContext) this.context;
                final Album $album = (Album) this.payload;
                final Composer composer1 = (Composer) param1;
                ((Integer) param2).intValue();
                final int $contentChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CaptureItemView.Render($item, this.enabled, this.expanded, this.onClick, $globalNavigationContext1, $album, composer1, $contentChanged1, this.count);
                return Unit.INSTANCE;
        }
        final String $title = (String) this.value;
        final Function0 $secondAction = (Function0) this.context;
        final Function0 $thirdAction = (Function0) this.payload;
        final Composer composer2 = (Composer) param1;
        ((Integer) param2).intValue();
        // Here flags are an ordinary argument of ParamContent rather than change bits, so only the
        // constant force bit is sent.
        final int $contentChanged2 = RecomposeScopeImplKt.updateChangedFlags(1);
        ParamContentKt.ParamContent(this.flags, $title, this.enabled, this.count, this.expanded, this.onClick, $secondAction, $thirdAction, composer2, $contentChanged2);
        return Unit.INSTANCE;
    }
}
