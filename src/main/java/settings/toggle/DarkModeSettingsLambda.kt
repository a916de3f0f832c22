/*
 * Builds the tools menu's toggle list for one user.
 */
package settings.toggle

import app.misato.filters.SessionEvent
import app.flow2.EmployeeModeOption
import app.flow2.ForceUpdateDelayOption
import app.flow2.ForceUpdateImmediateOption
import app.misato.session.PolyUser

/**
 * Returns three toggles in fixed order, each visible only when the user is an employee; a null
 * forceUpdateMode leaves both force-update toggles off.
 */
internal val darkModeSettingsLambda: suspend (Boolean, PolyUser, SessionEvent?) -> List<ToggleSettingDomain> =
    { isEnabled, user, forceUpdateMode ->
        val isEmployee = user.employee
        listOf(
            ToggleSettingDomain(EmployeeModeOption, isEnabled, isEmployee),
            ToggleSettingDomain(ForceUpdateImmediateOption, forceUpdateMode == SessionEvent.IMMEDIATE, isEmployee),
            ToggleSettingDomain(ForceUpdateDelayOption, forceUpdateMode == SessionEvent.SEVEN_DAY, isEmployee),
        )
    }
