/*
 * Thrown when the invitation has expired. The builder's message goes unchanged to RamException,
 * may be null, and only internal code builds it.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The invitation has expired.
 */
public class ResourceShareInvitationExpiredException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): ResourceShareInvitationExpiredException = ResourceShareInvitationExpiredException(this)
    }
}
