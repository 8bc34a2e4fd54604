package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.awsprotocol.ServiceException

/**
 * Base class for every error of the RAM service. An error code that no operation lists comes out as a
 * plain RamException with the service's message.
 */
public open class RamException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)
