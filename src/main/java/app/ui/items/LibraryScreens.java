/*
 * Builds the library's Compose screens. libraryScreen feeds a LibraryViewModel's flows, a
 * remembered FilteredListViewModel, the selected tab and the guest state into sessionScreen.
 * folderScreen wires a CreateFolderViewModel into createFolderScreen, and showItemActions emits
 * the toolbar buttons for a list. Each function opens a restart group and compares its arguments
 * with the previous composition to decide whether it may skip. On exit it registers a restart
 * lambda built from the same arguments. Callbacks are cached in the slot table and rebuilt only on
 * first composition or when a value they capture is reported as changed.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.R;
import ai.misato.navigation.NavigationContext;
import ai.misato.schema.FolderInfo;
import ai.misato.session.SessionLaunchFrom;
import ai.misato.user.UserContext;

import app.capture.actions.ActionLambda;
import app.capture.actions.ComposeActionLambda;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import app.lifecycle.StartEffect;
import app.location.AppHelpers;
import app.location.FilteredListViewModel;
import app.location.ItemList;
import app.location.LoadedItems;
import app.mapping.ProjectMapper;
import app.model.GestureCallback;
import app.model.LibraryCallback;
import app.navigation.NavigationHelpers;
import app.misato.form.ProfileScreenKt;
import app.misato.overlay.ScreenContent;
import app.schema.GuestState;
import app.schema.UserAccount;
import app.session.SessionScreenKt;
import app.sharing.screens.SharingScreens;
import app.sharing.ui.EditorPanel;
import app.ui.guest.GuestStateKt;
import app.ui.icons.IconComponentsKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import folder.details.CreateFolderUiState;
import folder.details.CreateFolderViewModel;
import folder.ui.CreateFolderScreensKt;
import library.LibraryUiState;
import library.LibraryViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

public abstract class LibraryScreens {
    /**
     * Three AccountType values; libraryScreen's own tab state starts at MyCaptures, the first of
     * them.
     */
    public static final AccountType[] TABS = {AccountType.MyCaptures, AccountType.SavedCaptures, AccountType.SharedWithMe};

    /**
     * Picks one of two button sets. When item.isLoading() returns true, it emits a cancel button,
     * an add-to-album icon, the editor panel and a delete icon. Otherwise it emits a new-folder
     * button only when z is true, and a select button only when the list has loaded items.
     */
    public static final void showItemActions(FilteredListViewModel item, NavigationContext context, AccountType accountType,
            Function2 function2, Function1 function1, boolean z, FolderInfo folderInfo, Composer composer, int i) {
        Composer composerCore = composer.startRestartGroup(498730256);
        // bit flags recording which arguments changed since the last composition
        int i2 = i | (composerCore.changedInstance(item) ? 4 : 2) | (composerCore.changed(context) ? 32 : 16)
                | (composerCore.changed(accountType.ordinal()) ? 256 : 128)
                | (composerCore.changedInstance(function2) ? 2048 : 1024)
                | (composerCore.changedInstance(function1) ? 16384 : 8192)
                | (composerCore.changed(z) ? 131072 : 65536)
                | (composerCore.changed(folderInfo) ? 1048576 : 524288);
        // Each argument adds the low bit of its field when unchanged (2, 16, 128, 1024, 8192,
        // 65536, 524288) or the next bit when changed. With all seven unchanged the masked value
        // is 599186. Because the mask also takes bit 0, a force bit from the caller rules out the
        // skip.
        if ((i2 & 599187) == 599186 && composerCore.getSkipping()) {
            composerCore.skipToGroupEnd();
        } else {
            ItemList state = item.getState();
            // True only for a LoadedItems state with a non-empty item list; any other state, or an
            // empty list, hides the select button.
            boolean hasSelections = (state instanceof LoadedItems) && !((LoadedItems) state).items.isEmpty();
            boolean contextItemsSelected = item.isLoading();
            // This is the sentinel the slot table returns when nothing has been remembered yet;
            // comparing against it makes every cached callback below get created on first
            // composition.
            Object empty = Composer.Companion.getEmpty();
            if (contextItemsSelected) {
                composerCore.startReplaceGroup(1381844987);
                composerCore.startReplaceGroup(5004770);
                boolean changedItem = composerCore.changedInstance(item);
                Object obj = composerCore.rememberedValue();
                // The cancel callback is rebuilt when a different item view model instance
                // arrives, so it never holds an outdated one.
                if (changedItem || obj == empty) {
                    obj = new ToggleSwitchAction(item, 1);
                    composerCore.updateRememberedValue(obj);
                }
                Function0 onSelectionButton = (Function0) obj;
                composerCore.endReplaceGroup();
                com.facebook.imagepipeline.nativecode.b_2.a(null, null, 0, null, null, onSelectionButton, null, null, null,
                        null, null, null, null, null, null, PreviewComposables.cancelButton, composerCore, 0, 0,
                        48, 2097087);
                composerCore.startReplaceGroup(-1633490746);
                boolean changedItem2 = composerCore.changedInstance(item);
                // Bits 4 to 6 carry the context argument's change state. The value 32 means the
                // caller reported it as different, which invalidates every cached callback that
                // captures context.
                int contextFlags = i2 & 0x70;
                boolean invalid = changedItem2 | contextFlags == 32;
                Object obj1 = composerCore.rememberedValue();
                if (invalid || obj1 == empty) {
                    obj1 = new ActionLambda(4, item, context);
                    composerCore.updateRememberedValue(obj1);
                }
                Function0 onAddToAlbum = (Function0) obj1;
                composerCore.endReplaceGroup();
                IconComponentsKt.iconButton(R.drawable.icon_add_to_album, null, null, null, null, null, null, null, null,
                        null, onAddToAlbum, null, false, null, null, composerCore, 0, 0, 1015806);
                // The selection list is mapped again from item.getSelectedItems() on each
                // composition of this branch; it is not remembered.
                EditorPanel.EditorPanel(ProjectMapper.toSelectionList(item.getSelectedItems()), null, null, null, 0,
                        PreviewComposables.downloadIcon, composerCore, 0);
                composerCore.startReplaceGroup(-1224400529);
                // The delete callback captures item, accountType, context, function2 and
                // function1. A change reported in any of their fields rebuilds it: 256 in 0x380
                // for accountType, 2048 in 0x1c00 for function2 and 16384 in 0xe000 for function1.
                boolean invalidDelete = composerCore.changedInstance(item) | (i2 & 0x380) == 256 | contextFlags == 32
                        | (i2 & 0x1c00) == 2048 | (i2 & 0xe000) == 16384;
                Object obj2 = composerCore.rememberedValue();
                if (invalidDelete || obj2 == empty) {
                    ComposerActions comp = new ComposerActions(item, accountType, context, function2, function1, 0);
                    composerCore.updateRememberedValue(comp);
                    obj2 = comp;
                }
                Function0 onDelete = (Function0) obj2;
                composerCore.endReplaceGroup();
                IconComponentsKt.iconButton(R.drawable.icon_trash, null, null, null, null, null, null, null, null, null,
                        onDelete, null, false, null, null, composerCore, 0, 0, 1015806);
                composerCore.endReplaceGroup();
            } else {
                // The two branches use different replace-group keys, so switching between them
                // replaces the cached slots instead of reusing the other branch's callbacks.
                composerCore.startReplaceGroup(1385795596);
                // Wrapping the optional new-folder button in its own group keeps the slot layout
                // after it the same whether z is true or false.
                composerCore.startReplaceGroup(-1756412127);
                if (z) {
                    composerCore.startReplaceGroup(-1633490746);
                    // The new-folder callback captures context and folderInfo. It is rebuilt when
                    // context shows 32 in bits 4 to 6 or folderInfo shows 1048576 in bits 19 to
                    // 21.
                    int invalid = ((i2 & 0x70) != 32 ? 0 : 1) | ((i2 & 0x380000) != 1048576 ? 0 : 1);
                    Object obj = composerCore.rememberedValue();
                    if (invalid != 0 || obj == empty) {
                        obj = new ActionLambda(5, context, folderInfo);
                        composerCore.updateRememberedValue(obj);
                    }
                    Function0 onFolder = (Function0) obj;
                    composerCore.endReplaceGroup();
                    com.facebook.imagepipeline.nativecode.b_2.a(null, null, 0, null, null, onFolder, null, null, null,
                            null, null, null, null, null, null, PreviewComposables.newFolderButton, composerCore, 0, 0,
                            48, 2097087);
                }
                composerCore.endReplaceGroup();
                if (hasSelections) {
                    composerCore.startReplaceGroup(5004770);
                    boolean changedItem = composerCore.changedInstance(item);
                    Object obj = composerCore.rememberedValue();
                    if (changedItem || obj == empty) {
                        obj = new ToggleSwitchAction(item, 0);
                        composerCore.updateRememberedValue(obj);
                    }
                    Function0 onSelect = (Function0) obj;
                    composerCore.endReplaceGroup();
                    com.facebook.imagepipeline.nativecode.b_2.a(null, null, 0, null, null, onSelect, null, null, null,
                            null, null, null, null, null, null, PreviewComposables.selectButton, composerCore, 0, 0,
                            48, 2097087);
                }
                composerCore.endReplaceGroup();
            }
        }
        // When endRestartGroup returns a scope, the scope is given a lambda holding every argument
        // plus the original flags i, so this call can be redone on its own later.
        ScopeUpdateScope restartScope = composerCore.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new FolderScreenContent2(item, context, accountType, function2, function1, z, folderInfo, i));
        }
    }

    /**
     * Resolves the navigation context, the user state and a CreateFolderViewModel. It then starts
     * two effects and renders createFolderScreen with the view model's UI state and four callbacks
     * bound to the view model.
     */
    public static final void folderScreen(FolderInfo folderInfo, Composer composer, int i) {
        Composer composerCore = composer.startRestartGroup(919789743);
        int i2 = (composerCore.changed(folderInfo) ? 4 : 2) | i;
        // Only folderInfo is compared. For example, i = 0 with an unchanged folderInfo gives i2 =
        // 2, which allows the skip, while a changed folderInfo gives 4, which forces the body to
        // run.
        if ((i2 & 3) == 2 && composerCore.getSkipping()) {
            composerCore.skipToGroupEnd();
        } else {
            NavigationContext context = NavigationHelpers.currentNavigationContext(composerCore, 0);
            State userState = ProfileScreenKt.rememberUserState(composerCore, 0);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerCore, 6);
            // With no ViewModelStoreOwner in the composition there is no store to scope the view
            // model to, so composing fails with IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that provide a default factory also provide its creation extras; any other
            // owner falls back to empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // Called with no key and no factory, so repeated compositions under the same owner
            // receive the instance already held in that owner's store.
            CreateFolderViewModel viewModel = (CreateFolderViewModel) ViewModelKt.viewModel(
                    Reflection.getOrCreateKotlinClass(CreateFolderViewModel.class), owner, null, null, extras, composerCore, 0, 0);
            State uiStateHolder = FlowExtKt.collectAsStateWithLifecycle(viewModel.uiStateFlow, (LifecycleOwner) null, null, null, composerCore, 0, 7);
            UserAccount user = (UserAccount) userState.getValue();
            composerCore.startReplaceGroup(-1746271574);
            // (i2 & 0xe) == 4 means folderInfo was reported as changed. That, or a different user
            // state holder or view model, rebuilds the effect block.
            boolean changed = (i2 & 0xe) == 4 | (composerCore.changed(userState) | composerCore.changedInstance(viewModel));
            Object obj = composerCore.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || obj == empty) {
                obj = new CapturesSharedWithMeContinuation(userState, viewModel, folderInfo);
                composerCore.updateRememberedValue(obj);
            }
            Function2 onUserChanged = (Function2) obj;
            composerCore.endReplaceGroup();
            // Keyed on user and folderInfo, so the effect restarts with the current block whenever
            // the user value or the folder changes.
            EffectsKt.LaunchedEffect(user, folderInfo, onUserChanged, composerCore, 0);
            Unit unit = Unit.INSTANCE;
            composerCore.startReplaceGroup(-1633490746);
            boolean changed1 = composerCore.changedInstance(viewModel) | composerCore.changedInstance(context);
            Object obj1 = composerCore.rememberedValue();
            if (changed1 || obj1 == empty) {
                obj1 = new SharingScreens(viewModel, context, null, 24);
                composerCore.updateRememberedValue(obj1);
            }
            Function2 onStart = (Function2) obj1;
            composerCore.endReplaceGroup();
            // Keyed on Unit, this effect starts once when folderScreen enters composition and is
            // not restarted by later recompositions.
            EffectsKt.LaunchedEffect(unit, onStart, composerCore, 0);
            // Reading the collected value subscribes this scope, so each new CreateFolderUiState
            // recomposes folderScreen.
            CreateFolderUiState uiState = (CreateFolderUiState) uiStateHolder.getValue();
            composerCore.startReplaceGroup(5004770);
            boolean changed2 = composerCore.changedInstance(viewModel);
            Object obj2 = composerCore.rememberedValue();
            if (changed2 || obj2 == empty) {
                // Two SearchQueryLambda instances on the same view model, distinguished only by
                // kind 0 and 1, supply the first two callbacks of createFolderScreen.
                obj2 = new SearchQueryLambda(viewModel, 0);
                composerCore.updateRememberedValue(obj2);
            }
            Function1 onFirst = (Function1) obj2;
            composerCore.endReplaceGroup();
            composerCore.startReplaceGroup(5004770);
            boolean changed3 = composerCore.changedInstance(viewModel);
            Object obj3 = composerCore.rememberedValue();
            if (changed3 || obj3 == empty) {
                obj3 = new SearchQueryLambda(viewModel, 1);
                composerCore.updateRememberedValue(obj3);
            }
            Function1 onSecond = (Function1) obj3;
            composerCore.endReplaceGroup();
            composerCore.startReplaceGroup(5004770);
            boolean changed4 = composerCore.changedInstance(viewModel);
            Object obj4 = composerCore.rememberedValue();
            if (changed4 || obj4 == empty) {
                obj4 = new AdSupport(viewModel, 0);
                composerCore.updateRememberedValue(obj4);
            }
            Function0 shareAction = (Function0) obj4;
            composerCore.endReplaceGroup();
            composerCore.startReplaceGroup(-1633490746);
            boolean changed5 = composerCore.changedInstance(viewModel) | composerCore.changedInstance(context);
            Object obj5 = composerCore.rememberedValue();
            if (changed5 || obj5 == empty) {
                obj5 = new ActionLambda(3, viewModel, context);
                composerCore.updateRememberedValue(obj5);
            }
            Function0 clearSelection = (Function0) obj5;
            composerCore.endReplaceGroup();
            CreateFolderScreensKt.createFolderScreen(uiState, onFirst, onSecond, shareAction, clearSelection, null,
                    composerCore, 0);
        }
        ScopeUpdateScope restartScope = composerCore.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda holds only folderInfo and a kind of 0, not the flags i.
            restartScope.updateScope(new ScreenRenderer(folderInfo, 0));
        }
    }

    /**
     * Collects three flows from LibraryViewModel and builds a FilteredListViewModel for the
     * current sort order. It keeps the selected tab and the guest state, syncs them into the list
     * through a keyed disposable effect, and hands everything to sessionScreen launched from
     * MyCaptures.
     */
    public static final void libraryScreen(int i, NavigationContext context, UserContext user, Composer composer) {
        Composer composerCore = composer.startRestartGroup(1630685868);
        NavigationContext context2;
        UserContext user2;
        // 0x96 always sets bits 1, 2, 4 and 7, so only bit 0 of i decides the result. For example,
        // i = 0 gives 0x92 = 146 and allows the skip, while i = 1 gives 147 and forces the body to
        // run.
        if (((i | 0x96) & 0x93) == 146 && composerCore.getSkipping()) {
            composerCore.skipToGroupEnd();
            context2 = context;
            user2 = user;
        } else {
            composerCore.startDefaults();
            // With bit 0 of i set and defaults still valid, the passed context and user are kept.
            // In every other case they are replaced by rememberUserContext and the current
            // navigation context.
            if ((i & 1) != 0 && !composerCore.getDefaultsInvalid()) {
                composerCore.skipToGroupEnd();
                context2 = context;
                user2 = user;
            } else {
                user2 = ProfileScreenKt.rememberUserContext(composerCore);
                context2 = NavigationHelpers.currentNavigationContext(composerCore, 0);
            }
            composerCore.endDefaults();
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerCore, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            LibraryViewModel viewModel = (LibraryViewModel) ViewModelKt.viewModel(
                    Reflection.getOrCreateKotlinClass(LibraryViewModel.class), owner, null, null, extras, composerCore, 0, 0);
            // All three states follow their flows only while the lifecycle is active; reading any
            // of them below recomposes this screen on a new value.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.uiStateFlow, (LifecycleOwner) null, null, null, composerCore, 0, 7);
            State headerState = FlowExtKt.collectAsStateWithLifecycle(viewModel.headerStateFlow, (LifecycleOwner) null, null, null, composerCore, 0, 7);
            State items = FlowExtKt.collectAsStateWithLifecycle(viewModel.libraryItemsFlow, (LifecycleOwner) null, null, null, composerCore, 0, 7);
            composerCore.startReplaceGroup(-1633490746);
            boolean changed = composerCore.changedInstance(viewModel);
            Object obj = composerCore.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || obj == empty) {
                obj = new StartEffect(viewModel, null, 1);
                composerCore.updateRememberedValue(obj);
            }
            Function2 onStart = (Function2) obj;
            composerCore.endReplaceGroup();
            // Keyed on null, the start effect runs once per entry into composition, whatever later
            // recompositions do.
            EffectsKt.LaunchedEffect((Object) null, onStart, composerCore, 0);
            // The user state follows the flow returned by getFirebaseClient and starts at null
            // until it emits.
            State userState = SnapshotStateKt.collectAsState(user2.getFirebaseClient(), null, composerCore, 0, 1);
            // The list view model is remembered against these keys, tying it to the
            // LibraryViewModel instance and the current sortBy; createList is the factory passed
            // alongside.
            Object[] keys = {viewModel, ((LibraryUiState) uiState.getValue()).sortBy};
            composerCore.startReplaceGroup(-1633490746);
            boolean changed1 = composerCore.changedInstance(viewModel) | composerCore.changed(uiState);
            Object obj1 = composerCore.rememberedValue();
            if (changed1 || obj1 == empty) {
                obj1 = new ActionLambda(2, viewModel, uiState);
                composerCore.updateRememberedValue(obj1);
            }
            Function0 createList = (Function0) obj1;
            composerCore.endReplaceGroup();
            FilteredListViewModel listViewModel = (FilteredListViewModel) AppHelpers.INSTANCE.rememberWithKeys(keys, createList,
                    composerCore, 0);
            GuestState guestState = GuestStateKt.rememberGuestState(composerCore, 0);
            // The tab state starts at MyCaptures. Its second component is the setter, handed down
            // as onTabSelected.
            MutableState tabState = AppHelpers.INSTANCE.rememberState(AccountType.MyCaptures, composerCore, 6);
            AccountType tab = (AccountType) tabState.component1();
            Function1 onTabSelected = tabState.component2();
            composerCore.startReplaceGroup(5004770);
            boolean changed2 = composerCore.changedInstance(viewModel);
            Object obj2 = composerCore.rememberedValue();
            if (changed2 || obj2 == empty) {
                obj2 = new LibraryCallback(viewModel, 1);
                composerCore.updateRememberedValue(obj2);
            }
            Function1 libraryCallback = (Function1) obj2;
            composerCore.endReplaceGroup();
            // folderInfo is non-null only while the current folder is locked; for an unlocked
            // folder, ScreenContent receives null.
            FolderInfo folderInfo = ((LibraryUiState) uiState.getValue()).isCurrentFolderLocked()
                    ? ((LibraryUiState) uiState.getValue()).getCurrentFolderInfo() : null;
            // The disposable effect is restarted when any of these five values changes: the list
            // view model, the tab, the guest state, the current folder id or the locked flag.
            Object[] effectKeys = new Object[5];
            effectKeys[0] = listViewModel;
            effectKeys[1] = tab;
            effectKeys[2] = guestState;
            effectKeys[3] = ((LibraryUiState) uiState.getValue()).currentFolderId;
            effectKeys[4] = ((LibraryUiState) uiState.getValue()).isCurrentFolderLocked();
            composerCore.startReplaceGroup(-1224400529);
            // changed(uiState) compares the State holder, not its current value. The sync callback
            // is therefore rebuilt for a new holder, list view model, guest state or tab ordinal.
            boolean changed3 = composerCore.changedInstance(listViewModel) | composerCore.changed(uiState)
                    | composerCore.changed(guestState) | composerCore.changed(tab.ordinal());
            Object obj3 = composerCore.rememberedValue();
            if (changed3 || obj3 == empty) {
                NavigationFeedState syncFilter = new NavigationFeedState(listViewModel, guestState, uiState, tab, 0);
                composerCore.updateRememberedValue(syncFilter);
                obj3 = syncFilter;
            }
            Function1 onKeysChanged = (Function1) obj3;
            composerCore.endReplaceGroup();
            AppHelpers.INSTANCE.keyedDisposableEffect(effectKeys, onKeysChanged, composerCore, 0);
            // Remembered without keys or a replace group, so this coroutine scope is created once
            // on first composition, reused afterwards and bound to this composition.
            Object obj4 = composerCore.rememberedValue();
            if (obj4 == empty) {
                obj4 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerCore);
                composerCore.updateRememberedValue(obj4);
            }
            CoroutineScope scope = (CoroutineScope) obj4;
            composerCore.startReplaceGroup(-1746271574);
            // The user-driven action is rebuilt when the scope, the user state holder or the list
            // view model changes.
            boolean changed4 = composerCore.changedInstance(scope) | composerCore.changed(userState)
                    | composerCore.changedInstance(listViewModel);
            Object obj5 = composerCore.rememberedValue();
            if (changed4 || obj5 == empty) {
                obj5 = new ComposeActionLambda(scope, listViewModel, userState, 1);
                composerCore.updateRememberedValue(obj5);
            }
            Function2 userAction = (Function2) obj5;
            composerCore.endReplaceGroup();
            composerCore.startReplaceGroup(-1746271574);
            // The guest callback is rebuilt for a new scope, guest state or list view model.
            boolean changed5 = composerCore.changedInstance(scope) | composerCore.changed(guestState)
                    | composerCore.changedInstance(listViewModel);
            Object obj6 = composerCore.rememberedValue();
            if (changed5 || obj6 == empty) {
                obj6 = new GestureCallback(scope, guestState, listViewModel, 2);
                composerCore.updateRememberedValue(obj6);
            }
            Function1 guestAction = (Function1) obj6;
            composerCore.endReplaceGroup();
            // 54 are the flag bits for the constant launch source and the composable lambda
            // argument.
            SessionScreenKt.sessionScreen(SessionLaunchFrom.MyCaptures,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1784079623, true, new ScreenContent(listViewModel, viewModel, uiState, items, context2, tab, onTabSelected, userAction,
                    guestAction, folderInfo, libraryCallback), composerCore, 54),
                    composerCore, 54);
        }
        ScopeUpdateScope restartScope = composerCore.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda receives the resolved user2 and context2 rather than the original
            // arguments, together with the original flags i.
            restartScope.updateScope(new RouteContent(user2, context2, i, 0));
        }
    }
}
