package scopes

import androidx.compose.foundation.layout.ColumnScope

/** A kit column's scope, as the decompiled screens receive it: the column's own scope. */
class VStackScope(val column: ColumnScope) : ColumnScope by column
