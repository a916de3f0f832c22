/*
 * Represents a batch job status as a string value, with one singleton each for pending, scheduled,
 * running, complete and failed, and CustomStatus for any other string. Companion encodes the value
 * string alone. Decoding returns the matching singleton, or a new CustomStatus for an unknown
 * string, so known statuses decode to shared instances.
 */
package ai.misato.client.core;

import ah.q1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.m_2;

import qn.j_2;

@m_2(with = BatchJobStatus.Companion.class)
public abstract class BatchJobStatus {
    public static final Companion Companion = new Companion();
    /**
     * No equals is defined here or in the subclasses, so statuses compare by identity: the
     * singletons can be tested with ==, but two CustomStatus objects holding the same string are
     * not equal.
     */
    public final String value;

    // Lazy list of the known statuses.
    static {
        q1_2.J(AllStatuses.instance);
    }

    public BatchJobStatus(String value) {
        this.value = value;
    }

    public final static class FailedStatus extends BatchJobStatus {
        public static final BatchJobStatus.FailedStatus instance = new BatchJobStatus.FailedStatus();

        public FailedStatus() {
            super("failed");
        }
    }

    /**
     * Built for every status string that deserialize does not know; each decode creates a fresh
     * instance.
     */
    public final static class CustomStatus extends BatchJobStatus {
        public CustomStatus(String value) {
            super(value);
        }
    }

    public final static class RunningStatus extends BatchJobStatus {
        public static final BatchJobStatus.RunningStatus instance = new BatchJobStatus.RunningStatus();

        public RunningStatus() {
            super("running");
        }
    }

    public final static class PendingStatus extends BatchJobStatus {
        public static final BatchJobStatus.PendingStatus instance = new BatchJobStatus.PendingStatus();

        public PendingStatus() {
            super("pending");
        }
    }

    public final static class CompleteStatus extends BatchJobStatus {
        public static final BatchJobStatus.CompleteStatus instance = new BatchJobStatus.CompleteStatus();

        public CompleteStatus() {
            super("complete");
        }
    }

    public final static class ScheduledStatus extends BatchJobStatus {
        public static final BatchJobStatus.ScheduledStatus instance = new BatchJobStatus.ScheduledStatus();

        public ScheduledStatus() {
            super("scheduled");
        }
    }

    public final static class Companion implements KSerializer<BatchJobStatus> {
        public SerialDescriptor getDescriptor() {
            // The descriptor is named by the fully qualified class name, and serialize passes only
            // the value string to the encoder.
            return nh.b_2.m("ai.misato.client.core.BatchJobStatus", mo.d_2.i_2.a);
        }

        public void serialize(Encoder encoder, BatchJobStatus value) {
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            encoder.q0(value.value);
        }

        public BatchJobStatus deserialize(Decoder decoder) {
            j_2.e(decoder, "decoder");
            String value = decoder.p();
            BatchJobStatus status;
            // A Java switch on a String calls hashCode first, so a null from decoder.p() would
            // raise NullPointerException here.
            switch(value) {
                case "pending":
                    status = (BatchJobStatus)BatchJobStatus.PendingStatus.instance;
                    return status;
                case "failed":
                    status = (BatchJobStatus)BatchJobStatus.FailedStatus.instance;
                    return status;
                case "complete":
                    status = (BatchJobStatus)BatchJobStatus.CompleteStatus.instance;
                    return status;
                case "scheduled":
                    status = (BatchJobStatus)BatchJobStatus.ScheduledStatus.instance;
                    return status;
                case "running":
                    status = (BatchJobStatus)BatchJobStatus.RunningStatus.instance;
                    return status;
                default:
                    break;
            }

            // For example "cancelled" matches no case and becomes a new CustomStatus("cancelled");
            // matching is exact, so "Pending" also lands here.
            status = (BatchJobStatus)(new BatchJobStatus.CustomStatus(value));
            return status;
        }

        public final KSerializer<BatchJobStatus> serializer() {
            return BatchJobStatus.Companion;
        }
    }
}
