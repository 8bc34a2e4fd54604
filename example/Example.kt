// Encodes a GetResourceShares request, then decodes the response read from standard input.
// Arguments: resource owner (SELF or OTHER-ACCOUNTS), HTTP status, resource share ARNs.
import aws.sdk.kotlin.services.ram.model.GetResourceSharesRequest
import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ResourceOwner
import aws.sdk.kotlin.services.ram.serde.GetResourceSharesOperationDeserializer
import aws.sdk.kotlin.services.ram.serde.GetResourceSharesOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Reads args[0] and args[1] by index, so a run with fewer than two arguments throws before
 * anything is printed; every argument after those two becomes one ARN in the request.
 */
fun main(args: Array<String>) {
    val context = ExecutionContext()
    val request = GetResourceSharesRequest {
        resourceOwner = ResourceOwner.fromValue(args[0])
        // With exactly two arguments drop(2) gives an empty list, not null.
        resourceShareArns = args.drop(2)
    }
    val http = GetResourceSharesOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path.encoded}")
    println("Content-Type: ${http.headers["Content-Type"]}")
    println(String((http.body as HttpBody.Bytes).bytes))

    // Reads standard input to end of stream; the same bytes back the response body and are also
    // handed to deserialize as the payload.
    val payload = System.`in`.readBytes()
    // A non-numeric status argument makes toInt throw NumberFormatException, which the try below
    // does not cover.
    val call = HttpCall(HttpResponse(HttpStatusCode(args[1].toInt()), Headers(), HttpBody.fromBytes(payload)))
    try {
        val response = GetResourceSharesOperationDeserializer().deserialize(context, call, payload)
        // When the decoded response has no resourceShares, the ?. call prints nothing.
        response.resourceShares?.forEach { println("${it.name} ${it.resourceShareArn} ${it.status}") }
    } catch (ex: RamException) {
        // simpleName shows which RamException subclass came back; exceptions of other types leave
        // main uncaught.
        println("${ex::class.simpleName}: ${ex.message}")
    }
}
