/*
 * Models a job status as singleton objects for the known wire strings, plus SdkUnknown for any
 * other string. fromValue decodes a string, and value encodes it back unchanged. Because the class
 * is sealed, a when over it can list every case without else.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class ReplacePermissionAssociationsWorkStatus {
    public abstract val value: kotlin.String

    public object Completed : ReplacePermissionAssociationsWorkStatus() {
        override val value: kotlin.String = "COMPLETED"
        override fun toString(): kotlin.String = "Completed"
    }

    public object Failed : ReplacePermissionAssociationsWorkStatus() {
        override val value: kotlin.String = "FAILED"
        override fun toString(): kotlin.String = "Failed"
    }

    public object InProgress : ReplacePermissionAssociationsWorkStatus() {
        override val value: kotlin.String = "IN_PROGRESS"
        override fun toString(): kotlin.String = "InProgress"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ReplacePermissionAssociationsWorkStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * fromValue("IN_PROGRESS") returns InProgress; "in_progress" or any string outside the
         * three known ones returns SdkUnknown holding that exact string.
         */
        public fun fromValue(value: kotlin.String): ReplacePermissionAssociationsWorkStatus = when (value) {
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
