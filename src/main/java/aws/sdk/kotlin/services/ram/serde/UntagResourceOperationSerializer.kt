/*
 * Builds the HTTP request for the untag operation. The serializer class sets a POST to a fixed
 * path and takes its body from serializeUntagResourceOperationBody, which writes the request
 * members as one JSON object. The two steps share no state, and the body function does not read
 * the context it is passed.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

@OptIn(InternalApi::class)
internal class UntagResourceOperationSerializer: HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/untagresource"
        }
        // The body is built from the JSON bytes no matter which request members are set.
        body = HttpBody.fromBytes(serializeUntagResourceOperationBody(context, input))
        // Content-Type is added only for a non-Empty body, and setMissing keeps any value already
        // present in the headers.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

internal fun serializeUntagResourceOperationBody(context: ExecutionContext, input: UntagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call. Each one pairs a JSON key with its kind, and the
    // object descriptor lists them so the writer knows the struct's fields.
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val TAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tagKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEARN_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
        field(TAGKEYS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is skipped, so its key is left out of the JSON rather than written as
        // null.
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
        input.resourceShareArn?.let { field(RESOURCESHAREARN_DESCRIPTOR, it) }
        // tagKeys is written as a JSON array of strings in list order. An empty list gives an
        // empty array, while a null list leaves out the key; for example, ["a","b"] gives
        // "tagKeys":["a","b"].
        input.tagKeys?.let { list ->
            listField(TAGKEYS_DESCRIPTOR) {
            for (el0 in list) {
                serializeString(el0)
            }
        } }
    }
    return serializer.toByteArray()
}
