/*
 * Builds the HTTP request that rejects a resource share invitation. `serialize` sets a POST to a
 * fixed, already-encoded path and passes the input to the body function, which writes a JSON
 * object holding only the input's non-null fields. The returned bytes become the request body, and
 * a JSON Content-Type is added unless one is already set.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RejectResourceShareInvitationRequest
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
public class RejectResourceShareInvitationOperationSerializer : HttpSerializer.NonStreaming<RejectResourceShareInvitationRequest> {
    override fun serialize(context: ExecutionContext, input: RejectResourceShareInvitationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/rejectresourceshareinvitation"
        }
        // The body is serialized before the Content-Type decision because that decision depends on
        // whether the resulting body is `HttpBody.Empty`.
        val payload = serializeRejectResourceShareInvitationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Descriptors are rebuilt on every call and fields are written in the order of the `field` calls.
 * A null property is omitted, not written as null: with only the ARN set the output is
 * {"resourceShareInvitationArn":"…"}, and with both null it is an empty JSON object.
 */
internal fun serializeRejectResourceShareInvitationOperationBody(context: ExecutionContext, input: RejectResourceShareInvitationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val RESOURCESHAREINVITATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareInvitationArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(RESOURCESHAREINVITATIONARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.resourceShareInvitationArn?.let { field(RESOURCESHAREINVITATIONARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
