/*
 * Describes one permission, with its policy text, as optional read-only fields copied once from a
 * Builder in the private constructor. Only internal code can create the Builder and call build, so
 * other callers can read these values but cannot construct them. Fields that were never set stay
 * null, because correctErrors returns the builder unchanged.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes a permission, with its policy text.
 */
public class ResourceSharePermissionDetail private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val creationTime: Instant? = builder.creationTime
    /**
     * defaultVersion and isResourceTypeDefault are Boolean?, so null (not reported) is distinct
     * from false.
     */
    public val defaultVersion: Boolean? = builder.defaultVersion
    public val featureSet: PermissionFeatureSet? = builder.featureSet
    public val isResourceTypeDefault: Boolean? = builder.isResourceTypeDefault
    public val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    public val name: String? = builder.name
    /**
     * The policy text is kept as a plain string; nothing here parses or checks it.
     */
    public val permission: String? = builder.permission
    public val permissionType: PermissionType? = builder.permissionType
    public val resourceType: String? = builder.resourceType
    public val status: PermissionStatus? = builder.status
    /**
     * Only the builder's list reference is taken; the Tag elements are not copied.
     */
    public val tags: List<Tag>? = builder.tags
    public val version: String? = builder.version

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationTime: Instant? = null
        public var defaultVersion: Boolean? = null
        public var featureSet: PermissionFeatureSet? = null
        public var isResourceTypeDefault: Boolean? = null
        public var lastUpdatedTime: Instant? = null
        public var name: String? = null
        public var permission: String? = null
        public var permissionType: PermissionType? = null
        public var resourceType: String? = null
        public var status: PermissionStatus? = null
        public var tags: List<Tag>? = null
        public var version: String? = null

        internal constructor()

        internal fun build(): ResourceSharePermissionDetail = ResourceSharePermissionDetail(this)

        internal fun correctErrors(): Builder = this
    }
}
