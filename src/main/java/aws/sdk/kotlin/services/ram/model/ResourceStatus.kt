/*
 * Models a resource's status as five singleton objects plus SdkUnknown. value gives the exact wire
 * string, and fromValue maps a string back by a whole-string, case-sensitive match, returning the
 * shared object. Any unlisted string, including an empty one, becomes a new SdkUnknown that keeps
 * the string, so value always returns exactly what fromValue was given.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class ResourceStatus {
    public abstract val value: kotlin.String

    public object Available : ResourceStatus() {
        override val value: kotlin.String = "AVAILABLE"
        override fun toString(): kotlin.String = "Available"
    }

    public object LimitExceeded : ResourceStatus() {
        override val value: kotlin.String = "LIMIT_EXCEEDED"
        override fun toString(): kotlin.String = "LimitExceeded"
    }

    public object Pending : ResourceStatus() {
        override val value: kotlin.String = "PENDING"
        override fun toString(): kotlin.String = "Pending"
    }

    public object Unavailable : ResourceStatus() {
        override val value: kotlin.String = "UNAVAILABLE"
        override fun toString(): kotlin.String = "Unavailable"
    }

    public object ZonalResourceInaccessible : ResourceStatus() {
        override val value: kotlin.String = "ZONAL_RESOURCE_INACCESSIBLE"
        override fun toString(): kotlin.String = "ZonalResourceInaccessible"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * For example, fromValue("LIMIT_EXCEEDED") returns LimitExceeded, whose toString is
         * "LimitExceeded"; passing that toString back in gives SdkUnknown("LimitExceeded").
         */
        public fun fromValue(value: kotlin.String): ResourceStatus = when (value) {
            "AVAILABLE" -> Available
            "ZONAL_RESOURCE_INACCESSIBLE" -> ZonalResourceInaccessible
            "LIMIT_EXCEEDED" -> LimitExceeded
            "UNAVAILABLE" -> Unavailable
            "PENDING" -> Pending
            else -> SdkUnknown(value)
        }
    }
}
