package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Matches resource shares that have a tag key, with one of the values if any are given.
 */
public class TagFilter private constructor(builder: Builder) {
    public val tagKey: String? = builder.tagKey
    public val tagValues: List<String>? = builder.tagValues

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TagFilter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var tagKey: String? = null
        public var tagValues: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagFilter = TagFilter(this)
    }
}
