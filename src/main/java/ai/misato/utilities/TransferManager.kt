/*
 * The contract for file transfers, each reporting progress as a Flow of ProgressInfo. shared is a
 * getter, so it returns Singletons.helper as it stands on each access.
 */
package ai.misato.utilities

import app.location.Singletons
import io.ktor.http.HttpMethod
import java.io.File
import kotlinx.coroutines.flow.Flow

/** Downloads and uploads files, one transfer per local file, reporting progress. */
interface TransferManager {
    fun download(remoteUrl: String, localFile: File, custom: Map<String, String>?): Flow<ProgressInfo>

    fun upload(method: HttpMethod, localFile: File, remoteUrl: String, custom: Map<String, String>?): Flow<ProgressInfo>

    companion object {
        val shared: TransferManager get() = Singletons.helper
    }
}
