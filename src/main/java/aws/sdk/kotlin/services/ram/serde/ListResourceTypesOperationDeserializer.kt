package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListResourceTypesOperationDeserializer : HttpDeserializer.NonStreaming<ListResourceTypesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListResourceTypesResponse {
        // Non-success statuses never reach the builder, because the error function always throws.
        if (!call.response.status.isSuccess()) throwListResourceTypesError(context, call, payload)

        val builder = ListResourceTypesResponse.Builder()
        // A null payload leaves every field unset.
        if (payload != null) deserializeListResourceTypesOperationBody(builder, payload)
        // This runs before build, so a response that is empty or only partly filled still passes
        // through correctErrors.
        builder.correctErrors()
        return builder.build()

    }

}
