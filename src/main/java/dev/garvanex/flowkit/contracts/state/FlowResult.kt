/*
 * Outcome record of a finished flow, with its score, answer lists and completion time.
 */
package dev.garvanex.flowkit.contracts.state

data class FlowResult(
    val flowId: String,
    val totalScore: Int,
    val answers: Map<String, List<String>>,
    val completedAt: Long,
)
