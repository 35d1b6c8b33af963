/*
 * Parses a one-step flow with FlowParser. An unknown key is ignored, and fields left out read as
 * zero, null and true. Writing returns the text without the unknown key. Broken or incomplete JSON
 * throws.
 */
package dev.garvanex.flowkit.contracts

import dev.garvanex.flowkit.contracts.models.*
import kotlin.test.*

class FlowParserTest {
    @Test
    fun `reads names, defaults and unknown keys, writes defaults out and rejects bad json`() {
        val json = """{"id":"f","version":"1","name":"F","firstStepId":"q","steps":[{"id":"q","type":"question",""" +
            """"title":"Q","question":{"type":"multi_choice","options":[{"id":"a","label":"A"}]}}]}"""
        val flow = FlowParser.fromJson(json.replace("\"name\"", "\"x\":1,\"name\""))
        assertEquals(QuestionConfig(QuestionType.MULTI_CHOICE, listOf(AnswerOption("a", "A", 0, null)), true), flow.steps[0].question)
        assertEquals(json, FlowParser.toJson(flow))
        assertFails { FlowParser.fromJson("{") }
        // Dropping the name field makes parsing fail.
        assertFails { FlowParser.fromJson(json.replace("\"name\":\"F\",", "")) }
    }
}
