/*
 * Composable content lambda that keeps eleven values captured at construction. When invoked with a
 * Composer and change flags, it renders a progress container whose inner content is a remembered
 * SettingsCompanion built from those same values. The fields are final and only read, so each
 * invocation forwards the same state, callbacks, lists and flags.
 */
package app.sharing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.flow.FlowSink;
import app.layout.EdgeInsets;
import app.paywall.PaywallCoordinator;
import app.schema.ProjectConfig;
import app.spacing.Paddings;
import app.ui3.Percent;

import androidx.compose.runtime.Composer;

import com.facebook.imagepipeline.nativecode.CircularProgressKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptureEditorContent implements Function2 {
    public final ProjectConfig state;
    public final EditorHost callbacks;
    public final FlowSink scope;
    public final List items;
    public final List labels;
    public final boolean enabled;
    public final Function2 content;
    public final boolean showHeader;
    public final boolean showFooter;
    public final PaywallCoordinator colors;
    public final boolean dismissible;

    public CaptureEditorContent(ProjectConfig projectConfig, EditorHost editorHost, FlowSink flowSink, List list, List list2, boolean enabled, Function2 content, boolean showHeader, boolean showFooter, PaywallCoordinator paywallCoordinator, boolean dismissible) {
        this.state = projectConfig;
        this.callbacks = editorHost;
        this.scope = flowSink;
        this.items = list;
        this.labels = list2;
        this.enabled = enabled;
        this.content = content;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.colors = paywallCoordinator;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the change flags and the composer allow skipping, the whole body is skipped and the
        // earlier output stays; otherwise the container is emitted again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The container gets a fixed 100 percent value and padding built from 0, 0, 0 and 48,
            // so neither depends on the captured fields.
            Percent percent = new Percent(100);
            EdgeInsets insets = Paddings.padding(0, 0, 0, 48, 7);
            // rememberComposableLambda keeps one lambda for this call site, keyed by the fixed
            // number, and updates its SettingsCompanion block on each recomposition, so the inner
            // content receives the captured values of this instance.
            CircularProgressKt.ProgressContainer(null, null, 32, null, null, null, percent, null, null, null, null, null, null, insets, null, false, ComposableLambdaKt.rememberComposableLambda(-1057697314, true, new SettingsCompanion(this.state, this.callbacks, this.scope, this.items, this.labels, this.enabled, this.content, this.showHeader, this.showFooter, this.colors, this.dismissible), composer, 54), composer, 100663680, 12582912, 3072, 8257275);
        }
        return Unit.INSTANCE;
    }
}
