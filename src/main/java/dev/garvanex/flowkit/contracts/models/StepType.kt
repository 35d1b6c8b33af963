/*
 * Serializable step kinds, which encode and decode by their lowercase @SerialName strings instead
 * of their constant names.
 */
package dev.garvanex.flowkit.contracts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StepType {
    @SerialName("question") QUESTION,
    @SerialName("info") INFO,
    @SerialName("result") RESULT,
}
