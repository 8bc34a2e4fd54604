/*
 * Builds one ResourceShare from the JSON object at the deserializer's current position, for
 * example each element of resourceShares in deserializeGetResourceSharesOperationBody. Scalar keys
 * go straight into the builder. The nested configuration object is handed to
 * deserializeResourceShareConfigurationDocument and each tags element to deserializeTagDocument.
 * All of them read the same deserializer, so the stream position moves forward through them.
 * featureSet and status are read as strings and converted through their enums' fromValue.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ResourceShare
import aws.sdk.kotlin.services.ram.model.ResourceShareFeatureSet
import aws.sdk.kotlin.services.ram.model.ResourceShareStatus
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

/** Reads one JSON object into a ResourceShare; unknown keys are skipped. */
internal fun deserializeResourceShareDocument(deserializer: Deserializer): ResourceShare {
    // Keys absent from the object leave their properties unset before correctErrors runs.
    val builder = ResourceShare.Builder()
    // allowExternalPrincipals is the only Boolean field here and is read with deserializeBoolean.
    val ALLOWEXTERNALPRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowExternalPrincipals"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val FEATURESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("featureSet"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNINGACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owningAccountId"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val RESOURCESHARECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceShareConfiguration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    // The when compares against each descriptor's index within OBJ_DESCRIPTOR, so a descriptor
    // left out here would never match and its key would be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEXTERNALPRINCIPALS_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(FEATURESET_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNINGACCOUNTID_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
        field(RESOURCESHARECONFIGURATION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ALLOWEXTERNALPRINCIPALS_DESCRIPTOR.index -> builder.allowExternalPrincipals = deserializeBoolean()
                // Both timestamps are read as epoch seconds, a JSON number.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // featureSet and status both pass their raw strings to fromValue, so each enum
                // decides how an unlisted value is represented.
                FEATURESET_DESCRIPTOR.index -> builder.featureSet = ResourceShareFeatureSet.fromValue(deserializeString())
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNINGACCOUNTID_DESCRIPTOR.index -> builder.owningAccountId = deserializeString()
                RESOURCESHAREARN_DESCRIPTOR.index -> builder.resourceShareArn = deserializeString()
                // The nested object is read from the same deserializer.
                RESOURCESHARECONFIGURATION_DESCRIPTOR.index -> builder.resourceShareConfiguration = deserializeResourceShareConfigurationDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = ResourceShareStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                // A new list is built for each tags value. "tags": [] sets an empty list rather
                // than leaving tags unset, and two tag objects give a list of two in body order.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // A null element fails the whole response.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer))
                        else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                    }
                    // The lambda's last expression, col0, becomes the value of deserializeList and
                    // so of builder.tags.
                    col0
                }
                // Null means the object has ended, so control returns to the caller with the
                // deserializer past this object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after every key is read and before build.
    return builder.correctErrors().build()
}
