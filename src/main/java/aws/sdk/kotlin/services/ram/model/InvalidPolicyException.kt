/*
 * Extends RamException with the message from its Builder; a catch on RamException covers it, and
 * only this module can build one.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The policy template is not valid.
 */
public class InvalidPolicyException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): InvalidPolicyException = InvalidPolicyException(this)
    }
}
