package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.UpdateResourceShareRequest
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@OptIn(InternalApi::class)
internal class UpdateResourceShareOperationSerializer: HttpSerializer.NonStreaming<UpdateResourceShareRequest> {
    /**
     * Always a POST to a fixed path. Every request field is sent in the JSON body.
     */
    override fun serialize(context: ExecutionContext, input: UpdateResourceShareRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/updateresourceshare"
        }
        body = HttpBody.fromBytes(serializeUpdateResourceShareOperationBody(context, input))
        // setMissing leaves an existing Content-Type untouched. No header is added when the body
        // is empty.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}
