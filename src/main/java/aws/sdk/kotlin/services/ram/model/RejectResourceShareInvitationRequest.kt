/*
 * Holds the inputs of RejectResourceShareInvitation as two read-only properties taken once from a
 * Builder. Callers build it through the companion invoke, and either property left unset stays
 * null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Rejects an invitation to a resource share.
 */
public class RejectResourceShareInvitationRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val resourceShareInvitationArn: String? = builder.resourceShareInvitationArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RejectResourceShareInvitationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var resourceShareInvitationArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RejectResourceShareInvitationRequest = RejectResourceShareInvitationRequest(this)
    }
}
