/*
 * Holds the inputs of AssociateResourceSharePermission as read-only properties filled once from a
 * Builder by the private constructor. Callers get one through the companion invoke, and a property
 * their block never sets stays null.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Adds or replaces the permission of a resource share.
 */
public class AssociateResourceSharePermissionRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val permissionArn: String? = builder.permissionArn
    public val permissionVersion: Int? = builder.permissionVersion
    public val replace: Boolean? = builder.replace
    public val resourceShareArn: String? = builder.resourceShareArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AssociateResourceSharePermissionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var permissionArn: String? = null
        public var permissionVersion: Int? = null
        public var replace: Boolean? = null
        public var resourceShareArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssociateResourceSharePermissionRequest = AssociateResourceSharePermissionRequest(this)
    }
}
