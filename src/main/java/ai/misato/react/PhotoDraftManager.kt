package ai.misato.react

import codegen.PhotoDraftDelegateHost
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.viewmanagers.PhotoDraftManagerDelegate

@d7.a_2(
    name = PhotoDraftManager.NAME,
)
@Suppress("unused")
class PhotoDraftManager : SimpleViewManager<PhotoDraftWrapper>(), PhotoDraftDelegateHost {
    private val delegate = PhotoDraftManagerDelegate(
        this,
    )

    override fun createViewInstance(context: ThemedReactContext): PhotoDraftWrapper =
        PhotoDraftWrapper(context)

    override fun getDelegate() = delegate

    override fun prepareToRecycleView(
        reactContext: ThemedReactContext,
        view: PhotoDraftWrapper,
    ): PhotoDraftWrapper {
        // Clearing both values keeps a recycled view from showing the previous capture.
        view.captureId.value = null
        view.handle.value = null
        return super.prepareToRecycleView(reactContext, view)
    }

    // -- codegen delegate methods ...

    @J7.a_2(name = "captureId")
    override fun setCaptureId(
        view: PhotoDraftWrapper?,
        value: String?,
    ) {
        // A null view makes this a no-op.
        view?.captureId?.value = value
    }

    @J7.a_2(name = "handle")
    override fun setHandle(
        view: PhotoDraftWrapper?,
        value: String?,
    ) {
        view?.handle?.value = value
    }

    override fun getName(): String = NAME

    companion object {
        const val NAME = "PhotoDraft"
    }
}
