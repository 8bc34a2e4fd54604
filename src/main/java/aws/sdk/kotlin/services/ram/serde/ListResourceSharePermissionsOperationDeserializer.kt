package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListResourceSharePermissionsOperationDeserializer : HttpDeserializer.NonStreaming<ListResourceSharePermissionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListResourceSharePermissionsResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwListResourceSharePermissionsError(context, call, payload)

        val builder = ListResourceSharePermissionsResponse.Builder()

        // With no payload, every response member stays unset.
        if (payload != null) deserializeListResourceSharePermissionsOperationBody(builder, payload)

        builder.correctErrors()

        return builder.build()
    }
}
