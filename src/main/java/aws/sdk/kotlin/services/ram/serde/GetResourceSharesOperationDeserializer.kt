package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.GetResourceSharesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetResourceSharesOperationDeserializer : HttpDeserializer.NonStreaming<GetResourceSharesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourceSharesResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwGetResourceSharesError(context, call, payload)

        val builder = GetResourceSharesResponse.Builder()

        // With no payload, every response member stays unset.
        if (payload != null) deserializeGetResourceSharesOperationBody(builder, payload)

        builder.correctErrors()

        return builder.build()
    }
}
