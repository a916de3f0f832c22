/*
 * Maps batch job status strings to BatchJobStatus values for kotlinx.serialization. deserialize
 * passes the decoded string to fromValue, and serialize writes the value string of the instance.
 * The format therefore only ever sees a single string.
 */
package ai.misato.schema

import app.schema.BatchJobStatusPending
import app.schema.BatchJobStatusRunning
import app.schema.BatchJobStatusWaitingForChild
import app.schema.CompleteUploadStatus
import app.schema.FailedUploadStatus
import app.schema.BatchJobStatusOther

import app.schema.BatchJobStatus
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

/** Batch job status */

public object `BatchJobStatus$Companion` : KSerializer<BatchJobStatus>, MapConverter {
        /**
         * Five strings are recognized. "pending", "running" and "waitingForChild" return the
         * instance objects of their BatchJobStatus types, while "complete" and "failed" return the
         * constants of CompleteUploadStatus and FailedUploadStatus, which this method returns as
         * BatchJobStatus. An unrecognized status such as "cancelled" becomes
         * BatchJobStatusOther("cancelled") instead of an error.
         */
        public fun fromValue(v: String): BatchJobStatus {
            return when(v) {
                "complete" -> CompleteUploadStatus.complete
                "failed" -> FailedUploadStatus.failed
                "pending" -> BatchJobStatusPending.instance
                "running" -> BatchJobStatusRunning.instance
                "waitingForChild" -> BatchJobStatusWaitingForChild.instance
                
                else -> BatchJobStatusOther(v)
            }
        }

        public override fun convert(v: Map<String, Any?>): BatchJobStatus {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): BatchJobStatus {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.BatchJobStatus", PrimitiveKind.STRING)

        
        public override fun serialize(encoder: Encoder, value: BatchJobStatus) {
            encoder.encodeString(value.value)
        }
    }
