/*
 * A RamException subtype, so a catch of RamException also catches it; the message comes from its
 * Builder, which only this module can create and build.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The client token was used before with other parameters.
 */
public class IdempotentParameterMismatchException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): IdempotentParameterMismatchException = IdempotentParameterMismatchException(this)
    }
}
