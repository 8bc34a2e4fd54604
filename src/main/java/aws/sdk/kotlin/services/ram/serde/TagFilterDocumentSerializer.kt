/*
 * Encodes one TagFilter as a JSON object with an optional tagKey string and an optional tagValues
 * array of strings.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.TagFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/** Writes one TagFilter as a JSON object; null members are left out, an empty list is written. */
internal fun serializeTagFilterDocument(serializer: Serializer, input: TagFilter) {
    val TAGKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tagKey"))
    val TAGVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tagValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGKEY_DESCRIPTOR)
        field(TAGVALUES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.tagKey?.let { field(TAGKEY_DESCRIPTOR, it) }
        // A null tagValues drops the key entirely. Otherwise the array is opened under tagValues
        // and each string is written in list order, e.g. ["dev","prod"].
        input.tagValues?.let { list ->
            listField(TAGVALUES_DESCRIPTOR) {
                for (el0 in list) serializeString(el0)
            }
        }
    }
}
