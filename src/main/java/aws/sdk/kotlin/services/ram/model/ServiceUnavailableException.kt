/*
 * Thrown when the service is unavailable for now. The builder's optional message goes unchanged to
 * RamException, and only internal code builds it.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service is unavailable for now (HTTP 503).
 */
public class ServiceUnavailableException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): ServiceUnavailableException = ServiceUnavailableException(this)
    }
}
