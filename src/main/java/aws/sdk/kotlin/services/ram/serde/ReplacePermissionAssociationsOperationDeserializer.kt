/*
 * Turns the HTTP response of the permission-association replacement operation into either a
 * response object or a thrown exception. `deserialize` checks the status. On a non-success status
 * it hands off to the error function, which never returns. Otherwise it fills a builder from the
 * JSON body, if there is one, and builds it. The error function reads the error code, picks a
 * typed exception deserializer by that code, attaches error metadata and throws. The body function
 * walks the JSON object key by key, filling two known fields and skipping the rest.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ReplacePermissionAssociationsResponse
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
public class ReplacePermissionAssociationsOperationDeserializer : HttpDeserializer.NonStreaming<ReplacePermissionAssociationsResponse> {
    /**
     * A null payload leaves every builder field unset. `correctErrors` runs after parsing in both
     * cases, so it sees whatever values were read before `build`.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ReplacePermissionAssociationsResponse =
        if (!call.response.status.isSuccess()) throwReplacePermissionAssociationsError(context, call, payload)
        else ReplacePermissionAssociationsResponse.Builder().apply {
            if (payload != null) {
                deserializeReplacePermissionAssociationsOperationBody(this, payload)
            }
            correctErrors()
        }.build()
}

/**
 * The return type is Nothing because every path ends in a throw. The response is rebuilt with the
 * payload attached, and the copied call carries it to the typed deserializers.
 */
internal fun throwReplacePermissionAssociationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val details: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw RamException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes are matched as exact strings. Any code not listed, for example "ThrottlingException",
    // falls to a generic RamException that carries only the parsed message.
    val ex = when (details.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidClientTokenException" -> InvalidClientTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnknownResourceException" -> UnknownResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RamException(details.message)
    }

    // Metadata from the payload-bearing response and the parsed details is attached whichever
    // branch produced the exception.
    setAseErrorMetadata(ex, response, details)
    throw ex
}

/**
 * Writes parsed values straight into the caller's builder and returns nothing. A key missing from
 * the JSON leaves that builder field untouched.
 */
internal fun deserializeReplacePermissionAssociationsOperationBody(builder: ReplacePermissionAssociationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val REPLACEPERMISSIONASSOCIATIONSWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("replacePermissionAssociationsWork"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(REPLACEPERMISSIONASSOCIATIONSWORK_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // `findNextFieldIndex` yields a descriptor's index for a known key and null at the end
            // of the object. An unrecognized key is skipped rather than treated as an error.
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                // The nested object is read by a separate function that uses this same
                // deserializer. It consumes the whole nested value, so the loop resumes at the
                // next key.
                REPLACEPERMISSIONASSOCIATIONSWORK_DESCRIPTOR.index -> builder.replacePermissionAssociationsWork = deserializeReplacePermissionAssociationsWorkDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
