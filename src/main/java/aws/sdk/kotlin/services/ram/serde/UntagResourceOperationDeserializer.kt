package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UntagResourceResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwUntagResourceError(context, call, payload)

        // The success response has no members, so the payload is not read.
        val builder = UntagResourceResponse.Builder()

        builder.correctErrors()

        return builder.build()
    }
}
