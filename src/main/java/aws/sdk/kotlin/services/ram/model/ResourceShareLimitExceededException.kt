/*
 * Thrown when the account has reached its limit of resource shares. The builder's optional message
 * goes unchanged to RamException.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The account has reached its limit of resource shares.
 */
public class ResourceShareLimitExceededException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): ResourceShareLimitExceededException = ResourceShareLimitExceededException(this)

        /**
         * Returns the builder as is, so the message stays null if it was never set.
         */
        internal fun correctErrors(): Builder = this
    }
}
