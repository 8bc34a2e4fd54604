/*
 * Extends RamException with the message set on its Builder, so a catch of RamException also
 * catches it; only this module can create or build the Builder.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A permission with that name already exists (HTTP 409).
 */
public class PermissionAlreadyExistsException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): PermissionAlreadyExistsException = PermissionAlreadyExistsException(this)
    }
}
