/*
 * Builds the HTTP request for listing a resource share's permissions. serialize sets POST on a
 * fixed path and takes the JSON body from serializeListResourceSharePermissionsOperationBody. It
 * adds a Content-Type only when the body is not HttpBody.Empty. The body writer emits only the
 * request fields that are non-null.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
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

internal class ListResourceSharePermissionsOperationSerializer : HttpSerializer.NonStreaming<ListResourceSharePermissionsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListResourceSharePermissionsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path has no labels, so every input value travels in the JSON body rather than
            // the URL.
            path.encoded = "/listresourcesharepermissions"
        }
        // The context is passed through, but the body writer reads only the input.
        val serializedPayload = serializeListResourceSharePermissionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializedPayload)
        // The JSON header is added only for a non-empty body. setMissing keeps any Content-Type
        // that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeListResourceSharePermissionsOperationBody(context: ExecutionContext, input: ListResourceSharePermissionsRequest): ByteArray {
    val serializer = JsonSerializer()

    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
    }

    // Null fields are left out entirely. For example, with only resourceShareArn set the body is
    // {"resourceShareArn":"..."}, and with nothing set it is {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.resourceShareArn?.let { field(RESOURCESHAREARN_DESCRIPTOR, it) }
    }
    // The serialized bytes are returned to serialize, which wraps them with HttpBody.fromBytes.
    return serializer.toByteArray()
}
