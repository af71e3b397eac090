package unnamed

import java.io.Serializable

/** A person the passenger keeps for emergencies (the server's id once stored). */
class EmergencyContact(var id: String? = null, var name: String? = null, var phone: String? = null) : Serializable
