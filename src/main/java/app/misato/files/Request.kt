/*
 * A storage request for a route, with optional artifact stats.
 */
package app.misato.files

import app.schema.ArtifactStats

data class Request(val route: String, val stats: ArtifactStats?): StorageRequest;
