/*
 * Holds the inputs for updating a resource share, built through the invoke block, which fills a
 * new Builder and calls build. Every field is optional and unchecked here. allowExternalPrincipals
 * is Boolean?, so leaving it null differs from setting it to false.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Changes a resource share's name or whether it allows external principals.
 */
public class UpdateResourceShareRequest private constructor(builder: Builder) {
    public val allowExternalPrincipals: Boolean? = builder.allowExternalPrincipals
    /**
     * The client token is passed through as given; no token is generated in this class.
     */
    public val clientToken: String? = builder.clientToken
    public val name: String? = builder.name
    public val resourceShareArn: String? = builder.resourceShareArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateResourceShareRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var allowExternalPrincipals: Boolean? = null
        public var clientToken: String? = null
        public var name: String? = null
        public var resourceShareArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateResourceShareRequest = UpdateResourceShareRequest(this)
    }
}
