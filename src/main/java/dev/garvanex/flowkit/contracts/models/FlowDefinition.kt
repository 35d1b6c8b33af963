/*
 * Serializable description of a flow: identity, version, name, its ordered steps, and the id of
 * its first step.
 */
package dev.garvanex.flowkit.contracts.models

import kotlinx.serialization.Serializable

@Serializable
data class FlowDefinition(
    val id: String,
    val version: String,
    val name: String,
    val firstStepId: String,
    val steps: List<FlowStep>
)
