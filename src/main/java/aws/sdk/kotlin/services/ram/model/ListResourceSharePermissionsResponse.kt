/*
 * Carries the results of ListResourceSharePermissions as ResourceSharePermissionSummary entries
 * plus a nextToken, each null when unset; the Builder is module-internal, and correctErrors
 * returns it unchanged.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of ListResourceSharePermissions.
 */
public class ListResourceSharePermissionsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val permissions: List<ResourceSharePermissionSummary>? = builder.permissions

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var permissions: List<ResourceSharePermissionSummary>? = null

        internal constructor()

        internal fun build(): ListResourceSharePermissionsResponse = ListResourceSharePermissionsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
