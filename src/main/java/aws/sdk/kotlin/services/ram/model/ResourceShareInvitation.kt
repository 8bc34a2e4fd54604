/*
 * Describes an invitation to a resource share as a set of optional, read-only fields, each copied
 * from a Builder once in the private constructor. The Builder and build are internal, so instances
 * come only from code in this module, which sets the fields, then calls correctErrors and build. A
 * field left unset is null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes an invitation to join a resource share.
 */
public class ResourceShareInvitation private constructor(builder: Builder) {
    public val invitationTimestamp: Instant? = builder.invitationTimestamp
    public val receiverAccountId: String? = builder.receiverAccountId
    public val receiverArn: String? = builder.receiverArn
    public val resourceShareArn: String? = builder.resourceShareArn
    /**
     * Only the list reference is taken from the builder; the elements are not copied.
     */
    public val resourceShareAssociations: List<ResourceShareAssociation>? = builder.resourceShareAssociations
    public val resourceShareInvitationArn: String? = builder.resourceShareInvitationArn
    public val resourceShareName: String? = builder.resourceShareName
    public val senderAccountId: String? = builder.senderAccountId
    public val status: ResourceShareInvitationStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var invitationTimestamp: Instant? = null
        public var receiverAccountId: String? = null
        public var receiverArn: String? = null
        public var resourceShareArn: String? = null
        public var resourceShareAssociations: List<ResourceShareAssociation>? = null
        public var resourceShareInvitationArn: String? = null
        public var resourceShareName: String? = null
        public var senderAccountId: String? = null
        public var status: ResourceShareInvitationStatus? = null

        internal constructor()

        internal fun build(): ResourceShareInvitation = ResourceShareInvitation(this)

        /**
         * Returns the builder unchanged, so null fields stay null after build.
         */
        internal fun correctErrors(): Builder = this
    }
}
