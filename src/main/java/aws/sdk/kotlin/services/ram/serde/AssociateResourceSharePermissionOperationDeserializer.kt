/*
 * Turns the HTTP response of AssociateResourceSharePermission into either a built response or a
 * thrown RamException. The class checks the status first. On failure, the top-level throw function
 * reads the restJson1 error code and message and picks an exception for that code. On success, the
 * body reader fills the response builder field by field. The payload arrives as bytes that were
 * already read, so every step reads from that array rather than from the response's body stream.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.AssociateResourceSharePermissionResponse
import aws.sdk.kotlin.services.ram.model.RamException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AssociateResourceSharePermissionOperationDeserializer : HttpDeserializer.NonStreaming<AssociateResourceSharePermissionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AssociateResourceSharePermissionResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwAssociateResourceSharePermissionError(context, call, payload)

        val builder = AssociateResourceSharePermissionResponse.Builder()

        // A null payload skips body reading and leaves clientToken and returnValue as the builder
        // holds them, and a response is still built and returned.
        if (payload != null) builder.deserializeAssociateResourceSharePermissionOperationBody(payload)

        // Runs after every field is read and before build, so build sees whatever it sets.
        builder.correctErrors()

        return builder.build()
    }
}

/**
 * Returns Nothing, so control never comes back to the status check, which needs no else branch.
 * The payload is parsed once here for code and message, and again by the chosen per-code
 * deserializer.
 */
internal fun throwAssociateResourceSharePermissionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Copies the response with the read bytes as its body, so the exception's stored response and
    // the per-code deserializer both get a body they can read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        // A body that is not a JSON object ends here with no code or message in the metadata. Only
        // the response and its X-Amzn-RequestId value are stored, even when an X-Amzn-Errortype
        // header was sent.
        throw RamException("Failed to parse response as 'restJson1' error", err)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // Matching is exact on the trimmed code, so "ns#MalformedArnException:extra" picks
    // MalformedArnException. A null or unlisted code gives a plain RamException whose message may
    // itself be null.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
        "InvalidClientTokenException" -> InvalidClientTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
        "UnknownResourceException" -> UnknownResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
        else -> RamException(errorDetails.message)
    }

    // Set after the branch, so every thrown exception, typed or plain, carries the code, message,
    // response and request id.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    
    throw ex
}

internal fun AssociateResourceSharePermissionResponse.Builder.deserializeAssociateResourceSharePermissionOperationBody(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on every call. Each index is what findNextFieldIndex returns when the
    // matching JSON key is met.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val RETURNVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("returnValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(RETURNVALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // read fields until the struct ends, skipping unknown ones
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A key that appears twice is assigned twice, so the later value is kept.
                CLIENTTOKEN_DESCRIPTOR.index -> clientToken = deserializeString()
                RETURNVALUE_DESCRIPTOR.index -> returnValue = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
