/*
 * Composable content lambda that stores up to five values and, on invoke, casts them back and
 * forwards them to one of three composables chosen by kind. Kind 0 calls ManagerDialog, kind 1
 * calls drawFolderSelector, and any other value calls OptionList. The first constructor always
 * sets kind 0 with the publish-dialog values, while the second takes kind from its caller and
 * fills generic slots. The stored objects must match the types the chosen branch casts to, or
 * invoke throws ClassCastException.
 */
package app.sharing.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util2.AppHelpers;

import app.layout.ContentState;


import app.session.CaptureSessionState;

import app.tasks.TaskAwaiter;

import app.ui.node.ModifierChain;

import app.ui.options.OptionListKt;

import app.ui3.ComponentSize;

import app.upload.folder.UploadFolderSelectorUiState;

public final class DelegatingContent implements Function2 {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DelegatingContent(PublishManager publishManager, TaskAwaiter taskAwaiter, ContentState contentState, CaptureSessionState captureSessionState, ComponentSize componentSize, int flags) {
        this.kind = 0;
        ComposableLambda lambda = ToolbarLambdas.titleLambda;
        this.first = publishManager;
        this.second = taskAwaiter;
        this.third = contentState;
        this.fourth = captureSessionState;
        this.fifth = componentSize;
    }

    /**
     * Keeps the arguments in slot order first to fifth and takes kind from the caller, so passing
     * 0 here routes these generic values into the ManagerDialog casts.
     */
    public DelegatingContent(Object obj, Object obj2, Function1 function1, Function function, ModifierChain modifier, int flags, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = function1;
        this.fourth = function;
        this.fifth = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.kind;
        // These locals only rename the slots for every branch: second becomes receiver, third
        // onSelect, fourth list, fifth item and first desc.
        Object receiver = this.second;
        Object item = this.fifth;
        Object list = this.fourth;
        Object onSelect = this.third;
        Object desc = this.first;
        
        switch (id) {
            case 0:
                PublishManager page = (PublishManager) desc;
                TaskAwaiter snapshot = (TaskAwaiter) receiver;
                ContentState lock = (ContentState) onSelect;
                CaptureSessionState cached = (CaptureSessionState) list;
                ComponentSize entry = (ComponentSize) item;
                
                ComposableLambda lambda = ToolbarLambdas.titleLambda;
                // The five dialog arguments go on in constructor order; the incoming change flags
                // are not used, and a fixed value passed through updateChangedFlags is sent
                // instead.
                SharingComposablesKt.ManagerDialog(page, snapshot, lock, cached, entry, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(817913857));
                Unit result = Unit.INSTANCE;
                return result;

            case 1:
                Object onResult = desc;
                Object onCancel = receiver;
                Object onError = onSelect;
                Object group = list;
                Object finder = item;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The folder-selector branch reads slot one as the UI state, slots two to four as
                // callbacks and slot five as the modifier.
                AppHelpers.drawFolderSelector((UploadFolderSelectorUiState) onResult, 
                    (Function0) onCancel, 
                    (Function1) onError, 
                    (Function0) group, 
                    (ModifierChain) finder, 
                    composer, 
                    RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                ((Integer) obj2).intValue();
                // Slot two is passed as is without a cast, and slots three and four are both cast
                // to Function1.
                OptionListKt.OptionList((List) desc, 
                    this.second, 
                    (Function1) onSelect, 
                    (Function1) list, 
                    (ModifierChain) item, 
                    (Composer) obj, 
                    RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }
}
