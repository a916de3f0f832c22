/*
 * Adapts one upstream flow to a downstream collector by picking, through a fixed integer mode, one
 * of many per-value transforms: unwrapping, type casts, null and type filters, boolean tests,
 * Compose-to-Coil size conversion, folder path building and plan setup. Each call to emit is
 * handled on its own, and the collector keeps no state between values beyond its downstream and
 * mode. Each branch either emits at most one value downstream or throws. A value whose type does
 * not match a branch's unsafe cast fails with a cast exception instead of being skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.jobs.NameKey
import app.jobs.NameKeys
import app.jobs.NameLookupKey
import app.jobs.NameValue

import app.ui.items.FolderItem

import model.OtherFolder
import app.schema.RootFolderInfo
import app.schema.SubFolderInfo
import app.schema.UserAccount
import app.schema.UserActionLogData
import app.schema.VisibilityPublic

import app.capture.ui.ReadyState
import app.capture.ui.RecordingValue

import settings.Analytics

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.schema.BasicPricingTier
import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import ai.misato.schema.ProPricingTier
import ai.misato.session.Motion

import app.misato.form.ErrorState
import session.SessionUser
import theme.ColorSchemeOption

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException

import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import coil.size.Dimension
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.FlowCollector

import ai.misato.client.core.PlanKind

import library.LibraryUiState

import app.config.ConfigEvent
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.config.PlanLoading

import plans.PlanInfoHolder

/**
 * Forwards each value to [downstream] after the mapping or filtering selected by [mode].
 */
class MappingCollector(private val downstream: FlowCollector<Any?>, private val mode: Int) :
    FlowCollector<Any?> {

    /**
     * Accepts and discards a middle argument, so mode keeps the same meaning as in the primary
     * constructor.
     */
    constructor(downstream: FlowCollector<Any?>, ignored: Any?, mode: Int) : this(downstream, mode)

    /**
     * Chooses the branch by mode on every call; modes 0 through 28 have their own branches and any
     * other number falls to the color scheme branch. The call suspends while downstream.emit
     * suspends, so a slow downstream collector slows the upstream too.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 forwards only the value wrapped in a State.Value; any other input type
                // fails the cast.
                val r = (value as State.Value<*>).value
                downstream.emit(r)
            }
            1 -> {
                val preferences = value as Preferences
                val nameKey: NameKey = NameKeys.current
                // A missing preferences entry reads as null, which is still wrapped, so downstream
                // receives a NameValue for every preferences snapshot.
                val r = NameValue(preferences[NameLookupKey.key] as String?)
                downstream.emit(r)
            }
            2 -> {
                val size = value as Size
                val r: coil.size.Size? = when {
                    // packed form of an unspecified size
                    size.isUnspecified -> coil.size.Size.ORIGINAL
                    // Both sides must be at least 0.5, so each side rounds to 1 or more. For
                    // example, 12.6 by 0.4 is dropped with nothing emitted, while 12.6 by 0.5
                    // becomes 13 by 1. Infinite or NaN sides pass this check and are mapped to
                    // Dimension.Undefined instead of being rounded.
                    size.width >= 0.5 && size.height >= 0.5 -> {
                        val width = size.width
                        val height = size.height
                        coil.size.Size(
                            if (!width.isInfinite() && !width.isNaN()) {
                                Dimension(size.width.roundToInt())
                            } else {
                                Dimension.Undefined
                            },
                            if (!height.isInfinite() && !height.isNaN()) {
                                Dimension(size.height.roundToInt())
                            } else {
                                Dimension.Undefined
                            },
                        )
                    }
                    else -> null
                }
                // Only a non-null result is emitted, so a size under half a pixel on either side
                // produces no emission at all rather than a null.
                r?.let { downstream.emit(it) }
            }
            3 -> {
                val constraints = value as Constraints
                // When the constraints are zero, nothing is emitted. Otherwise each side uses its
                // maximum only if it is bounded, and falls back to Dimension.Undefined when it is not.
                val r: coil.size.Size? = if (constraints.isZero) {
                    null
                } else {
                    // For example, a width range of 0 to 300 with unbounded height gives a Size of
                    // Dimension(300) by Dimension.Undefined.
                    coil.size.Size(
                        if (constraints.hasBoundedWidth) {
                            Dimension(constraints.maxWidth)
                        } else {
                            Dimension.Undefined
                        },
                        if (constraints.hasBoundedHeight) {
                            Dimension(constraints.maxHeight)
                        } else {
                            Dimension.Undefined
                        },
                    )
                }
                r?.let { downstream.emit(it) }
            }
            4 -> {
                // Mode 4 forwards the value unchanged; the cast only checks that it is a Folder.
                val r = value as Folder
                downstream.emit(r)
            }
            5 -> {
                // Throws CancellationException if the collecting coroutine has been cancelled, so
                // no value is forwarded after cancellation.
                coroutineContext.ensureActive()
                downstream.emit(value)
            }
            6 -> {
                // Mode 6 drops nulls and forwards every other value as it is.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            7 -> {
                // Safe cast: anything that is not an ErrorState, null included, is dropped instead
                // of failing.
                val r = value as? ErrorState
                if (r != null) {
                    downstream.emit(r)
                }
            }
            8 -> {
                // Mode 8 passes on only the account id, not the whole account.
                val r = (value as UserAccount).id
                downstream.emit(r)
            }
            9 -> {
                // Same filtering as mode 7: only ErrorState values pass.
                val r = value as? ErrorState
                if (r != null) {
                    downstream.emit(r)
                }
            }
            10 -> {
                // Mode 10 forwards just the item list of the library state.
                val r = (value as LibraryUiState).libraryItems
                downstream.emit(r)
            }
            11 -> {
                val r = value as Map<*, *>
                // Empty maps are dropped; a non-empty map is forwarded as the same object.
                if (r.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            12 -> {
                // An error state is rethrown and ends collection. States UnInitialized and Final are
                // treated as impossible and also throw. Only Data reaches downstream.
                when (val state = value as androidx.datastore.core.State<*>) {
                    is ReadException -> throw state.readException
                    is Data -> {
                        // Only the payload inside Data is forwarded, not the Data wrapper.
                        val r = state.value
                        downstream.emit(r)
                    }
                    is UnInitialized, is Final -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }
            13 -> {
                // Finds the current folder among the FolderItem entries of libraryItems by
                // matching folderId. Null is emitted when there is no current id, no matching
                // item, no info from getInfo, or the info is an OtherFolder.
                val currentFolderId = (value as LibraryUiState).currentFolderId
                val folderInfo = currentFolderId?.let { id ->
                    val folderItem = value.libraryItems.filterIsInstance<FolderItem>()
                        .find { it.folder.folderId == id }
                    when (val folder = folderItem?.folder?.getInfo()) {
                        null -> null
                        is Folder.Root -> FolderInfo.Root(
                            RootFolderInfo(folderId = folder.value.folderId, name = folder.value.name),
                        )
                        is Folder.Sub -> {
                            val parent = folder.value.parent
                            // paths extend the parent's paths when the parent is itself a subfolder
                            val namePath = if (parent is FolderInfo.Sub) {
                                "${parent.value.namePath}/${folder.value.pathName}"
                            } else {
                                folder.value.pathName
                            }
                            // For example, a parent subfolder with idPath r/s and a folder id t
                            // gives r/s/t, while a parent that is not a subfolder gives just t.
                            val idPath = if (parent is FolderInfo.Sub) {
                                "${parent.value.idPath}/${folder.value.folderId}"
                            } else {
                                folder.value.folderId
                            }
                            FolderInfo.Sub(
                                SubFolderInfo(
                                    folderId = folder.value.folderId,
                                    name = folder.value.name,
                                    namePath = namePath,
                                    idPath = idPath,
                                ),
                            )
                        }
                        is OtherFolder -> null
                    }
                }
                // Null is emitted as well, so downstream is told when no current folder can be
                // resolved.
                downstream.emit(folderInfo)
            }
            14 -> {
                val currentFolderId = (value as LibraryUiState).currentFolderId
                val folder = currentFolderId?.let { id ->
                    val folderItem = value.libraryItems.filterIsInstance<FolderItem>()
                        .find { it.folder.folderId == id }
                    // Mode 14 does the same lookup as mode 13 but emits the raw result of getInfo
                    // without converting it.
                    folderItem?.folder?.getInfo()
                }
                downstream.emit(folder)
            }
            15 -> {
                val r = value as List<CaptureEditor>
                // Keeps only the editors whose visibility is the public instance, in their
                // original order.
                val captureEditors = r.filter { it.state.visibility == VisibilityPublic.instance }
                downstream.emit(captureEditors)
            }
            16 -> {
                // True for a signed-in user, false for an anonymous one.
                val r = !(value as SessionUser).isAnonymous
                downstream.emit(r)
            }
            17 -> {
                // True only when the account is non-null and its username is non-null and not
                // blank; a username of only spaces gives false.
                val r = (value as UserAccount?)?.username?.let { !it.isBlank() } ?: false
                downstream.emit(r)
            }
            18 -> {
                // Emits true once at least five captures are logged: four gives false, five gives
                // true.
                val r = (value as UserActionLogData).capture.size >= 5
                downstream.emit(r)
            }
            19 -> {
                // True if at least one editor is public; an empty list gives false.
                val r = (value as List<CaptureEditor>).any {
                    it.state.visibility == VisibilityPublic.instance
                }
                downstream.emit(r)
            }
            20 -> {
                // True for any count of one or more; zero and negative counts give false.
                val r = (value as kotlin.Int) > 0
                downstream.emit(r)
            }
            21 -> {
                // Threshold of five: a value of 4 gives false and 5 gives true.
                val r = (value as kotlin.Int) >= 5
                downstream.emit(r)
            }
            22 -> {
                val event = value as ConfigEvent
                // PlanLoading is passed on as the same object and EmptyOption stays EmptyOption.
                // ConfigFailed is rebuilt around the same error. Only ConfigLoaded is transformed.
                val r: ConfigEvent = when (event) {
                    is PlanLoading -> event
                    is ConfigLoaded<*> -> {
                        // The loaded payload must be a Boolean; any other payload fails the cast.
                        // That one flag chooses every field of the plan holder below.
                        val isBasic = event.value as Boolean
                        val planInfo = PlanInfoHolder(
                            isBasicRequired = isBasic,
                            pricingTier = if (isBasic) {
                                BasicPricingTier.instance
                            } else {
                                ProPricingTier.instance
                            },
                            monthlySubscriptionPlanKind = if (isBasic) {
                                PlanKind.BasicMonthlySub
                            } else {
                                PlanKind.MonthlySub
                            },
                            yearlySubscriptionPlanKind = if (isBasic) {
                                PlanKind.BasicYearlySub
                            } else {
                                PlanKind.YearlySub
                            },
                            productNameResId = if (isBasic) {
                                R.string.basic_plan_label
                            } else {
                                R.string.PRO
                            },
                            upsellButtonTextResId = if (isBasic) {
                                R.string.upgrade
                            } else {
                                R.string.GoPro
                            },
                        )
                        // The new event carries the plan holder in place of the Boolean flag.
                        ConfigLoaded(planInfo)
                    }
                    is EmptyOption -> EmptyOption
                    is ConfigFailed -> ConfigFailed(event.error)
                }
                downstream.emit(r)
            }
            23 -> {
                // Safe cast: only Motion values pass, and anything else, null included, is
                // dropped.
                val r = value as? Motion
                if (r != null) {
                    downstream.emit(r)
                }
            }
            24 -> {
                // The whole pair is forwarded, not just its first element, but only while that
                // first element is Recording.
                val currentView = (value as Pair<*, *>).first as ReadyState
                val r = currentView == ReadyState.Recording
                if (r) {
                    downstream.emit(value)
                }
            }
            25 -> {
                val currentView = value as ReadyState
                // The opposite filter to mode 24: every ReadyState except Recording is forwarded
                // unchanged.
                val r = currentView != ReadyState.Recording
                if (r) {
                    downstream.emit(value)
                }
            }
            26 -> {
                // The cast only checks the type; each ReadyState becomes a single true, whatever
                // its value.
                value as ReadyState
                downstream.emit(true)
            }
            27 -> {
                // Same as mode 26 for lists: every list, empty or not, becomes true.
                value as List<*>
                downstream.emit(true)
            }
            28 -> {
                // Emits only the first element of the pair, which must be a RecordingValue.
                val r = (value as Pair<*, *>).first as RecordingValue
                downstream.emit(r)
            }
            else -> {
                // A missing key gives AUTO. So does a stored name that matches no
                // ColorSchemeOption constant, because valueOf throws and runCatching turns the
                // failure into null.
                val r = ((value as Preferences)[Analytics.colorSchemeKey] as String?)?.let {
                    runCatching { ColorSchemeOption.valueOf(it) }.getOrNull()
                } ?: ColorSchemeOption.AUTO
                downstream.emit(r)
            }
        }
    }
}
