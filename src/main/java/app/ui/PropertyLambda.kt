/*
 * Semantics block whose mode decides what the stored string is applied to: a content description
 * with role 5, a content description alone, or the text key.
 */
package app.ui

class PropertyLambda(
    private val contentType: String,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(responseHeaders: Any?) {
        when (mode) {
            // Mode 0 and every mode not listed (4, anything above 5, negatives) set both the
            // content description and role 5.
            0 -> {
                val it = responseHeaders as SemanticsReceiver
                FilterHelpers.setContentDescription(it, contentType)
                FilterHelpers.setRole(it, 5)
            }
            1, 3 -> FilterHelpers.setContentDescription(responseHeaders as SemanticsReceiver, contentType)
            // Modes 2 and 5 write the string under the text key and set no content description.
            5, 2 -> {
                val it = responseHeaders as SemanticsReceiver
                FilterHelpers.delegatedProperties[2]
                SemanticsKeys.textKey.setValue(it, contentType)
            }
            else -> {
                val it = responseHeaders as SemanticsReceiver
                FilterHelpers.setContentDescription(it, contentType)
                FilterHelpers.setRole(it, 5)
            }
        }
    }
}
