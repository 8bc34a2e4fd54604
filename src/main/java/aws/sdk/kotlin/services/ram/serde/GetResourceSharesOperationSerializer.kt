package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.GetResourceSharesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetResourceSharesOperationSerializer : HttpSerializer.NonStreaming<GetResourceSharesRequest> {
    override fun serialize(context: ExecutionContext, input: GetResourceSharesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed and already percent-encoded; every request parameter travels in the
        // JSON body.
        builder.url.path.encoded = "/getresourceshares"

        val payload = serializeGetResourceSharesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when there is a body, and setMissing never replaces a value
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
