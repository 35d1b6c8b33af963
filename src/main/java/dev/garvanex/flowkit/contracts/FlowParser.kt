/*
 * Converts FlowDefinition objects to and from JSON through one shared Json configuration, so
 * decoding and encoding use the same settings.
 */
package dev.garvanex.flowkit.contracts

import dev.garvanex.flowkit.contracts.models.FlowDefinition
import kotlinx.serialization.json.Json

object FlowParser {
    val json = Json {
        // Keys in the input that FlowDefinition does not declare are skipped instead of failing
        // the decode.
        ignoreUnknownKeys = true
        encodeDefaults = false // Default values are left out of the output
        prettyPrint = false
    }

    fun fromJson(jsonString: String): FlowDefinition {
        return json.decodeFromString<FlowDefinition>(jsonString)
    }

    fun toJson(definition: FlowDefinition): String {
        return json.encodeToString(FlowDefinition.serializer(), definition)
    }
}
