/*
 * Adds sharing fields to Identifiable's id; only visibility and status are non-null, so the other
 * members may be absent.
 */
package app.schema

/**
 * Sharing view of a library document. The maps are keyed by account id.
 */
interface ProjectConfig : Identifiable {
    val metadata: Map<String, PublicProfileInfo>?
    val settings: InheritedAccess?
    val visibility: Visibility
    val options: Map<String, PublicProfileInfo>?
    val status: PublicProfileInfo
    val owner: Access?
    val location: SharedAccess?
}
