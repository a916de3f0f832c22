package icons

import androidx.compose.runtime.Composable

/** The kit's icon: the drawable [icon] in the packed [color] (the content colour when null), [size] dp (24 when null). */
@Composable
fun Icon(icon: Int, color: Long? = null, size: Int? = null) = DrawableIcon(icon, color, size)
