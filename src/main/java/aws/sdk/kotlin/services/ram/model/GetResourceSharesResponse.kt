/*
 * Carries one result of GetResourceShares: the matching resource shares and a nextToken, each null
 * when the Builder never set it. Its Builder is module-internal, and correctErrors returns it
 * unchanged.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of GetResourceShares.
 */
public class GetResourceSharesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val resourceShares: List<ResourceShare>? = builder.resourceShares

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var resourceShares: List<ResourceShare>? = null

        internal constructor()

        internal fun build(): GetResourceSharesResponse = GetResourceSharesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
