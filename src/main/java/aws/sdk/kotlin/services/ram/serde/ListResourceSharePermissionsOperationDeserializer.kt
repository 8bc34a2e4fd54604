/*
 * Turns the HTTP reply to a list-permissions call into a ListResourceSharePermissionsResponse, or
 * throws. deserialize checks the status first. On failure, throwListResourceSharePermissionsError
 * parses the restJson1 error envelope and hands off to one deserializer per known error code. On
 * success, a builder is filled by deserializeListResourceSharePermissionsOperationBody, then
 * passes through correctErrors and build. The body reader walks the JSON object field by field,
 * matching each key to a descriptor index.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse
import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListResourceSharePermissionsOperationDeserializer : HttpDeserializer.NonStreaming<ListResourceSharePermissionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListResourceSharePermissionsResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwListResourceSharePermissionsError(context, call, payload)

        // The builder is created only after the status check, since the error path never returns.
        val builder = ListResourceSharePermissionsResponse.Builder()

        // A null payload leaves every builder field unset instead of failing.
        if (payload != null) deserializeListResourceSharePermissionsOperationBody(builder, payload)

        // This runs whether or not a body was read, so both paths reach build the same way.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwListResourceSharePermissionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, so the per-code deserializers and the
    // metadata step can read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // This reads the error code and message from the headers and payload. Any exception thrown
        // here is wrapped just below.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error envelope itself cannot be parsed, the original exception is kept as the
        // cause and the metadata is set with no error details.
        throw RamException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // For example, code "MalformedArnException" is handled by MalformedArnExceptionDeserializer.
    // Any code not listed, including a null code, falls to a plain RamException carrying the
    // service message.
    val exception = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnknownResourceException" -> UnknownResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RamException(errorDetails.message)
    }
    // Metadata is attached on every branch, the plain RamException included, before the throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListResourceSharePermissionsOperationBody(builder: ListResourceSharePermissionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // These descriptors are rebuilt on each call. The index values that findNextFieldIndex returns
    // are compared against them to pick a branch.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("permissions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PERMISSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object. Keys
        // that match no descriptor go through skipValue, so they are ignored.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Each permissions array replaces any list set earlier, so a repeated key keeps
                // the last one.
                PERMISSIONS_DESCRIPTOR.index -> builder.permissions =
                    deserializer.deserializeList(PERMISSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ResourceSharePermissionSummary>()
                        while (hasNextElement()) {
                            // A JSON null entry aborts the whole response. Non-null entries are
                            // read by deserializeResourceSharePermissionSummaryDocument from the
                            // shared deserializer's current position.
                            val el0 = if (nextHasValue()) { deserializeResourceSharePermissionSummaryDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'permissions'.") }
                            col0.add(el0)
                        }
                        // The lambda returns the collected list, so an empty JSON array yields an
                        // empty list rather than null.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
