/*
 * Turns the HTTP response of RejectResourceShareInvitation into a
 * RejectResourceShareInvitationResponse or throws a RamException. The class checks the status. The
 * throw function parses the restJson1 error and dispatches on ten codes, four of which are about
 * the invitation's state or ARN. The body reader takes a client token and a nested invitation
 * object. Error metadata here is set through the plain-function form of setAseErrorMetadata, which
 * stores the same values as the extension form.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.RejectResourceShareInvitationResponse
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

internal class RejectResourceShareInvitationOperationDeserializer : HttpDeserializer.NonStreaming<RejectResourceShareInvitationResponse> {
    /**
     * Order matters: the status test comes before any body reading, so an error body is never
     * parsed as a success response.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RejectResourceShareInvitationResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwRejectResourceShareInvitationError(context, call, payload)

        val builder = RejectResourceShareInvitationResponse.Builder()

        // For a null payload nothing is read. The builder keeps clientToken and
        // resourceShareInvitation as they started, and build still runs.
        if (payload != null) deserializeRejectResourceShareInvitationOperationBody(builder, payload)

        // Sits between reading and build, so build sees its changes.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwRejectResourceShareInvitationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The copied call carries a body made from the bytes already read. That lets each per-code
    // deserializer parse the body again after the code has been read.
    val wrappedCall = call.copy(response = response)
    val details: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw RamException("Failed to parse response as 'restJson1' error", ex).also {
            // Called with null details, so errorCode and errorMessage stay null. The response and
            // X-Amzn-RequestId still go on the exception before it is thrown.
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The error code picks a dedicated deserializer, which yields a RamException subtype. An
    // unrecognized code falls back to a plain RamException carrying the parsed message.
    val ex = when (details.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidClientTokenException" -> InvalidClientTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceShareInvitationAlreadyAcceptedException" -> ResourceShareInvitationAlreadyAcceptedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceShareInvitationExpiredException" -> ResourceShareInvitationExpiredExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceShareInvitationAlreadyRejectedException" -> ResourceShareInvitationAlreadyRejectedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceShareInvitationArnNotFoundException" -> ResourceShareInvitationArnNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RamException(details.message)
    }

    // Records the response copy, its request id, and the parsed code and message on whichever
    // exception was chosen.
    setAseErrorMetadata(ex, response, details)
    throw ex
}

internal fun deserializeRejectResourceShareInvitationOperationBody(builder: RejectResourceShareInvitationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    // A struct descriptor, since the invitation is a nested JSON object.
    val RESOURCESHAREINVITATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceShareInvitation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(RESOURCESHAREINVITATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Stops only at the object's end, when findNextFieldIndex gives null. Keys with no
        // descriptor are skipped without failing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                // Reads the nested invitation from the same deserializer, and the loop resumes
                // after it.
                RESOURCESHAREINVITATION_DESCRIPTOR.index -> builder.resourceShareInvitation = deserializeResourceShareInvitationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
