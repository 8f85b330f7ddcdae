/*
 * Lists the possible responses to a question: SKIP, or one of five satisfaction levels.
 */
package com.peldavel.core.feed.model.vo

enum class Reaction {
    SKIP,
    VERY_DISSATISFIED,
    DISSATISFIED,
    OK,
    SATISFIED,
    VERY_SATISFIED
}
