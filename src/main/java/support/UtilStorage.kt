// Out of the build: an uncalled inline outline moved here from Util.kt; its receiver
// (storage.AmplitudeStorage) matches no served library.
package support

import storage.AmplitudeStorage

/**
 * The current entry is reset before moving, so the move starts from a cleared state.
 */
inline fun rewindTo(writeHead: AmplitudeStorage, offset: Long) {
    writeHead.current().reset()
    // Moving comes second, so the entry that gets reset is the one current before the move, not
    // the one at offset.
    writeHead.moveTo(offset)
}
