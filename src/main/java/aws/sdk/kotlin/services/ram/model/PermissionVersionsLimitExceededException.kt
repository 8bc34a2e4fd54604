/*
 * A RamException subtype whose message is taken from its Builder; only this module can create or
 * build the Builder.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The permission has reached its limit of versions.
 */
public class PermissionVersionsLimitExceededException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): PermissionVersionsLimitExceededException = PermissionVersionsLimitExceededException(this)
    }
}
