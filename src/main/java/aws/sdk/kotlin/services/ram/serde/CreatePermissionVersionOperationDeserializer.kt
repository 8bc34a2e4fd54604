/*
 * Converts the HTTP response of the create-permission-version call into a
 * CreatePermissionVersionResponse or a thrown RamException. A non-success status sends control to
 * throwCreatePermissionVersionError, which never returns. A success status lets
 * deserializeCreatePermissionVersionOperationBody fill a builder that is then corrected and built.
 * The error path reads the error code and message first, picks a per-code exception deserializer,
 * and falls back to a plain RamException for any other code. Every exception it throws carries
 * service error metadata taken from the wrapped response.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.CreatePermissionVersionResponse
import aws.sdk.kotlin.services.ram.model.RamException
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

internal class CreatePermissionVersionOperationDeserializer : HttpDeserializer.NonStreaming<CreatePermissionVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePermissionVersionResponse {
        val response = call.response

        // The error function's Nothing return type means the success path below only runs for
        // success statuses.
        if (!response.status.isSuccess()) throwCreatePermissionVersionError(context, call, payload)

        val builder = CreatePermissionVersionResponse.Builder()

        // A null payload leaves every builder field unset, and the builder still passes through
        // correctErrors and build.
        if (payload != null) deserializeCreatePermissionVersionOperationBody(builder, payload)

        // This runs on both the empty and the parsed path, just before build.
        builder.correctErrors()

        return builder.build()
    }
}

/** Always throws: maps a restJson1 error response to a RamException subtype. */
internal fun throwCreatePermissionVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers and the metadata call receive this wrapped call, so they see the
    // payload bytes that were passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails: ErrorDetails = try {
        // Headers are passed along with the payload, so the error deserializer has both available
        // when it looks for the code and message.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Unparseable error: metadata is set without error details.
        throw RamException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Unlisted codes become a plain RamException with the service message.
    val exception = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidClientTokenException" -> InvalidClientTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidPolicyException" -> InvalidPolicyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MalformedPolicyTemplateException" -> MalformedPolicyTemplateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "PermissionVersionsLimitExceededException" -> PermissionVersionsLimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnknownResourceException" -> UnknownResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RamException(errorDetails.message)
    }
    // Metadata is attached to both mapped and fallback exceptions, using the parsed error details,
    // before the single throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/** Reads clientToken and the nested permission; unknown fields are skipped. */
internal fun deserializeCreatePermissionVersionOperationBody(builder: CreatePermissionVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Fields are matched by JSON name, and each descriptor's index is what findNextFieldIndex
    // returns when that key is read.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val PERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permission"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(PERMISSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null once the object ends, which ends the loop; an index
            // matching neither descriptor is skipped.
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                // The nested permission object is read by the same deserializer instance, so
                // parsing resumes at the next key of the outer object afterwards.
                PERMISSION_DESCRIPTOR.index -> builder.permission = deserializeResourceSharePermissionDetailDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
