package support

import android.content.Context

/** The context that LazyPhoneCheck's other variant hands out. */
class ContextHolder(val context: Context)
