/*
 * Turns the HTTP reply to a list-resource-types call into a ListResourceTypesResponse, or throws.
 * deserialize checks the status first and sends failures to throwListResourceTypesError, which
 * picks one of four code-specific deserializers. Successful replies fill a builder through
 * deserializeListResourceTypesOperationBody, then pass through correctErrors and build. The body
 * reader matches JSON keys to descriptor indexes until the object ends.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

internal class ListResourceTypesOperationDeserializer : HttpDeserializer.NonStreaming<ListResourceTypesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListResourceTypesResponse {
        // The error function returns Nothing, so the lines after this run only for a success
        // status.
        if (!call.response.status.isSuccess()) throwListResourceTypesError(context, call, payload)

        val builder = ListResourceTypesResponse.Builder()
        // A missing payload leaves nextToken and resourceTypes unset. correctErrors still runs
        // before build.
        if (payload != null) deserializeListResourceTypesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()

    }

}

/** Always throws: maps a restJson1 error response to a RamException subtype. */
internal fun throwListResourceTypesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call, so each code-specific deserializer and
    // setAseErrorMetadata read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Any exception from reading the envelope is turned into a RamException, with the parse
    // failure kept as its cause.
    val errorDetails: ErrorDetails = try {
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
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RamException(errorDetails.message)
    }
    // Metadata, including the parsed error details, is set on whichever exception was chosen, just
    // before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/** Reads nextToken and the resourceTypes list; unknown fields are skipped. */
internal fun deserializeListResourceTypesOperationBody(builder: ListResourceTypesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. findNextFieldIndex returns their indexes to
    // select the matching branch.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOURCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCETYPES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop stops only when findNextFieldIndex returns null at the end of the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A resourceTypes key replaces any list read earlier. Each element is read by
                // deserializeServiceNameAndResourceTypeDocument from the same deserializer, so
                // reading continues at its current position.
                RESOURCETYPES_DESCRIPTOR.index -> builder.resourceTypes = deserializer.deserializeList(RESOURCETYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<ServiceNameAndResourceType>()
                    while (hasNextElement()) {
                        // A null element fails the whole response.
                        if (nextHasValue()) col0.add(deserializeServiceNameAndResourceTypeDocument(deserializer))
                        else throw DeserializationException("Invalid server response, missing required field from 'resourceTypes'.")
                    }
                    // An empty array returns an empty list, not null.
                    col0
                }
                // A null index means no fields remain in the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
