/*
 * Reads one JSON object into a Resource model. Field descriptors pair each JSON key with a serial
 * kind, and an object descriptor groups them. A loop inside deserializeStruct then asks for the
 * next known field index and writes the matching builder property. Keys with no descriptor are
 * skipped, and the builder is finished with correctErrors and build once the object ends.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.Resource
import aws.sdk.kotlin.services.ram.model.ResourceRegionScope
import aws.sdk.kotlin.services.ram.model.ResourceStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeResourceDocument(deserializer: Deserializer): Resource {
    // The builder gathers values as they arrive, so the JSON keys may come in any order, and a key
    // missing from the input leaves its property unset.
    val builder = Resource.Builder()
    // Each JsonSerialName must match the wire key exactly, because that string is how
    // findNextFieldIndex maps a key to a descriptor.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val RESOURCEGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceGroupArn"))
    val RESOURCEREGIONSCOPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resourceRegionScope"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // findNextFieldIndex can report only the fields registered here; a descriptor left out of this
    // block would have its key fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(RESOURCEGROUPARN_DESCRIPTOR)
        field(RESOURCEREGIONSCOPE_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The branches compare against each descriptor's index, so the descriptors need
            // distinct indices. If a key appears twice, the later value overwrites the earlier one
            // in the builder.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both timestamps are read as epoch seconds, so a value such as 1500000000 counts
                // seconds, not milliseconds.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RESOURCEGROUPARN_DESCRIPTOR.index -> builder.resourceGroupArn = deserializeString()
                // Enum fields come over the wire as strings and are converted with fromValue.
                RESOURCEREGIONSCOPE_DESCRIPTOR.index -> builder.resourceRegionScope = ResourceRegionScope.fromValue(deserializeString())
                RESOURCESHAREARN_DESCRIPTOR.index -> builder.resourceShareArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ResourceStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // A null index means the object has no more fields, and the labeled break leaves
                // the while loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.correctErrors().build()
}
