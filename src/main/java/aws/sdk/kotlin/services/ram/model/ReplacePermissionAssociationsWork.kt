/*
 * Describes one job through read-only properties read once from a module-internal Builder. The
 * from and to properties each pair a permission ARN with a version. The versions are Strings here,
 * while requests such as AssociateResourceSharePermissionRequest carry permissionVersion as an
 * Int.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes a background job that replaces a permission on resource shares.
 */
public class ReplacePermissionAssociationsWork private constructor(builder: Builder) {
    public val creationTime: Instant? = builder.creationTime
    public val fromPermissionArn: String? = builder.fromPermissionArn
    public val fromPermissionVersion: String? = builder.fromPermissionVersion
    public val id: String? = builder.id
    /**
     * creationTime and lastUpdatedTime are Instant values, and either is null when the Builder
     * never set it.
     */
    public val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    /**
     * Can hold ReplacePermissionAssociationsWorkStatus.SdkUnknown for a status string outside the
     * known set, so a when over it needs that case too.
     */
    public val status: ReplacePermissionAssociationsWorkStatus? = builder.status
    public val statusMessage: String? = builder.statusMessage
    public val toPermissionArn: String? = builder.toPermissionArn
    public val toPermissionVersion: String? = builder.toPermissionVersion

    @SdkDsl
    public class Builder {
        public var creationTime: Instant? = null
        public var fromPermissionArn: String? = null
        public var fromPermissionVersion: String? = null
        public var id: String? = null
        public var lastUpdatedTime: Instant? = null
        public var status: ReplacePermissionAssociationsWorkStatus? = null
        public var statusMessage: String? = null
        public var toPermissionArn: String? = null
        public var toPermissionVersion: String? = null

        internal constructor()

        internal fun build(): ReplacePermissionAssociationsWork = ReplacePermissionAssociationsWork(this)

        /**
         * Returns this Builder unchanged, so chaining correctErrors before build alters no
         * property.
         */
        internal fun correctErrors(): Builder = this
    }
}
