package unnamed

enum class PasswordStrength { WEAK, FAIR, STRONG }

object FloatValueFactory {
    /**
     * WEAK when the passphrase uses fewer than 6 distinct characters or only one kind of character
     * (letters, digits or symbols); STRONG when it uses all three kinds.
     */
    @JvmStatic
    fun strengthOf(password: Password): PasswordStrength {
        val chars = password.chars
        val kinds = listOf(chars.any { it.isLetter() }, chars.any { it.isDigit() }, chars.any { !it.isLetterOrDigit() }).count { it }
        return when {
            chars.distinct().size < 6 || kinds < 2 -> PasswordStrength.WEAK
            kinds == 3 -> PasswordStrength.STRONG
            else -> PasswordStrength.FAIR
        }
    }
}
