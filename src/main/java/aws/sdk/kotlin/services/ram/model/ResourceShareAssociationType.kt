/*
 * Models the kind of a resource share association as three singleton objects plus SdkUnknown,
 * mapping strings both ways: value gives the exact wire string, and fromValue turns a string back
 * into the matching object. Any string that fromValue does not list, including an empty one,
 * becomes an SdkUnknown holding it unchanged.
 */
package aws.sdk.kotlin.services.ram.model

public sealed class ResourceShareAssociationType {
    public abstract val value: kotlin.String

    public object Principal : ResourceShareAssociationType() {
        override val value: kotlin.String = "PRINCIPAL"
        override fun toString(): kotlin.String = "Principal"
    }

    public object Resource : ResourceShareAssociationType() {
        override val value: kotlin.String = "RESOURCE"
        override fun toString(): kotlin.String = "Resource"
    }

    public object Source : ResourceShareAssociationType() {
        override val value: kotlin.String = "SOURCE"
        override fun toString(): kotlin.String = "Source"
    }

    /**
     * Holds a wire string that fromValue does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceShareAssociationType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * For example, fromValue("SOURCE") returns Source, but fromValue("Source"), the toString
         * form, returns SdkUnknown("Source").
         */
        public fun fromValue(value: kotlin.String): ResourceShareAssociationType = when (value) {
            "PRINCIPAL" -> Principal
            "RESOURCE" -> Resource
            "SOURCE" -> Source
            else -> SdkUnknown(value)
        }
    }
}
