/*
 * Builds the HTTP request for the AssociateResourceSharePermission call. serialize sets the method
 * and a fixed path, then hands the request object to
 * serializeAssociateResourceSharePermissionOperationBody. That function writes the request's
 * non-null properties as one JSON object and returns its bytes, which become the body. The
 * Content-Type header is then added unless the body is Empty or the header is already present.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.AssociateResourceSharePermissionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class AssociateResourceSharePermissionOperationSerializer : HttpSerializer.NonStreaming<AssociateResourceSharePermissionRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateResourceSharePermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is constant, so none of the input's properties go into the URL; all of them
        // travel in the JSON body.
        builder.url.path.encoded = "/associateresourcesharepermission"
        val payload = serializeAssociateResourceSharePermissionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeAssociateResourceSharePermissionOperationBody(context: ExecutionContext, input: AssociateResourceSharePermissionRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with its value kind; they are rebuilt on every call.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val PERMISSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionArn"))
    val PERMISSIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("permissionVersion"))
    val REPLACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("replace"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(PERMISSIONARN_DESCRIPTOR)
        field(PERMISSIONVERSION_DESCRIPTOR)
        field(REPLACE_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
    }

    // only fields that are set are written
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientToken?.let {
            field(CLIENTTOKEN_DESCRIPTOR, it)
        }
        // For a request that sets only permissionArn and resourceShareArn, the object holds just
        // those two keys.
        input.permissionArn?.let {
            field(PERMISSIONARN_DESCRIPTOR, it)
        }
        input.permissionVersion?.let {
            field(PERMISSIONVERSION_DESCRIPTOR, it)
        }
        // Only null is skipped, so replace = false is still written as "replace": false.
        input.replace?.let {
            field(REPLACE_DESCRIPTOR, it)
        }
        input.resourceShareArn?.let {
            field(RESOURCESHAREARN_DESCRIPTOR, it)
        }
    }
    // These bytes are what serialize wraps with HttpBody.fromBytes.
    return serializer.toByteArray()
}
