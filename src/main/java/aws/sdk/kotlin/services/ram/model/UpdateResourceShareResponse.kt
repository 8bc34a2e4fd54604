/*
 * Holds the result of an update: the client token and the updated resource share, copied once from
 * an internal Builder. Any field that was never set is null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of UpdateResourceShare.
 */
public class UpdateResourceShareResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val resourceShare: ResourceShare? = builder.resourceShare

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var resourceShare: ResourceShare? = null

        internal constructor()

        internal fun build(): UpdateResourceShareResponse = UpdateResourceShareResponse(this)

        /**
         * Returns the builder unchanged, so unset fields stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
