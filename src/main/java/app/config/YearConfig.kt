/*
 * Returns the G3 year as a string, read on each call so it follows GradeLevel.
 */
package app.config

/**
 * The exam year the school data is read for: the year of the current senior class (GradeLevel.G3).
 */
object YearConfig {
    @JvmStatic
    fun currentYear(): String = GradeLevel.G3.year.toString()
}
