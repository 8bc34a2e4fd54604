/*
 * Models the status of a resource share association as a closed set of singleton objects, each
 * pairing an exact wire string in value with a readable name from toString. fromValue is the way
 * in from a wire string: it matches the whole string, case-sensitively, and returns the shared
 * object, so identity checks and when branches work on the result. Any other string, including an
 * empty one or a lowercase form, becomes a new SdkUnknown that keeps the string unchanged, so
 * value still returns it.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class ResourceShareAssociationStatus {
    /**
     * value is the exact wire string, while toString gives a different, readable form, so code
     * that writes the status out must use value and not toString.
     */
    public abstract val value: kotlin.String

    public object Associated : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "ASSOCIATED"
        override fun toString(): kotlin.String = "Associated"
    }

    public object Associating : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "ASSOCIATING"
        override fun toString(): kotlin.String = "Associating"
    }

    public object Disassociated : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "DISASSOCIATED"
        override fun toString(): kotlin.String = "Disassociated"
    }

    public object Disassociating : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "DISASSOCIATING"
        override fun toString(): kotlin.String = "Disassociating"
    }

    public object Failed : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "FAILED"
        override fun toString(): kotlin.String = "Failed"
    }

    public object Restoring : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "RESTORING"
        override fun toString(): kotlin.String = "Restoring"
    }

    public object Suspended : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "SUSPENDED"
        override fun toString(): kotlin.String = "Suspended"
    }

    public object Suspending : ResourceShareAssociationStatus() {
        override val value: kotlin.String = "SUSPENDING"
        override fun toString(): kotlin.String = "Suspending"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceShareAssociationStatus() {
        /**
         * As a data class, SdkUnknown compares by its string: fromValue("PAUSED") ==
         * fromValue("PAUSED") is true even though each call creates a new object.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact, so fromValue("associated") returns SdkUnknown("associated"), not
         * Associated.
         */
        public fun fromValue(value: kotlin.String): ResourceShareAssociationStatus = when (value) {
            "ASSOCIATING" -> Associating
            "ASSOCIATED" -> Associated
            "FAILED" -> Failed
            "DISASSOCIATING" -> Disassociating
            "DISASSOCIATED" -> Disassociated
            "SUSPENDED" -> Suspended
            "SUSPENDING" -> Suspending
            "RESTORING" -> Restoring
            else -> SdkUnknown(value)
        }
    }
}
