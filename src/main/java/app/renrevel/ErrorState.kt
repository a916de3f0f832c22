/*
 * A UiState carrying a failure's throwable, printed as Error(throwable=...).
 */
package app.renrevel

data class ErrorState(val throwable: Throwable) : UiState {
    override fun toString(): String = "Error(throwable=$throwable)"
}
