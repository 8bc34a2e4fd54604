// Stands in for the runtime library; written from this project's callers.
package aws.smithy.kotlin.runtime.operation

/** What the caller hands to every serializer and deserializer; nothing here reads from it. */
public class ExecutionContext
