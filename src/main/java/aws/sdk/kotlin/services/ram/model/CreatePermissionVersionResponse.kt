/*
 * Carries the result of CreatePermissionVersion; unlike CreatePermissionResponse, its permission
 * is a ResourceSharePermissionDetail. The Builder is module-internal, and correctErrors returns it
 * unchanged so build can follow.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of CreatePermissionVersion.
 */
public class CreatePermissionVersionResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val permission: ResourceSharePermissionDetail? = builder.permission

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var permission: ResourceSharePermissionDetail? = null

        internal constructor()

        internal fun build(): CreatePermissionVersionResponse = CreatePermissionVersionResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
