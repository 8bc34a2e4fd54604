/*
 * Builds the HTTP request for updating a resource share. The serializer class sets a POST to a
 * fixed path, and its JSON body comes from serializeUpdateResourceShareOperationBody, which writes
 * up to four top-level members. The context passes through without being read.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.UpdateResourceShareRequest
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
internal class UpdateResourceShareOperationSerializer: HttpSerializer.NonStreaming<UpdateResourceShareRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateResourceShareRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/updateresourceshare"
        }
        // The body always comes from the serialized bytes, even when every member is null.
        body = HttpBody.fromBytes(serializeUpdateResourceShareOperationBody(context, input))
        // The JSON content type is set only for a non-Empty body, and a Content-Type that is
        // already present is kept.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

/** Serializes the request as a JSON object; null members are left out. */
internal fun serializeUpdateResourceShareOperationBody(context: ExecutionContext, input: UpdateResourceShareRequest): ByteArray {
    val serializer = JsonSerializer()
    // This field has the Boolean kind, so it is written as JSON true or false rather than as a
    // string.
    val ALLOWEXTERNALPRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowExternalPrincipals"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEXTERNALPRINCIPALS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is omitted, so false is still written. Leaving allowExternalPrincipals null
        // and setting it to false therefore give different bodies: {} versus
        // {"allowExternalPrincipals":false}.
        input.allowExternalPrincipals?.let { field(ALLOWEXTERNALPRINCIPALS_DESCRIPTOR, it) }
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.resourceShareArn?.let { field(RESOURCESHAREARN_DESCRIPTOR, it) }
    }
    // The returned bytes hold the whole object. For example, name "x" and resourceShareArn "y"
    // with the other members null give {"name":"x","resourceShareArn":"y"}.
    return serializer.toByteArray()
}
