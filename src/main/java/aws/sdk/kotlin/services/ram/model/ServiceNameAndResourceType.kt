/*
 * Names a shareable resource type together with its service and region scope. The fields are
 * optional and read-only, copied once from an internal Builder, and a field that was never set
 * stays null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A resource type that can be shared, and the service it belongs to.
 */
public class ServiceNameAndResourceType private constructor(builder: Builder) {
    public val resourceRegionScope: ResourceRegionScope? = builder.resourceRegionScope
    public val resourceType: String? = builder.resourceType
    public val serviceName: String? = builder.serviceName

    @SdkDsl
    public class Builder {
        public var resourceRegionScope: ResourceRegionScope? = null
        public var resourceType: String? = null
        public var serviceName: String? = null

        internal constructor()

        internal fun build(): ServiceNameAndResourceType = ServiceNameAndResourceType(this)

        /**
         * Returns the builder unchanged, so no field gets a default.
         */
        internal fun correctErrors(): Builder = this
    }
}
