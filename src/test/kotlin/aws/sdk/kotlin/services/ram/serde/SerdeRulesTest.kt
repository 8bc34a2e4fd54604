/*
 * Exercises the service's generated JSON readers and writers through the helpers in TestSupport:
 * the per-structure document decoders fed directly, the operation deserializers given a status and
 * a raw body, and the operation serializers whose requests are checked for path, method and exact
 * body text. Each test pins one rule that every operation shares: which keys are read or skipped,
 * how nulls and empty lists are handled, how enum strings map both ways, and what an empty success
 * body yields. Assertions compare whole lists of members where possible, so one failure shows
 * every mismatch together.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.*
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

/** The document decoders called on their own, and the rules that every operation rests on. */
class SerdeRulesTest {
    /**
     * Each JsonDeserializer is a one-pass reader over its bytes, so every decode needs a fresh one
     * built from the text, encoded as UTF-8.
     */
    private fun json(text: String) = JsonDeserializer(text.toByteArray())

    @Test
    fun documentDecoders() {
        // Timestamps arrive as epoch-second numbers, so creationTime 10 must decode to
        // instant(10), and enum strings such as "GLOBAL" and "ZONAL_RESOURCE_INACCESSIBLE" to
        // their named variants.
        val resource = deserializeResourceDocument(
            json(
                """{"arn":"arn:r","creationTime":10,"lastUpdatedTime":11,"resourceGroupArn":"arn:g","resourceRegionScope":"GLOBAL",
                   "resourceShareArn":"arn:s","status":"ZONAL_RESOURCE_INACCESSIBLE","statusMessage":"m","type":"ec2:Subnet"}""",
            ),
        )
        assertEquals(
            listOf("arn:r", instant(10), instant(11), "arn:g", ResourceRegionScope.Global, "arn:s", ResourceStatus.ZonalResourceInaccessible, "m", "ec2:Subnet"),
            listOf(resource.arn, resource.creationTime, resource.lastUpdatedTime, resource.resourceGroupArn, resource.resourceRegionScope,
                resource.resourceShareArn, resource.status, resource.statusMessage, resource.type),
        )
        val association = deserializeResourceShareAssociationDocument(
            json(
                """{"associatedEntity":"arn:e","associationType":"SOURCE","creationTime":1,"external":true,"lastUpdatedTime":2,
                   "resourceShareArn":"arn:s","resourceShareName":"n","status":"SUSPENDING","statusMessage":"m"}""",
            ),
        )
        assertEquals(
            listOf("arn:e", ResourceShareAssociationType.Source, instant(1), true, instant(2), "arn:s", "n", ResourceShareAssociationStatus.Suspending, "m"),
            listOf(association.associatedEntity, association.associationType, association.creationTime, association.external,
                association.lastUpdatedTime, association.resourceShareArn, association.resourceShareName, association.status, association.statusMessage),
        )
        // A false boolean must come back as false, not be dropped as if it were absent.
        assertEquals(false, deserializeResourceShareConfigurationDocument(json("""{"retainSharingOnAccountLeaveOrganization":false}""")).retainSharingOnAccountLeaveOrganization)
        // Only four keys are present; the test checks just those, so members the JSON leaves out
        // are not asserted here.
        val detail = deserializeResourceSharePermissionDetailDocument(json("""{"name":"p","resourceType":"ec2:Subnet","creationTime":7,"status":"UNATTACHABLE"}"""))
        assertEquals(listOf("p", "ec2:Subnet", instant(7), PermissionStatus.Unattachable), listOf(detail.name, detail.resourceType, detail.creationTime, detail.status))
    }

    @Test
    fun unknownKeysAreSkippedAndTheRestRead() {
        // Unknown keys hold nested objects, arrays and a null, and each must be skipped whole. The
        // share element carries its own "nextToken", which is not a share member and must not leak
        // out. The real top-level "nextToken" comes after the unknown "more" key, so reading has
        // to keep going past skipped keys.
        val response = deserialize(
            GetResourceSharesOperationDeserializer(), 200,
            """{"extra":{"a":[1,{"b":null}]},"resourceShares":[{"new":[[]],"name":"s1","nextToken":"inner"}],"more":"x","nextToken":"n"}""",
        )
        // Expecting "n" rather than "inner" shows the nested key was skipped along with its
        // element.
        assertEquals("n", response.nextToken)
        assertEquals("s1", response.resourceShares!!.single().name)
    }

    @Test
    fun nullListElementIsRefused() {
        // A single null element fails the whole response rather than being dropped; the message
        // names the list that held it.
        val ex = assertFailsWith<DeserializationException> {
            deserialize(ListResourceSharePermissionsOperationDeserializer(), 200, """{"permissions":[{"arn":"a"},null]}""")
        }
        assertEquals("Invalid server response, missing required field from 'permissions'.", ex.message)
        // The same rule applies to a list nested in a structure decoded on its own.
        assertFailsWith<DeserializationException> { deserializeResourceSharePermissionDetailDocument(json("""{"tags":[null]}""")) }
    }

    @Test
    fun requestLeavesNullMembersOutAndWritesEmptyLists() {
        // An empty list is written as [] rather than omitted, a Tag with no members set as {}, and
        // a request with nothing set as just {}. Members left null never appear in the body.
        assertRequest("/untagresource", """{"tagKeys":[]}""", UntagResourceOperationSerializer().serialize(context, UntagResourceRequest { tagKeys = emptyList() }))
        assertRequest("/createpermission", """{"tags":[{}]}""", CreatePermissionOperationSerializer().serialize(context, CreatePermissionRequest { tags = listOf(Tag {}) }))
        assertRequest("/getresourceshares", """{"tagFilters":[{"tagKey":"k","tagValues":[]}]}""",
            GetResourceSharesOperationSerializer().serialize(context, GetResourceSharesRequest { tagFilters = listOf(TagFilter { tagKey = "k"; tagValues = emptyList() }) }))
        assertRequest("/associateresourcesharepermission", "{}", AssociateResourceSharePermissionOperationSerializer().serialize(context, AssociateResourceSharePermissionRequest {}))
    }

    @Test
    fun enumsReadWriteAndKeepUnknownValues() {
        // Matching uses the exact wire text, hyphen included. The lowercase spelling is not
        // recognised and becomes SdkUnknown holding the original string.
        val owner = ResourceOwner.fromValue("OTHER-ACCOUNTS")
        assertEquals(ResourceOwner.OtherAccounts, owner)
        assertEquals("OTHER-ACCOUNTS", owner.value)
        assertEquals(ResourceOwner.SdkUnknown("other-accounts"), ResourceOwner.fromValue("other-accounts"))
        // "PAUSED" is not a ResourceShareStatus value, so it must decode to SdkUnknown whose value
        // keeps the raw text. A known value in the same element still maps normally.
        val share = deserialize(GetResourceSharesOperationDeserializer(), 200, """{"resourceShares":[{"status":"PAUSED","featureSet":"PROMOTING_TO_STANDARD"}]}""")
            .resourceShares!!.single()
        assertEquals(ResourceShareStatus.SdkUnknown("PAUSED"), share.status)
        assertEquals("PAUSED", share.status!!.value)
        assertEquals(ResourceShareFeatureSet.PromotingToStandard, share.featureSet)
        // An unknown value built with fromValue("NEW") is written back exactly as given, next to a
        // known variant's wire string.
        assertRequest("/getresourceshares", """{"resourceOwner":"NEW","resourceShareStatus":"DELETED"}""",
            GetResourceSharesOperationSerializer().serialize(context, GetResourceSharesRequest { resourceOwner = ResourceOwner.fromValue("NEW"); resourceShareStatus = ResourceShareStatus.Deleted }))
    }

    @Test
    fun successWithoutPayloadLeavesMembersUnset() {
        val response = deserialize(UpdateResourceShareOperationDeserializer(), 200, null)
        assertNull(response.clientToken)
        assertNull(response.resourceShare)
        assertNull(deserialize(ListResourceTypesOperationDeserializer(), 204, null).resourceTypes)
    }
}
