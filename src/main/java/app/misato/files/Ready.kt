/*
 * A ready result pairing a local file with its CaptureSpeed metadata.
 */
package app.misato.files

import java.io.File

data class Ready(val file: File, val metadata: CaptureSpeed): ReadyResult;
