// Stands in for the runtime library; written from this project's callers.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/** One exchange with the service, as the deserializers see it. */
public data class HttpCall(val response: HttpResponse)

public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

@JvmInline
public value class HttpStatusCode(public val value: Int)

/** True for a 2xx status. */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public enum class HttpMethod { POST }

/** HTTP headers; names are looked up without regard to case. */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]

    /** Sets [name] only when it has no value yet. */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        /** An empty or missing array gives [Empty]. */
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}
