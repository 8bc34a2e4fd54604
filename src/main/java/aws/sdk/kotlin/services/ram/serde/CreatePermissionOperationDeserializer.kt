package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.CreatePermissionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreatePermissionOperationDeserializer : HttpDeserializer.NonStreaming<CreatePermissionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePermissionResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwCreatePermissionError(context, call, payload)

        val builder = CreatePermissionResponse.Builder()

        // With no payload, every response member stays unset.
        if (payload != null) deserializeCreatePermissionOperationBody(builder, payload)

        builder.correctErrors()

        return builder.build()
    }
}
