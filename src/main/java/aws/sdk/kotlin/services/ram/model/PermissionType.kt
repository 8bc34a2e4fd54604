/*
 * Models a permission type as two singleton objects for the known wire strings plus SdkUnknown, so
 * a string outside the set is kept rather than rejected. value holds the wire string, and toString
 * gives the Kotlin name.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class PermissionType {
    public abstract val value: kotlin.String

    public object AwsManaged : PermissionType() {
        override val value: kotlin.String = "AWS_MANAGED"
        override fun toString(): kotlin.String = "AwsManaged"
    }

    public object CustomerManaged : PermissionType() {
        override val value: kotlin.String = "CUSTOMER_MANAGED"
        override fun toString(): kotlin.String = "CustomerManaged"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : PermissionType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact string match: "CUSTOMER_MANAGED" gives CustomerManaged, while "customer_managed"
         * or any other string gives SdkUnknown holding that string.
         */
        public fun fromValue(value: kotlin.String): PermissionType = when (value) {
            "CUSTOMER_MANAGED" -> CustomerManaged
            "AWS_MANAGED" -> AwsManaged
            else -> SdkUnknown(value)
        }
    }
}
