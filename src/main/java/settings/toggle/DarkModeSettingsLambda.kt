package settings.toggle

import app.misato.filters.SessionEvent
import app.flow2.EmployeeModeOption
import app.flow2.ForceUpdateDelayOption
import app.flow2.ForceUpdateImmediateOption
import app.session.SessionUser

/**
 * All three toggles are visible only to employees; at most one force-update toggle is enabled, the
 * one matching forceUpdateMode.
 */
private val darkModeSettingsLambda: suspend (Boolean, SessionUser, SessionEvent) -> List<ToggleSettingDomain> =
    { isEnabled, user, forceUpdateMode ->
        val isEmployee = user.isEmployee
        listOf(
            ToggleSettingDomain(EmployeeModeOption, isEnabled, isEmployee),
            ToggleSettingDomain(ForceUpdateImmediateOption, forceUpdateMode == SessionEvent.IMMEDIATE, isEmployee),
            ToggleSettingDomain(ForceUpdateDelayOption, forceUpdateMode == SessionEvent.SEVEN_DAY, isEmployee),
        )
    }
