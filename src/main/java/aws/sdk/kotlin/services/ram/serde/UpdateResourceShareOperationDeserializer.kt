/*
 * Turns the HTTP response of the update-resource-share operation into either a response object or
 * a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwUpdateResourceShareError, which parses the error code and selects an exception deserializer
 * for that code. Otherwise deserializeUpdateResourceShareOperationBody reads the JSON body, if
 * there is one, field by field into a builder. The builder is corrected and built only on the
 * success path.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.UpdateResourceShareResponse
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

@OptIn(InternalApi::class)
internal class UpdateResourceShareOperationDeserializer: HttpDeserializer.NonStreaming<UpdateResourceShareResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateResourceShareResponse {
        // throwUpdateResourceShareError returns Nothing, so after a non-success status none of the
        // code below runs.
        if (!call.response.status.isSuccess()) throwUpdateResourceShareError(context, call, payload)

        val builder = UpdateResourceShareResponse.Builder()
        // A null payload leaves the builder untouched, but correctErrors and build still run on
        // it.
        if (payload != null)
            deserializeUpdateResourceShareOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateResourceShareError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, so each per-code deserializer and the
    // error metadata get the body bytes together with the response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // The error code and message come from the headers and the JSON payload. If parsing throws, a
    // generic RamException wrapping the cause is thrown instead, and its metadata is set from the
    // response with no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw RamException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes are matched as exact strings. An unlisted code such as "ThrottlingException" falls
    // through to a plain RamException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidClientTokenException" -> InvalidClientTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnknownResourceException" -> UnknownResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RamException(errorDetails.message)
    }
    // Metadata is attached before the throw, for both a code-specific exception and the fallback
    // one.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateResourceShareOperationBody(builder: UpdateResourceShareResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val RESOURCESHARE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceShare"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(RESOURCESHARE_DESCRIPTOR)
    }

    // Fields are read in the order they appear in the payload, and unknown keys are skipped.
    // findNextFieldIndex returns null at the end of the object, and that ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                // The nested object is read by deserializeResourceShareDocument using the same
                // deserializer, which moves the shared read position past the whole nested value.
                RESOURCESHARE_DESCRIPTOR.index -> builder.resourceShare = deserializeResourceShareDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
