/*
 * Names the two directions of a file transfer: downloading and uploading.
 */
package app.location

enum class TransferOperation { Download, Upload }
