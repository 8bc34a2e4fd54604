/*
 * Holds the inputs for removing tags: the target's ARN, the resource share ARN and the keys to
 * remove. Callers build it with the invoke block, which applies their settings to a fresh Builder
 * and builds it. Nothing here checks which fields are set, so any unset field is null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Removes tags from a resource share or a permission.
 */
public class UntagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val resourceShareArn: String? = builder.resourceShareArn
    public val tagKeys: List<String>? = builder.tagKeys

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UntagResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null
        public var resourceShareArn: String? = null
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)
    }
}
