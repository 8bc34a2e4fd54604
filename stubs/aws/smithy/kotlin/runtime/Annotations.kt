// Stands in for the runtime library; written from this project's callers.
package aws.smithy.kotlin.runtime

/** Marks the model builders' DSL scope. */
@DslMarker
public annotation class SdkDsl

/** Marks runtime API meant for generated code; files opt in with `@OptIn(InternalApi::class)`. */
@RequiresOptIn
public annotation class InternalApi
