package compose

import android.annotation.SuppressLint
import androidx.compose.ui.platform.AbstractComposeView
import com.facebook.react.uimanager.ThemedReactContext

/**
 * A Compose view that a React Native view manager creates, with the React context it was made in.
 */
@SuppressLint("ViewConstructor")
abstract class ReactComposeView(val context: ThemedReactContext) : AbstractComposeView(context)
