/*
 * Keeps the passenger's pending feedback, its type and a sent flag under three keys of the given
 * database, written with put and read with obj and str.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase

/** The passenger's pending feedback, its type and whether it was sent. */
object FeedbackStore {
    fun setFeedback(db: SQLiteDatabase, feedback: Feedback?) = db.put("feedback", feedback)
    fun getFeedback(db: SQLiteDatabase): Feedback? = db.obj("feedback")
    /**
     * Tests the raw stored text rather than decoding it into a Feedback.
     */
    fun hasFeedback(db: SQLiteDatabase) = db.str("feedback") != null
    fun setFeedbackType(db: SQLiteDatabase, type: Int) = db.put("feedbackType", type)
    fun setFeedbackSent(db: SQLiteDatabase, sent: Boolean) = db.put("feedbackSent", sent)

    fun clearFeedback(db: SQLiteDatabase) {
        // Stores null under all three keys, so the type and sent flag go with the feedback.
        for (name in arrayOf("feedback", "feedbackType", "feedbackSent")) db.put(name, null)
    }
}
