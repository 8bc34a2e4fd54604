/*
 * Holds the filters and paging inputs of GetResourceShares as read-only properties read once from
 * a Builder. Callers build it through the companion invoke, and any filter they leave unset stays
 * null. The example program builds one this way and hands it to
 * GetResourceSharesOperationSerializer.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the resource shares that match these filters.
 */
public class GetResourceSharesRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val name: String? = builder.name
    public val nextToken: String? = builder.nextToken
    public val permissionArn: String? = builder.permissionArn
    public val permissionVersion: Int? = builder.permissionVersion
    /**
     * Can hold ResourceOwner.SdkUnknown whose value is the string exactly as given, as when the
     * example passes an unrecognised argument through fromValue.
     */
    public val resourceOwner: ResourceOwner? = builder.resourceOwner
    public val resourceShareArns: List<String>? = builder.resourceShareArns
    public val resourceShareStatus: ResourceShareStatus? = builder.resourceShareStatus
    public val tagFilters: List<TagFilter>? = builder.tagFilters

    public companion object {
        /**
         * Each call starts from a fresh Builder, so requests built by separate calls share no
         * builder state.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): GetResourceSharesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var name: String? = null
        public var nextToken: String? = null
        public var permissionArn: String? = null
        public var permissionVersion: Int? = null
        public var resourceOwner: ResourceOwner? = null
        public var resourceShareArns: List<String>? = null
        public var resourceShareStatus: ResourceShareStatus? = null
        public var tagFilters: List<TagFilter>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetResourceSharesRequest = GetResourceSharesRequest(this)
    }
}
