/*
 * Serializable question settings; options default to empty, and required defaults to true.
 */
package dev.garvanex.flowkit.contracts.models

import kotlinx.serialization.Serializable

@Serializable
data class QuestionConfig(
    val type: QuestionType,
    val options: List<AnswerOption> = emptyList(),
    val required: Boolean = true,
)
