/*
 * A RamException subtype whose message comes from its Builder; the internal Builder keeps creation
 * inside this module.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The account has reached its limit of permissions.
 */
public class PermissionLimitExceededException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): PermissionLimitExceededException = PermissionLimitExceededException(this)
    }
}
