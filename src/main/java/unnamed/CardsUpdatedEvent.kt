package unnamed

/** Posted on the bus when the passenger's cards changed (added, deleted, a new default). */
class CardsUpdatedEvent
