package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.GetResourceSharesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetResourceSharesOperationBody(context: ExecutionContext, input: GetResourceSharesRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor maps a request member to its JSON key. The key names must match the
    // service's wire names exactly.
    val OBJ_1_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val OBJ_2_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_3_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_4_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionArn"))
    val OBJ_5_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("permissionVersion"))
    val OBJ_6_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resourceOwner"))
    val OBJ_7_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceShareArns"))
    val OBJ_8_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resourceShareStatus"))
    val OBJ_9_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("tagFilters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OBJ_1_DESCRIPTOR)
        field(OBJ_2_DESCRIPTOR)
        field(OBJ_3_DESCRIPTOR)
        field(OBJ_4_DESCRIPTOR)
        field(OBJ_5_DESCRIPTOR)
        field(OBJ_6_DESCRIPTOR)
        field(OBJ_7_DESCRIPTOR)
        field(OBJ_8_DESCRIPTOR)
        field(OBJ_9_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the JSON entirely rather than written as null, so an unset
        // maxResults sends no key.
        input.maxResults?.also { field(OBJ_1_DESCRIPTOR, it) }
        input.name?.also { field(OBJ_2_DESCRIPTOR, it) }
        input.nextToken?.also { field(OBJ_3_DESCRIPTOR, it) }
        input.permissionArn?.also { field(OBJ_4_DESCRIPTOR, it) }
        input.permissionVersion?.also { field(OBJ_5_DESCRIPTOR, it) }
        // Enums are written as their wire string value, not the Kotlin constant name.
        input.resourceOwner?.also { field(OBJ_6_DESCRIPTOR, it.value) }
        // A null list is omitted, but an empty non-null list is still written as [].
        if (input.resourceShareArns != null) {
            listField(OBJ_7_DESCRIPTOR) {
                for (el0 in input.resourceShareArns) {
                    serializeString(el0)
                }
            }
        }
        input.resourceShareStatus?.also { field(OBJ_8_DESCRIPTOR, it.value) }
        if (input.tagFilters != null) {
            listField(OBJ_9_DESCRIPTOR) {
                for (el0 in input.tagFilters) {
                    // Each tag filter is written as a nested JSON object by
                    // serializeTagFilterDocument, in list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagFilterDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
