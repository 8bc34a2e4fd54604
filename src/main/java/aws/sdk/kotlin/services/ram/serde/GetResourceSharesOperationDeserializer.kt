/*
 * Turns the HTTP response of GetResourceShares into a GetResourceSharesResponse or throws a
 * RamException. On a failing status, the throw function parses the error code and maps six codes
 * to their exceptions. On success, the body reader takes a page token and a list of resource
 * shares. Each share is read by a separate document reader that uses the same JSON deserializer,
 * so the list reader and the element reader move through one stream in order.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.GetResourceSharesResponse
import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ResourceShare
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

internal class GetResourceSharesOperationDeserializer : HttpDeserializer.NonStreaming<GetResourceSharesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourceSharesResponse {
        val response = call.response

        // A non-success status always throws.
        if (!response.status.isSuccess()) throwGetResourceSharesError(context, call, payload)

        val builder = GetResourceSharesResponse.Builder()

        // Skipped for a null payload, which leaves nextToken and resourceShares as the builder
        // holds them.
        if (payload != null) deserializeGetResourceSharesOperationBody(builder, payload)

        // Runs after the body is read and before build.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwGetResourceSharesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload becomes the copied response's body, so the exception and the per-code
    // deserializers can read it again.
    val response = call.response.withPayload(payload)
    val callCopy = call.copy(response = response)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) { // catch all
        val parsingFailure = RamException("Failed to parse response as 'restJson1' error", ex)
        // The null details leave errorCode and errorMessage empty. The response and request id are
        // still recorded.
        parsingFailure.setAseErrorMetadata(callCopy.response, null)
        throw parsingFailure
    }

    // The code from the X-Amzn-Errortype header wins over the body. A header of
    // "InvalidNextTokenException" with a body "__type" of "Other" still picks
    // InvalidNextTokenException.
    val err = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, callCopy, payload)
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, callCopy, payload)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, callCopy, payload)
        "UnknownResourceException" -> UnknownResourceExceptionDeserializer().deserialize(context, callCopy, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, callCopy, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, callCopy, payload)
        else -> RamException(errorDetails.message)
    }
    // Applied to every exception from the branch, including the plain fallback.
    err.setAseErrorMetadata(response, errorDetails)
    throw err
}

internal fun deserializeGetResourceSharesOperationBody(builder: GetResourceSharesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The token is stored exactly as sent, with no parsing.
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val resourceSharesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceShares"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(nextTokenDescriptor)
        field(resourceSharesDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // A JSON array of objects becomes a list in the order the elements appear. An
                // empty array gives an empty list, not null.
                resourceSharesDescriptor.index -> builder.resourceShares = deserializer.deserializeList(resourceSharesDescriptor) {
                        val col0 = mutableListOf<ResourceShare>()
                        while (hasNextElement()) {
                            // A null element throws. For [{...}, null], the first share is read
                            // and then DeserializationException is raised, so no partial list
                            // reaches the builder.
                            if (nextHasValue()) {
                                val el0 = deserializeResourceShareDocument(deserializer)
                                col0.add(el0)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'resourceShares'.")
                            }
                        }
                        // The block's last expression is the list that gets assigned to
                        // resourceShares.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
