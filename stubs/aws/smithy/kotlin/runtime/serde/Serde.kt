// Stands in for the runtime library; written from this project's callers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** What a field holds on the wire. */
public enum class SerialKind { Boolean, Integer, String, Enum, Timestamp, List, Struct }

/** A fact about a field, such as its name in one format. */
public interface FieldTrait

/** One field of a structure; [index] is its place in the [SdkObjectDescriptor] that lists it. */
public class SdkFieldDescriptor(public val kind: SerialKind, public vararg val traits: FieldTrait) {
    public var index: Int = 0
        internal set
}

/** The fields of a structure, numbered in the order they were added. */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/** Writes one structure: its start, what [block] writes, its end. */
public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/** A value that writes itself, such as a structure in a list. */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> asSdkSerializable(input: T, serialize: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serialize(it, input) }

@JvmName("asSdkSerializableOn")
public fun <T> T.asSdkSerializable(serialize: (Serializer, T) -> Unit): SdkSerializable = asSdkSerializable(this, serialize)

public interface Deserializer {
    /** Reads the start of an object. */
    public fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /** Reads the start of an array. */
    public fun beginList(descriptor: SdkFieldDescriptor): ElementIterator

    public interface FieldIterator {
        /**
         * The index of the next field's descriptor; for a key that no descriptor names, an index that no
         * descriptor has; null once the object has ended. A field whose value is null counts as absent.
         */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()
        public fun deserializeString(): String
        public fun deserializeBoolean(): Boolean
        public fun deserializeInstant(format: TimestampFormat): Instant
    }

    public interface ElementIterator {
        /** False once the array has ended. */
        public fun hasNextElement(): Boolean

        /** False when the next element is null. */
        public fun nextHasValue(): Boolean
    }
}

/** Reads one object; [block] walks its fields. */
public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    beginStruct(descriptor).block()

/** Reads one array; [block] walks its elements. */
public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    beginList(descriptor).block()

public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
