/*
 * Reads one JSON object into a ResourceShareAssociation model. A descriptor for each wire key is
 * built and registered with an object descriptor, and deserializeStruct walks the object's fields.
 * The loop dispatches each reported field index to a typed read into the builder, skips keys it
 * does not know, and stops when no field remains. The finished builder then goes through
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ResourceShareAssociation
import aws.sdk.kotlin.services.ram.model.ResourceShareAssociationStatus
import aws.sdk.kotlin.services.ram.model.ResourceShareAssociationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeResourceShareAssociationDocument(deserializer: Deserializer): ResourceShareAssociation {
    // Properties are set only for keys present in the input, so any absent field keeps the
    // builder's default.
    val builder = ResourceShareAssociation.Builder()
    val ASSOCIATEDENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("associatedEntity"))
    val ASSOCIATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("associationType"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    // The external flag is the only Boolean field in this struct, so it is read with
    // deserializeBoolean rather than as a string.
    val EXTERNAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("external"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val RESOURCESHARENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    // The registration order is the set of fields findNextFieldIndex can match; a key whose
    // descriptor is not listed here is discarded by skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATEDENTITY_DESCRIPTOR)
        field(ASSOCIATIONTYPE_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(EXTERNAL_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
        field(RESOURCESHARENAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each loop pass consumes exactly one field, either read into the builder or skipped,
            // so the reader advances on every iteration until the null case ends it.
            when(findNextFieldIndex()) {
                ASSOCIATEDENTITY_DESCRIPTOR.index -> builder.associatedEntity = deserializeString()
                // associationType and status arrive as JSON strings and become enum values through
                // their fromValue functions.
                ASSOCIATIONTYPE_DESCRIPTOR.index -> builder.associationType = ResourceShareAssociationType.fromValue(deserializeString())
                // Timestamps use EPOCH_SECONDS, so a numeric 1500000000 is taken as seconds since
                // the epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EXTERNAL_DESCRIPTOR.index -> builder.external = deserializeBoolean()
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RESOURCESHAREARN_DESCRIPTOR.index -> builder.resourceShareArn = deserializeString()
                RESOURCESHARENAME_DESCRIPTOR.index -> builder.resourceShareName = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ResourceShareAssociationStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.correctErrors().build()
}
