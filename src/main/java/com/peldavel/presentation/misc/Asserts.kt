package com.peldavel.presentation.misc

/**
 * выдать исключение, если попытаться задать `state` в моменте,
 * когда происходит инициалицзация [ViewModel]'и (вызывается внутри `init {}` тела)
 */
internal inline fun ensureDidNotMutateStateInsideInitializer(before: Any, after: Any) = require(before === after) {
    "Next state has modified internal context's state inside `init {}` clause, before=$before, after=$after"
}
