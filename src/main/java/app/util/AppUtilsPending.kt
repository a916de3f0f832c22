// Out of the build (moved here from AppUtils.kt): the lazy content list and the
// create-capture button, written against Composer internals. No caller names them (only their own
// restart lambdas); they wait on classes no one has written: the lazy-list host (LazyLists.lazyList) and the gradient FAB (Functions.gradientFab).
// Their imports are in AppUtilsLibrary.kt.
package app.util

/**
 * Emits a lazy list through LazyLists.lazyList and hands the resolved state, alignments and
 * content to an item lambda built by F.f_2. The caller supplies three masks: changed, changed1 and
 * defaults. In defaults, bit 0 marks the state as omitted and 0x100000 marks onDismiss as omitted.
 * spec, secondSpec, the dismiss handler and the enabled flag are passed straight through to
 * lazyList.
 */
fun LazyContentList(
    state: LazyListState?,
    verticalAlignment: Alignment.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    spec: Spec?,
    secondSpec: Spec?,
    onDismiss: Function0<Unit>?,
    enabled: Boolean,
    content: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Every path through the body reaches endRestartGroup below, so this start must stay paired
    // with it.
    val composerImpl = composer.startRestartGroup(-166789722)
    val stateChanged: Int
    var resolvedState: LazyListState?
    if ((defaults and 1) == 0) {
        resolvedState = state
        // A supplied state is recorded as 4 when the composer sees it as changed and 2 when
        // unchanged. An omitted state is always recorded as 2.
        stateChanged = if (composerImpl.changed(state)) 4 else 2
    } else {
        resolvedState = state
        stateChanged = 2
    }
    val dirty = changed or stateChanged or 0x6db6db0
    val onDismissDefault = defaults and 0x100000
    val dirty1: Int
    var resolvedOnDismiss: Function0<Unit>?
    if (onDismissDefault != 0) {
        dirty1 = changed1 or 6
        resolvedOnDismiss = onDismiss
    } else {
        resolvedOnDismiss = onDismiss
        // onDismiss is compared by instance, so a new lambda object on each composition counts as
        // changed even if it behaves the same.
        dirty1 = (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or changed1
    }
    val dirtyWithDefaults = dirty1 or 0xdb0
    // The composer checks content only when changed1 leaves its 0x6000 bits clear. Otherwise the
    // caller's own answer is kept. A changed lambda adds 16384 and an unchanged one adds 8192.
    val dirtyContent = if ((changed1 and 0x6000) == 0) {
        dirtyWithDefaults or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    } else {
        dirtyWithDefaults
    }
    val resolvedVertical: Alignment.Vertical?
    val resolvedHorizontal: Alignment.Horizontal?
    var resolvedEnabled = enabled
    // The body is skipped only when both dirty masks match the fixed patterns tested here and the
    // composer allows skipping. In that case the caller's alignments are kept as given.
    if ((0x12492493 and dirty) == 306783378 && (dirtyContent and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedVertical = verticalAlignment
        resolvedHorizontal = horizontalAlignment
    } else {
        composerImpl.startDefaults()
        // With bit 0 of changed set and valid defaults, the defaults block is passed over. The
        // given alignments are used, and the state and dismiss handler keep the values resolved
        // before the check.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resolvedVertical = verticalAlignment
            resolvedHorizontal = horizontalAlignment
        } else {
            // Defaults apply only when the caller left the parameter out: a remembered list state
            // and a null dismiss handler.
            resolvedState = if ((defaults and 1) != 0) LazyListStates.rememberLazyListState(composerImpl) else resolvedState
            resolvedOnDismiss = if (onDismissDefault != 0) null else resolvedOnDismiss
            resolvedVertical = Alignment.CenterVertically
            resolvedHorizontal = Alignment.Start
            resolvedEnabled = true
        }
        composerImpl.endDefaults()
        // The last argument moves the content bits of dirtyContent into the slot that lazyList
        // reads and ORs in fixed bits for the other arguments.
        LazyLists.lazyList(null, null, null, null, null, spec, secondSpec, null, null, null, null, null, null, null, null, null,
            resolvedOnDismiss, null, resolvedEnabled, null,
            ComposableLambdas.rememberComposableLambda(-334110650, F.f_2(resolvedHorizontal, resolvedState, resolvedVertical, content, 7), composerImpl),
            composerImpl, 920350134, ((dirtyContent shl 18) and 0x380000) or 0x36c36db6)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The block is built from the resolved values rather than the raw arguments, together with
        // the caller's original masks, and is stored as this scope's restart block.
        scope.block = app.ui3.D_2(resolvedState, resolvedVertical, resolvedHorizontal, spec, secondSpec, resolvedOnDismiss, resolvedEnabled,
            content, changed, changed1, defaults)
    }
}

/**
 * Draws the create-capture button through Functions.gradientFab. It uses the theme's FAB brush, a
 * 32 rounded-corner shape, a shadow coloured from the extended colours, the CreateCapture string
 * as label and 12.dp padding on every side.
 */
fun CreateCaptureFab(iconRes: Int, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-400694018)
    // iconRes is compared by value and onClick by instance. A change marks iconRes with 4 and
    // onClick with 32; no change marks them with 2 and 16.
    val dirty = changed or (if (composerImpl.changed(iconRes)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    // For example, an unchanged iconRes (2) and an unchanged onClick (16) give 18 under the mask
    // 0x13, so the button is skipped when the composer allows it.
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // This replace group is closed by end(false) right after the pressed state is read. Both
        // remembered values must stay in this order so each is found in the same slot on every
        // composition.
        composerImpl.startReplaceGroup(1849434622)
        var remembered = composerImpl.rememberedValue()
        val empty = ComposeSentinels.Empty
        // The pressed state is created once and kept across recompositions.
        if (remembered === empty) {
            remembered = ComposeUtils.mutableStateOf(false)
            composerImpl.updateRememberedValue(remembered)
        }
        val pressedState: State<*> = remembered as MutableState<*>
        composerImpl.end(false)
        // The brush and the shadow colour are read from composition locals, so a change to either
        // local recomposes this button.
        val brush = (composerImpl.consume(GradientLocals.LocalGradients) as Gradients).fabBrush
        val shape = RoundedCornerShapes.roundedCornerShape(32)
        val shadow = ShadowSpec((composerImpl.consume(ExtendedColorLocals.LocalExtendedColors) as ExtendedColors).shadow, 6, 2, 4)
        val innerPadding = 12.dp
        val contentPadding = PaddingValuesImpl(innerPadding, innerPadding, innerPadding, innerPadding)
        val labelPadding = PaddingValuesImpl(innerPadding, innerPadding, innerPadding, innerPadding)
        val label = AppHelpers.stringResource(composerImpl, R.string.CreateCapture)
        val labelColor = AppTheme.colors(composerImpl).fabContent
        // Dims the button while it is pressed.
        val alpha = if (pressedState.value as Boolean) 0.2F else 1.0F
        val labelBrush = SolidColor(labelColor)
        composerImpl.startReplaceGroup(-1633490746)
        // True exactly when the check on entry recorded onClick as a different instance (32).
        val onClickChanged = (dirty and 0x70) == 32
        var pressHandler = composerImpl.rememberedValue()
        // The press handler is recreated when onClick changes, so it never calls a stale callback.
        if (onClickChanged || pressHandler === empty) {
            // Tc.c receives onClick and the same pressedState object whose value sets the alpha.
            pressHandler = Tc.c(onClick, pressedState, null, 19)
            composerImpl.updateRememberedValue(pressHandler)
        }
        val onPress = pressHandler as Function2<*, *, *>
        composerImpl.end(false)
        // onClick is passed both directly and inside onPress. The trailing masks keep iconRes's
        // bits from dirty and shift onClick's bits into the slot that gradientFab reads.
        Functions.gradientFab(iconRes, labelBrush, 64, shape, contentPadding, shadow, null, brush, alpha, labelPadding, onClick, onPress,
            false, "gradientFab", label, composerImpl, (dirty and 0xe) or 0x30c00, (0x70000 and (dirty shl 12)) or 0x6006000, 136644)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the caller's original changed mask rather than dirty, so a
        // restarted call makes its own comparisons again.
        scope.block = g.b_2(iconRes, onClick, changed)
    }
}

