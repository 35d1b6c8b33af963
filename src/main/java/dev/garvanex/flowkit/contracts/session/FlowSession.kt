/*
 * Session contract: callers watch state and submit answers, go back or cancel.
 */
package dev.garvanex.flowkit.contracts.session

import dev.garvanex.flowkit.contracts.state.FlowState
import kotlinx.coroutines.flow.StateFlow

interface FlowSession {
    val state: StateFlow<FlowState>

    fun submitAnswer(answerIds: List<String>)
    /**
     * Sends a single answer as a one-item list.
     */
    fun submitAnswer(answerId: String) = submitAnswer(listOf(answerId))
    fun goBack()
    fun cancel()
}
