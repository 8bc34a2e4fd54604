package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Information about an RAM permission.
 */

public class ResourceSharePermissionSummary private constructor(builder: Builder) {

    /**
     *  The Amazon Resource Name (ARN) of the permission.
     */
    public val arn: String? = builder.arn

    /**
     *  The date and time when the permission was created.
     */
    public val creationTime: Instant? = builder.creationTime

    /**
     *  Specifies whether the version of the permission associated with the resource share is the default version for the resource type.
     */
    public val defaultVersion: Boolean? = builder.defaultVersion

    /**
     *  The [PermissionFeatureSet] of the permission.
     */
    public val featureSet: PermissionFeatureSet? = builder.featureSet

    /**
     *  Specifies whether the permission is the default permission associated with the specified resource type.
     */
    public val isResourceTypeDefault: Boolean? = builder.isResourceTypeDefault

    /**
     *  The date and time when the permission was last updated.
     */
    public val lastUpdatedTime: Instant? = builder.lastUpdatedTime

    /**
     *  The name of the permission.
     */
    public val name: String? = builder.name

    /**
     *  The [PermissionType] of the permission.
     */
    public val permissionType: PermissionType? = builder.permissionType

    /**
     *  The resource type to which the permission applies.
     */
    public val resourceType: String? = builder.resourceType

    /**
     *  The current status of the permission.
     */
    public val status: String? = builder.status

    /**
     *  The tags for the permission.
     */
    public val tags: List<Tag>? = builder.tags

    /**
     *  The version of the permission.
     */
    public val version: String? = builder.version

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResourceSharePermissionSummary = Builder().apply(block).build()
    }

    /**
     * Lists every field in declaration order. Unset fields print as "null", so the output never
     * omits a property.
     */
    override fun toString(): String = buildString {
        append("ResourceSharePermissionSummary(")
        append("arn=$arn,")
        append("creationTime=$creationTime,")
        append("defaultVersion=$defaultVersion,")
        append("featureSet=$featureSet,")
        append("isResourceTypeDefault=$isResourceTypeDefault,")
        append("lastUpdatedTime=$lastUpdatedTime,")
        append("name=$name,")
        append("permissionType=$permissionType,")
        append("resourceType=$resourceType,")
        append("status=$status,")
        append("tags=$tags,")
        append("version=$version")
        append(")")
    }

    /**
     * Must use the same fields as equals so that equal objects hash equally. A null field
     * contributes 0, so an instance with every field unset hashes to 0.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (defaultVersion?.hashCode() ?: 0)
        result = 31 * result + (featureSet?.hashCode() ?: 0)
        result = 31 * result + (isResourceTypeDefault?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (permissionType?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class, then compares every property. For tags this is List
     * equality, so the same tags in a different order count as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceSharePermissionSummary

        if (arn != other.arn) return false
        if (creationTime != other.creationTime) return false
        if (defaultVersion != other.defaultVersion) return false
        if (featureSet != other.featureSet) return false
        if (isResourceTypeDefault != other.isResourceTypeDefault) return false
        if (lastUpdatedTime != other.lastUpdatedTime) return false
        if (name != other.name) return false
        if (permissionType != other.permissionType) return false
        if (resourceType != other.resourceType) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from this instance's values and applies only the changes made in the block. The
     * original object is left untouched.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ResourceSharePermissionSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         *  The Amazon Resource Name (ARN) of the permission.
         */
        public var arn: String? = null

        /**
         *  The date and time when the permission was created.
         */
        public var creationTime: Instant? = null

        /**
         *  Specifies whether the version of the permission associated with the resource share is the default version for the resource type.
         */
        public var defaultVersion: Boolean? = null

        /**
         *  The [PermissionFeatureSet] of the permission.
         */
        public var featureSet: PermissionFeatureSet? = null

        /**
         *  Specifies whether the permission is the default permission associated with the specified resource type.
         */
        public var isResourceTypeDefault: Boolean? = null

        /**
         *  The date and time when the permission was last updated.
         */
        public var lastUpdatedTime: Instant? = null

        /**
         *  The name of the permission.
         */
        public var name: String? = null

        /**
         *  The [PermissionType] of the permission.
         */
        public var permissionType: PermissionType? = null

        /**
         *  The resource type to which the permission applies.
         */
        public var resourceType: String? = null

        /**
         *  The current status of the permission.
         */
        public var status: String? = null

        /**
         *  The tags for the permission.
         */
        public var tags: List<Tag>? = null

        /**
         *  The version of the permission.
         */
        public var version: String? = null

        @PublishedApi
        internal constructor()

        // The tags list reference is assigned as is, not duplicated, so the copy and the source
        // share one list object.
        @PublishedApi
        internal constructor(x: ResourceSharePermissionSummary) : this() {
            this.arn = x.arn
            this.creationTime = x.creationTime
            this.defaultVersion = x.defaultVersion
            this.featureSet = x.featureSet
            this.isResourceTypeDefault = x.isResourceTypeDefault
            this.lastUpdatedTime = x.lastUpdatedTime
            this.name = x.name
            this.permissionType = x.permissionType
            this.resourceType = x.resourceType
            this.status = x.status
            this.tags = x.tags
            this.version = x.version
        }

        // Performs no validation, so every property may still be null after build().
        @PublishedApi
        internal fun build(): ResourceSharePermissionSummary = ResourceSharePermissionSummary(this)

        // Returns the builder unchanged and sets no defaults for missing fields.
        internal fun correctErrors(): Builder = this
    }
}
