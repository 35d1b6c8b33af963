/*
 * Serializable question kinds: @SerialName makes each one encode and decode as its lowercase
 * snake_case string, not its constant name.
 */
package dev.garvanex.flowkit.contracts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class QuestionType {
    @SerialName("single_choice") SINGLE_CHOICE,
    @SerialName("multi_choice") MULTI_CHOICE,
    @SerialName("text_input") TEXT_INPUT,
    @SerialName("scale") SCALE,
}
