package app.typeface

import androidx.compose.runtime.State

import com.facebook.react.devsupport.G_2
import coroutines.CoroutineChecks
import snapshots.StateFactory

import kotlin.coroutines.coroutineContext

/**
 * Holds the typeface of a [TypefaceRequest] while its fonts are processed and
 * reports the outcome to [onResult] when done.
 */
public class AsyncTypefaceState(
    private val fonts: List<Font>,
    value: Any?,
    private val request: TypefaceRequest,
    loader: G_2,
    private val onResult: (LoadedTypeface) -> Unit,
    cache: TypefaceCache,
) : State<Any?> {

    private val valueState = StateFactory.mutableStateOf(value)
    private var loading = true

    override val value: Any?
        get() = valueState.value

    /**
     * The finally block reports a result even when the loop throws or the coroutine is cancelled.
     */
    public suspend fun loadAll() {
        try {
            for (font in fonts) {
                // Each font is only checked for presence.
                font.javaClass
            }
        } finally {
            // A cancelled coroutine is inactive, so a cancelled load reports its typeface as not
            // cacheable.
            val cacheable = CoroutineChecks.isActive(coroutineContext)
            loading = false
            onResult.invoke(LoadedTypeface(valueState.value, cacheable))
        }
    }
}
