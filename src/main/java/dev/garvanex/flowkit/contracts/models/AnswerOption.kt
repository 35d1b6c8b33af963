/*
 * Serializable answer choice; score defaults to zero and nextStepId to null.
 */
package dev.garvanex.flowkit.contracts.models

import kotlinx.serialization.Serializable

@Serializable
data class AnswerOption(
    val id: String,
    val label: String, // Display text
    val score: Int = 0,
    val nextStepId: String? = null
)
