package app.jobs

import app.schema.UserAccount
import ai.misato.user.UserContextManager
import app.experiments.FeatureFlagObserver
import app.misato.form.asUserContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/** The library's data: the signed-in user's account, read on [dispatcher]. */
class LibraryRepository(
    val dispatcher: CoroutineDispatcher,
    val userContextManager: UserContextManager,
    val featureFlags: FeatureFlagObserver,
) {
    /** The signed-in user's account, null while nobody is signed in; follows sign-in and sign-out. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(): Flow<UserAccount?> =
        userContextManager.state
            .flatMapLatest { it.asUserContext()?.accountFlow() ?: flowOf(null) }
            .flowOn(dispatcher)
}
