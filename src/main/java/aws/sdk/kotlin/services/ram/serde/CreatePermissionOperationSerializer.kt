package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.CreatePermissionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreatePermissionOperationSerializer : HttpSerializer.NonStreaming<CreatePermissionRequest> {
    override fun serialize(context: ExecutionContext, input: CreatePermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed, and every input member goes in the JSON body.
        builder.url.path.encoded = "/createpermission"

        val payload = serializeCreatePermissionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is added only for a non-empty body, and setMissing keeps any value already
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
