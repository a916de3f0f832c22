/*
 * Holds optional ArtifactStats for each kind of capture artifact in one serializable record, where
 * each field holds a single entry or null, except textures, which holds a list.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks a key leaves that field null
 * instead of failing. With no SerialName annotations, the property names as written, including the
 * snake_case thumbnail_jpg, are the serialized keys.
 */
@Serializable
public data class TrackedCaptureArtifacts(
    val thumbnail_jpg: ArtifactStats? = null,
    val thumbnail: ArtifactStats? = null,
    val videoTrailer: ArtifactStats? = null,
    val rawGlb: ArtifactStats? = null,
    val glb: ArtifactStats? = null,
    val rawGltf: ArtifactStats? = null,
    val rawGeometryBin: ArtifactStats? = null,
    val polyGltf: ArtifactStats? = null,
    val polyGeometryBin: ArtifactStats? = null,
    val anchors: ArtifactStats? = null,
    val session: ArtifactStats? = null,
    val imagePromptJpg: ArtifactStats? = null,
    val imagePromptPng: ArtifactStats? = null,
    val backgroundRemovedImagePromptPng: ArtifactStats? = null,
    val skybox: ArtifactStats? = null,
    val skyboxBasis: ArtifactStats? = null,
    val rawSkybox: ArtifactStats? = null,
    val roomplanJson: ArtifactStats? = null,
    val optimizedRoomplanJson: ArtifactStats? = null,
    val editedRoomplanJson: ArtifactStats? = null,
    val rawImport: ArtifactStats? = null,
    val splat: ArtifactStats? = null,
    val rawSplat: ArtifactStats? = null,
    val splatPly: ArtifactStats? = null,
    val frames: ArtifactStats? = null,
    val videoKeyframes: ArtifactStats? = null,
    val textures: List<ArtifactStats>? = null,
    val roofScores: ArtifactStats? = null,
    val processingLogs: ArtifactStats? = null,
)
