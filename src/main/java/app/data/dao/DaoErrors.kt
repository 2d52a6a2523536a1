package app.data.dao

/** Why a stored row could not be written: the repositories' update errors. */
sealed class DaoError(val id: String, cause: Throwable?) : Exception(cause)

/** The row could not be written (the database refused the update). */
class ConflictError(id: String, cause: Throwable?) : DaoError(id, cause)

/** No stored row has the id. */
class MissingRecordError(id: String) : DaoError(id, null)
