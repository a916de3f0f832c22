package status

/** Where a view's loading stands. */
enum class LoadStatus { Loading }
