@file:JvmName("RejectResourceShareInvitationOperationSerializerKt")

package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RejectResourceShareInvitationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializes the request as a JSON object. An input with every field null still produces an empty
 * object.
 */
internal fun serializeRejectResourceShareInvitationOperationBody(context: ExecutionContext, input: RejectResourceShareInvitationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val RESOURCESHAREINVITATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareInvitationArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(RESOURCESHAREINVITATIONARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out entirely instead of being written as JSON null. For example,
        // an input with only an ARN produces just the resourceShareInvitationArn key.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.resourceShareInvitationArn?.let { field(RESOURCESHAREINVITATIONARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
