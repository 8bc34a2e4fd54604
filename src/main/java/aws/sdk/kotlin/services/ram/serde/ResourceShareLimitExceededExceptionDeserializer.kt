/*
 * Turns the JSON body of an error response into a ResourceShareLimitExceededException. The
 * HttpDeserializer entry point creates a builder and passes any non-null payload to the helper
 * function below, which fills in only the "message" field. The entry point then calls
 * correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ResourceShareLimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ResourceShareLimitExceededExceptionDeserializer :
    HttpDeserializer.NonStreaming<ResourceShareLimitExceededException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ResourceShareLimitExceededException {
        val builder = ResourceShareLimitExceededException.Builder()
        // A null payload skips parsing entirely, so the exception is still built, just with no
        // message set.
        if (payload != null) {
            deserializeResourceShareLimitExceededExceptionError(builder, payload)
        }
        // This runs on both paths, including when there was no payload.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeResourceShareLimitExceededExceptionError(
    builder: ResourceShareLimitExceededException.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are created on every call; the when branch matches a key by comparing against
    // this descriptor's index.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null at the end of the object; any other key, for example
            // a field this model does not know, is skipped by the else branch instead of failing.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
