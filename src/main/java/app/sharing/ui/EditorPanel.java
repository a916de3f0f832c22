/*
 * Composable that renders a control enabled only when every capture editor in the list is ready,
 * and wires its click to an action over the navigation context and the list. It resolves default
 * values first, then computes the enabled flag, then remembers the click lambda, and finally
 * passes everything with the wrapped content to b_2.a. On exit it registers an EditorPanelLambda
 * so a later recomposition reruns this function.
 */
package app.sharing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.library.CaptureEditor;
import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.capture.actions.ActionLambda;
import app.capture.ui.ComposableSlotContent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.PaddingValues;
import app.navigation.NavigationHelpers;
import app.paywall.EditorPanelLambda;
import app.ui.items.StatusBase;
import app.ui.items.CaptureUtilsKt;
import controls.ControlSize;

import com.facebook.imagepipeline.nativecode.KitKt;
import com.facebook.imagepipeline.nativecode.b_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class EditorPanel {
    public static final void EditorPanel(List list, NavigationContext navCtx, 
                                 PaddingValues contentState, ControlSize size, 
                                 int popupDefaultZIndex, ComposableLambda content, 
                                 Composer composer, int $changed) {
        Composer composerImpl = composer.startRestartGroup(1188808048);
        NavigationContext navContext;
        PaddingValues currentContentState;
        ControlSize currentSize;
        
        // The list is checked for a new instance and combined with the caller's flags; when
        // nothing changed and the composer allows skipping, the body is skipped and the passed
        // values go unchanged to the restart lambda.
        if ((($changed | (composerImpl.changedInstance(list) ? 4 : 2) | 0x36db6d90) & 0x12492493) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            navContext = navCtx;
            currentContentState = contentState;
            currentSize = size;
        } else {
            composerImpl.startDefaults();
            // When the caller's flags mark the defaults as already applied and they are still
            // valid, the passed values are kept.
            if (($changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                navContext = navCtx;
                currentContentState = contentState;
                currentSize = size;
            } else {
                // Otherwise the current navigation context, zero insets on all four sides, Medium
                // size and z-index 12 replace whatever was passed.
                navContext = NavigationHelpers.currentNavigationContext(composerImpl, 0);
                float zero = 0;
                PaddingValues insets = KitKt.insets(zero, zero, zero, zero);
                currentSize = ControlSize.Medium;
                popupDefaultZIndex = 12;
                currentContentState = insets;
            }
            composerImpl.endDefaults();
            
            // Enabled only when the list is non-empty and every editor is ready.
            boolean allReady;
            check: {
                notReady: {
                    // An empty list falls through to allReady false; for the list [ready, not
                    // ready] the loop breaks out at the second editor, which also gives false.
                    if (!list.isEmpty()) {
                        if (!list.isEmpty()) {
                            for (CaptureEditor editor : (List<CaptureEditor>) list) {
                                if (CaptureUtilsKt.isReady(editor)) {
                                    StatusBase status = editor.getUploadState();
                                    continue;
                                }
                                break notReady;
                            }
                        }
                        allReady = true;
                        break check;
                    }
                }
                allReady = false;
            }
            Boolean enabled = allReady;
            
            composerImpl.startReplaceGroup(-1633490746);
            boolean changed = composerImpl.changedInstance(navContext) | composerImpl.changedInstance(list);
            Object onClickValue = composerImpl.rememberedValue();
            // The click lambda is rebuilt only when the navigation context or the list instance
            // changed, or when nothing is remembered yet; otherwise the child receives the same
            // instance across recompositions.
            if (changed || onClickValue == Composer.Companion.getEmpty()) {
                onClickValue = new ActionLambda(28, navContext, list);
                composerImpl.updateRememberedValue(onClickValue);
            }
            Function0 onClick = (Function0) onClickValue;
            composerImpl.endReplaceGroup();
            
            b_2.a(null, currentSize, popupDefaultZIndex, null, enabled, 
                onClick, null, null, null, null, null, null, null, currentContentState, 
                null, ComposableLambdaKt.rememberComposableLambda(-1256908034, true, new ComposableSlotContent(content, 6), composerImpl, 54), 
                composerImpl, 817889712, 113246598, 48, 1698073);
        }
        
        // The restart lambda captures the resolved navigation context, insets, size and z-index
        // rather than the passed ones, together with the original $changed.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EditorPanelLambda(list, navContext, currentContentState, currentSize, popupDefaultZIndex, content, $changed));
        }
    }
}
