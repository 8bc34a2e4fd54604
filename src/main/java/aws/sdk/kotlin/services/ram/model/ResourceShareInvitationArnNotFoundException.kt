/*
 * Thrown when no invitation has the given ARN. The builder's message, possibly null, goes
 * unchanged to RamException, and only internal code builds it.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * No invitation has that ARN.
 */
public class ResourceShareInvitationArnNotFoundException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): ResourceShareInvitationArnNotFoundException = ResourceShareInvitationArnNotFoundException(this)
    }
}
