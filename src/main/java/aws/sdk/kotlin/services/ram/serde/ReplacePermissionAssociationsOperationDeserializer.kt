package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.ReplacePermissionAssociationsResponse
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@OptIn(InternalApi::class)
public class ReplacePermissionAssociationsOperationDeserializer : HttpDeserializer.NonStreaming<ReplacePermissionAssociationsResponse> {
    /**
     * Any non-success status goes to the throwing path. Only success responses reach the builder.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ReplacePermissionAssociationsResponse =
        if (!call.response.status.isSuccess()) throwReplacePermissionAssociationsError(context, call, payload)
        else ReplacePermissionAssociationsResponse.Builder().apply {
            // A null payload leaves every field unset. correctErrors still runs before build().
            if (payload != null) {
                deserializeReplacePermissionAssociationsOperationBody(this, payload)
            }
            correctErrors()
        }.build()
}
