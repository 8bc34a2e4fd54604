package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.CreatePermissionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreatePermissionVersionOperationDeserializer : HttpDeserializer.NonStreaming<CreatePermissionVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePermissionVersionResponse {
        val response = call.response

        // A non-success status throws here, so a success body is never built from an error
        // response.
        if (!response.status.isSuccess()) throwCreatePermissionVersionError(context, call, payload)

        val builder = CreatePermissionVersionResponse.Builder()

        // With no payload, every response member stays unset.
        if (payload != null) deserializeCreatePermissionVersionOperationBody(builder, payload)

        builder.correctErrors()

        return builder.build()
    }
}
