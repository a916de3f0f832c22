package scans

/** The scan that a view shows, by [id]. */
class ScanState(val id: String)
