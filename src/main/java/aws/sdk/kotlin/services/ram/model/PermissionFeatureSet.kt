/*
 * Models a permission's feature set as a closed set: one singleton object per known wire string,
 * plus SdkUnknown for any other string. fromValue turns a wire string into a member, and value
 * gives it back, so fromValue(s).value equals s for any s.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class PermissionFeatureSet {
    /**
     * This is the wire string; toString of a known member gives the Kotlin name instead, so
     * Standard prints as Standard while its value is STANDARD.
     */
    public abstract val value: kotlin.String

    public object CreatedFromPolicy : PermissionFeatureSet() {
        override val value: kotlin.String = "CREATED_FROM_POLICY"
        override fun toString(): kotlin.String = "CreatedFromPolicy"
    }

    public object PromotingToStandard : PermissionFeatureSet() {
        override val value: kotlin.String = "PROMOTING_TO_STANDARD"
        override fun toString(): kotlin.String = "PromotingToStandard"
    }

    public object Standard : PermissionFeatureSet() {
        override val value: kotlin.String = "STANDARD"
        override fun toString(): kotlin.String = "Standard"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : PermissionFeatureSet() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("standard") returns
         * SdkUnknown("standard"), not Standard. Adding a known value needs both a new object and a
         * branch here.
         */
        public fun fromValue(value: kotlin.String): PermissionFeatureSet = when (value) {
            "CREATED_FROM_POLICY" -> CreatedFromPolicy
            "PROMOTING_TO_STANDARD" -> PromotingToStandard
            "STANDARD" -> Standard
            else -> SdkUnknown(value)
        }
    }
}
