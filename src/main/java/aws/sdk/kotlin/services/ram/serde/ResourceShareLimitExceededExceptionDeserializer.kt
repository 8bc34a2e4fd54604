package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ResourceShareLimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads only the "message" field of the error body.
 */
class ResourceShareLimitExceededExceptionDeserializer :
    HttpDeserializer.NonStreaming<ResourceShareLimitExceededException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ResourceShareLimitExceededException {
        val builder = ResourceShareLimitExceededException.Builder()
        // With no body, parsing is skipped and the exception is built without a message.
        if (payload != null) {
            deserializeResourceShareLimitExceededExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
