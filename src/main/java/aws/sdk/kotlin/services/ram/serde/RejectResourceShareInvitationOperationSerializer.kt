package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RejectResourceShareInvitationRequest
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@OptIn(InternalApi::class)
public class RejectResourceShareInvitationOperationSerializer : HttpSerializer.NonStreaming<RejectResourceShareInvitationRequest> {
    /**
     * Builds a POST to a fixed path with a JSON body. No request field goes into the URL or
     * headers.
     */
    override fun serialize(context: ExecutionContext, input: RejectResourceShareInvitationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/rejectresourceshareinvitation"
        }
        val payload = serializeRejectResourceShareInvitationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body. setMissing keeps any value that is
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
