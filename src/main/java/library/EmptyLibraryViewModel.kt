/*
 * ViewModel that holds only a private state flow, seeded with a default `LibraryLoadingState`.
 */
package library

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class EmptyLibraryViewModel() : ViewModel() {

    private final val uiState: MutableStateFlow<LibraryLoadingState> = MutableStateFlow(LibraryLoadingState())
}
