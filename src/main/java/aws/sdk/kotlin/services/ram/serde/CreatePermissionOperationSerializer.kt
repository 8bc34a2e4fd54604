/*
 * Builds the HTTP request for creating a RAM permission: a POST to a fixed path whose JSON body
 * comes from serializeCreatePermissionOperationBody. The body function declares the five JSON
 * field names once in an object descriptor, then writes only the request properties that are
 * non-null, so unset inputs are left out of the JSON. Tags go through serializeTagDocument one
 * element at a time, in list order.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.CreatePermissionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CreatePermissionOperationSerializer : HttpSerializer.NonStreaming<CreatePermissionRequest> {
    override fun serialize(context: ExecutionContext, input: CreatePermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/createpermission"

        val payload = serializeCreatePermissionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing leaves any Content-Type already present on the builder unchanged and adds
        // application/json only when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeCreatePermissionOperationBody(context: ExecutionContext, input: CreatePermissionRequest): ByteArray {
    val serializer = JsonSerializer()

    val clientTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val policyTemplateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplate"))
    val resourceTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    // Every descriptor passed to field() or listField() below is registered here, so the struct
    // writer knows each name it may emit.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(clientTokenDescriptor)
        field(nameDescriptor)
        field(policyTemplateDescriptor)
        field(resourceTypeDescriptor)
        field(tagsDescriptor)
    }

    serializer.beginStruct(objectDescriptor)
        .apply {
            // A null property writes nothing rather than a JSON null; for example, a request with
            // only name and resourceType set yields an object with just those two keys.
            input.clientToken?.let { field(clientTokenDescriptor,  it) }
            input.name?.let { field(nameDescriptor,  it) }
            input.policyTemplate?.let { field(policyTemplateDescriptor,  it) }
            input.resourceType?.let { field(resourceTypeDescriptor,  it) }
            input.tags?.let {
                listField(tagsDescriptor) {
                    for (el0 in it) {
                        // Each tag is written as a nested JSON object by serializeTagDocument, and
                        // the array keeps the input list's order.
                        serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                    }
                }
            }
        }
        .endStruct()

    return serializer.toByteArray()
}
