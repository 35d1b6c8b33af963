/*
 * Drives DefaultFlowSession over the sample quiz with the same line commands as the console,
 * checking branching, scores, going back, timers and a missing first step.
 */
package dev.garvanex.flowkit.contracts

import dev.garvanex.flowkit.contracts.session.DefaultFlowSession
import dev.garvanex.flowkit.contracts.state.*
import dev.garvanex.flowkit.example.enter
import java.io.File
import kotlinx.coroutines.test.*
import kotlin.test.*

class DefaultFlowSessionTest {
    private val quiz = FlowParser.fromJson(File("examples/quiz.json").readText())

    // Sessions run in backgroundScope, so their step timers stop when each test ends.
    private fun TestScope.play(vararg lines: String) = DefaultFlowSession(quiz, backgroundScope).apply { lines.forEach(::enter) }
    private val DefaultFlowSession.ready get() = state.value as FlowState.StepReady
    private val DefaultFlowSession.result get() = (state.value as FlowState.Completed).result

    @Test
    fun `runs the sample along a condition branch, past an empty required answer`() = runTest {
        // The second empty line hits a required question and is ignored, so kotlin then leads to
        // the step at index 2 of 5.
        assertEquals(FlowProgress(2, 5), play("", "", "kotlin").ready.progress)
        val result = play("", "kotlin", "maven,vim", "four", "").result
        assertEquals(5, result.totalScore)
        assertEquals("{lang=[kotlin], tools=[maven, vim], quick=[four]}", "${result.answers}")
    }

    @Test
    fun `goBack restores the answers given and drops them`() = runTest {
        // At the first step goBack does nothing, since the path holds a single id.
        assertEquals("intro", play("back").ready.step.id)
        assertEquals(listOf("kotlin"), play("", "kotlin", "back").ready.currentAnswers)
        // Backing out of tools and lang drops both stored answers, so only the new answer for lang
        // remains.
        assertEquals("{lang=[swift]}", "${play("", "kotlin", "maven", "back", "back", "swift", "").result.answers}")
    }

    @Test
    fun `a timed step counts down and leaves, unless cancelled`() = runTest {
        val session = play("", "kotlin", "maven")
        val cancelled = play("", "kotlin", "maven", "cancel")
        // A 15-second step shows 1 second left after 14 ticks; the next tick times it out with an
        // empty answer.
        advanceTimeBy(14_001)
        assertEquals(1, session.ready.remainingSeconds)
        advanceTimeBy(1_000)
        assertEquals(emptyList(), session.apply { enter("") }.result.answers["quick"])
        // Once cancelled, the session ignores further answers.
        assertEquals(FlowState.Error("Flow cancelled"), cancelled.apply { enter("four") }.state.value)
    }

    @Test
    fun `a step id that names no step is an error`() = runTest {
        assertEquals(FlowState.Error("No step with id nowhere"), DefaultFlowSession(quiz.copy(firstStepId = "nowhere"), backgroundScope).state.value)
    }
}
