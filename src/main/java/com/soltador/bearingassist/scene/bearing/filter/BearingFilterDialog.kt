package com.soltador.bearingassist.scene.bearing.filter

import mu.KotlinLogging

/**
 * File-level logger shared by every class in this package.
 */
internal val logger = KotlinLogging.logger {}
