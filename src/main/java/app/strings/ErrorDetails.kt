package app.strings

/** An error's details as text: [prefix], then the error's code and its message, e.g. "1-0: List is empty.". */
fun getErrorPresentableDetails(prefix: StringBuilder, error: Int, message: String?): String =
    prefix.append(error).append(": ").append(message).toString()
