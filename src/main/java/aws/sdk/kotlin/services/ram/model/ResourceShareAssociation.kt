/*
 * Describes one link between a resource share and an associated entity through read-only
 * properties read once from a module-internal Builder. Each property stays null when never set.
 * associationType and status are sealed-style types not decoded here.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes an association between a resource share and a principal or resource.
 */
public class ResourceShareAssociation private constructor(builder: Builder) {
    public val associatedEntity: String? = builder.associatedEntity
    public val associationType: ResourceShareAssociationType? = builder.associationType
    public val creationTime: Instant? = builder.creationTime
    /**
     * Nullable Boolean: null means the Builder never set it, which is not the same as false.
     */
    public val external: Boolean? = builder.external
    public val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    public val resourceShareArn: String? = builder.resourceShareArn
    public val resourceShareName: String? = builder.resourceShareName
    public val status: ResourceShareAssociationStatus? = builder.status
    public val statusMessage: String? = builder.statusMessage

    @SdkDsl
    public class Builder {
        public var associatedEntity: String? = null
        public var associationType: ResourceShareAssociationType? = null
        public var creationTime: Instant? = null
        public var external: Boolean? = null
        public var lastUpdatedTime: Instant? = null
        public var resourceShareArn: String? = null
        public var resourceShareName: String? = null
        public var status: ResourceShareAssociationStatus? = null
        public var statusMessage: String? = null

        internal constructor()

        internal fun build(): ResourceShareAssociation = ResourceShareAssociation(this)

        /**
         * Returns the same Builder unchanged, so build can be chained after it without altering
         * any property.
         */
        internal fun correctErrors(): Builder = this
    }
}
