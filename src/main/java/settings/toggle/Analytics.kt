package settings.toggle

import app.misato.filters.ThresholdRepository
import app.misato.form.UserContextManagerImpl

public class Analytics(
    private val dataStore: M3.i_2,
    private val permissionManager: UserContextManagerImpl,
    private val appVersionGateProvider: ThresholdRepository
) {
    private companion object {
        /**
         * Built once in the companion and shared by all instances.
         */
        val darkModeOptionKey = P3.e_2("dark_mode_option")
    }
}
