/*
 * Runs a flow definition one step at a time and publishes each stage on a StateFlow, showing the
 * first step from init. Answers, timeouts, goBack and cancel take effect only while a step is
 * ready. Leaving a step records any question answers and picks the next step. When no step is
 * left, the scores of the chosen options are summed into a Completed result.
 */
package dev.garvanex.flowkit.contracts.session

import dev.garvanex.flowkit.contracts.models.*
import dev.garvanex.flowkit.contracts.state.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

class DefaultFlowSession(private val definition: FlowDefinition, private val scope: CoroutineScope) : FlowSession {
    private val mutableState = MutableStateFlow<FlowState>(FlowState.Loading)
    override val state = mutableState.asStateFlow()
    private val ready get() = mutableState.value as? FlowState.StepReady
    // Ids of the steps shown, in order, so goBack can return to the previous one; it never shrinks
    // below the first step.
    private val path = mutableListOf(definition.firstStepId)
    private val answers = mutableMapOf<String, List<String>>()
    private var timer: Job? = null

    init {
        show(definition.firstStepId)
    }

    override fun submitAnswer(answerIds: List<String>) = leave(answerIds, timedOut = false)

    override fun goBack() {
        if (ready == null || path.size < 2) return
        timer?.cancel()
        path.removeAt(path.lastIndex)
        // Pops the current step, then shows the previous one prefilled with its earlier answers,
        // removing them so they count only if given again.
        show(path.last(), answers.remove(path.last()).orEmpty())
    }

    override fun cancel() {
        if (ready == null) return
        timer?.cancel()
        mutableState.value = FlowState.Error("Flow cancelled")
    }

    private fun leave(answerIds: List<String>, timedOut: Boolean) {
        val step = ready?.step ?: return
        val isQuestion = step.type == StepType.QUESTION
        // An empty answer to a required question is ignored and the step stays, but a timeout
        // leaves with no answer.
        if (isQuestion && !timedOut && answerIds.isEmpty() && step.question?.required == true) return
        timer?.cancel()
        if (isQuestion) answers[step.id] = answerIds
        // A condition matching any answer wins, else the first chosen option that has its own
        // nextStepId, else the step's default; null ends the flow.
        val next = step.conditions.firstOrNull { it.answerId in answerIds }?.nextStepId
            ?: answerIds.firstNotNullOfOrNull { id -> step.question?.options?.find { it.id == id }?.nextStepId }
            ?: step.nextStepId
        next?.let { path += it; return show(it) }
        val totalScore = definition.steps.sumOf { s ->
            s.question?.options.orEmpty().filter { it.id in answers[s.id].orEmpty() }.sumOf { it.score }
        }
        mutableState.value = FlowState.Completed(FlowResult(definition.id, totalScore, answers, System.currentTimeMillis()))
    }

    private fun show(stepId: String, currentAnswers: List<String> = emptyList()) {
        val index = definition.steps.indexOfFirst { it.id == stepId }
        val step = definition.steps.getOrNull(index) ?: return run { mutableState.value = FlowState.Error("No step with id $stepId") }
        val ready = FlowState.StepReady(step, FlowProgress(index, definition.steps.size), currentAnswers, step.timerSeconds)
        mutableState.value = ready
        val seconds = step.timerSeconds ?: return
        timer = scope.launch {
            // With timerSeconds 15, the state shows 15, then 14 down to 0 a second apart, and
            // after 15 seconds the step is left with no answer.
            for (left in seconds - 1 downTo 0) {
                delay(1000)
                mutableState.value = ready.copy(remainingSeconds = left)
            }
            leave(emptyList(), timedOut = true)
        }
    }
}
