package app.folder

import ai.misato.schema.PricingTier
import app.background.tasks.DispatcherDefaults
import app.flow.MappingCollector
import app.capture.ValueMapLambda
import app.client.FirebaseClientImpl
import app.jobs.CombineFlow
import app.firebase.FirebaseClient
import app.flow.ContextFlow
import app.flow.ContextFlowAdapter
import app.flow.EmptyFlowSingleton
import app.flow.FlowConstants
import app.flow.FlowMapTransform
import app.flow.FlowUtils
import app.capture.MergeCaptureItemsLambda
import app.schema.AccountProfileInfo
import app.misato.form.AuthState
import app.misato.form.ErrorState
import app.state.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One instance handles one flow shape; index picks the branch, and input's expected type depends
 * on it.
 */
class CombinedFlowLambda(private val index: Int) {
    var collector: FlowCollector<Any?>? = null
    var input: Any? = null

    // Each index selects which flow is emitted for the latest input value.
    suspend fun invoke(collector: FlowCollector<Any?>, input: Any?) {
        this.collector = collector
        this.input = input
        when (index) {
            10 -> {
                // Any state that is not an ErrorState, including null, yields an empty-account
                // fallback instead of a live flow.
                val errorState = (input as AuthState?) as? ErrorState
                val accountFlow = errorState?.let {
                    val accounts = (it.userContext.firebaseClient.value as FirebaseClientImpl).accountFlow
                    val io = DispatcherDefaults.io
                    val mapper = ValueMapLambda(2, null, 9)
                    val defaultValue = FlowConstants.defaultValue
                    val distinct = FlowUtils.distinctUntilChanged(
                        FlowUtils.transformLatest(accounts, DocumentMapContinuation(mapper, null))
                    )
                    // Flows that cannot take a context themselves are wrapped first.
                    FlowUtils.flowOn(if (distinct !is ContextFlow) ContextFlowAdapter(distinct) else distinct, io)
                } ?: FlowMapTransform(arrayOf<AccountProfileInfo>(), 1)
                FlowUtils.emitAll(collector, accountFlow)
            }
            8 -> {
                // Input must be a Pair of client and tier; any other shape fails the cast.
                val (firebaseClient, pricingTier) = input as Pair<FirebaseClient, PricingTier>
                FlowUtils.emitAll(collector, (firebaseClient as FirebaseClientImpl).pricingTierLimitsFlow(pricingTier))
            }
            4 -> FlowUtils.emitAll(collector, (input as FirebaseClientImpl).saveFlow)
            3 -> FlowUtils.emitAll(collector, (input as FirebaseClientImpl).userDocFlow)
            2 -> {
                val errorState = (input as AuthState?) as? ErrorState
                val flow = errorState?.let {
                    val userContext = it.userContext
                    // The four cache flows are combined into one, and MergeCaptureItemsLambda
                    // merges their latest values.
                    CombineFlow(
                        2,
                        arrayOf<Flow<*>>(
                            userContext.getImageCache().flow,
                            userContext.getTextureCache().flow,
                            userContext.getTileCache().flow,
                            userContext.getMeshCache().flow
                        ),
                        MergeCaptureItemsLambda(5, null)
                    )
                } ?: EmptyFlowSingleton.instance
                FlowUtils.emitAll(collector, flow)
            }
            1 -> {
                val updates = (input as ErrorState).userContext.updates
                // Cancellation is checked before collecting, since collect is called directly
                // instead of through emitAll.
                FlowUtils.ensureActive(collector)
                // Two mapping collectors are nested, so each update passes through both mappings
                // before reaching collector.
                updates.collect(MappingCollector(MappingCollector(collector, 8), 6))
            }
            0 -> {
                val state = (input as StateHolder).state
                FlowUtils.ensureActive(collector)
                state.collect(MappingCollector(collector, 4))
            }
            else -> FlowUtils.emitAll(collector, (input as FirebaseClientImpl).accountFlow)
        }
    }
}
