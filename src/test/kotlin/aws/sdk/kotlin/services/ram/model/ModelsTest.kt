/*
 * Checks the value behaviour of generated models: copy, equality, hashCode and toString on
 * ResourceSharePermissionSummary, and mapping between wire values and constants on the
 * ResourceShareStatus enum.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull

/** The models of the first commit. */
class ModelsTest {
    private val summary = ResourceSharePermissionSummary {
        arn = "arn:p"
        creationTime = Instant(java.time.Instant.ofEpochSecond(1))
        featureSet = PermissionFeatureSet.Standard
        name = "p"
        tags = listOf(Tag { key = "a"; value = "1" }, Tag { key = "b" })
    }

    @Test
    fun resourceSharePermissionSummary() {
        // copy applies the block to a new object and leaves summary untouched. Clearing version
        // again restores equality and gives an equal hashCode.
        val copy = summary.copy { version = "2" }
        assertEquals("2", copy.version)
        assertNull(summary.version)
        assertEquals(summary.tags, copy.tags)
        assertNotEquals(summary, copy)
        assertEquals(summary, copy.copy { version = null })
        assertEquals(summary.hashCode(), copy.copy { version = null }.hashCode())
        // Equality compares the tags list in order, so the same two tags reversed make the
        // summaries unequal.
        assertNotEquals(summary, summary.copy { tags = summary.tags!!.reversed() })
        // Epoch second 1 prints as an ISO-8601 instant. Unset members print as null, and nested
        // tags use their own toString.
        assertEquals(
            "ResourceSharePermissionSummary(arn=arn:p,creationTime=1970-01-01T00:00:01Z,defaultVersion=null,featureSet=Standard," +
                "isResourceTypeDefault=null,lastUpdatedTime=null,name=p,permissionType=null,resourceType=null,status=null," +
                "tags=[Tag(key=a,value=1), Tag(key=b,value=null)],version=null)",
            summary.toString(),
        )
        // A summary with every member null hashes to 0.
        assertEquals(0, ResourceSharePermissionSummary {}.hashCode())
    }

    @Test
    fun resourceShareStatus() {
        assertEquals(ResourceShareStatus.Deleting, ResourceShareStatus.fromValue("DELETING"))
        // Matching is case-sensitive, so lower-case "active" is kept as SdkUnknown carrying the
        // raw string instead of failing.
        assertEquals(ResourceShareStatus.SdkUnknown("active"), ResourceShareStatus.fromValue("active"))
        assertEquals(listOf("ACTIVE", "DELETED", "DELETING", "FAILED", "PENDING"), ResourceShareStatus.values().map { it.value })
        // Every known value survives a round trip through its wire string, in the same order.
        assertEquals(ResourceShareStatus.values(), ResourceShareStatus.values().map { ResourceShareStatus.fromValue(it.value) })
    }
}
