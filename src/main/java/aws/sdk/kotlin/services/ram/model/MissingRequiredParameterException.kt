/*
 * A RamException subtype; its Builder holds the message, null unless set, and only this module can
 * create or build that Builder.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A required parameter is missing.
 */
public class MissingRequiredParameterException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): MissingRequiredParameterException = MissingRequiredParameterException(this)
    }
}
