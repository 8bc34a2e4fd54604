/*
 * Holds one optional flag from a resource share's settings, copied once from an internal Builder
 * by build, so a flag that was never set stays null rather than false.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings of a resource share.
 */
public class ResourceShareConfiguration private constructor(builder: Builder) {
    public val retainSharingOnAccountLeaveOrganization: Boolean? = builder.retainSharingOnAccountLeaveOrganization

    @SdkDsl
    public class Builder {
        public var retainSharingOnAccountLeaveOrganization: Boolean? = null

        internal constructor()

        internal fun build(): ResourceShareConfiguration = ResourceShareConfiguration(this)

        /**
         * Returns the builder unchanged; no default is filled in.
         */
        internal fun correctErrors(): Builder = this
    }
}
