/*
 * Builds the HTTP request for GetResourceShares: a POST to a fixed path whose body is a JSON
 * object holding only the request's non-null properties. The serializer class sets the method and
 * path, takes its payload bytes from serializeGetResourceSharesOperationBody, and adds a JSON
 * Content-Type. The body function builds its field descriptors on every call and writes one key
 * per set property, with lists written element by element.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.GetResourceSharesRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Keeps no state, so each serialize call builds a new request from its input alone.
 */
class GetResourceSharesOperationSerializer : HttpSerializer.NonStreaming<GetResourceSharesRequest> {
    override fun serialize(context: ExecutionContext, input: GetResourceSharesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/getresourceshares"

        // All body encoding happens in the function below; this method only wraps the returned
        // bytes.
        val payload = serializeGetResourceSharesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Returns the UTF-8 JSON bytes for the request; a request with every property null yields an
 * object with no keys.
 */
internal fun serializeGetResourceSharesOperationBody(context: ExecutionContext, input: GetResourceSharesRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NAME_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NEXTTOKEN_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PERMISSIONARN_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionArn"))
    val PERMISSIONVERSION_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("permissionVersion"))
    val RESOURCEOWNER_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resourceOwner"))
    val RESOURCESHAREARNS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceShareArns"))
    val RESOURCESHARESTATUS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resourceShareStatus"))
    val TAGFILTERS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("tagFilters"))
    // The object descriptor lists the nine fields that serializeStruct may emit.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PERMISSIONARN_DESCRIPTOR)
        field(PERMISSIONVERSION_DESCRIPTOR)
        field(RESOURCEOWNER_DESCRIPTOR)
        field(RESOURCESHAREARNS_DESCRIPTOR)
        field(RESOURCESHARESTATUS_DESCRIPTOR)
        field(TAGFILTERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property emits no key at all, so if maxResults is null the JSON has no
        // "maxResults" entry rather than a null value.
        input.maxResults?.also { field(MAXRESULTS_DESCRIPTOR, it) }
        input.name?.also { field(NAME_DESCRIPTOR, it) }
        input.nextToken?.also { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.permissionArn?.also { field(PERMISSIONARN_DESCRIPTOR, it) }
        input.permissionVersion?.also { field(PERMISSIONVERSION_DESCRIPTOR, it) }
        // Enums are written as their value string, not as the Kotlin enum name.
        input.resourceOwner?.also { field(RESOURCEOWNER_DESCRIPTOR, it.value) }
        // A non-null list is written even when it is empty, since listField is still called.
        if (input.resourceShareArns != null) {
            listField(RESOURCESHAREARNS_DESCRIPTOR) {
                for (el0 in input.resourceShareArns) {
                    serializeString(el0)
                }
            }
        }
        input.resourceShareStatus?.also { field(RESOURCESHARESTATUS_DESCRIPTOR, it.value) }
        if (input.tagFilters != null) {
            listField(TAGFILTERS_DESCRIPTOR) {
                for (el0 in input.tagFilters) {
                    // Each tag filter becomes a nested JSON object written by
                    // serializeTagFilterDocument through the asSdkSerializable wrapper.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagFilterDocument))
                }
            }
        }
    }
    // The bytes hold the whole object once serializeStruct has closed it.
    return serializer.toByteArray()
}
