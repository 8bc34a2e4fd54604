/*
 * Holds the inputs of CreatePermission, each read once from a Builder into a read-only property.
 * The companion invoke is the public way in: it creates a Builder, applies the caller's block and
 * builds, leaving unset properties null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Creates a customer managed permission.
 */
public class CreatePermissionRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val name: String? = builder.name
    public val policyTemplate: String? = builder.policyTemplate
    public val resourceType: String? = builder.resourceType
    /**
     * A null tags means the block never set it, which is not the same as an empty list.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreatePermissionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var name: String? = null
        public var policyTemplate: String? = null
        public var resourceType: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePermissionRequest = CreatePermissionRequest(this)
    }
}
