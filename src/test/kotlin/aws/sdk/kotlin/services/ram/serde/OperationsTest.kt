/*
 * Exercises each listed operation end to end. The request serializer's path and JSON body are
 * compared with an expected string. A sample success body is decoded and its members are checked.
 * One modelled error code is checked to map to its typed exception. The cases cover nested
 * structs, lists of structs, enums with their wire values, epoch-second timestamps, and members
 * missing from a body.
 */
package aws.sdk.kotlin.services.ram.serde

import aws.sdk.kotlin.services.ram.model.*
import kotlin.test.Test
import kotlin.test.assertEquals

/** One test for each operation: its request, its response and one of its errors. */
class OperationsTest {
    @Test
    fun associateResourceSharePermission() {
        val request = AssociateResourceSharePermissionRequest {
            permissionArn = "arn:perm"
            // Numbers and booleans are written as JSON literals, e.g. 2 and true, not as strings.
            permissionVersion = 2
            replace = true
            resourceShareArn = "arn:share"
        }
        assertRequest(
            "/associateresourcesharepermission",
            """{"permissionArn":"arn:perm","permissionVersion":2,"replace":true,"resourceShareArn":"arn:share"}""",
            AssociateResourceSharePermissionOperationSerializer().serialize(context, request),
        )
        // The success body carries clientToken and returnValue, decoded to a string and a Boolean.
        val response = deserialize(AssociateResourceSharePermissionOperationDeserializer(), 200, """{"clientToken":"t1","returnValue":true}""")
        assertEquals("t1", response.clientToken)
        assertEquals(true, response.returnValue)
        assertError<UnknownResourceException>(AssociateResourceSharePermissionOperationDeserializer(), "UnknownResourceException")
    }

    @Test
    fun createPermission() {
        val request = CreatePermissionRequest {
            name = "p1"
            // policyTemplate is a string member, so "{}" is written as a JSON string, not as an
            // object.
            policyTemplate = "{}"
            resourceType = "ec2:Subnet"
            // The second tag has no value, so its object carries only key, as the expected body
            // shows.
            tags = listOf(Tag { key = "env"; value = "dev" }, Tag { key = "team" })
        }
        assertRequest(
            "/createpermission",
            """{"name":"p1","policyTemplate":"{}","resourceType":"ec2:Subnet","tags":[{"key":"env","value":"dev"},{"key":"team"}]}""",
            CreatePermissionOperationSerializer().serialize(context, request),
        )
        // Keys absent from the nested permission, such as name, come back null, matching the
        // expected summary built without them.
        val response = deserialize(
            CreatePermissionOperationDeserializer(), 200,
            """{"clientToken":"t2","permission":{"arn":"arn:p1","creationTime":1700000000,"featureSet":"STANDARD",
               "permissionType":"CUSTOMER_MANAGED","status":"ATTACHABLE","tags":[{"key":"env","value":"dev"}],"version":"1"}}""",
        )
        assertEquals("t2", response.clientToken)
        // The expected summary is built with the DSL and compared whole, so equality covers every
        // member including the tags list.
        val expected = ResourceSharePermissionSummary {
            arn = "arn:p1"
            creationTime = instant(1700000000)
            featureSet = PermissionFeatureSet.Standard
            permissionType = PermissionType.CustomerManaged
            // status stays the raw string "ATTACHABLE" because the summary reads it without any
            // enum mapping.
            status = "ATTACHABLE"
            tags = listOf(Tag { key = "env"; value = "dev" })
            version = "1"
        }
        assertEquals(expected, response.permission)
        // A field after the nested permission is read where the nested struct ended.
        val reordered = deserialize(CreatePermissionOperationDeserializer(), 200, """{"permission":{"arn":"arn:p2"},"clientToken":"t4"}""")
        assertEquals(listOf("arn:p2", "t4"), listOf(reordered.permission?.arn, reordered.clientToken))
        assertError<PermissionAlreadyExistsException>(CreatePermissionOperationDeserializer(), "PermissionAlreadyExistsException")
    }

    @Test
    fun createPermissionVersion() {
        // This nested permission carries a "permission" policy string and an enum status, unlike
        // the summary decoded in createPermission.
        val response = deserialize(
            CreatePermissionVersionOperationDeserializer(), 200,
            """{"clientToken":"t3","permission":{"arn":"arn:p1","defaultVersion":false,"isResourceTypeDefault":true,
               "lastUpdatedTime":1700000000.5,"permission":"{\"Effect\":\"Allow\"}","permissionType":"AWS_MANAGED",
               "featureSet":"CREATED_FROM_POLICY","status":"DELETING","tags":[{"key":"k","value":"v"}],"version":"2"}}""",
        )
        assertEquals("t3", response.clientToken)
        val permission = response.permission!!
        assertEquals(false, permission.defaultVersion)
        assertEquals(true, permission.isResourceTypeDefault)
        // The fractional timestamp 1700000000.5 adds 500 milliseconds to the whole second
        // 1700000000.
        assertEquals(instant(1700000000).value.plusMillis(500), permission.lastUpdatedTime!!.value)
        // The escaped quotes inside the JSON string decode to a raw policy document string.
        assertEquals("""{"Effect":"Allow"}""", permission.permission)
        assertEquals(PermissionType.AwsManaged, permission.permissionType)
        // "AWS_MANAGED" maps to AwsManaged, "CREATED_FROM_POLICY" to CreatedFromPolicy, and
        // "DELETING" to PermissionStatus.Deleting.
        assertEquals(PermissionFeatureSet.CreatedFromPolicy, permission.featureSet)
        assertEquals(PermissionStatus.Deleting, permission.status)
        assertEquals(listOf(Tag { key = "k"; value = "v" }), permission.tags)
        assertError<PermissionVersionsLimitExceededException>(CreatePermissionVersionOperationDeserializer(), "PermissionVersionsLimitExceededException")
    }

    @Test
    fun getResourceShares() {
        val request = GetResourceSharesRequest {
            maxResults = 10
            // OtherAccounts is written with its wire value "OTHER-ACCOUNTS", which uses a hyphen
            // rather than the constant's name.
            resourceOwner = ResourceOwner.OtherAccounts
            resourceShareArns = listOf("arn:a", "arn:b")
            resourceShareStatus = ResourceShareStatus.Active
            // A list of structs is written as an array of objects, each holding its own string
            // array.
            tagFilters = listOf(TagFilter { tagKey = "env"; tagValues = listOf("dev", "prod") })
        }
        // The ARN list becomes a JSON array of strings and the status becomes "ACTIVE".
        assertRequest(
            "/getresourceshares",
            """{"maxResults":10,"resourceOwner":"OTHER-ACCOUNTS","resourceShareArns":["arn:a","arn:b"],""" +
                """"resourceShareStatus":"ACTIVE","tagFilters":[{"tagKey":"env","tagValues":["dev","prod"]}]}""",
            GetResourceSharesOperationSerializer().serialize(context, request),
        )
        // lastUpdatedTime comes after tags and the nested configuration, yet is still read, and
        // the second share holds only name.
        val response = deserialize(
            GetResourceSharesOperationDeserializer(), 200,
            """{"nextToken":"n1","resourceShares":[{"allowExternalPrincipals":true,"creationTime":1,"featureSet":"STANDARD",
               "name":"s1","owningAccountId":"111","resourceShareArn":"arn:a","status":"ACTIVE","statusMessage":"ok",
               "resourceShareConfiguration":{"retainSharingOnAccountLeaveOrganization":true},"tags":[{"key":"k","value":"v"}],
               "lastUpdatedTime":2},{"name":"s2"}]}""",
        )
        assertEquals("n1", response.nextToken)
        val shares = response.resourceShares!!
        // Both shares decode and keep their array order, s1 then s2.
        assertEquals(listOf("s1", "s2"), shares.map { it.name })
        val share = shares[0]
        assertEquals(true, share.allowExternalPrincipals)
        // Whole epoch seconds 1 and 2 become the creation and last-updated instants.
        assertEquals(instant(1), share.creationTime)
        assertEquals(instant(2), share.lastUpdatedTime)
        assertEquals(ResourceShareFeatureSet.Standard, share.featureSet)
        assertEquals("111", share.owningAccountId)
        assertEquals("arn:a", share.resourceShareArn)
        assertEquals(ResourceShareStatus.Active, share.status)
        assertEquals("ok", share.statusMessage)
        // The nested configuration object is decoded into its own struct inside the share.
        assertEquals(true, share.resourceShareConfiguration?.retainSharingOnAccountLeaveOrganization)
        assertEquals(listOf(Tag { key = "k"; value = "v" }), share.tags)
        assertError<InvalidNextTokenException>(GetResourceSharesOperationDeserializer(), "InvalidNextTokenException")
    }

    @Test
    fun listResourceSharePermissions() {
        // maxResults is written as a number, and nextToken and the ARN pass through as strings.
        val request = ListResourceSharePermissionsRequest { maxResults = 50; nextToken = "n0"; resourceShareArn = "arn:s" }
        assertRequest(
            "/listresourcesharepermissions",
            """{"maxResults":50,"nextToken":"n0","resourceShareArn":"arn:s"}""",
            ListResourceSharePermissionsOperationSerializer().serialize(context, request),
        )
        val response = deserialize(
            ListResourceSharePermissionsOperationDeserializer(), 200,
            """{"nextToken":"n1","permissions":[{"arn":"arn:p1","defaultVersion":true},{"arn":"arn:p2","name":"two"}]}""",
        )
        assertEquals("n1", response.nextToken)
        assertEquals(listOf("arn:p1", "arn:p2"), response.permissions!!.map { it.arn })
        // defaultVersion true appears only on the first element; the second carries name instead.
        assertEquals(true, response.permissions!![0].defaultVersion)
        assertEquals("two", response.permissions!![1].name)
        assertError<OperationNotPermittedException>(ListResourceSharePermissionsOperationDeserializer(), "OperationNotPermittedException")
    }

    @Test
    fun listResourceTypes() {
        // The second resource type omits resourceType yet still decodes, with its region scope
        // mapped to Regional.
        val response = deserialize(
            ListResourceTypesOperationDeserializer(), 200,
            """{"nextToken":"n2","resourceTypes":[{"resourceRegionScope":"GLOBAL","resourceType":"route53profiles:Profile",
               "serviceName":"route53profiles"},{"resourceRegionScope":"REGIONAL","serviceName":"ec2"}]}""",
        )
        assertEquals("n2", response.nextToken)
        val types = response.resourceTypes!!
        assertEquals(ResourceRegionScope.Global, types[0].resourceRegionScope)
        assertEquals("route53profiles:Profile", types[0].resourceType)
        assertEquals("route53profiles", types[0].serviceName)
        assertEquals(ResourceRegionScope.Regional, types[1].resourceRegionScope)
        assertError<InvalidNextTokenException>(ListResourceTypesOperationDeserializer(), "InvalidNextTokenException")
    }

    @Test
    fun rejectResourceShareInvitation() {
        val request = RejectResourceShareInvitationRequest { clientToken = "c"; resourceShareInvitationArn = "arn:inv" }
        assertRequest(
            "/rejectresourceshareinvitation",
            """{"clientToken":"c","resourceShareInvitationArn":"arn:inv"}""",
            RejectResourceShareInvitationOperationSerializer().serialize(context, request),
        )
        // A list of association objects nests inside the invitation object, two levels below the
        // response root.
        val response = deserialize(
            RejectResourceShareInvitationOperationDeserializer(), 200,
            """{"clientToken":"c","resourceShareInvitation":{"invitationTimestamp":5,"receiverAccountId":"222",
               "receiverArn":"arn:r","resourceShareArn":"arn:s","resourceShareInvitationArn":"arn:inv","resourceShareName":"s",
               "senderAccountId":"111","status":"REJECTED","resourceShareAssociations":[{"associatedEntity":"222",
               "associationType":"PRINCIPAL","status":"DISASSOCIATED","external":false}]}}""",
        )
        assertEquals("c", response.clientToken)
        val invitation = response.resourceShareInvitation!!
        // invitationTimestamp 5 is read as epoch seconds.
        assertEquals(instant(5), invitation.invitationTimestamp)
        assertEquals("222", invitation.receiverAccountId)
        assertEquals("arn:r", invitation.receiverArn)
        assertEquals("arn:s", invitation.resourceShareArn)
        assertEquals("arn:inv", invitation.resourceShareInvitationArn)
        assertEquals("s", invitation.resourceShareName)
        assertEquals("111", invitation.senderAccountId)
        // Three enums decode here: the invitation's REJECTED, and the association's PRINCIPAL type
        // and DISASSOCIATED status.
        assertEquals(ResourceShareInvitationStatus.Rejected, invitation.status)
        // single() also checks that the association list holds exactly one element.
        val association = invitation.resourceShareAssociations!!.single()
        assertEquals("222", association.associatedEntity)
        assertEquals(ResourceShareAssociationType.Principal, association.associationType)
        assertEquals(ResourceShareAssociationStatus.Disassociated, association.status)
        assertEquals(false, association.external)
        assertError<ResourceShareInvitationExpiredException>(RejectResourceShareInvitationOperationDeserializer(), "ResourceShareInvitationExpiredException")
    }

    @Test
    fun replacePermissionAssociations() {
        val response = deserialize(
            ReplacePermissionAssociationsOperationDeserializer(), 200,
            """{"clientToken":"t8","replacePermissionAssociationsWork":{"id":"w1","creationTime":3,"lastUpdatedTime":4,
               "fromPermissionArn":"arn:from","fromPermissionVersion":"1","toPermissionArn":"arn:to","toPermissionVersion":"2",
               "status":"IN_PROGRESS","statusMessage":"working"}}""",
        )
        assertEquals("t8", response.clientToken)
        val work = response.replacePermissionAssociationsWork!!
        assertEquals("w1", work.id)
        assertEquals(instant(3), work.creationTime)
        assertEquals(instant(4), work.lastUpdatedTime)
        // Comparing the four values as one list checks them all in a single assertion.
        assertEquals(listOf("arn:from", "1", "arn:to", "2"), listOf(work.fromPermissionArn, work.fromPermissionVersion, work.toPermissionArn, work.toPermissionVersion))
        // IN_PROGRESS maps to InProgress, with the underscore dropped in the constant name.
        assertEquals(ReplacePermissionAssociationsWorkStatus.InProgress, work.status)
        assertEquals("working", work.statusMessage)
        assertError<IdempotentParameterMismatchException>(ReplacePermissionAssociationsOperationDeserializer(), "IdempotentParameterMismatchException")
    }

    @Test
    fun untagResource() {
        // tagKeys is a plain string list written as a JSON array.
        val request = UntagResourceRequest { resourceShareArn = "arn:s"; tagKeys = listOf("env", "team") }
        assertRequest(
            "/untagresource",
            """{"resourceShareArn":"arn:s","tagKeys":["env","team"]}""",
            UntagResourceOperationSerializer().serialize(context, request),
        )
        // An empty success body decodes, because the response has no members to read.
        deserialize(UntagResourceOperationDeserializer(), 200, "")
        // MalformedArnException is among the codes that the untag error path maps to a typed
        // exception.
        assertError<MalformedArnException>(UntagResourceOperationDeserializer(), "MalformedArnException")
    }

    @Test
    fun updateResourceShare() {
        // allowExternalPrincipals set to false still appears in the expected body, so a false
        // value is not treated as absent.
        val request = UpdateResourceShareRequest { allowExternalPrincipals = false; clientToken = "c"; name = "new"; resourceShareArn = "arn:s" }
        assertRequest(
            "/updateresourceshare",
            """{"allowExternalPrincipals":false,"clientToken":"c","name":"new","resourceShareArn":"arn:s"}""",
            UpdateResourceShareOperationSerializer().serialize(context, request),
        )
        val response = deserialize(
            UpdateResourceShareOperationDeserializer(), 200,
            """{"clientToken":"c","resourceShare":{"name":"new","allowExternalPrincipals":false,"status":"PENDING"}}""",
        )
        assertEquals("c", response.clientToken)
        assertEquals("new", response.resourceShare?.name)
        assertEquals(false, response.resourceShare?.allowExternalPrincipals)
        // The status wire value "PENDING" maps to ResourceShareStatus.Pending.
        assertEquals(ResourceShareStatus.Pending, response.resourceShare?.status)
        assertError<MissingRequiredParameterException>(UpdateResourceShareOperationDeserializer(), "MissingRequiredParameterException")
    }
}
