/*
 * Serializable record holding four string-keyed maps, one mapping each key to a list of strings.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the four fields is missing.
 */
@Serializable
data class VersionGitShas(
    val stackVersionSets: Map<String, List<String>>,
    val functionVersions: Map<String, String>,
    val v2FunctionVersions: Map<String, String>,
    val serviceVersions: Map<String, String>,
)
