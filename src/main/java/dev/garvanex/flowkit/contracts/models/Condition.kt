/*
 * Serializable pair linking an answer id to a next step id.
 */
package dev.garvanex.flowkit.contracts.models

import kotlinx.serialization.Serializable

@Serializable
data class Condition(
    val answerId: String,
    val nextStepId: String
)
