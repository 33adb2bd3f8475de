/*
 * Declares an empty class whose private constructor prevents any instance.
 */
package app.plugin

class DefaultCtorHolder private constructor()
