package unnamed

import java.io.Serializable

/** A card list's zone and where its new cards go, kept in its arguments and saved state. */
class IntentAddCardModel(private val addCard: PaymentMethods.AddCardOption?, val isCrossZone: Boolean) : Serializable {
    fun getAddCard() = addCard
}

/** What AddCardActivity adds: a card for the cross zone or the local one. */
class CardData(val isCrossZone: Boolean = false) : Serializable

object CardMapper {
    fun toCards(methods: PaymentMethods): List<PaymentMethod> = methods.credits.orEmpty()
}

object Dialogs {
    fun dismissProgress() = ViewUtils.hideLoading()
}
