/*
 * Turns the JSON body of a failed RAM call into a typed exception that carries the service's
 * message. The abstract base holds the whole parse. Each subclass only passes a lambda that
 * creates its exception through the model's Builder and sets message from the parsed value.
 * Operation error functions such as throwRejectResourceShareInvitationError choose a subclass by
 * error code, create a new instance and call deserialize. That caller, not this code, attaches
 * error metadata and throws the result.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.IdempotentParameterMismatchException
import aws.sdk.kotlin.services.ram.model.InvalidClientTokenException
import aws.sdk.kotlin.services.ram.model.InvalidNextTokenException
import aws.sdk.kotlin.services.ram.model.InvalidParameterException
import aws.sdk.kotlin.services.ram.model.InvalidPolicyException
import aws.sdk.kotlin.services.ram.model.MalformedArnException
import aws.sdk.kotlin.services.ram.model.MalformedPolicyTemplateException
import aws.sdk.kotlin.services.ram.model.MissingRequiredParameterException
import aws.sdk.kotlin.services.ram.model.OperationNotPermittedException
import aws.sdk.kotlin.services.ram.model.PermissionAlreadyExistsException
import aws.sdk.kotlin.services.ram.model.PermissionLimitExceededException
import aws.sdk.kotlin.services.ram.model.PermissionVersionsLimitExceededException
import aws.sdk.kotlin.services.ram.model.ResourceShareInvitationAlreadyAcceptedException
import aws.sdk.kotlin.services.ram.model.ResourceShareInvitationAlreadyRejectedException
import aws.sdk.kotlin.services.ram.model.ResourceShareInvitationArnNotFoundException
import aws.sdk.kotlin.services.ram.model.ResourceShareInvitationExpiredException
import aws.sdk.kotlin.services.ram.model.ServerInternalException
import aws.sdk.kotlin.services.ram.model.ServiceUnavailableException
import aws.sdk.kotlin.services.ram.model.UnknownResourceException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads only the "message" field of an error body and builds the exception from it; with no body the
 * exception is built without a message. Each error code that a throw function names has one below.
 */
internal abstract class ErrorMessageDeserializer<T>(private val build: (message: String?) -> T) : HttpDeserializer.NonStreaming<T> {
    /**
     * The result is returned rather than thrown, and context and call are not read, so only
     * payload decides the message.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T {
        // Starts as null, so a missing payload or a body with no "message" key reaches build as
        // null.
        var message: String? = null
        if (payload != null) {
            // Both descriptors are created on every call. The when below compares against the
            // index MESSAGE_DESCRIPTOR holds inside OBJ_DESCRIPTOR, so the field must stay
            // registered there.
            val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(MESSAGE_DESCRIPTOR)
            }
            // Only the exact key "message" matches; a differently cased key such as "Message"
            // takes the skipValue branch and leaves message null.
            JsonDeserializer(payload).deserializeStruct(OBJ_DESCRIPTOR) {
                loop@ while (true) {
                    // Keys are handled one at a time in body order, and a repeated key overwrites
                    // the earlier value: {"message":"a","message":"b"} gives "b". skipValue
                    // consumes a whole value, so keys nested inside it are never matched.
                    when (findNextFieldIndex()) {
                        MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                        // Null from findNextFieldIndex means the object has ended, which is the
                        // loop's normal exit.
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
        }
        // build is called once per deserialize, so each call returns a new exception instance.
        return build(message)
    }
}

/**
 * For a body such as {"message":"token reused","code":7} this returns an
 * IdempotentParameterMismatchException whose message is "token reused"; the "code" key is skipped.
 */
internal class IdempotentParameterMismatchExceptionDeserializer :
    ErrorMessageDeserializer<IdempotentParameterMismatchException>({ IdempotentParameterMismatchException.Builder().apply { message = it }.build() })

/**
 * RejectResourceShareInvitation's error function maps the code "InvalidClientTokenException" to
 * this deserializer.
 */
internal class InvalidClientTokenExceptionDeserializer :
    ErrorMessageDeserializer<InvalidClientTokenException>({ InvalidClientTokenException.Builder().apply { message = it }.build() })

/**
 * throwGetResourceSharesError maps the code "InvalidNextTokenException" here, and only the message
 * property is set on the exception it builds.
 */
internal class InvalidNextTokenExceptionDeserializer :
    ErrorMessageDeserializer<InvalidNextTokenException>({ InvalidNextTokenException.Builder().apply { message = it }.build() })

internal class InvalidParameterExceptionDeserializer :
    ErrorMessageDeserializer<InvalidParameterException>({ InvalidParameterException.Builder().apply { message = it }.build() })

internal class InvalidPolicyExceptionDeserializer :
    ErrorMessageDeserializer<InvalidPolicyException>({ InvalidPolicyException.Builder().apply { message = it }.build() })

internal class MalformedArnExceptionDeserializer :
    ErrorMessageDeserializer<MalformedArnException>({ MalformedArnException.Builder().apply { message = it }.build() })

internal class MalformedPolicyTemplateExceptionDeserializer :
    ErrorMessageDeserializer<MalformedPolicyTemplateException>({ MalformedPolicyTemplateException.Builder().apply { message = it }.build() })

internal class MissingRequiredParameterExceptionDeserializer :
    ErrorMessageDeserializer<MissingRequiredParameterException>({ MissingRequiredParameterException.Builder().apply { message = it }.build() })

internal class OperationNotPermittedExceptionDeserializer :
    ErrorMessageDeserializer<OperationNotPermittedException>({ OperationNotPermittedException.Builder().apply { message = it }.build() })

internal class PermissionAlreadyExistsExceptionDeserializer :
    ErrorMessageDeserializer<PermissionAlreadyExistsException>({ PermissionAlreadyExistsException.Builder().apply { message = it }.build() })

internal class PermissionLimitExceededExceptionDeserializer :
    ErrorMessageDeserializer<PermissionLimitExceededException>({ PermissionLimitExceededException.Builder().apply { message = it }.build() })

internal class PermissionVersionsLimitExceededExceptionDeserializer :
    ErrorMessageDeserializer<PermissionVersionsLimitExceededException>({ PermissionVersionsLimitExceededException.Builder().apply { message = it }.build() })

internal class ResourceShareInvitationAlreadyAcceptedExceptionDeserializer :
    ErrorMessageDeserializer<ResourceShareInvitationAlreadyAcceptedException>({ ResourceShareInvitationAlreadyAcceptedException.Builder().apply { message = it }.build() })

internal class ResourceShareInvitationAlreadyRejectedExceptionDeserializer :
    ErrorMessageDeserializer<ResourceShareInvitationAlreadyRejectedException>({ ResourceShareInvitationAlreadyRejectedException.Builder().apply { message = it }.build() })

internal class ResourceShareInvitationArnNotFoundExceptionDeserializer :
    ErrorMessageDeserializer<ResourceShareInvitationArnNotFoundException>({ ResourceShareInvitationArnNotFoundException.Builder().apply { message = it }.build() })

internal class ResourceShareInvitationExpiredExceptionDeserializer :
    ErrorMessageDeserializer<ResourceShareInvitationExpiredException>({ ResourceShareInvitationExpiredException.Builder().apply { message = it }.build() })

internal class ServerInternalExceptionDeserializer :
    ErrorMessageDeserializer<ServerInternalException>({ ServerInternalException.Builder().apply { message = it }.build() })

/**
 * A null payload gives a ServiceUnavailableException with a null message, because the parse is
 * skipped when payload is null.
 */
internal class ServiceUnavailableExceptionDeserializer :
    ErrorMessageDeserializer<ServiceUnavailableException>({ ServiceUnavailableException.Builder().apply { message = it }.build() })

/**
 * A new error code needs a subclass here and a branch in each operation's when that should
 * recognize it. Without that branch, the code falls to a plain RamException.
 */
internal class UnknownResourceExceptionDeserializer :
    ErrorMessageDeserializer<UnknownResourceException>({ UnknownResourceException.Builder().apply { message = it }.build() })
