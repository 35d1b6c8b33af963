/*
 * Position of the current step within a flow.
 */
package dev.garvanex.flowkit.contracts.state

data class FlowProgress(val currentIndex: Int, val totalSteps: Int) {
    /**
     * Zero steps gives 0f and avoids dividing by zero; index 3 of 4 gives 0.75.
     */
    val fraction: Float get() = if (totalSteps == 0) 0f else currentIndex.toFloat() / totalSteps
}
