/*
 * Thrown when a named resource does not exist. The builder's message, possibly null, goes
 * unchanged to RamException.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A named resource does not exist.
 */
public class UnknownResourceException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): UnknownResourceException = UnknownResourceException(this)
    }
}
