package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RamException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

val context = ExecutionContext()

fun instant(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

/** Hands [body] with [status] and [headers] to [deserializer], as the caller that read the body would. */
fun <T> deserialize(deserializer: HttpDeserializer.NonStreaming<T>, status: Int, body: String?, vararg headers: Pair<String, String>): T {
    val payload = body?.toByteArray()
    val responseHeaders = Headers().apply { headers.forEach { setMissing(it.first, it.second) } }
    val call = HttpCall(HttpResponse(HttpStatusCode(status), responseHeaders, HttpBody.fromBytes(payload)))
    return deserializer.deserialize(context, call, payload)
}

/** Checks that [request] is a JSON POST to [path] with exactly [json] as its body. */
fun assertRequest(path: String, json: String, request: HttpRequestBuilder) {
    assertEquals(HttpMethod.POST, request.method)
    assertEquals(path, request.url.path.encoded)
    assertEquals("application/json", request.headers["Content-Type"])
    assertEquals(json, String((request.body as HttpBody.Bytes).bytes))
}

/** Checks that a 400 response with [code] in its body comes out as [E] with the body's message. */
inline fun <reified E : RamException> assertError(deserializer: HttpDeserializer.NonStreaming<*>, code: String) {
    val ex = assertFailsWith<E> { deserialize(deserializer, 400, """{"__type":"$code","message":"boom"}""") }
    assertEquals("boom", ex.message)
}
