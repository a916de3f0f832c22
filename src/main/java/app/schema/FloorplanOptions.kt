/*
 * Holds optional floorplan display settings and converts them both ways. toMap flattens them into
 * an insertion-ordered map, and fromMap rebuilds an instance by running FirebaseDecoder over a map
 * with the generated serializer. Every property is nullable, and toMap writes a key only for
 * non-null properties, using the property name as the key and declaration order as the key order.
 * An instance with all properties null therefore yields an empty map.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class FloorplanOptions(
  val showFurniture: Boolean?,
  val showCeilings: Boolean?,
  val showRoomLabels: Boolean?,
  val showRoomArea: Boolean?,
  val showTotalArea: Boolean?,
  val totalArea: Double?,
  val address: String?,
  val roomLabels: Map<String, String>?,
  val roomAreas: Map<String, Double>?,
  val showExteriorMeasurements: Boolean?,
  val showInteriorMeasurements: Boolean?,
  val showColor: Boolean?,
  val showLogo: Boolean?,
  val showCompass: Boolean?,

  val wallThickness: Double?,
  val windowCasingWidth: Double?,
  val doorCasingWidth: Double?,
  val colorTheme: String?,
  val hueSplits: ColorHueSplits?,
  val showAppliances: Boolean?,
  val showFixtures: Boolean?,
  val showScaleBar: Boolean?,
  val showCaptureDate: Boolean?,
  val showExportDate: Boolean?,
  val showDoorsAndWindows: Boolean?,
  val showCasings: Boolean?,
  val planOnEveryPage: Boolean?,
  val showTitle: Boolean?,

  val storiesToShow: List<String>?,
  val showObjectsOnStories: List<String>?,
  val showCeilingsOnStories: List<String>?,
  val storyNames: List<String>?,
) {
  /**
   * For example, with only showLogo = true and wallThickness = 0.5 set, the result is
   * {showLogo=true, wallThickness=0.5}. A false flag is still written, since only null is skipped.
   */
  fun toMap(): LinkedHashMap<String, Any> {
    val dict = linkedMapOf<String, Any>()

    showFurniture?.let {
      dict["showFurniture"] = it
    }
    showCeilings?.let {
      dict["showCeilings"] = it
    }
    showRoomLabels?.let {
      dict["showRoomLabels"] = it
    }
    showRoomArea?.let {
      dict["showRoomArea"] = it
    }
    showTotalArea?.let {
      dict["showTotalArea"] = it
    }
    totalArea?.let {
      dict["totalArea"] = it
    }
    address?.let {
      dict["address"] = it
    }
    // roomLabels is copied entry by entry into a fresh LinkedHashMap with Any values, so the
    // stored map is a separate object that keeps the source's iteration order.
    roomLabels?.let {
      val flattenedValue = LinkedHashMap<String, Any>()
      for ((key, value) in it) {
        flattenedValue[key] = value
      }
      dict["roomLabels"] = flattenedValue
    }
    roomAreas?.let {
      val flattenedValue = LinkedHashMap<String, Any>()
      for ((key, value) in it) {
        flattenedValue[key] = value.toDouble()
      }
      dict["roomAreas"] = flattenedValue
    }
    showExteriorMeasurements?.let {
      dict["showExteriorMeasurements"] = it
    }
    showInteriorMeasurements?.let {
      dict["showInteriorMeasurements"] = it
    }
    showColor?.let {
      dict["showColor"] = it
    }
    showLogo?.let {
      dict["showLogo"] = it
    }
    showCompass?.let {
      dict["showCompass"] = it
    }

    wallThickness?.let {
      dict["wallThickness"] = it
    }
    windowCasingWidth?.let {
      dict["windowCasingWidth"] = it
    }
    doorCasingWidth?.let {
      dict["doorCasingWidth"] = it
    }
    colorTheme?.let {
      dict["colorTheme"] = it
    }
    // hueSplits is stored as its value property rather than as the ColorHueSplits object.
    hueSplits?.let {
      dict["hueSplits"] = it.value
    }
    showAppliances?.let {
      dict["showAppliances"] = it
    }
    showFixtures?.let {
      dict["showFixtures"] = it
    }
    showScaleBar?.let {
      dict["showScaleBar"] = it
    }
    showCaptureDate?.let {
      dict["showCaptureDate"] = it
    }
    showExportDate?.let {
      dict["showExportDate"] = it
    }
    showDoorsAndWindows?.let {
      dict["showDoorsAndWindows"] = it
    }
    showCasings?.let {
      dict["showCasings"] = it
    }
    planOnEveryPage?.let {
      dict["planOnEveryPage"] = it
    }
    showTitle?.let {
      dict["showTitle"] = it
    }

    // The four story lists are stored as the same list objects, not copied like the two maps
    // above.
    storiesToShow?.let {
      dict["storiesToShow"] = it
    }
    showObjectsOnStories?.let {
      dict["showObjectsOnStories"] = it
    }
    showCeilingsOnStories?.let {
      dict["showCeilingsOnStories"] = it
    }
    storyNames?.let {
      dict["storyNames"] = it
    }

    return dict
  }

  companion object {
      fun fromMap(map: Map<String, Any?>): FloorplanOptions = FirebaseDecoder(map).decodeSerializableValue(serializer())

    /**
     * Built with an empty builder block, so the descriptor declares no elements.
     */
    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.FloorplanOptions") {}
  }
}
