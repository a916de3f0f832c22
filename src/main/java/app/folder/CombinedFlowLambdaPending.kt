// Out of the build: kind 10 of CombinedFlowLambda.kt (moved here from its `when (index)`; it goes back
// at its number once its names compile): the signed-in account's profile infos, mapped by
// ValueMapLambda kind 9 through DocumentMapContinuation, which no file holds in that form
// (DispatcherDefaults, FlowConstants, FlowUtils, ContextFlow and ContextFlowAdapter are kotlinx
// internals); nothing in the build asks for kind 10.
            10 -> {
                // Any state that is not an ErrorState, including null, yields an empty-account
                // fallback instead of a live flow.
                val errorState = (input as AuthState?) as? ErrorState
                // Only an ErrorState is followed into its user context. That context's Firebase
                // client value must be a FirebaseClientImpl, or the cast below throws.
                val accountFlow = errorState?.let {
                    val accounts = (it.userContext.firebaseClient.value as FirebaseClientImpl).accountFlow
                    val io = DispatcherDefaults.io
                    // Each account value is mapped by ValueMapLambda kind 9 inside
                    // DocumentMapContinuation. transformLatest drops the previous mapping when a
                    // new account value arrives.
                    val mapper = ValueMapLambda(2, null, 9)
                    val defaultValue = FlowConstants.defaultValue
                    // Repeated equal results are dropped. flowOn then runs the account flow and
                    // its mapping in DispatcherDefaults.io, while the collector stays in its own
                    // context.
                    val distinct = FlowUtils.distinctUntilChanged(
                        FlowUtils.transformLatest(accounts, DocumentMapContinuation(mapper, null))
                    )
                    // Flows that cannot take a context themselves are wrapped first.
                    FlowUtils.flowOn(if (distinct !is ContextFlow) ContextFlowAdapter(distinct) else distinct, io)
                } ?: FlowMapTransform(arrayOf<AccountProfileInfo>(), 1)
                // emitAll suspends until the chosen flow completes or this block is cancelled.
                FlowUtils.emitAll(collector, accountFlow)
            }
