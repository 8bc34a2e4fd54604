package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.UpdateResourceShareResponse
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@OptIn(InternalApi::class)
internal class UpdateResourceShareOperationDeserializer: HttpDeserializer.NonStreaming<UpdateResourceShareResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateResourceShareResponse {
        // A non-success status never returns. The throw function's Nothing type means the code
        // below only runs for success responses.
        if (!call.response.status.isSuccess()) throwUpdateResourceShareError(context, call, payload)

        val builder = UpdateResourceShareResponse.Builder()
        // With no payload, the builder keeps every field unset.
        if (payload != null)
            deserializeUpdateResourceShareOperationBody(builder, payload)

        // correctErrors runs on every success path, including a null payload, before build.
        builder.correctErrors()
        return builder.build()
    }
}
