// Stands in for the runtime library; written from this project's callers.
package aws.smithy.kotlin.runtime.time

/** A point in time; equal when the wrapped instants are equal. */
public data class Instant(val value: java.time.Instant) {
    override fun toString(): String = value.toString()
}

/** How a timestamp is written on the wire. */
public enum class TimestampFormat {
    /** Seconds since the Unix epoch, as a JSON number that may have a fraction. */
    EPOCH_SECONDS,
}
