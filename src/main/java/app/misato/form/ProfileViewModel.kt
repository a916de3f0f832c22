/*
 * Keeps the editable profile fields as MutableStateFlows seeded from the saved account, with null
 * fields starting as empty strings. Construction launches one state-machine coroutine plus one
 * collector for each of four flows, then computes canSave once. Later edits reach canSave through
 * updateCanSave, which UsernameAvailabilityCollector also calls.
 */
package app.misato.form

import ai.misato.user.UserContext
import android.content.Context
import app.jobs.CoroutineStateMachine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.schema.UserAccount
import app.coroutines.SwitchingSuspendLambda
import app.ui2.DismissReference
import app.scope.BaseAction

class ProfileViewModel(
    val context: Context,
    val account: UserAccount,
    val userContext: UserContext,
    val eventSink: DismissReference,
) : BaseAction() {
    val isSaving: MutableStateFlow<Boolean>
    val usernameState: MutableStateFlow<String>
    val bioState: MutableStateFlow<String>
    val websiteState: MutableStateFlow<String>
    val usernameError: MutableStateFlow<String?>
    val usernameStatus: MutableStateFlow<NameStatus>
    val canSave: MutableStateFlow<Boolean>

    init {
        val accountUsername = account.username
        this.isSaving = MutableStateFlow(false)
        val initialUsernameValue = accountUsername ?: ""
        this.usernameState = MutableStateFlow(initialUsernameValue)
        val bioValue = account.bio
        val initialBioValue = bioValue ?: ""
        this.bioState = MutableStateFlow(initialBioValue)
        val websiteValue = account.link
        val initialWebsiteValue = websiteValue ?: ""
        this.websiteState = MutableStateFlow(initialWebsiteValue)
        this.usernameError = MutableStateFlow(null as String?)
        // A blank or missing username starts as Ready, and an existing one as Yours.
        this.usernameStatus = MutableStateFlow(
            if (!accountUsername.isNullOrBlank()) NameStatus.Yours else NameStatus.Ready,
        )
        this.canSave = MutableStateFlow(false)
        scope.launch(block = CoroutineStateMachine(this, null, 17))
        // usernameState is not among these four flows, so no collector is launched on it here.
        val observedFlows = arrayOf<MutableStateFlow<*>>(bioState, websiteState, usernameError, usernameStatus)
        var index = 0
        while (index < 4) {
            val flow = observedFlows[index]
            scope.launch(block = SwitchingSuspendLambda(flow, this, null, 27))
            index++
        }
        // Gives canSave its starting value; with every field equal to the account and no error, it
        // stays false.
        updateCanSave()
    }

    // The collectors rerun this on several threads at once: one run at a time, so the last run,
    // which reads the latest values, also writes canSave last.
    @Synchronized
    fun updateCanSave() {
        val usernameState = usernameState
        val currentUsername = usernameState.value
        val matchesUsername = currentUsername == account.username
        val currentBio = bioState.value
        val usernameStatus = usernameStatus
        val matchesBio = currentBio == account.bio
        val currentWebsite = websiteState.value
        val matchesWebsite = currentWebsite == account.link
        // True when usernameError holds null.
        val hasError = usernameError.value == null
        // True when anything differs from the saved account
        val hasNoValidationIssues =
            !matchesUsername ||
                !matchesBio ||
                !matchesWebsite ||
                !hasError
        // Example: an edited bio, a status allowing save, no error, a saved picture and a
        // non-blank username give true.
        val siteOk =
            usernameStatus.value.allowsSave &&
                hasNoValidationIssues &&
                !usernameState.value.isBlank() &&
                (usernameError.value != null || account.picture != null)
        // An empty website passes; "site" fails and "a.io" passes.
        val websiteHasSeparator = currentWebsite == "" || currentWebsite.contains('.')
        canSave.value =
            siteOk &&
                websiteHasSeparator
    }
}
