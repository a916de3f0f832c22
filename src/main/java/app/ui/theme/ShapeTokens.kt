package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object ShapeTokens {
  /**
   * Five rounded shapes, with radii increasing 2, 4, 8, 16, 24.
   */
  @JvmField
  val shapes = Shapes(RoundedCornerShape(2.dp), RoundedCornerShape(4.dp), RoundedCornerShape(8.dp), RoundedCornerShape(16.dp), RoundedCornerShape(24.dp))
}
