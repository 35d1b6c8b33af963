/*
 * States a session publishes: loading, a step awaiting answers, a completed result, or an error
 * message.
 */
package dev.garvanex.flowkit.contracts.state

import dev.garvanex.flowkit.contracts.models.FlowStep

sealed class FlowState {
    data object Loading : FlowState()

    /**
     * Answers default to an empty list and remaining seconds to null.
     */
    data class StepReady(
        val step: FlowStep,
        val progress: FlowProgress,
        val currentAnswers: List<String> = emptyList(),
        val remainingSeconds: Int? = null,
    ) : FlowState()

    data class Completed(val result: FlowResult) : FlowState()

    data class Error(val message: String) : FlowState()
}
