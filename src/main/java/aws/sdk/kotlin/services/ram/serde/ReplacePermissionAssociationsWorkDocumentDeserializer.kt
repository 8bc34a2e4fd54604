/*
 * Builds one ReplacePermissionAssociationsWork from the JSON object the given deserializer is
 * positioned at. Nine field descriptors are created on each call and registered in OBJ_DESCRIPTOR.
 * Each key the deserializer reports is matched by index to one builder property. The caller owns
 * the deserializer and continues reading from where this object ends.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ReplacePermissionAssociationsWork
import aws.sdk.kotlin.services.ram.model.ReplacePermissionAssociationsWorkStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads one JSON object into a ReplacePermissionAssociationsWork; unknown keys are skipped. */
internal fun deserializeReplacePermissionAssociationsWorkDocument(deserializer: Deserializer): ReplacePermissionAssociationsWork {
    // Every property starts unset, so a key absent from the object leaves its property unset going
    // into correctErrors.
    val builder = ReplacePermissionAssociationsWork.Builder()
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val FROMPERMISSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fromPermissionArn"))
    val FROMPERMISSIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fromPermissionVersion"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val TOPERMISSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("toPermissionArn"))
    val TOPERMISSIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("toPermissionVersion"))
    // A descriptor missing from this block would never be reported by findNextFieldIndex, so its
    // key would be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONTIME_DESCRIPTOR)
        field(FROMPERMISSIONARN_DESCRIPTOR)
        field(FROMPERMISSIONVERSION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TOPERMISSIONARN_DESCRIPTOR)
        field(TOPERMISSIONVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Both timestamps are read as epoch seconds, a JSON number, rather than as a date
                // string.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                FROMPERMISSIONARN_DESCRIPTOR.index -> builder.fromPermissionArn = deserializeString()
                FROMPERMISSIONVERSION_DESCRIPTOR.index -> builder.fromPermissionVersion = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // status is read as a plain string and passed to fromValue, so the enum decides
                // how an unlisted value is represented.
                STATUS_DESCRIPTOR.index -> builder.status = ReplacePermissionAssociationsWorkStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                TOPERMISSIONARN_DESCRIPTOR.index -> builder.toPermissionArn = deserializeString()
                TOPERMISSIONVERSION_DESCRIPTOR.index -> builder.toPermissionVersion = deserializeString()
                // Null marks the end of the object and is the loop's normal exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after all keys are read and before build, so it sees the complete set of
    // values.
    return builder.correctErrors().build()
}
