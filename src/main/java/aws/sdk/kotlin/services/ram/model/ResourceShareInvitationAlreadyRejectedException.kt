/*
 * Thrown when the invitation was already rejected. The builder's optional message is passed
 * unchanged to RamException, and only internal code can build one.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The invitation was already rejected.
 */
public class ResourceShareInvitationAlreadyRejectedException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): ResourceShareInvitationAlreadyRejectedException = ResourceShareInvitationAlreadyRejectedException(this)
    }
}
