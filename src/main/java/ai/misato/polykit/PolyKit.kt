package ai.misato.polykit

class PolyKit {
    companion object {
        init {
            @Suppress("SpellCheckingInspection")
            System.loadLibrary("polykit-android")
        }

        fun init() {
            // Empty on purpose: calling it triggers the static initializer that loads the library.
        }

        /**
         * Converts the model at fileIn and writes the result to fileOut in native code.
         */
        external fun convertModel(
            fileIn: String,
            fileOut: String,
            splatEnabled: Boolean,
            textured: Boolean,
            threshold: Float
        )
    }
}
