/*
 * Holds one flow step as immutable data: its kind, texts, optional question, conditions, next-step
 * id and timer.
 */
package dev.garvanex.flowkit.contracts.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and fields with defaults may be absent from
 * decoded input.
 */
@Serializable
data class FlowStep(
    val id: String,
    val type: StepType,
    val title: String,
    val description: String? = null,
    val question: QuestionConfig? = null,
    val conditions: List<Condition> = emptyList(),
    val nextStepId: String? = null,
    val timerSeconds: Int? = null
)
