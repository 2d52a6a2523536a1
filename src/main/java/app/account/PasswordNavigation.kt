package app.account

/** Account flow step asking for the password of [email] (the sheet's Password route, its arguments). */
data class PasswordNavigation(val isRegistering: Boolean, val email: String) {

    /**
     * The printed name is Password instead of the class name.
     */
    override fun toString(): String = "Password(isRegistering=$isRegistering, email=$email)"
}
