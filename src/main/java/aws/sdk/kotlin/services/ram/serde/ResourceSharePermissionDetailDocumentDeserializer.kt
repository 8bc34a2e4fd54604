/*
 * Reads one JSON object into a ResourceSharePermissionDetail from a Deserializer the caller
 * supplies, with no HTTP handling of its own. Thirteen field descriptors are registered in an
 * object descriptor, and the loop dispatches on the index of each key it finds to set the matching
 * builder property. String values for featureSet, permissionType and status pass through each enum
 * type's fromValue. Timestamps are read as epoch seconds. The tags array is read element by
 * element with deserializeTagDocument on the same deserializer. Keys that match no descriptor are
 * skipped, and the builder is corrected and built at the end.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.PermissionFeatureSet
import aws.sdk.kotlin.services.ram.model.PermissionStatus
import aws.sdk.kotlin.services.ram.model.PermissionType
import aws.sdk.kotlin.services.ram.model.ResourceSharePermissionDetail
import aws.sdk.kotlin.services.ram.model.Tag
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The object is read from the deserializer's current position, and the same instance is then
 * passed to the nested Tag reader, so both consume one shared stream.
 */
fun deserializeResourceSharePermissionDetailDocument(deserializer: Deserializer): ResourceSharePermissionDetail {
    val builder = ResourceSharePermissionDetail.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DEFAULTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("defaultVersion"))
    val FEATURESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("featureSet"))
    val ISRESOURCETYPEDEFAULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isResourceTypeDefault"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permission"))
    val PERMISSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("permissionType"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    // Registering each descriptor here gives it the index that the when branches below compare
    // against; a descriptor left out of this block would never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DEFAULTVERSION_DESCRIPTOR)
        field(FEATURESET_DESCRIPTOR)
        field(ISRESOURCETYPEDEFAULT_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERMISSION_DESCRIPTOR)
        field(PERMISSIONTYPE_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The numeric value is taken as seconds since the epoch, e.g. 1700000000 becomes
                // the instant 1700000000 seconds after it; lastUpdatedTime uses the same format.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DEFAULTVERSION_DESCRIPTOR.index -> builder.defaultVersion = deserializeBoolean()
                // The raw JSON string is handed unchanged to fromValue.
                FEATURESET_DESCRIPTOR.index -> builder.featureSet = deserializeString().let { PermissionFeatureSet.fromValue(it) }
                ISRESOURCETYPEDEFAULT_DESCRIPTOR.index -> builder.isResourceTypeDefault = deserializeBoolean()
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PERMISSION_DESCRIPTOR.index -> builder.permission = deserializeString()
                PERMISSIONTYPE_DESCRIPTOR.index -> builder.permissionType = deserializeString().let { PermissionType.fromValue(it) }
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { PermissionStatus.fromValue(it) }
                // A repeated "tags" key would replace the earlier list rather than merge with it,
                // because the property is assigned, not appended to.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    loop@ do {
                        val col0it = when {
                            hasNextElement() -> {
                                // A JSON null element aborts the whole object, e.g. [{"key":"a"},
                                // null] throws at the second element instead of dropping it.
                                if (nextHasValue()) {
                                    deserializeTagDocument(deserializer)
                                } else {
                                    throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                                }
                            }
                            else -> break@loop
                        }
                        col0.add(col0it)
                    } while (true)
                    col0
                }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()

                // A null index marks the end of the object and is the only way this loop exits
                // normally.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the JSON stay unset on the builder, and this call runs before build in
    // every case.
    builder.correctErrors()
    return builder.build()
}
