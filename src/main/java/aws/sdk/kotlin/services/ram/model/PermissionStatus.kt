/*
 * Models a permission's status as a sealed set of singleton objects for the known wire strings,
 * plus SdkUnknown for any other string. Because the class is sealed, a when over it can cover
 * every case without else. fromValue decodes a wire string into a member, and value returns it
 * unchanged.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class PermissionStatus {
    public abstract val value: kotlin.String

    public object Attachable : PermissionStatus() {
        override val value: kotlin.String = "ATTACHABLE"
        override fun toString(): kotlin.String = "Attachable"
    }

    public object Deleted : PermissionStatus() {
        override val value: kotlin.String = "DELETED"
        override fun toString(): kotlin.String = "Deleted"
    }

    public object Deleting : PermissionStatus() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }

    public object Unattachable : PermissionStatus() {
        override val value: kotlin.String = "UNATTACHABLE"
        override fun toString(): kotlin.String = "Unattachable"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : PermissionStatus() {
        /**
         * Being a data class, SdkUnknown("X") equals another SdkUnknown("X"), while the known
         * members compare as singletons.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * fromValue("DELETING") returns the Deleting object, the same instance on every call;
         * fromValue("Deleting") does not match, because matching is case-sensitive, and returns
         * SdkUnknown("Deleting").
         */
        public fun fromValue(value: kotlin.String): PermissionStatus = when (value) {
            "ATTACHABLE" -> Attachable
            "UNATTACHABLE" -> Unattachable
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
