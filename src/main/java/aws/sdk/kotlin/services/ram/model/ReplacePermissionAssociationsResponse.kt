/*
 * Carries the result of ReplacePermissionAssociations: a client token and a
 * ReplacePermissionAssociationsWork describing the job, each null when unset. The Builder is
 * module-internal, and correctErrors returns the same Builder so build can follow it.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of ReplacePermissionAssociations.
 */
public class ReplacePermissionAssociationsResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val replacePermissionAssociationsWork: ReplacePermissionAssociationsWork? = builder.replacePermissionAssociationsWork

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var replacePermissionAssociationsWork: ReplacePermissionAssociationsWork? = null

        internal constructor()

        internal fun build(): ReplacePermissionAssociationsResponse = ReplacePermissionAssociationsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
