/*
 * Models an invitation's status as four singleton objects plus SdkUnknown. value holds the exact
 * wire string and toString a readable name, so "PENDING" prints as Pending. fromValue maps a wire
 * string back by exact match and returns the shared object, so identity checks hold. Any other
 * string, such as "pending" or an empty one, becomes an SdkUnknown carrying it unchanged.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class ResourceShareInvitationStatus {
    public abstract val value: kotlin.String

    public object Accepted : ResourceShareInvitationStatus() {
        override val value: kotlin.String = "ACCEPTED"
        override fun toString(): kotlin.String = "Accepted"
    }

    public object Expired : ResourceShareInvitationStatus() {
        override val value: kotlin.String = "EXPIRED"
        override fun toString(): kotlin.String = "Expired"
    }

    public object Pending : ResourceShareInvitationStatus() {
        override val value: kotlin.String = "PENDING"
        override fun toString(): kotlin.String = "Pending"
    }

    public object Rejected : ResourceShareInvitationStatus() {
        override val value: kotlin.String = "REJECTED"
        override fun toString(): kotlin.String = "Rejected"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceShareInvitationStatus() {
        /**
         * As a data class, SdkUnknown compares by its string, so two SdkUnknown("X") values are
         * equal.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): ResourceShareInvitationStatus = when (value) {
            "PENDING" -> Pending
            "ACCEPTED" -> Accepted
            "REJECTED" -> Rejected
            "EXPIRED" -> Expired
            else -> SdkUnknown(value)
        }
    }
}
