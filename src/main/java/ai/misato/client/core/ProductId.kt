package ai.misato.client.core

import kotlinx.serialization.Serializable

/**
 * ProductId is a unique identifier for a product and represents a known commercial offering for
 * purchasing functionality
 E.g. `plus_sub_monthly`, `plus_plus`, `pro_sub_yearly`, `pro_plus`, etc.
 */
@Serializable
enum class ProductId(val value: String) {
    PLUS_SUB_MONTHLY("plus_sub_monthly"),
    PRO_SUB_YEARLY("pro_sub_yearly"),
    PLUS_PLUS("plus_plus"),
    PRO_PLUS("pro_plus");
}
