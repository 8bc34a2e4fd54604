package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.AssociateResourceSharePermissionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateResourceSharePermissionOperationDeserializer : HttpDeserializer.NonStreaming<AssociateResourceSharePermissionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AssociateResourceSharePermissionResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwAssociateResourceSharePermissionError(context, call, payload)

        val builder = AssociateResourceSharePermissionResponse.Builder()

        // With no payload, every response member stays unset.
        if (payload != null) builder.deserializeAssociateResourceSharePermissionOperationBody(payload)

        builder.correctErrors()

        return builder.build()
    }
}
