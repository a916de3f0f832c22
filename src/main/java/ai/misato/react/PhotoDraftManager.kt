/*
 * Registers the PhotoDraft native view with React Native. It creates PhotoDraftWrapper instances
 * and passes the captureId and handle props into the wrapper's captureId and handle holders
 * through the generated delegate.
 */
package ai.misato.react

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.PhotoDraftManagerDelegate
import com.facebook.react.viewmanagers.PhotoDraftManagerInterface

@ReactModule(
    name = PhotoDraftManager.NAME,
)
@Suppress("unused")
class PhotoDraftManager : SimpleViewManager<PhotoDraftWrapper>(), PhotoDraftManagerInterface<PhotoDraftWrapper> {
    private val delegate = PhotoDraftManagerDelegate<PhotoDraftWrapper, PhotoDraftManager>(
        this,
    )

    override fun createViewInstance(context: ThemedReactContext): PhotoDraftWrapper =
        PhotoDraftWrapper(context)

    override fun getDelegate() = delegate

    override fun prepareToRecycleView(
        reactContext: ThemedReactContext,
        view: PhotoDraftWrapper,
    ): PhotoDraftWrapper? {
        // Both holders are cleared before a view is recycled, so a reused view starts with no
        // captureId or handle from its earlier use.
        view.captureId.value = null
        view.handle.value = null
        return super.prepareToRecycleView(reactContext, view)
    }

    // -- codegen delegate methods ...

    @ReactProp(name = "captureId")
    override fun setCaptureId(
        view: PhotoDraftWrapper?,
        value: String?,
    ) {
        // A null view is ignored; a null value clears the holder.
        view?.captureId?.value = value
    }

    @ReactProp(name = "handle")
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
