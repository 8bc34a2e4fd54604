/*
 * Drives operation deserializers with error responses and checks which exception type comes out
 * and what error metadata it carries. The cases cover known codes, unknown codes, bodies that are
 * not JSON, and a typed error decoding its own body.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ResourceShareLimitExceededException
import aws.sdk.kotlin.services.ram.model.ServerInternalException
import aws.smithy.kotlin.runtime.http.HttpBody
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/** The error mapping that every operation's throw function shares. */
class ErrorMappingTest {
    @Test
    fun knownCodeGivesTypedExceptionWithMetadata() {
        val body = """{"message":"try later","other":[1]}"""
        // The code comes from the x-amzn-errortype header: the part before # and after : is
        // dropped, leaving ServerInternalException. The extra "other" key in the body is ignored.
        val ex = assertFailsWith<ServerInternalException> {
            deserialize(
                GetResourceSharesOperationDeserializer(), 500, body,
                "x-amzn-errortype" to "com.amazonaws.ram#ServerInternalException:http://internal",
                "X-Amzn-RequestId" to "req-1",
            )
        }
        assertEquals("try later", ex.message)
        assertEquals("ServerInternalException", ex.errorCode)
        assertEquals("try later", ex.errorMessage)
        assertEquals("req-1", ex.requestId)
        assertEquals(500, ex.response!!.status.value)
        // The exception keeps the response with the bytes already read as its body, so the raw
        // error text stays available to the caller.
        assertEquals(body, String((ex.response!!.body as HttpBody.Bytes).bytes))
    }

    @Test
    fun unknownCodeGivesPlainRamException() {
        val ex = assertFailsWith<RamException> {
            deserialize(UpdateResourceShareOperationDeserializer(), 429, """{"__type":"ThrottlingException","message":"slow down"}""")
        }
        // ThrottlingException, taken from __type in the body, has no typed mapping for this
        // operation, so the exact class is RamException.
        assertEquals(RamException::class, ex::class)
        assertEquals("slow down", ex.message)
        assertEquals("ThrottlingException", ex.errorCode)
    }

    @Test
    fun bodyThatIsNotJsonGivesParseFailure() {
        for (deserializer in listOf(CreatePermissionOperationDeserializer(), AssociateResourceSharePermissionOperationDeserializer())) {
            val ex = assertFailsWith<RamException> { deserialize(deserializer, 502, "<html>Bad Gateway</html>", "X-Amzn-RequestId" to "req-2") }
            assertEquals("Failed to parse response as 'restJson1' error", ex.message)
            assertNotNull(ex.cause)
            assertEquals("req-2", ex.requestId)
            // With nothing parsed the error code is null, yet the request id still comes from the
            // header.
            assertNull(ex.errorCode)
        }
    }

    @Test
    fun resourceShareLimitExceededDecodesItsOwnBody() {
        val deserializer = ResourceShareLimitExceededExceptionDeserializer()
        assertEquals("too many", deserialize(deserializer, 400, """{"code":"x","message":"too many"}""").message)
        // A null payload still yields the typed exception, with a null message.
        assertNull(deserialize(deserializer, 400, null).message)
        assertEquals(ResourceShareLimitExceededException::class, deserialize(deserializer, 400, null)::class)
    }
}
