/*
 * Subtype of RamException carrying the message set on its Builder; the internal Builder means
 * instances are made inside this module.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A parameter is not valid.
 */
public class InvalidParameterException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): InvalidParameterException = InvalidParameterException(this)
    }
}
