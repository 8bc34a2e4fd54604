/*
 * Reads a JSON object holding a single Boolean setting into a ResourceShareConfiguration. One
 * field descriptor is registered, and deserializeStruct loops until no field remains, skipping any
 * other key. The builder is then passed through correctErrors and built.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ResourceShareConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceShareConfigurationDocument(deserializer: Deserializer): ResourceShareConfiguration {
    val builder = ResourceShareConfiguration.Builder()
    val RETAINSHARINGONACCOUNTLEAVEORGANIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("retainSharingOnAccountLeaveOrganization"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RETAINSHARINGONACCOUNTLEAVEORGANIZATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // If the key is absent, the builder property is never assigned; if it appears
                // twice, the last value wins.
                RETAINSHARINGONACCOUNTLEAVEORGANIZATION_DESCRIPTOR.index -> builder.retainSharingOnAccountLeaveOrganization = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.correctErrors().build()
}
