/*
 * Groups integer codes as compile-time constants in a companion object.
 */
package app.plugin

class PluginConstants {
    companion object {
        const val RequestCode = 1
        const val SuccessCode = 200
        const val ResultCodeLimit = 27
    }
}
