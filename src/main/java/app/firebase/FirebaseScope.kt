package app.firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Keeps the backend's shared flows alive for the process; one failing flow leaves the others. */
val firebaseScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
