package ai.misato.schema

import app.*
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import util.SerialDescriptorFactory

@Serializable(with = CaptureArtifact.Companion::class)
public abstract class CaptureArtifact(
    override val value: String
) : ValueHolder {

    /**
     * The name Map is also one of this type's values, so convert spells out kotlin.collections.Map
     * to avoid resolving to that object.
     */
    public companion object : KSerializer<CaptureArtifact>, MapConverter {
        /**
         * Keys are compared whole, with no prefix or path matching. "floorplan" and
         * "floorplan/blueprint.png" are separate entries, and "keyframes/images/0001.jpg" matches
         * neither "keyframes" nor "keyframes/images", so it becomes a CustomArtifact. Entries with
         * the same stem but different extensions, such as "poly.glb" and "poly.gltf", map to
         * different objects, so the extension is part of the identity.
         */
        public fun fromValue(v: String): CaptureArtifact {
            return when(v) {
                "anchors.json" -> Anchor
                "background_removed_image_prompt.png" -> BackgroundRemoved
                "baked_mesh.obj" -> BakedMesh
                "capture_video.mov" -> CaptureVideo
                "capture_video_thumbnail.jpg" -> CaptureVideoThumbnail
                "crash.txt" -> CrashTxt
                "edited_roomplan.json" -> EditedRoomplan
                "exif" -> Exif
                "floorplan" -> Floorplan
                "floorplan/annotated_blueprint.png" -> AnnotatedBlueprint
                "floorplan/blueprint.png" -> Blueprint
                "floorplan/filtered_blueprint.png" -> FilteredBlueprint
                "floorplan/lines.png" -> FloorplanLines
                "frames.json" -> FramesJson
                "geodata.json" -> GeodataJson
                "image_prompt.jpg" -> ImagePromptJpg
                "image_prompt.png" -> ImagePromptPng
                "in_progress_roomplans" -> InProgressRoomplan
                "in_progress_roomplans/current.json" -> InProgressRoomplanCurrent
                "keyframes" -> Keyframe
                "keyframes/anchor_updates" -> AnchorUpdate2
                "keyframes/arkit_motion" -> ArkitMotion2
                "keyframes/confidence" -> KeyframesConfidence2
                "keyframes/corrected_cameras" -> CorrectedCamera2
                "keyframes/corrected_confidence" -> CorrectedConfidence2
                "keyframes/corrected_depth" -> CorrectedDepth2
                "keyframes/corrected_images" -> CorrectedImage
                "keyframes/cameras" -> KeyframesCamera
                "keyframes/depth" -> KeyframesDepth
                "keyframes/distortion" -> DistortionKeyframe2
                "keyframes/features" -> Feature
                "keyframes/gravity" -> Gravity2
                "keyframes/images" -> KeyframeImage
                "keyframes/location" -> Location
                "keyframes/matches" -> Match
                "keyframes/motion" -> Motion
                "keyframes/sfm_stats.json" -> SfmStat
                "lidarPointCloud.dat" -> LidarPointCloud
                "lidar_session.json" -> LidarSession
                "map.dat" -> Map
                "mesh.obj" -> MeshObj
                "mesh.mtl" -> MeshMtl
                "mesh.scn" -> MeshScn
                "mesh_info.json" -> MeshInfoJson
                "model.splat" -> ModelSplatFile
                "model_generator_session.json" -> ModelGeneratorSession
                "non_lidar_session.json" -> NonLidarSession
                "objectCaptureParameters.json" -> ObjectCaptureParameter
                "optimized_roomplan.json" -> OptimizedRoomplan
                "photo_collage.jpg" -> PhotoCollage
                "photo_session.json" -> PhotoSession
                "point_cloud.ply" -> PointCloudPly
                "poly.glb" -> PolyGlb
                "poly.gltf" -> PolyGltf
                "poly_geometry.bin" -> PolyGeometryBin
                "misato.mp4" -> MisatoMp4
                "polyroof_scores.npy" -> PolyroofScore
                "processing_logs.txt" -> ProcessingLog
                "raw.glb" -> RawGlb
                "raw.gltf" -> RawGltf
                "raw.splat" -> RawSplatFile
                "raw_geometry.bin" -> RawGeometryBin
                "raw_import.zip" -> RawImport
                "raw_skybox.jpg" -> RawSkyboxJpg
                "reprocessed.txt" -> ReprocessedTxt
                "roomplan.glb" -> RoomplanGlb
                "roomplan.json" -> Roomplan
                "roomplan_marker.txt" -> RoomplanMarkerTxt
                "session.zip" -> SessionZip
                "session_crashed.txt" -> SessionCrashedTxt
                "session_performance_report.json" -> SessionPerformanceReportJson
                "skybox.basis" -> Skybox
                "skybox.jpg" -> SkyboxJpg
                "skybox_inpaint_in_progress.txt" -> SkyboxInpaintInProgressTxt
                "splat.ply" -> SplatPly
                "synced.txt" -> Synced
                "textured.obj" -> TexturedObj
                "textures" -> Texture
                "three_sixty_session.json" -> ThreeSixtySession
                "thumbnail.jpg" -> Thumbnail
                "upload_session_map.json" -> UploadSessionMap
                "video_keyframes.json" -> VideoKeyframe
                
                else -> CustomArtifact(v)
            }
        }

        /**
         * Uses the fully qualified collection type because the plain name Map would refer to the
         * artifact object in this package.
         */
        public override fun convert(v: kotlin.collections.Map<String, Any>): CaptureArtifact {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): CaptureArtifact {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.CaptureArtifact")

        
        /**
         * Writes the original file name or path string. A CustomArtifact therefore keeps the exact
         * path it was decoded from, including any subdirectory.
         */
        public override fun serialize(encoder: Encoder, value: CaptureArtifact) {
            encoder.encodeString(value.value)
        }
    }
}
