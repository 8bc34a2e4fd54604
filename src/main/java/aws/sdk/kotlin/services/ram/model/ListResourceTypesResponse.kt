/*
 * Carries the results of ListResourceTypes as ServiceNameAndResourceType entries plus a nextToken,
 * each null when unset; its Builder is module-internal, and correctErrors returns it unchanged.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of ListResourceTypes.
 */
public class ListResourceTypesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val resourceTypes: List<ServiceNameAndResourceType>? = builder.resourceTypes

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var resourceTypes: List<ServiceNameAndResourceType>? = null

        internal constructor()

        internal fun build(): ListResourceTypesResponse = ListResourceTypesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
