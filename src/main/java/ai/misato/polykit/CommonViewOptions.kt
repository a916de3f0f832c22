/*
 * Immutable options holder that carries only the render mode used by views.
 */
package ai.misato.polykit

data class CommonViewOptions(

    val renderMode: RenderMode,

)
