/*
 * A RamException subtype whose message is taken from its Builder; the Builder's internal
 * constructor and build keep creation inside this module.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The client token is not valid.
 */
public class InvalidClientTokenException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): InvalidClientTokenException = InvalidClientTokenException(this)
    }
}
