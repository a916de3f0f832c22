/*
 * Draws a full-size black box and calls the content lambda inside it with the window's
 * safe-drawing insets as padding values. The content decides how far to keep clear of system bars
 * and cutouts.
 */
@file:JvmName("ContentScaffoldKt")

package com.facebook.imagepipeline.nativecode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The kit's full screen, on black: [content] gets the screen's safe-drawing insets. */
@Composable
fun Screen(content: Function3<PaddingValues, Composer, Int, Unit>) {
    // Converted here, during composition, because asPaddingValues reads the current window insets
    // and density.
    val insets = WindowInsets.safeDrawing.asPaddingValues()
    Box(Modifier.fillMaxSize().background(Color.Black)) { content(insets, currentComposer, 0) }
}
