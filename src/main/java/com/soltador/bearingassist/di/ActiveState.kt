package com.soltador.bearingassist.di

/**
 * Which UI framework the screen in front runs on: Compose or the default (views) one.
 */
class ActiveState {

    enum class ActiveFramework {
        COMPOSE, DEFAULT
    }

    /**
     * Starts as DEFAULT until a screen switches it.
     */
    private var activeFramework = ActiveFramework.DEFAULT

    fun getActiveFramework(): ActiveFramework = activeFramework

    fun setActiveFramework(framework: ActiveFramework) {
        activeFramework = framework
    }
}
