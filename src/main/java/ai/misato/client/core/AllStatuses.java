/*
 * When invoked, hands c_2.M an array of the five known status singletons in the order pending,
 * scheduled, running, complete, failed; BatchJobStatus's static block passes the shared instance
 * to q1_2.J.
 */
package ai.misato.client.core;

import java.util.List;

import kotlin.jvm.functions.Function0;

import qn.l_2;

import v9.c_2;

public final class AllStatuses extends l_2 implements Function0<List<? extends BatchJobStatus>> {
    public static final AllStatuses instance = new AllStatuses();

    public AllStatuses() {
        super(0);
    }

    public final List<BatchJobStatus> invoke() {
        return c_2.M(new BatchJobStatus[]{(BatchJobStatus)BatchJobStatus.PendingStatus.instance, (BatchJobStatus)BatchJobStatus.ScheduledStatus.instance, (BatchJobStatus)BatchJobStatus.RunningStatus.instance, (BatchJobStatus)BatchJobStatus.CompleteStatus.instance, (BatchJobStatus)BatchJobStatus.FailedStatus.instance});
    }
}
