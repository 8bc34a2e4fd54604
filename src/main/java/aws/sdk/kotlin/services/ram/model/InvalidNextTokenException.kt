/*
 * Another RamException subtype: its message is the Builder's message, null unless set, and only
 * this module can create or build the Builder.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The next token is not valid.
 */
public class InvalidNextTokenException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): InvalidNextTokenException = InvalidNextTokenException(this)
    }
}
