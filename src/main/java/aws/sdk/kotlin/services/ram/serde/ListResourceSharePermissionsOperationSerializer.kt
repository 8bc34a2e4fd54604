package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListResourceSharePermissionsOperationSerializer : HttpSerializer.NonStreaming<ListResourceSharePermissionsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListResourceSharePermissionsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every input travels in the JSON body, sent by POST to a fixed path. Nothing goes into
        // the path or the query.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/listresourcesharepermissions"
        }
        val serializedPayload = serializeListResourceSharePermissionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializedPayload)
        // Content-Type is set only when the body is not empty. setMissing keeps a value that was
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
