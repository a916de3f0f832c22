/*
 * Resolves capture artifact names, meaning file names and slash-separated paths such as "mesh.obj"
 * or "keyframes/depth", into CaptureArtifact values and serializes them as strings for
 * kotlinx.serialization. deserialize reads the string and sends it to fromValue, which looks it up
 * in one long when. Known names return shared instances from many separate types, and everything
 * else becomes a CustomStorageFile carrying the original text. serialize writes the instance's
 * value string, so the format only ever sees a plain string.
 */
package ai.misato.schema
import app.schema.AnchorUpdates
import app.schema.Anchors
import app.schema.AnnotatedBlueprint
import app.schema.ArkitMesh
import app.schema.ArkitMeshMtl
import app.schema.ArkitMeshObj
import app.schema.ArkitMotion
import app.schema.BackgroundRemovedImagePromptPng
import app.schema.BakedMeshObj
import app.schema.Blueprint
import app.schema.CaptureVideoFile
import app.schema.CaptureVideoThumbnailFile
import app.schema.CorrectedCamerasFile
import app.schema.CorrectedConfidenceFile
import app.schema.CorrectedDepthFile
import app.schema.CorrectedImagesFile
import app.schema.CrashLogFile
import app.schema.DepthMapsFile
import app.schema.DistortionKeyframesFile
import app.schema.EditedRoomplanJsonFile
import app.schema.FeaturesFile
import app.schema.FilteredBlueprintFile
import app.schema.FramesJsonFile
import app.schema.GeoDataFile
import app.schema.GlbArtifact
import app.schema.GravityArtifact
import app.schema.ImagePromptJpgArtifact
import app.schema.ImagePromptPngArtifact
import app.schema.KeyframesCameras
import app.schema.KeyframesConfidence
import app.schema.LidarSessionFile
import app.schema.Lines
import app.schema.Location3
import app.schema.WorldMapArtifact
import app.schema.CustomStorageFile
import app.schema.Matches
import app.schema.MeshInfo2
import app.schema.ModelGeneratorSession
import app.schema.MotionKind
import app.schema.NonLidarSessionFile
import app.schema.ObjFile
import app.schema.ObjectCaptureParametersFile
import app.schema.OptimizedRoomplanJsonFileType
import app.schema.PhotoCollageFileType
import app.schema.PhotoSessionFileType
import app.schema.PointCloudFileType
import app.schema.PolyGeometryBinFileType
import app.schema.PolyGltf
import app.schema.PolyroofScores
import app.schema.ProcessingLogs
import app.schema.RawGeometryBin
import app.schema.RawGlb
import app.schema.RawGltf
import app.schema.RawImport
import app.schema.RawSkybox
import app.schema.RawSplat
import app.schema.Reprocessed
import app.schema.RoomplanActiveMarkerFile
import app.schema.RoomplanGlbFile
import app.schema.RoomplanJsonFile
import app.schema.SessionCrashedFile
import app.schema.SessionPerformanceReportFile
import app.schema.SessionZipFile
import app.schema.SfmStatsFile
import app.schema.SkyboxBasisFile
import app.schema.SkyboxImageFile
import app.schema.SkyboxInpaintInProgressFile
import app.schema.SplatModelFile
import app.schema.SplatPlyFile
import app.schema.StoragePathInProgressRoomplanCurrent
import app.schema.StoragePathKeyframeImages
import app.schema.StoragePathLidarPointCloud
import app.schema.SyncedTextFile
import app.schema.ThreeSixtySessionFile
import app.schema.ThumbnailFile
import app.schema.UploadSessionMapFile
import app.schema.VideoKeyframesArtifact
import app.schema.VideoTrailerArtifact

import app.schema.ExifFile
import app.schema.FloorplanFolder
import app.schema.StoragePathInProgressRoomplans
import app.schema.StoragePathKeyframes
import app.schema.TexturesFile

import app.schema.CaptureArtifact
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor


/**
 * Serves as the KSerializer and MapConverter for CaptureArtifact. It holds no fields, so each
 * result depends only on the input given.
 */
public object `CaptureArtifact$Companion` : KSerializer<CaptureArtifact>, MapConverter {
        /**
         * The lookup matches the entire string, not a prefix or suffix. "keyframes" and
         * "keyframes/images" are separate entries, and a deeper path such as
         * "keyframes/images/0001.jpg" matches neither and returns
         * CustomStorageFile("keyframes/images/0001.jpg"). No directory part is stripped either, so
         * "floorplan/blueprint.png" maps to Blueprint.INSTANCE but "blueprint.png" alone does not.
         * Some keys do not resemble their type: "map.dat" returns WorldMapArtifact.worldMap, so
         * search by key string.
         */
        public fun fromValue(v: String): CaptureArtifact {
            // Spelling and case must match exactly. Most keys use snake_case, but
            // "lidarPointCloud.dat" and "objectCaptureParameters.json" are camelCase. Names that
            // differ only by extension are distinct: "image_prompt.jpg" returns
            // ImagePromptJpgArtifact.imagePromptJpg, "image_prompt.png" returns
            // ImagePromptPngArtifact.imagePromptPng, and "mesh.obj", "mesh.mtl" and "mesh.scn" go
            // to three different types. Keys naming folders, such as "exif", "floorplan" and
            // "textures", are matched the same way. Member names vary (INSTANCE, instance,
            // lowercase or uppercase constants), so copy the exact member when adding an entry,
            // and check the key is not already present, since the first matching branch wins.
            return when(v) {
                "anchors.json" -> Anchors.ANCHORS
                "background_removed_image_prompt.png" -> BackgroundRemovedImagePromptPng.INSTANCE
                "baked_mesh.obj" -> BakedMeshObj.INSTANCE
                "capture_video.mov" -> CaptureVideoFile.captureVideo
                "capture_video_thumbnail.jpg" -> CaptureVideoThumbnailFile.captureVideoThumbnail
                "crash.txt" -> CrashLogFile.crashLog
                "edited_roomplan.json" -> EditedRoomplanJsonFile.EDITED_ROOMPLAN_JSON
                "exif" -> ExifFile.EXIF
                "floorplan" -> FloorplanFolder.FLOORPLAN
                "floorplan/annotated_blueprint.png" -> AnnotatedBlueprint.ANNOTATED_BLUEPRINT
                "floorplan/blueprint.png" -> Blueprint.INSTANCE
                "floorplan/filtered_blueprint.png" -> FilteredBlueprintFile.FILTERED_BLUEPRINT
                "floorplan/lines.png" -> Lines.INSTANCE
                "frames.json" -> FramesJsonFile.FRAMES_JSON
                "geodata.json" -> GeoDataFile.GEODATA
                "image_prompt.jpg" -> ImagePromptJpgArtifact.imagePromptJpg
                "image_prompt.png" -> ImagePromptPngArtifact.imagePromptPng
                "in_progress_roomplans" -> StoragePathInProgressRoomplans.instance
                "in_progress_roomplans/current.json" -> StoragePathInProgressRoomplanCurrent.instance
                "keyframes" -> StoragePathKeyframes.instance
                "keyframes/anchor_updates" -> AnchorUpdates.ANCHOR_UPDATES
                "keyframes/arkit_motion" -> ArkitMotion.INSTANCE
                "keyframes/confidence" -> KeyframesConfidence.keyframesConfidence
                "keyframes/corrected_cameras" -> CorrectedCamerasFile.correctedCameras
                "keyframes/corrected_confidence" -> CorrectedConfidenceFile.correctedConfidence
                "keyframes/corrected_depth" -> CorrectedDepthFile.correctedDepth
                "keyframes/corrected_images" -> CorrectedImagesFile.correctedImages
                "keyframes/cameras" -> KeyframesCameras.keyframesCameras
                "keyframes/depth" -> DepthMapsFile.DEPTH_KEYFRAMES
                "keyframes/distortion" -> DistortionKeyframesFile.DISTORTION_KEYFRAMES
                "keyframes/features" -> FeaturesFile.FEATURES
                "keyframes/gravity" -> GravityArtifact.gravity
                "keyframes/images" -> StoragePathKeyframeImages.instance
                "keyframes/location" -> Location3.INSTANCE
                "keyframes/matches" -> Matches.INSTANCE
                "keyframes/motion" -> MotionKind.INSTANCE
                "keyframes/sfm_stats.json" -> SfmStatsFile.sfmStats
                "lidarPointCloud.dat" -> StoragePathLidarPointCloud.instance
                "lidar_session.json" -> LidarSessionFile.INSTANCE
                "map.dat" -> WorldMapArtifact.worldMap
                "mesh.obj" -> ArkitMeshObj.INSTANCE
                "mesh.mtl" -> ArkitMeshMtl.INSTANCE
                "mesh.scn" -> ArkitMesh.ARKIT_MESH
                "mesh_info.json" -> MeshInfo2.INSTANCE
                "model.splat" -> SplatModelFile.MODEL_SPLAT
                "model_generator_session.json" -> ModelGeneratorSession.INSTANCE
                "non_lidar_session.json" -> NonLidarSessionFile.INSTANCE
                "objectCaptureParameters.json" -> ObjectCaptureParametersFile.INSTANCE
                "optimized_roomplan.json" -> OptimizedRoomplanJsonFileType.OPTIMIZED_ROOMPLAN_JSON
                "photo_collage.jpg" -> PhotoCollageFileType.PHOTO_COLLAGE
                "photo_session.json" -> PhotoSessionFileType.PHOTO_SESSION
                "point_cloud.ply" -> PointCloudFileType.POINT_CLOUD
                "poly.glb" -> GlbArtifact.glb
                "poly.gltf" -> PolyGltf.POLY_GLTF
                "poly_geometry.bin" -> PolyGeometryBinFileType.POLY_GEOMETRY_BIN
                "misato.mp4" -> VideoTrailerArtifact.videoTrailer
                "polyroof_scores.npy" -> PolyroofScores.POLYROOF_SCORES
                "processing_logs.txt" -> ProcessingLogs.PROCESSING_LOGS
                "raw.glb" -> RawGlb.INSTANCE
                "raw.gltf" -> RawGltf.INSTANCE
                "raw.splat" -> RawSplat.INSTANCE
                "raw_geometry.bin" -> RawGeometryBin.INSTANCE
                "raw_import.zip" -> RawImport.INSTANCE
                "raw_skybox.jpg" -> RawSkybox.INSTANCE
                "reprocessed.txt" -> Reprocessed.INSTANCE
                "roomplan.glb" -> RoomplanGlbFile.roomplanGlb
                "roomplan.json" -> RoomplanJsonFile.roomplanJson
                "roomplan_marker.txt" -> RoomplanActiveMarkerFile.roomplanMarker
                "session.zip" -> SessionZipFile.sessionZip
                "session_crashed.txt" -> SessionCrashedFile.sessionCrashed
                "session_performance_report.json" -> SessionPerformanceReportFile.sessionPerformanceReport
                "skybox.basis" -> SkyboxBasisFile.skyboxBasis
                "skybox.jpg" -> SkyboxImageFile.skybox
                "skybox_inpaint_in_progress.txt" -> SkyboxInpaintInProgressFile.SKYBOX_INPAINT_IN_PROGRESS
                "splat.ply" -> SplatPlyFile.SPLAT_PLY
                "synced.txt" -> SyncedTextFile.SYNCED_TXT
                "textured.obj" -> ObjFile.INSTANCE
                "textures" -> TexturesFile.TEXTURES
                "three_sixty_session.json" -> ThreeSixtySessionFile.THREE_SIXTY_SESSION
                "thumbnail.jpg" -> ThumbnailFile.THUMBNAIL_FILE
                "upload_session_map.json" -> UploadSessionMapFile.UPLOAD_SESSION_MAP
                "video_keyframes.json" -> VideoKeyframesArtifact.videoKeyframes
                
                else -> CustomStorageFile(v)
            }
        }

        public override fun convert(v: Map<String, Any?>): CaptureArtifact {
            return fromValue(v as String)
        }

        /**
         * No input string is rejected here. An unrecognized or misspelled name is still returned
         * as a CustomStorageFile, so a caller that needs a known artifact must check the result's
         * type.
         */
        public override fun deserialize(decoder: Decoder): CaptureArtifact {
            return fromValue(decoder.decodeString())
        }
        
        /**
         * This is a getter, so each read builds a new descriptor. The STRING kind tells formats
         * that the value travels as one string, and the serial name is the fixed text given here.
         */
        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.CaptureArtifact", PrimitiveKind.STRING)

        
        /**
         * Writes value.value only. When that text equals one of the keys above, decoding it again
         * yields the same shared instance; for example, a value of "thumbnail.jpg" reads back as
         * ThumbnailFile.THUMBNAIL_FILE.
         */
        public override fun serialize(encoder: Encoder, value: CaptureArtifact) {
            encoder.encodeString(value.value)
        }
    }
