/*
 * Models the region scope of a resource as Regional, Global, or SdkUnknown holding any other
 * string. value gives the wire string, and toString gives the Kotlin name.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class ResourceRegionScope {
    public abstract val value: kotlin.String

    public object Global : ResourceRegionScope() {
        override val value: kotlin.String = "GLOBAL"
        override fun toString(): kotlin.String = "Global"
    }

    public object Regional : ResourceRegionScope() {
        override val value: kotlin.String = "REGIONAL"
        override fun toString(): kotlin.String = "Regional"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceRegionScope() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact match only: "GLOBAL" gives Global, while "Global", the result of
         * Global.toString(), gives SdkUnknown("Global"), so pass value rather than toString here.
         */
        public fun fromValue(value: kotlin.String): ResourceRegionScope = when (value) {
            "REGIONAL" -> Regional
            "GLOBAL" -> Global
            else -> SdkUnknown(value)
        }
    }
}
