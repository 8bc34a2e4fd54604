package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@OptIn(InternalApi::class)
internal class UntagResourceOperationSerializer: HttpSerializer.NonStreaming<UntagResourceRequest> {
    /**
     * Always a POST to a fixed path. No request field goes into the URL or headers; all of them go
     * in the JSON body.
     */
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/untagresource"
        }
        body = HttpBody.fromBytes(serializeUntagResourceOperationBody(context, input))
        // setMissing keeps any Content-Type already set on the builder. The header is skipped when
        // the body is empty.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}
