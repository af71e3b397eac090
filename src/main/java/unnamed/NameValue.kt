package unnamed

/** ui's ValueElement under a renamed name: one named value of an inspected element. */
data class NameValue(val name: String, val value: Any?)
