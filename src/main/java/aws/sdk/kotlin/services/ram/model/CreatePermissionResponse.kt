/*
 * Carries the result of CreatePermission, with the permission as a ResourceSharePermissionSummary;
 * only this module can create and build its Builder, and correctErrors returns the Builder
 * unchanged.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of CreatePermission.
 */
public class CreatePermissionResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val permission: ResourceSharePermissionSummary? = builder.permission

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var permission: ResourceSharePermissionSummary? = null

        internal constructor()

        internal fun build(): CreatePermissionResponse = CreatePermissionResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
