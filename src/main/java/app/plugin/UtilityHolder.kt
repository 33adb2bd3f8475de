/*
 * Declares an empty class whose private constructor prevents any instance.
 */
package app.plugin

class UtilityHolder private constructor()
