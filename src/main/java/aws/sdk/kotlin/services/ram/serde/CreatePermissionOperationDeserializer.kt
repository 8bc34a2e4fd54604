/*
 * Turns the HTTP response of CreatePermission into a CreatePermissionResponse or throws a
 * RamException. The class tests the status and hands failures to the throw function. That function
 * reads the restJson1 error code once and picks one of ten per-code deserializers. Success bodies
 * go to the body reader, which takes a client token and a nested permission summary and writes
 * them into a builder passed in as a parameter.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.CreatePermissionResponse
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

internal class CreatePermissionOperationDeserializer : HttpDeserializer.NonStreaming<CreatePermissionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePermissionResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwCreatePermissionError(context, call, payload)

        val builder = CreatePermissionResponse.Builder()

        // With a null payload the builder keeps its starting values and a response is still built.
        if (payload != null) deserializeCreatePermissionOperationBody(builder, payload)

        // Called after the body is read and before build, so build sees its changes.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwCreatePermissionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copy carries the bytes already read, so every later reader of the error gets a readable
    // body.
    val response = call.response.withPayload(payload)
    val callWithPayload = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = RamException("Failed to parse response as 'restJson1' error", ex)
        // No details are passed, so the default null leaves errorCode and errorMessage unset. The
        // response and its request id are still stored.
        exception.setAseErrorMetadata(callWithPayload.response)
        throw exception
    }
    // Matching is case-sensitive, so "PermissionAlreadyExistsException" picks its deserializer
    // while "permissionAlreadyExistsException" falls to a plain RamException carrying the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "InvalidClientTokenException" -> InvalidClientTokenExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "MalformedPolicyTemplateException" -> MalformedPolicyTemplateExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "PermissionLimitExceededException" -> PermissionLimitExceededExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "PermissionAlreadyExistsException" -> PermissionAlreadyExistsExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "InvalidPolicyException" -> InvalidPolicyExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, callWithPayload, payload)
        else -> RamException(errorDetails.message)
    }
    // Uses the copied response, the same one the per-code deserializers saw, so the stored
    // response and the exception agree.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

internal fun deserializeCreatePermissionOperationBody(builder: CreatePermissionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val clientTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    // Marked as a struct because the value is a nested JSON object, not a scalar.
    val permissionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permission"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(clientTokenDescriptor)
        field(permissionDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {

    // Ends only when findNextFieldIndex returns null at the object's close. Unknown keys go to
    // skipValue, so extra fields in the body do not stop parsing.
    loop@while (true) {
        when (findNextFieldIndex()) {
            clientTokenDescriptor.index -> builder.clientToken = deserializeString()
            // The nested object is read from the same deserializer, and the loop carries on from
            // where that read stops.
            permissionDescriptor.index -> builder.permission = deserializeResourceSharePermissionSummaryDocument(deserializer)
            null -> break@loop
            else -> skipValue()
        }
    }
}
}
