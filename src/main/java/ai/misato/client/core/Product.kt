package ai.misato.client.core

import kotlinx.serialization.Serializable

/**
 * Product is an enumeration over the current set of commercial products
 */
@Serializable
enum class Product {
    /// A free, limited membership
    Free,

    /// An entry level membership
    Plus,

    /// The most capable membership
    Pro;
}
