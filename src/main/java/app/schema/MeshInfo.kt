/*
 * Describes a mesh with eighteen optional measurements: vertex and face counts, seven Float area
 * values, three Float lists, an alignment rotation, four georeference values and a multistory
 * flag. toMap and the companion serializer both drop every null field, so an all-null MeshInfo
 * maps to an empty map and encodes as an empty structure. The serializer uses indices 0 to 17 in
 * descriptor order, and the kind of each index (Int, Float, Double, Boolean or list of Float) must
 * agree across the descriptor, serialize and deserialize.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Info about a mesh: counts, areas, bounding box, alignment and georeference */
@Serializable(with = MeshInfo.Companion::class)
public data class MeshInfo(
    public val vertexCount: Int?,
    public val faceCount: Int?,
    public val horizontalUpArea: Float?,
    public val yMinusArea: Float?,
    public val xPlusArea: Float?,
    public val xMinusArea: Float?,
    public val zPlusArea: Float?,
    public val zMinusArea: Float?,
    public val totalArea: Float?,
    public val bboxSize: List<Float>?,
    public val bboxCenter: List<Float>?,
    public val alignmentTransform: List<Float>?,
    public val yAlignmentRotation: Float?,
    public val georeferenceLatitude: Double?,
    public val georeferenceLongitude: Double?,
    public val georeferenceAltitude: Float?,
    public val georeferenceRotation: Float?,
    public val multistorySplit: Boolean?,
) {
  /** Convert an object into a map that has kotlin primitive values. */
  public fun toMap(): LinkedHashMap<String, Any> {
    // Keys go into a LinkedHashMap in declaration order, so iteration follows that order with
    // absent fields skipped.
    val map = LinkedHashMap<String, Any>()

    if (vertexCount != null) map["vertexCount"] = vertexCount
    if (faceCount != null) map["faceCount"] = faceCount
    if (horizontalUpArea != null) map["horizontalUpArea"] = horizontalUpArea
    if (yMinusArea != null) map["yMinusArea"] = yMinusArea
    if (xPlusArea != null) map["xPlusArea"] = xPlusArea
    if (xMinusArea != null) map["xMinusArea"] = xMinusArea
    if (zPlusArea != null) map["zPlusArea"] = zPlusArea
    if (zMinusArea != null) map["zMinusArea"] = zMinusArea
    if (totalArea != null) map["totalArea"] = totalArea
    // The three lists are stored as the same list objects, and no length is checked; a bboxSize of
    // any size passes through unchanged.
    if (bboxSize != null) map["bboxSize"] = bboxSize
    if (bboxCenter != null) map["bboxCenter"] = bboxCenter
    if (alignmentTransform != null) map["alignmentTransform"] = alignmentTransform
    if (yAlignmentRotation != null) map["yAlignmentRotation"] = yAlignmentRotation
    // Latitude and longitude are Double while altitude and rotation are Float, so map readers see
    // different boxed types for these four.
    if (georeferenceLatitude != null) map["georeferenceLatitude"] = georeferenceLatitude
    if (georeferenceLongitude != null) map["georeferenceLongitude"] = georeferenceLongitude
    if (georeferenceAltitude != null) map["georeferenceAltitude"] = georeferenceAltitude
    if (georeferenceRotation != null) map["georeferenceRotation"] = georeferenceRotation
    // multistorySplit is kept when false; only null removes the key.
    if (multistorySplit != null) map["multistorySplit"] = multistorySplit

    return map
  }

  public companion object : KSerializer<MeshInfo> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.misato.schema.MeshInfo") {
          // Each line's position sets its index, so inserting an element in the middle would shift
          // every later index used in serialize and deserialize.
          element<Int>("vertexCount", isOptional = true)
          element<Int>("faceCount", isOptional = true)
          element<Float>("horizontalUpArea", isOptional = true)
          element<Float>("yMinusArea", isOptional = true)
          element<Float>("xPlusArea", isOptional = true)
          element<Float>("xMinusArea", isOptional = true)
          element<Float>("zPlusArea", isOptional = true)
          element<Float>("zMinusArea", isOptional = true)
          element<Float>("totalArea", isOptional = true)
          // These list elements take their descriptor from element<List<Float>>, which must match
          // the ListSerializer(Float.serializer()) passed at indices 9 to 11.
          element<List<Float>>("bboxSize", isOptional = true)
          element<List<Float>>("bboxCenter", isOptional = true)
          element<List<Float>>("alignmentTransform", isOptional = true)
          element<Float>("yAlignmentRotation", isOptional = true)
          element<Double>("georeferenceLatitude", isOptional = true)
          element<Double>("georeferenceLongitude", isOptional = true)
          element<Float>("georeferenceAltitude", isOptional = true)
          element<Float>("georeferenceRotation", isOptional = true)
          element<Boolean>("multistorySplit", isOptional = true)
        }

    /**
     * Example: a MeshInfo with vertexCount = 8, totalArea = 6.0 and everything else null writes
     * only index 0 as an Int and index 8 as a Float.
     */
    override fun serialize(encoder: Encoder, value: MeshInfo) {
      encoder.encodeStructure(descriptor) {
        value.vertexCount?.let { encodeIntElement(descriptor, 0, it) }
        value.faceCount?.let { encodeIntElement(descriptor, 1, it) }
        value.horizontalUpArea?.let { encodeFloatElement(descriptor, 2, it) }
        value.yMinusArea?.let { encodeFloatElement(descriptor, 3, it) }
        value.xPlusArea?.let { encodeFloatElement(descriptor, 4, it) }
        value.xMinusArea?.let { encodeFloatElement(descriptor, 5, it) }
        value.zPlusArea?.let { encodeFloatElement(descriptor, 6, it) }
        value.zMinusArea?.let { encodeFloatElement(descriptor, 7, it) }
        value.totalArea?.let { encodeFloatElement(descriptor, 8, it) }
        // Lists go through encodeSerializableElement because a list is not a primitive the encoder
        // can write with a single element call.
        value.bboxSize?.let {
          encodeSerializableElement(descriptor, 9, ListSerializer(Float.serializer()), it)
        }
        value.bboxCenter?.let {
          encodeSerializableElement(descriptor, 10, ListSerializer(Float.serializer()), it)
        }
        value.alignmentTransform?.let {
          encodeSerializableElement(descriptor, 11, ListSerializer(Float.serializer()), it)
        }
        value.yAlignmentRotation?.let { encodeFloatElement(descriptor, 12, it) }
        // Latitude and longitude use encodeDoubleElement and altitude and rotation use
        // encodeFloatElement, matching their descriptor entries at 13 to 16.
        value.georeferenceLatitude?.let { encodeDoubleElement(descriptor, 13, it) }
        value.georeferenceLongitude?.let { encodeDoubleElement(descriptor, 14, it) }
        value.georeferenceAltitude?.let { encodeFloatElement(descriptor, 15, it) }
        value.georeferenceRotation?.let { encodeFloatElement(descriptor, 16, it) }
        value.multistorySplit?.let { encodeBooleanElement(descriptor, 17, it) }
      }
    }

    /**
     * The loop fills locals as indices arrive in any order; the trailing constructor call passes
     * them by position, so its argument order must match the property order of MeshInfo.
     */
    override fun deserialize(decoder: Decoder): MeshInfo =
        decoder.decodeStructure(descriptor) {
          var vertexCount: Int? = null
          var faceCount: Int? = null
          var horizontalUpArea: Float? = null
          var yMinusArea: Float? = null
          var xPlusArea: Float? = null
          var xMinusArea: Float? = null
          var zPlusArea: Float? = null
          var zMinusArea: Float? = null
          var totalArea: Float? = null
          var bboxSize: List<Float>? = null
          var bboxCenter: List<Float>? = null
          var alignmentTransform: List<Float>? = null
          var yAlignmentRotation: Float? = null
          var georeferenceLatitude: Double? = null
          var georeferenceLongitude: Double? = null
          var georeferenceAltitude: Float? = null
          var georeferenceRotation: Float? = null
          var multistorySplit: Boolean? = null
          while (true) {
            // DECODE_DONE ends the loop; an index above 17 or any other unexpected value throws
            // SerializationException, and a repeated index keeps the later value.
            when (val index = decodeElementIndex(descriptor)) {
              0 -> vertexCount = decodeIntElement(descriptor, 0)
              1 -> faceCount = decodeIntElement(descriptor, 1)
              2 -> horizontalUpArea = decodeFloatElement(descriptor, 2)
              3 -> yMinusArea = decodeFloatElement(descriptor, 3)
              4 -> xPlusArea = decodeFloatElement(descriptor, 4)
              5 -> xMinusArea = decodeFloatElement(descriptor, 5)
              6 -> zPlusArea = decodeFloatElement(descriptor, 6)
              7 -> zMinusArea = decodeFloatElement(descriptor, 7)
              8 -> totalArea = decodeFloatElement(descriptor, 8)
              // Lists are decoded whole by ListSerializer, so an empty list comes back as an empty
              // list, not null.
              9 ->
                  bboxSize =
                      decodeSerializableElement(descriptor, 9, ListSerializer(Float.serializer()))
              10 ->
                  bboxCenter =
                      decodeSerializableElement(descriptor, 10, ListSerializer(Float.serializer()))
              11 ->
                  alignmentTransform =
                      decodeSerializableElement(descriptor, 11, ListSerializer(Float.serializer()))
              12 -> yAlignmentRotation = decodeFloatElement(descriptor, 12)
              13 -> georeferenceLatitude = decodeDoubleElement(descriptor, 13)
              14 -> georeferenceLongitude = decodeDoubleElement(descriptor, 14)
              15 -> georeferenceAltitude = decodeFloatElement(descriptor, 15)
              16 -> georeferenceRotation = decodeFloatElement(descriptor, 16)
              17 -> multistorySplit = decodeBooleanElement(descriptor, 17)
              CompositeDecoder.DECODE_DONE -> break
              else -> throw SerializationException("Unexpected index $index")
            }
          }
          // No field is required, so the example above decodes back to vertexCount = 8 and
          // totalArea = 6.0 with every other field null.
          MeshInfo(
              vertexCount,
              faceCount,
              horizontalUpArea,
              yMinusArea,
              xPlusArea,
              xMinusArea,
              zPlusArea,
              zMinusArea,
              totalArea,
              bboxSize,
              bboxCenter,
              alignmentTransform,
              yAlignmentRotation,
              georeferenceLatitude,
              georeferenceLongitude,
              georeferenceAltitude,
              georeferenceRotation,
              multistorySplit,
          )
        }
  }
}
