package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.AssociateResourceSharePermissionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class AssociateResourceSharePermissionOperationSerializer : HttpSerializer.NonStreaming<AssociateResourceSharePermissionRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateResourceSharePermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Fixed POST path with no labels or query parameters.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/associateresourcesharepermission"
        val payload = serializeAssociateResourceSharePermissionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set only when there is a body; setMissing keeps any value already on the
        // request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
