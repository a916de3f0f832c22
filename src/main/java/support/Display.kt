/*
 * Banner state carrying the modal content to show while displayed.
 */
package support

data class Display(val modalState: BannerContent) : BannerState()
