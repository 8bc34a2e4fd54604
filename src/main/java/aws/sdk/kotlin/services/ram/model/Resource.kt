/*
 * Describes one resource through read-only properties read once from a module-internal Builder,
 * each null when never set. The enum-like properties use sealed types such as ResourceRegionScope,
 * whose SdkUnknown keeps unrecognised strings; type is a plain String with no such decoding.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes a resource associated with a resource share.
 */
public class Resource private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val creationTime: Instant? = builder.creationTime
    public val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    public val resourceGroupArn: String? = builder.resourceGroupArn
    /**
     * May be ResourceRegionScope.SdkUnknown when the scope string is neither REGIONAL nor GLOBAL.
     */
    public val resourceRegionScope: ResourceRegionScope? = builder.resourceRegionScope
    public val resourceShareArn: String? = builder.resourceShareArn
    public val status: ResourceStatus? = builder.status
    public val statusMessage: String? = builder.statusMessage
    public val type: String? = builder.type

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationTime: Instant? = null
        public var lastUpdatedTime: Instant? = null
        public var resourceGroupArn: String? = null
        public var resourceRegionScope: ResourceRegionScope? = null
        public var resourceShareArn: String? = null
        public var status: ResourceStatus? = null
        public var statusMessage: String? = null
        public var type: String? = null

        internal constructor()

        internal fun build(): Resource = Resource(this)

        /**
         * Returns the Builder unchanged, so calling it before build changes nothing.
         */
        internal fun correctErrors(): Builder = this
    }
}
