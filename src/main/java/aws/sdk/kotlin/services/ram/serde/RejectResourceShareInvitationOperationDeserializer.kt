package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RejectResourceShareInvitationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RejectResourceShareInvitationOperationDeserializer : HttpDeserializer.NonStreaming<RejectResourceShareInvitationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RejectResourceShareInvitationResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwRejectResourceShareInvitationError(context, call, payload)

        val builder = RejectResourceShareInvitationResponse.Builder()

        // With no payload, every response member stays unset.
        if (payload != null) deserializeRejectResourceShareInvitationOperationBody(builder, payload)

        builder.correctErrors()

        return builder.build()
    }
}
