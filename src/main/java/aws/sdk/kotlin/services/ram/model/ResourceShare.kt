/*
 * Describes one resource share through read-only properties read once from a module-internal
 * Builder. Every property is nullable and stays null when the Builder never set it; the example
 * program prints name, resourceShareArn and status from these objects as returned in
 * GetResourceSharesResponse.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes a resource share.
 */
public class ResourceShare private constructor(builder: Builder) {
    /**
     * Nullable Boolean: null means the value was not set, which differs from false.
     */
    public val allowExternalPrincipals: Boolean? = builder.allowExternalPrincipals
    public val creationTime: Instant? = builder.creationTime
    public val featureSet: ResourceShareFeatureSet? = builder.featureSet
    public val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    public val name: String? = builder.name
    public val owningAccountId: String? = builder.owningAccountId
    public val resourceShareArn: String? = builder.resourceShareArn
    public val resourceShareConfiguration: ResourceShareConfiguration? = builder.resourceShareConfiguration
    /**
     * The same ResourceShareStatus type is used as a filter in GetResourceSharesRequest.
     */
    public val status: ResourceShareStatus? = builder.status
    public val statusMessage: String? = builder.statusMessage
    /**
     * A null tags is distinct from an empty list.
     */
    public val tags: List<Tag>? = builder.tags

    @SdkDsl
    public class Builder {
        public var allowExternalPrincipals: Boolean? = null
        public var creationTime: Instant? = null
        public var featureSet: ResourceShareFeatureSet? = null
        public var lastUpdatedTime: Instant? = null
        public var name: String? = null
        public var owningAccountId: String? = null
        public var resourceShareArn: String? = null
        public var resourceShareConfiguration: ResourceShareConfiguration? = null
        public var status: ResourceShareStatus? = null
        public var statusMessage: String? = null
        public var tags: List<Tag>? = null

        internal constructor()

        internal fun build(): ResourceShare = ResourceShare(this)

        /**
         * Returns this Builder unchanged, so chaining it before build leaves every property as
         * set.
         */
        internal fun correctErrors(): Builder = this
    }
}
