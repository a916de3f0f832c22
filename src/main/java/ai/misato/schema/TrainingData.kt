/*
 * Serializable record of a path with image, point and observation counts, likes, and mean or
 * median quality metrics.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every key is present.
 */
@Serializable
data class TrainingData(
  val path: String,
  
  val cameras: Int,
  val images: Int,
  val registeredImages: Int,
  val points: Int,
  val observations: Int,
  val meanTrackLength: Float,
  val meanObservationsPerImage: Float,
  val meanReprojectionError: Float,
  val likes: Int,
  val laplacianVarianceMean: Float,
  val laplacianVarianceMedian: Float,
  val laplacianVarianceMean512: Float,
  val laplacianVarianceMedian512: Float
)
