/*
 * Maps an integer code to the OSCAMRMediaType whose type field matches it. The holder class cannot
 * be instantiated.
 */
package app.plugin

import com.ixtazo.plugins.camera.model.OSCAMRMediaType

class MediaTypeResolver private constructor() {

    companion object {

        /**
         * first throws NoSuchElementException when no entry has the given type.
         */
        fun findByType(type: Int): OSCAMRMediaType =
            OSCAMRMediaType.values().first { it.type == type }
    }
}
