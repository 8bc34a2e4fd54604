/*
 * Decodes one JSON object from a Deserializer into a ResourceSharePermissionSummary. A builder is
 * filled key by key and built once the object closes. The field descriptors are created on each
 * call and registered on an object descriptor. findNextFieldIndex inside deserializeStruct then
 * reports which descriptor the next key matches, and the when block dispatches on those indexes.
 * The tags array is passed, one element at a time, to deserializeTagDocument on the same
 * deserializer. Each nested object is therefore consumed in stream order before the outer loop
 * resumes.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.PermissionFeatureSet
import aws.sdk.kotlin.services.ram.model.PermissionType
import aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary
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

/** Reads one JSON object into a ResourceSharePermissionSummary; unknown keys are skipped. */
internal fun deserializeResourceSharePermissionSummaryDocument(deserializer: Deserializer): ResourceSharePermissionSummary {
    val builder = ResourceSharePermissionSummary.Builder()
    // Each descriptor pairs a JSON key with a serial kind, and the when branch below uses the
    // matching read call, e.g. Timestamp with deserializeInstant and Boolean with
    // deserializeBoolean.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DEFAULTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("defaultVersion"))
    val FEATURESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("featureSet"))
    val ISRESOURCETYPEDEFAULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isResourceTypeDefault"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERMISSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("permissionType"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    // Registering each descriptor here gives it the index that findNextFieldIndex reports and that
    // the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DEFAULTVERSION_DESCRIPTOR)
        field(FEATURESET_DESCRIPTOR)
        field(ISRESOURCETYPEDEFAULT_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERMISSIONTYPE_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys may arrive in any order. A null result means the object has closed. An index
            // that matches no branch, such as an unrecognised key, has its value skipped, so
            // parsing continues at the next key.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are numeric epoch seconds, e.g. 1 reads as one second after the
                // epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DEFAULTVERSION_DESCRIPTOR.index -> builder.defaultVersion = deserializeBoolean()
                // The wire string is mapped to the enum by fromValue, e.g. "STANDARD" becomes
                // PermissionFeatureSet.Standard.
                FEATURESET_DESCRIPTOR.index -> builder.featureSet = PermissionFeatureSet.fromValue(deserializeString())
                ISRESOURCETYPEDEFAULT_DESCRIPTOR.index -> builder.isResourceTypeDefault = deserializeBoolean()
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PERMISSIONTYPE_DESCRIPTOR.index -> builder.permissionType = PermissionType.fromValue(deserializeString())
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                // status is a plain string here, not an enum.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // The list is built fresh for each tags key and assigned whole. An empty array
                // therefore yields an empty list rather than null, and a repeated tags key
                // replaces the earlier list.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // A null element fails the whole response.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer))
                        else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                    }
                    col0
                }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the object leave their builder members unset, e.g. an object holding only
    // arn yields a summary whose other members are null.
    return builder.correctErrors().build()
}
