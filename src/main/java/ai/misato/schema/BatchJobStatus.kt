package ai.misato.schema

import app.*
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import util.SerialDescriptorFactory

/** Batch job status */
@Serializable(with = BatchJobStatus.Companion::class)
public abstract class BatchJobStatus(
    override val value: String
) : ValueHolder {

    public companion object : KSerializer<BatchJobStatus>, MapConverter {
        /**
         * A status not listed here, such as one added later, becomes a BatchJobStatusOther. Code
         * that checks for Complete or Failed treats it as neither.
         */
        public fun fromValue(v: String): BatchJobStatus {
            return when(v) {
                "complete" -> Complete
                "failed" -> Failed
                "pending" -> Pending
                "running" -> Running
                "waitingForChild" -> WaitingForChild
                
                else -> BatchJobStatusOther(v)
            }
        }

        public override fun convert(v: kotlin.collections.Map<String, Any>): BatchJobStatus {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): BatchJobStatus {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.BatchJobStatus")

        
        /**
         * Encodes as a bare string, so the encoded form of a status is exactly its value with no
         * wrapper.
         */
        public override fun serialize(encoder: Encoder, value: BatchJobStatus) {
            encoder.encodeString(value.value)
        }
    }
}
