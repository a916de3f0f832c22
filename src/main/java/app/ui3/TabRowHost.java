/*
 * Renders a toolbar inside a composition-local scope. It compares arguments to decide whether to
 * skip, provides up to three locals, then composes a StyledBoxContent body. Two static locals
 * carry the optional title and isCentered values, and the content colour is always provided. After
 * the group ends, the call registers a ToolbarWrapper holding every argument and both original
 * flag words, so a recomposition replays Toolbar itself.
 */
package app.ui3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import com.facebook.imagepipeline.nativecode.KitKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.PaddingValues;
import tasks.TaskAwaiter;
import androidx.compose.material3.ContentColorKt;
import app.ui.theme.BorderStroke;
import app.http.pipeline.ThemeColors;
import app.http.pipeline.ColorSchemeLocal;
import kotlin.collections.CollectionsKt;
import app.schema.LazyValueFactory;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class TabRowHost {
    /**
     * Both locals are static, and their defaults come from LazyValueFactory. Toolbar provides them
     * only when its title or isCentered argument is non-null, so otherwise readers below see the
     * default or an outer value.
     */
    public static final StaticProvidableCompositionLocal LocalActiveTabStyle;
    public static final StaticProvidableCompositionLocal LocalInactiveTabStyle;

    static {
        LocalActiveTabStyle = new StaticProvidableCompositionLocal(new LazyValueFactory(25));
        LocalInactiveTabStyle = new StaticProvidableCompositionLocal(new LazyValueFactory(26));
    }

    public static final void Toolbar(final Long navigationIcon, final AppIcons title, final Boolean isCentered, final Shape actionIcon, final PaddingValues colors, final TaskAwaiter elevation, final TaskAwaiter scrollBehavior, final Float height, final FlexStyle menuItems, final Offset shape, final Shadow contentPadding, final Long navigationContent, final Brush windowInsets, final BorderStroke tint, final PaddingValues background, final Float expandedHeight, final Function0 onBack, final Function2 content, final boolean visible, final String subtitle, final ComposableLambda style, Composer composer, final int flags, final int flags1) {
        // The restart group opened here must be closed by endRestartGroup below on both the skip
        // path and the body path.
        Composer restartGroup = composer.startRestartGroup(-1214815575);
        // Each argument owns a 3-bit slot, and bit 0 is left out: slot 0 is 0x6, slot 1 is 0x30,
        // and so on. A slot is compared only when the caller left it zero. The comparison then
        // writes 4 if the value changed and 2 if not, and bits already set by the caller are kept.
        int changed = flags;
        if ((flags & 0x6) == 0x0) {
            changed |= (restartGroup.changed(navigationIcon) ? 4 : 2);
        }
        if ((flags & 0x30) == 0x0) {
            // title is compared through its ordinal, and null maps to -1, which cannot equal any
            // ordinal, so a switch between null and a value always counts as a change.
            changed |= (restartGroup.changed(title == null ? -1 : title.ordinal()) ? 32 : 16);
        }
        if ((flags & 0x180) == 0x0) {
            changed |= (restartGroup.changed(isCentered) ? 256 : 128);
        }
        if ((flags & 0xC00) == 0x0) {
            changed |= (restartGroup.changed(actionIcon) ? 2048 : 1024);
        }
        if ((flags & 0x6000) == 0x0) {
            changed |= (restartGroup.changed(colors) ? 16384 : 8192);
        }
        if ((flags & 0x30000) == 0x0) {
            changed |= (restartGroup.changed(elevation) ? 131072 : 65536);
        }
        if ((flags & 0x180000) == 0x0) {
            changed |= (restartGroup.changed(scrollBehavior) ? 1048576 : 524288);
        }
        if ((flags & 0xC00000) == 0x0) {
            changed |= (restartGroup.changed(height) ? 8388608 : 4194304);
        }
        if ((flags & 0x6000000) == 0x0) {
            changed |= (restartGroup.changed(menuItems) ? 67108864 : 33554432);
        }
        if ((flags & 0x30000000) == 0x0) {
            changed |= (restartGroup.changed(shape) ? 536870912 : 268435456);
        }
        // The second word covers the next ten arguments with the same slot layout; onBack and
        // content are compared by instance rather than by value.
        int changed2 = flags1;
        if ((flags1 & 0x6) == 0x0) {
            changed2 |= (restartGroup.changed(contentPadding) ? 4 : 2);
        }
        if ((flags1 & 0x30) == 0x0) {
            changed2 |= (restartGroup.changed(navigationContent) ? 32 : 16);
        }
        if ((flags1 & 0x180) == 0x0) {
            changed2 |= (restartGroup.changed(windowInsets) ? 256 : 128);
        }
        if ((flags1 & 0xC00) == 0x0) {
            changed2 |= (restartGroup.changed(tint) ? 2048 : 1024);
        }
        if ((flags1 & 0x6000) == 0x0) {
            changed2 |= (restartGroup.changed(background) ? 16384 : 8192);
        }
        if ((flags1 & 0x30000) == 0x0) {
            changed2 |= (restartGroup.changed(expandedHeight) ? 131072 : 65536);
        }
        if ((flags1 & 0x180000) == 0x0) {
            changed2 |= (restartGroup.changedInstance(onBack) ? 1048576 : 524288);
        }
        if ((flags1 & 0xC00000) == 0x0) {
            changed2 |= (restartGroup.changedInstance(content) ? 8388608 : 4194304);
        }
        if ((flags1 & 0x6000000) == 0x0) {
            changed2 |= (restartGroup.changed(visible) ? 67108864 : 33554432);
        }
        if ((flags1 & 0x30000000) == 0x0) {
            changed2 |= (restartGroup.changed(subtitle) ? 536870912 : 268435456);
        }
        // style has no slot in either word, so its change is tracked only by this separate
        // instance check.
        final boolean styleChanged = restartGroup.changedInstance(style);
        // The 0x12492493 mask tests bit 0 and the low bit of each slot. Skipping needs bit 0 clear
        // and every slot low bit set, as the value 2 gives. Example: navigationIcon changed puts 4
        // in slot 0, 4 & 0x3 = 0 ≠ 2, so the body runs. A changed style or a composer that is not
        // skipping also forces the body.
        if ((changed & 0x12492493) == 0x12492492 && (changed2 & 0x12492493) == 0x12492492 && !styleChanged && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        else {
            // The replace groups must be ended in reverse order of starting; the inner one wraps
            // the conditional consume of ColorSchemeLocal.local so that both branches occupy one
            // group.
            restartGroup.startReplaceGroup(793360249);
            final ListBuilder build = (ListBuilder) CollectionsKt.createListBuilder();
            ProvidableCompositionLocal navigationAction = ContentColorKt.getLocalContentColor();
            restartGroup.startReplaceGroup(793361849);
            long value;
            // With a null navigationIcon, the theme's contentColor is used; otherwise the given
            // packed colour is unboxed.
            if (navigationIcon == null) {
                value = ((ThemeColors)restartGroup.consume(ColorSchemeLocal.local)).contentColor;
            }
            else {
                value = navigationIcon;
            }
            restartGroup.endReplaceGroup();
            // The content-colour entry is always first, so the provided list holds one to three
            // values depending on how many of title and isCentered are non-null.
            build.add(navigationAction.provides(KitKt.boxedColor(value)));
            if (title != null) {
                build.add(TabRowHost.LocalActiveTabStyle.provides(title));
            }
            if (isCentered != null) {
                build.add(TabRowHost.LocalInactiveTabStyle.provides(isCentered));
            }
            final ListBuilder build2 = (ListBuilder) CollectionsKt.build(build);
            restartGroup.endReplaceGroup();
            final ProvidedValue[] array = (ProvidedValue[]) build2.toArray(new ProvidedValue[0]);
            // The provider receives the copied array; its length equals the number of entries
            // built above.
            final ProvidedValue[] copy = Arrays.copyOf(array, array.length);
            // StyledBoxContent takes its arguments in an order different from Toolbar's parameters
            // and receives neither navigationIcon, title nor isCentered; those three reach the
            // body only through the provided locals.
            final StyledBoxContent authException = new StyledBoxContent(expandedHeight, style, colors, contentPadding, height, elevation, scrollBehavior, menuItems, shape, actionIcon, onBack, content, navigationContent, windowInsets, tint, background, subtitle, visible);
            // The composable lambda key is a fixed constant, and the trailing 56 is the flags
            // value passed to CompositionLocalProvider.
            CompositionLocalKt.CompositionLocalProvider(copy, (Function2) ComposableLambdaKt.composableLambda(restartGroup, 183666537, true, authException), restartGroup, 56);
        }
        // endRestartGroup can return null; the replay lambda is registered only when it is
        // non-null.
        final ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The original flags and flags1 are stored, not the computed changed words, so the
            // replay recomputes comparisons from the caller's bits.
            endRestartGroup.updateScope(new ToolbarWrapper(navigationIcon, title, isCentered, actionIcon, colors, elevation, scrollBehavior, height, menuItems, shape, contentPadding, navigationContent, windowInsets, tint, background, expandedHeight, onBack, content, visible, subtitle, style, flags, flags1));
        }
    }
}
