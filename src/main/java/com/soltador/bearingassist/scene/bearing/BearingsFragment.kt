package com.soltador.bearingassist.scene.bearing

import mu.KotlinLogging

/**
 * A file-level logger whose name KotlinLogging derives from the enclosing file.
 */
private val logger = KotlinLogging.logger {}
