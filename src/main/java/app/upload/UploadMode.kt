package app.upload

/**
 * How a capture is discarded (BridgeLambda kind 23): [Hard] removes it from the device and the
 * backend, [Soft] from the device only.
 */
enum class UploadMode { Hard, Soft }
