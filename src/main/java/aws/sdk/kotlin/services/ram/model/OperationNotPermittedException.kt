/*
 * Extends RamException, taking its message from the Builder; a catch of RamException covers it,
 * and instances are built only inside this module.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The operation is not permitted.
 */
public class OperationNotPermittedException private constructor(builder: Builder) : RamException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal constructor()

        internal fun build(): OperationNotPermittedException = OperationNotPermittedException(this)
    }
}
