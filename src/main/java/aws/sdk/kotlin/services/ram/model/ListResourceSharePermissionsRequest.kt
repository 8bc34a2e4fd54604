/*
 * Holds the inputs of ListResourceSharePermissions as read-only properties copied from a Builder
 * at build time. The public path is the companion invoke, and any of the three properties left
 * unset by the block stays null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the permissions of a resource share.
 */
public class ListResourceSharePermissionsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val resourceShareArn: String? = builder.resourceShareArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListResourceSharePermissionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var resourceShareArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListResourceSharePermissionsRequest = ListResourceSharePermissionsRequest(this)
    }
}
