/*
 * Thrown for an internal service failure. The builder's optional message goes unchanged to
 * RamException, and only internal code builds one.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service failed internally (HTTP 500).
 */
public class ServerInternalException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): ServerInternalException = ServerInternalException(this)
    }
}
