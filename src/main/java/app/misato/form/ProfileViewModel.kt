package app.misato.form

import ai.misato.user.UserContext
import android.content.Context
import coroutines.CoroutineLauncher
import flows.FlowBuilders
import flows.MutableStateFlow2
import app.jobs.CoroutineStateMachine
import kotlinx.coroutines.flow.MutableStateFlow
import app.schema.UserAccount
import app.coroutines.SwitchingSuspendLambda
import app.ui2.DismissReference
import tasks.BaseAction
import tasks.ScreenModel

class ProfileViewModel(
    val context: Context,
    val account: UserAccount,
    val userContext: UserContext,
    val eventSink: DismissReference,
) : BaseAction(), ScreenModel {
    val isSaving: MutableStateFlow2<Boolean>
    val usernameState: MutableStateFlow2<String>
    val bioState: MutableStateFlow2<String>
    val websiteState: MutableStateFlow2<String>
    val usernameError: MutableStateFlow2<String?>
    val usernameStatus: MutableStateFlow2<NameStatus>
    val canSave: MutableStateFlow2<Boolean>

    init {
        val accountUsername = account.username
        this.isSaving = FlowBuilders.stateFlowOf(false)
        val initialUsernameValue = accountUsername ?: ""
        this.usernameState = FlowBuilders.stateFlowOf(initialUsernameValue)
        val bioValue = account.bio
        val initialBioValue = bioValue ?: ""
        this.bioState = FlowBuilders.stateFlowOf(initialBioValue)
        val websiteValue = account.link
        val initialWebsiteValue = websiteValue ?: ""
        this.websiteState = FlowBuilders.stateFlowOf(initialWebsiteValue)
        this.usernameError = FlowBuilders.stateFlowOf(null as String?)
        // A non-blank saved username starts as Yours; a null or blank one starts as Ready.
        this.usernameStatus = FlowBuilders.stateFlowOf(
            if (!accountUsername.isNullOrBlank()) NameStatus.Yours else NameStatus.Ready,
        )
        this.canSave = FlowBuilders.stateFlowOf(false)
        // The launched collectors keep canSave current: any change in these four flows reruns
        // updateCanSave.
        CoroutineLauncher.launch(scope, null, null, CoroutineStateMachine(this, null, 17), 3)
        val observedFlows = arrayOf<MutableStateFlow<*>>(bioState, websiteState, usernameError, usernameStatus)
        var index = 0
        while (index < 4) {
            val flow = observedFlows[index]
            CoroutineLauncher.launch(scope, null, null, SwitchingSuspendLambda(flow, this, null, 27), 3)
            index++
        }
        // Computes canSave once up front so it is correct before any flow emits.
        updateCanSave()
    }

    fun updateCanSave() {
        val usernameState = usernameState
        val currentUsername = usernameState.value
        val matchesUsername = currentUsername == account.username
        val currentBio = bioState.value
        val usernameStatus = usernameStatus
        val matchesBio = currentBio == account.bio
        val currentWebsite = websiteState.value
        val matchesWebsite = currentWebsite == account.link
        // Despite its name, hasError is true when there is no error message.
        val hasError = usernameError.value == null
        // True when anything differs from the saved account
        val hasNoValidationIssues =
            !matchesUsername ||
                !matchesBio ||
                !matchesWebsite ||
                !hasError
        val siteOk =
            usernameStatus.value.allowsSave &&
                hasNoValidationIssues &&
                !usernameState.value.isBlank() &&
                (usernameError.value != null || account.picture != null)
        // The website must be empty or contain a dot. For example "site" blocks saving while "a.b"
        // passes.
        val websiteHasSeparator = currentWebsite == "" || currentWebsite.contains('.')
        canSave.value =
            siteOk &&
                websiteHasSeparator
    }
}
