/*
 * Coroutine body that runs one of three jobs chosen by kind. Kinds 0 and 1 collect the session
 * flow, the second combined with entitlements, through transformLatest, so each new upstream value
 * cancels the transform still running for the previous one, and pass the results to a
 * MyFoldersListContinuation collector. Any other kind writes the current time to the signed-in
 * account's document.
 */
package app.misato.form

import app.account.UserSession
import app.collections.MapCapacity
import app.folder.CombinedFlowLambda
import folder.details.FlowTransform
import app.location.AppHelpers
import app.session.FlowSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class StateLoader(private val host: UserContextImpl, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val starred = host.sessionFlow.transformLatest(CombinedFlowLambda(7))
                val collector = MyFoldersListContinuation(host, 0)
                // Suspends here until the flow completes or the scope is cancelled.
                starred.collect(collector)
            }

            1 -> {
                val filtered = combine(host.sessionFlow, host.entitlementsFlow, FlowTransform(5))
                    .transformLatest(CombinedFlowLambda(8))
                val collector = MyFoldersListContinuation(host, 2)
                filtered.collect(collector)
            }

            else -> {
                // Reads the session once as a snapshot rather than following it as a stream.
                val session = host.sessionFlow.value as FlowSink
                val now = AppHelpers.currentTime()
                // Stores when the legal update notification was last seen on the account document
                val account = session as UserSession
                val document = account.database.document("/account/" + account.user.id)
                val updateMap = MapCapacity.mapOf(
                    Pair("storage.lastSeenLegalUpdateNotification", now)
                )
                document.update(updateMap)
            }
        }
    }
}
