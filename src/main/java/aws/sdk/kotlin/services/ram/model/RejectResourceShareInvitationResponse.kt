/*
 * Carries the result of RejectResourceShareInvitation: a client token and the
 * ResourceShareInvitation, each null when the Builder never set it. The Builder is
 * module-internal, and correctErrors returns it unchanged.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of RejectResourceShareInvitation.
 */
public class RejectResourceShareInvitationResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val resourceShareInvitation: ResourceShareInvitation? = builder.resourceShareInvitation

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var resourceShareInvitation: ResourceShareInvitation? = null

        internal constructor()

        internal fun build(): RejectResourceShareInvitationResponse = RejectResourceShareInvitationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
