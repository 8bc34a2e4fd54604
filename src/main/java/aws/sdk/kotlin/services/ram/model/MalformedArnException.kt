/*
 * A RamException subtype whose message, null by default on the Builder, becomes the exception
 * message; creation stays inside this module.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An ARN is malformed.
 */
public class MalformedArnException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): MalformedArnException = MalformedArnException(this)
    }
}
