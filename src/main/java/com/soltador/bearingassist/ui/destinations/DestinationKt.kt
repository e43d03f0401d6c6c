package com.soltador.bearingassist.ui.destinations

// Shorthand for a destination of any argument type
typealias Destination = TypedDestination<*>
