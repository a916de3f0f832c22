/*
 * Builds the activity's view models: a class whose fully qualified name is in KEYS is made by
 * ComponentFactory2 from the component and its position in that list, and every other class goes
 * to the delegate factory. The order of KEYS must therefore match ComponentFactory2's view-model
 * indexes.
 */
package app.download2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity's default view-model factory: the constructor-injected view models come from the
 * component's ComponentFactory2 (its view-model group, by their index there); every other view
 * model from [delegate].
 */
class AppViewModelFactory(
    private val component: AppComponent,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The lookup is by exact qualified name, so "library.LibraryViewModel" gives 4 and an
        // unlisted or renamed class gives -1.
        val index = KEYS.indexOf(modelClass.name)
        if (index < 0) return delegate.create(modelClass, extras)
        // If the index builds a different class, the cast throws ClassCastException.
        return modelClass.cast(ComponentFactory2(component, index, 1).get())!!
    }

    companion object {
        /** The injected view models, in ComponentFactory2's view-model index order. */
        val KEYS = listOf(
            "folder.details.CreateFolderViewModel",
            "folder.details.FolderDetailsViewModel2",
            "folder.details.FolderDetailsViewModel",
            "library.EmptyLibraryViewModel",
            "library.LibraryViewModel",
            "org.ui.CameraOptions",
            "library.CaptureEditorViewModel",
            "app.paywall.UpgradeViewModel",
            "app.paywall.FeatureGateViewModel",
            "app.upload.folder.UploadFolderSelectorViewModel",
            "app.consent.ConsentViewModel",
        )
    }
}
