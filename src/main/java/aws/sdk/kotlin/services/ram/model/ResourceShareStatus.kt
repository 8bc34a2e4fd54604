/*
 * Turns resource share status strings into one of five singleton objects, with SdkUnknown holding
 * any other string so that parsing never fails. The value property gives back the exact string,
 * while toString gives a readable name instead.
 */
package aws.sdk.kotlin.services.ram.model

import kotlin.collections.listOf

public sealed class ResourceShareStatus {
    public abstract val value: kotlin.String

    public object Active : ResourceShareStatus() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object Deleted : ResourceShareStatus() {
        override val value: kotlin.String = "DELETED"
        override fun toString(): kotlin.String = "Deleted"
    }

    public object Deleting : ResourceShareStatus() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }

    public object Failed : ResourceShareStatus() {
        override val value: kotlin.String = "FAILED"
        override fun toString(): kotlin.String = "Failed"
    }

    public object Pending : ResourceShareStatus() {
        override val value: kotlin.String = "PENDING"
        override fun toString(): kotlin.String = "Pending"
    }

    /**
     * Because this is a data class, two SdkUnknown objects holding the same string are equal.
     * Matching is case-sensitive, so fromValue("active") gives SdkUnknown("active") and not
     * Active.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceShareStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): ResourceShareStatus = when (value) {
            "DELETED" -> Deleted
            "PENDING" -> Pending
            "DELETING" -> Deleting
            "ACTIVE" -> Active
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the five named statuses and never SdkUnknown, and the list is built once, on
         * first use.
         */
        public fun values(): List<ResourceShareStatus> = values

        private val values: List<ResourceShareStatus> by lazy {
            listOf(
                Active,
                Deleted,
                Deleting,
                Failed,
                Pending,
            )
        }
    }
}
