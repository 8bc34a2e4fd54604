/*
 * Decodes one JSON object into a ServiceNameAndResourceType with three members. A builder is
 * filled as findNextFieldIndex reports each known key, and the value is built once the object
 * ends.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ResourceRegionScope
import aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** Reads one JSON object into a ServiceNameAndResourceType; unknown keys are skipped. */
internal fun deserializeServiceNameAndResourceTypeDocument(deserializer: Deserializer): ServiceNameAndResourceType {
    val builder = ServiceNameAndResourceType.Builder()
    val RESOURCEREGIONSCOPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resourceRegionScope"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    // Registering the three descriptors gives them the indexes that the when branches compare
    // against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEREGIONSCOPE_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // resourceRegionScope is read as a string and mapped by fromValue, e.g. "GLOBAL"
                // becomes ResourceRegionScope.Global; the other two members stay plain strings.
                RESOURCEREGIONSCOPE_DESCRIPTOR.index -> builder.resourceRegionScope = ResourceRegionScope.fromValue(deserializeString())
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                // null marks the end of the object. Any unknown index has its value skipped, so
                // extra keys do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
