package ai.misato.react

import ai.misato.schema.AccountSerializer
import ai.misato.schema.BusinessUpgradeFunnel

/**
 * Each subclass fixes its own route string, so one screen maps to one constant and the sealed
 * hierarchy lets a `when` over routes be exhaustive.
 */
sealed class ReactNativeRoute(
    val route: String,
) {

    data class Capture(
        val captureId: String,
        val info: ai.misato.schema.Capture? = null,
        val invitation: String? = null,
        val commentId: String? = null,
    ) : ReactNativeRoute(
        route = "capture",
    )

    /**
     * Being a data class holding lambdas, equality and hashCode compare the callback references,
     * so two otherwise identical routes with fresh lambdas are unequal.
     */
    data class CaptureDetail(
        val captureId: String,
        val info: ai.misato.schema.Capture? = null,
        val albumId: String? = null,
        val orgId: String? = null,
        val openCapture: (() -> Unit)? = null,
        val searchWithTag: ((String) -> Unit)? = null,
        val reportCapture: (() -> Unit)? = null,
        val onRemove: (() -> Unit)? = null,
        val onDuplicateCapture: ((ai.misato.schema.Capture) -> Unit)? = null,
    ) : ReactNativeRoute(
        route = "captureDetail",
    )

    data class BusinessUpgrade(
        val funnel: BusinessUpgradeFunnel,
    ) : ReactNativeRoute(
        route = "businessUpgrade",
    )

    data class CancellationSurvey(
        val continueURL: String,
    ) : ReactNativeRoute(
        route = "cancellationSurvey",
    )

    companion object {

        // Value converters applied to route parameters while parsing.
        private fun String.wrapString(): Any = this
        /**
         * Captures travel as maps rather than objects, matching the list converters.
         */
        private fun ai.misato.schema.Capture.captureValue(): Any = this.toMap()
        private fun Boolean.booleanValue(): Any = this
        private fun String.stringValue(): Any = this
        /**
         * Converts element by element in list order; an empty list yields an empty list.
         */
        private fun List<ai.misato.schema.Capture>.captureValues(): Any = map { it.toMap() }
        private fun String.plainString(): Any = this
        private fun ai.misato.schema.Capture.captureInfo(): Any = this.toMap()
        private fun ai.misato.schema.Capture.captureTag(): Any = this.toMap()
        private fun List<AccountSerializer>.schemaValues(): Any = map { it.fieldMap() }
        private fun String.rawString(): Any = this
    }
}
