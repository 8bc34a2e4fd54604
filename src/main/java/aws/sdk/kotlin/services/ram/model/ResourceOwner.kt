/*
 * Models who owns a resource as a sealed set: Self, OtherAccounts, and SdkUnknown for any other
 * string. The example program passes its first argument through fromValue, so any argument string
 * yields a member whose value is that exact string.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class ResourceOwner {
    public abstract val value: kotlin.String

    public object OtherAccounts : ResourceOwner() {
        /**
         * The wire string has a hyphen, not an underscore, so "OTHER_ACCOUNTS" decodes as
         * SdkUnknown.
         */
        override val value: kotlin.String = "OTHER-ACCOUNTS"
        override fun toString(): kotlin.String = "OtherAccounts"
    }

    public object Self : ResourceOwner() {
        override val value: kotlin.String = "SELF"
        override fun toString(): kotlin.String = "Self"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceOwner() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Case-sensitive: fromValue("self") returns SdkUnknown("self"), not Self.
         */
        public fun fromValue(value: kotlin.String): ResourceOwner = when (value) {
            "SELF" -> Self
            "OTHER-ACCOUNTS" -> OtherAccounts
            else -> SdkUnknown(value)
        }
    }
}
