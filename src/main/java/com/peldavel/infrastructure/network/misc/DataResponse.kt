package com.peldavel.infrastructure.network.misc

/**
 * The {"data": ...} envelope of every response body; read and written by DataResponseParser.
 */
class DataResponse<T>(val data: T)
