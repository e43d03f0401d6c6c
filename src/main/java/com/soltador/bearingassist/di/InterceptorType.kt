/*
 * Selects which backend an AuthInterceptor instance is configured for.
 */
package com.soltador.bearingassist.di

enum class InterceptorType {
    USER, ENLIGHT, DESCRIPTION, BEARING, INSTRUCTIONS
}
