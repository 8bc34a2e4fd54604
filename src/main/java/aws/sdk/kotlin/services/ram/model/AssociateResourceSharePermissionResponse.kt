/*
 * Carries the result of AssociateResourceSharePermission in read-only properties filled from a
 * Builder that only this module can create or build; correctErrors returns that Builder unchanged,
 * so build can be chained after it.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of AssociateResourceSharePermission.
 */
public class AssociateResourceSharePermissionResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val returnValue: Boolean? = builder.returnValue

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var returnValue: Boolean? = null

        internal constructor()

        internal fun build(): AssociateResourceSharePermissionResponse = AssociateResourceSharePermissionResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
