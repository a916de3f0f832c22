/*
 * Holds a floorplan's optional display, measurement, colour and per-story settings as one
 * kotlinx-serializable value with no logic of its own.
 */
package ai.misato.schema

import model.HueSplits
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a decoded input may leave out any key and
 * that property comes back null. Callers must treat null as unset, not as false or zero. No string
 * key in the maps or lists is checked here, and map values may be null too.
 */
@Serializable
data class FloorplanOptions(
  val showFurniture: Boolean? = null,
  val showCeilings: Boolean? = null,
  val showRoomLabels: Boolean? = null,
  val showRoomArea: Boolean? = null,
  val showTotalArea: Boolean? = null,
  val totalArea: Double? = null,
  val address: String? = null,
  val roomLabels: Map<String, String?>? = null,
  val roomAreas: Map<String, Double?>? = null,
  val showExteriorMeasurements: Boolean? = null,
  val showInteriorMeasurements: Boolean? = null,
  val showColor: Boolean? = null,
  val showLogo: Boolean? = null,
  val showCompass: Boolean? = null,
  val wallThickness: Double? = null,
  val windowCasingWidth: Double? = null,
  val doorCasingWidth: Double? = null,
  val colorTheme: String? = null,
  val hueSplits: HueSplits? = null,
  val showAppliances: Boolean? = null,
  val showFixtures: Boolean? = null,
  val showScaleBar: Boolean? = null,
  val showCaptureDate: Boolean? = null,
  val showExportDate: Boolean? = null,
  val showDoorsAndWindows: Boolean? = null,
  val showCasings: Boolean? = null,
  val planOnEveryPage: Boolean? = null,
  val showTitle: Boolean? = null,
  val storiesToShow: List<String>? = null,
  val showObjectsOnStories: List<String>? = null,
  val showCeilingsOnStories: List<String>? = null,
  val storyNames: List<String>? = null
)
