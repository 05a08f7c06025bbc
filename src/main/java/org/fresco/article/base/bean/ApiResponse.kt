/*
 * Wrapper for a response whose payload sits under a data field.
 */
package org.fresco.article.base.bean

data class ApiResponse<T>(val data: T)
