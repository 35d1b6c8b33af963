/*
 * Plays the flow from the JSON file named by the first argument on the console, one input line per
 * step, until the session stops offering a step.
 */
package dev.garvanex.flowkit.example

import dev.garvanex.flowkit.contracts.FlowParser
import dev.garvanex.flowkit.contracts.session.DefaultFlowSession
import dev.garvanex.flowkit.contracts.state.FlowState
import java.io.File
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first

fun main(args: Array<String>) = runBlocking {
    val session = DefaultFlowSession(FlowParser.fromJson(File(args[0]).readText()), this)
    // Unconfined prints every state as it is set.
    launch(Dispatchers.Unconfined) { session.state.first { println(it); it !is FlowState.StepReady } }
    while (session.state.value is FlowState.StepReady) {
        // End of input cancels the flow.
        session.enter(withContext(Dispatchers.IO) { readlnOrNull() } ?: "cancel")
    }
}

/**
 * "back" and "cancel" are commands; anything else is comma-separated answer ids with blanks
 * dropped, so an empty line submits no answer.
 */
fun DefaultFlowSession.enter(line: String) = when (line.trim()) {
    "back" -> goBack()
    "cancel" -> cancel()
    else -> submitAnswer(line.split(",").map(String::trim).filter(String::isNotEmpty))
}
