/*
 * Builds one ResourceShareInvitation from the JSON object at the deserializer's current position;
 * deserializeRejectResourceShareInvitationOperationBody calls it for the resourceShareInvitation
 * field. Plain keys fill the builder directly. Each element of resourceShareAssociations is read
 * by deserializeResourceShareAssociationDocument on the same deserializer. The status string is
 * turned into a ResourceShareInvitationStatus by fromValue.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ResourceShareAssociation
import aws.sdk.kotlin.services.ram.model.ResourceShareInvitation
import aws.sdk.kotlin.services.ram.model.ResourceShareInvitationStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads one JSON object into a ResourceShareInvitation; unknown keys are skipped. */
internal fun deserializeResourceShareInvitationDocument(deserializer: Deserializer): ResourceShareInvitation {
    // Every property starts unset, and keys missing from the object stay that way until
    // correctErrors.
    val builder = ResourceShareInvitation.Builder()
    val INVITATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("invitationTimestamp"))
    val RECEIVERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("receiverAccountId"))
    val RECEIVERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("receiverArn"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val RESOURCESHAREASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceShareAssociations"))
    val RESOURCESHAREINVITATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareInvitationArn"))
    val RESOURCESHARENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareName"))
    val SENDERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("senderAccountId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // A descriptor not registered here is never reported by findNextFieldIndex, so its key would
    // fall to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INVITATIONTIMESTAMP_DESCRIPTOR)
        field(RECEIVERACCOUNTID_DESCRIPTOR)
        field(RECEIVERARN_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
        field(RESOURCESHAREASSOCIATIONS_DESCRIPTOR)
        field(RESOURCESHAREINVITATIONARN_DESCRIPTOR)
        field(RESOURCESHARENAME_DESCRIPTOR)
        field(SENDERACCOUNTID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // invitationTimestamp is read as epoch seconds, a JSON number rather than a date
                // string.
                INVITATIONTIMESTAMP_DESCRIPTOR.index -> builder.invitationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RECEIVERACCOUNTID_DESCRIPTOR.index -> builder.receiverAccountId = deserializeString()
                RECEIVERARN_DESCRIPTOR.index -> builder.receiverArn = deserializeString()
                RESOURCESHAREARN_DESCRIPTOR.index -> builder.resourceShareArn = deserializeString()
                // The list is rebuilt for each occurrence of the key. "resourceShareAssociations":
                // [] yields an empty list, and if the key appeared twice the second list would
                // replace the first.
                RESOURCESHAREASSOCIATIONS_DESCRIPTOR.index -> builder.resourceShareAssociations = deserializer.deserializeList(RESOURCESHAREASSOCIATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ResourceShareAssociation>()
                    while (hasNextElement()) {
                        // A null element fails the whole response.
                        if (nextHasValue()) col0.add(deserializeResourceShareAssociationDocument(deserializer))
                        else throw DeserializationException("Invalid server response, missing required field from 'resourceShareAssociations'.")
                    }
                    // col0 is the lambda's result, which deserializeList returns and the builder
                    // stores.
                    col0
                }
                RESOURCESHAREINVITATIONARN_DESCRIPTOR.index -> builder.resourceShareInvitationArn = deserializeString()
                RESOURCESHARENAME_DESCRIPTOR.index -> builder.resourceShareName = deserializeString()
                SENDERACCOUNTID_DESCRIPTOR.index -> builder.senderAccountId = deserializeString()
                // fromValue gets the raw status string, so how an unlisted status is represented
                // depends on the enum.
                STATUS_DESCRIPTOR.index -> builder.status = ResourceShareInvitationStatus.fromValue(deserializeString())
                // Null ends the object and the loop; any other unmatched index is skipped along
                // with its whole value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs once all keys are read and before build, so it sees the complete set of
    // values.
    return builder.correctErrors().build()
}
