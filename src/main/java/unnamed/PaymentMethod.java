/*
 * Holds one payment method (a card, cash, a wallet or a billing option) as a serializable record
 * that Gson can fill, plus a single static factory, Companion, that builds, filters, labels and
 * exports such records. The factory's create methods set a type code from the constants below,
 * together with fixed card type, gateway and local token strings. equals then treats two methods
 * as the same when their local token matches (or their cross token, for a cross-zone method), or
 * failing that their id. getDisplayName and bindToTextView turn a method into a localized label
 * and an icon on a TextView. fillBookingRequest copies the fields each type needs onto a Booking
 * and translates the type through the shared cardMapping table.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.qupworld.plush.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentMethod implements Serializable {

    /**
     * Type codes kept in the type field. Values 8 to 15, 18, 19, 22 and 24 have no constant here,
     * and getDisplayName sends any type without its own branch to the card type fallback at its
     * end.
     */
    public static final int CASH = 2;
    public static final int CORPORATE = 1;
    public static final int PERSONAL = 0;
    public static final int FLEET_CARD = 4;
    public static final int DIRECT_BILLING = 3;
    public static final int PRE_PAID = 5;
    public static final int WALLET = 6;
    public static final int TNG_WALLET = 7;
    public static final int CASH_BY_SENDER = 16;
    public static final int CASH_BY_RECIPIENT = 17;
    public static final int VIPPS = 20;
    public static final int EXTERNAL_WALLET = 21;

    public static final int GOOGLE_PAY = 23;

    public static final int EASY_PAISA = 25;

    public static final int JAZZ_CASH = 26;

    /**
     * Codes for the action field, a separate code space from type: ACTION_ADD and PERSONAL are
     * both 0, and ACTION_UPDATE and CORPORATE are both 1.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_UPDATE = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_DEFAULT = 3;
    public static final int ACTION_CANCEL = -1;

    private boolean isDefault;
    private boolean isSupportMethod;
    /**
     * An int field defaults to 0, so a method built with the no-argument constructor and never
     * given a type counts as PERSONAL in every switch below.
     */
    private int type;

    private String gateway;
    private String bankName;
    /**
     * Gson reads and writes this field under the JSON key "_id". equals falls back to it when the
     * matching token is empty or differs.
     */
    @SerializedName("_id")
    private String id;
    private String cvv;

    private String cardHolder;
    private String cardMask;
    private String expiredDate;
    private String cardType;
    private String street;
    private String city;
    private String localFleetId;
    private String state;
    private String zipCode;
    private String country;
    /**
     * Only one half of the cross-zone test: isCrossZone() also returns true whenever crossToken is
     * non-empty, even if this flag is false.
     */
    private boolean isCrossZone;
    private String crossToken;
    /**
     * Factory-built methods put a fixed string per kind here, for example "cash" or "fleetCard",
     * so two separately built methods of that kind compare equal.
     */
    private String localToken;
    private String channelId;

    private String clientId;
    private String chargeCode;

    /**
     * A URL or name handed to ViewUtils.applyIcon in bindToTextView, and copied to the booking's
     * icon URL for external wallet, EasyPaisa and JazzCash methods.
     */
    private String logo;
    private String parameter;
    private String privateKeys;
    private String postalCode;
    private String qrcodeImageUrl;

    private boolean isNewBooking;
    /**
     * Defaults to 0, which is ACTION_ADD, until setAction is called.
     */
    private int action;

    /**
     * Rejects a null mask by throwing before any field is set. Every other field keeps its
     * default, so the type is 0 (PERSONAL).
     */
    public PaymentMethod(String cardMask) {
        Intrinsics.checkNotNullParameter(cardMask, "cardMask");
        this.cardMask = cardMask;
    }

    public PaymentMethod() {
        //empty
    }

    @Override
    public boolean equals(Object obj) {
        // An object of any other class, or null, is never equal. For a PaymentMethod the result
        // starts true and is cleared only when both the token test and the id test fail.
        if (obj instanceof PaymentMethod) {
            boolean isEquals = true;
            // The branch depends on this object's isCrossZone() alone: the other object's token of
            // the same kind is compared, whatever that object's own zone state is.
            if (!isCrossZone()) {
                // An empty or differing local token is not decisive, because the id is tried next.
                // Two methods from createTnG have null local tokens but the same id "TnG", so they
                // are equal. createCash against createPaxWallet gives "cash" against "PaxWallet",
                // both ids are null, and the result is false.
                if (TextUtils.isEmpty(localToken) || !localToken.equals(((PaymentMethod) obj).localToken))
                {
                    if (TextUtils.isEmpty(id) || !id.equals(((PaymentMethod) obj).id)) {
                        isEquals = false;
                    }
                }
            } else {
                // Same two-step test as above, with the cross token in place of the local token.
                if (TextUtils.isEmpty(crossToken) || !crossToken.equals(((PaymentMethod) obj).crossToken))
                {
                    if (TextUtils.isEmpty(id) || !id.equals(((PaymentMethod) obj).id)) {
                        isEquals = false;
                    }
                }
            }
            return isEquals;
        }
        return false;
    }

    /**
     * Every method here is stateless except for the reads of the static cardMapping table. The
     * private constructor leaves the Companion field as the one instance.
     */
    public static final class PaymentMethodFactory {

        private PaymentMethodFactory() {
        }

        // Default-argument bridge: a set bit in the mask makes the matching argument fall back to false.
        public static void bindToTextView$default(PaymentMethodFactory factory, PaymentMethod self, TextView tvMethod, boolean autoTopupEnable, String appName, boolean isTransport, int mask, Object marker) {
            factory.bindToTextView(self, tvMethod, autoTopupEnable, appName, (mask & 0x10) != 0 ? false : isTransport);
        }

        // Default-argument bridge: a set bit in the mask makes the matching argument fall back to false.
        public static String getDisplayName$default(PaymentMethodFactory factory, PaymentMethod self, Context context, boolean isTransport, boolean isShort, int mask, Object marker) {
            return factory.getDisplayName(self, context, (mask & 4) != 0 ? false : isTransport, (mask & 8) != 0 ? false : isShort);
        }

        /**
         * Builds the long label (isShort false) and then the icon. self may be null: the label
         * then comes from getDisplayName's fallback, and a null type, card type and logo are
         * passed on. The Context is taken from the TextView, so the strings follow that view's
         * resources.
         */
        public final void bindToTextView(PaymentMethod self, TextView tvMethod, boolean autoTopupEnable, String appName, boolean isTransport) {
            Intrinsics.checkNotNullParameter(tvMethod, "tvMethod");
            Context context = tvMethod.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "tvMethod.context");
            String paymentName = getDisplayName(self, context, isTransport, false);
            // The icon choice depends on the type, the auto top-up flag and the card type.
            // ViewUtils.applyIcon then receives the method's logo as well, alongside this
            // resource.
            int resIcon = Booking.Companion.resolveIcon(self!=null?self.getType():null, autoTopupEnable, self!=null?self.getCardType():null);

            tvMethod.setText(paymentName);
            ViewUtils.applyIcon(tvMethod, appName, self!=null?self.getLogo():null, resIcon);

        }

        /**
         * The method itself must not be null. A mask longer than 4 characters becomes "*" followed
         * by StringsKt.takeLast(mask, 4). A mask of 4 characters or fewer is kept whole.
         */
        public final String maskCardNumber(PaymentMethod self) {
            // A null mask counts as length 0, so the shortening step is skipped and the null is
            // turned into "" at the return.
            int maskLength = self.getCardMask()!= null? self.getCardMask().length():0;

            String MaskedCardNumber = self.getCardMask();
            if (maskLength > 4) {
                String lastdigits = StringsKt.takeLast(self.getCardMask(), 4);
                String firstDigit = "*";
                MaskedCardNumber = firstDigit + lastdigits;
            }
            // For example, "4111111111111111" has 16 characters and becomes "*1111", "1234" stays
            // "1234", and a null mask gives "".
            return MaskedCardNumber == null ? "" : MaskedCardNumber;
        }

        // Drops a corporate, direct billing or prepaid method unless those are allowed.
        public final PaymentMethod filterCorporate(boolean allowCorporate, PaymentMethod paymentMethod) {
            // A null method passes through as null, and with allowCorporate true any method is
            // returned unchanged.
            if (paymentMethod != null && !allowCorporate) {
                int type = paymentMethod.getType();
                if (type == CORPORATE || type == DIRECT_BILLING || type == PRE_PAID) {
                    return null;
                }
            }
            return paymentMethod;
        }

        // Drops a method whose type is not selected, unless every type is allowed.
        public final PaymentMethod filterBySelectedTypes(boolean allowAll, PaymentMethod paymentMethod, ArrayList<Integer> selectedTypes) {
            Intrinsics.checkNotNullParameter(selectedTypes, "selectedTypes");
            // contains compares the boxed type by value, so an empty selectedTypes list drops
            // every non-null method unless allowAll is set.
            if (paymentMethod != null && !allowAll && !selectedTypes.contains(paymentMethod.getType())) {
                return null;
            }
            return paymentMethod;
        }

        // Removes corporate, direct billing and prepaid methods from the list unless those are allowed.
        public final ArrayList<PaymentMethod> filterCorporateCards(boolean allowCorporate, ArrayList<PaymentMethod> cards) {
            Intrinsics.checkNotNullParameter(cards, "cards");
            // Iterating over a copy lets the loop remove from the caller's list without a
            // ConcurrentModificationException. The caller's list is changed in place and is also
            // the list returned. remove(Object) relies on equals, so it removes the first element
            // matching by token or id, which may be an earlier entry than the card being visited.
            for (PaymentMethod card : new ArrayList<>(cards)) {
                if (!allowCorporate) {
                    int type = card.getType();
                    if (type == CORPORATE || type == DIRECT_BILLING || type == PRE_PAID) {
                        cards.remove(card);
                    }
                }
            }
            return cards;
        }

        // Removes methods whose type is not selected from the list, unless every type is allowed.
        public final ArrayList<PaymentMethod> filterCardsBySelectedTypes(boolean allowAll, ArrayList<PaymentMethod> cards, ArrayList<Integer> selectedTypes) {
            Intrinsics.checkNotNullParameter(cards, "cards");
            Intrinsics.checkNotNullParameter(selectedTypes, "selectedTypes");
            // Same copy-then-remove pattern as filterCorporateCards: the passed list is changed in
            // place, and removal goes by equals rather than by position.
            for (PaymentMethod card : new ArrayList<>(cards)) {
                if (!allowAll && !selectedTypes.contains(card.getType())) {
                    cards.remove(card);
                }
            }
            return cards;
        }

        /**
         * Turns a clearing-house option into a wallet method marked as a support method. The label
         * doubles as holder name and mask, so it is what the short card display and the external
         * wallet display would show.
         */
        public final PaymentMethod fromPaymentOption(PaymentClearanceHouse paymentOption) {
            Intrinsics.checkNotNullParameter( paymentOption, "method");
            String name = paymentOption.getLabel();
            // An empty or null label falls back to the gateway, which also becomes the id, card
            // type and gateway of the result.
            if (name == null || name.length() == 0) {
                name = paymentOption.getGateway();
            }

            PaymentMethod cardPM = new PaymentMethod();
            // 6 is the value of WALLET.
            cardPM.setType(6);
            cardPM.setId(paymentOption.getGateway());
            cardPM.setCardHolder(name);
            cardPM.setCardMask(name);
            cardPM.setCardType(paymentOption.getGateway());
            cardPM.setGateway(paymentOption.getGateway());
            cardPM.setLogo(paymentOption.getTopupIcon());
            cardPM.setSupportMethod(true);
            return cardPM;

        }

        /**
         * The card mask is whatever the caller passes; the display name ignores it and uses the
         * direct invoicing string instead.
         */
        public final PaymentMethod createDirectBilling(String cardMask) {

            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(DIRECT_BILLING);
            cardPM.setCardType("directBilling");
            cardPM.setGateway("directBilling");
            cardPM.setLocalToken("directBilling");
            cardPM.setCardMask(cardMask);
            return cardPM;
        }

        public final PaymentMethod createGooglePay() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(GOOGLE_PAY);
            cardPM.setCardType("GooglePay");
            cardPM.setGateway("GooglePay");
            // Google Pay sets both the local token and the id, so equals matches it either way. In
            // fillBookingRequest, type GOOGLE_PAY falls into the last branch, which clears the
            // gateway and card mask.
            cardPM.setLocalToken("GooglePay");
            cardPM.setId("GooglePay");

            return cardPM;
        }

        public final PaymentMethod createCashByRecipient() {

            // The cash-by-recipient and cash-by-sender methods get no gateway; the local token
            // alone tells them apart in equals.
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(CASH_BY_RECIPIENT);
            cardPM.setCardType("cashByRecipient");
            cardPM.setLocalToken("cashByRecipient");
            return cardPM;
        }

        public final PaymentMethod createCashBySender() {

            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(CASH_BY_SENDER);
            cardPM.setCardType("cashBySender");
            cardPM.setLocalToken("cashBySender");
            return cardPM;
        }

        public final PaymentMethod createFleetCard() {
            PaymentMethod cardPM = new PaymentMethod();
            // A fleet card contributes only its payment type to a booking: fillBookingRequest has
            // an empty branch for it.
            cardPM.setType(FLEET_CARD);
            cardPM.setCardType("fleetCard");
            cardPM.setGateway("fleetCard");
            cardPM.setLocalToken("fleetCard");

            return cardPM;
        }

        public final PaymentMethod createCash() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(CASH);
            cardPM.setCardType("cash");
            cardPM.setGateway("cash");
            cardPM.setLocalToken("cash");

            return cardPM;
        }

        public final PaymentMethod createPaxWallet() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(WALLET);
            cardPM.setCardType("PaxWallet");
            cardPM.setGateway("PaxWallet");
            cardPM.setLocalToken("PaxWallet");

            return cardPM;
        }

        public final PaymentMethod createTnGeWallet() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(TNG_WALLET);
            cardPM.setCardType("TnGeWallet");
            cardPM.setGateway("TnGeWallet");
            cardPM.setLocalToken("TnGeWallet");

            return cardPM;
        }

        /**
         * The mask holds the formatted prepaid balance rather than a card number, for example the
         * result of formatting 25.0 in the given currency.
         */
        public final PaymentMethod createPrepaid(String currency, double amount) {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(PRE_PAID);
            cardPM.setCardType("prepaid");
            cardPM.setGateway("prepaid");
            cardPM.setLocalToken("prepaid");
            cardPM.setCardMask(CurrencyFormatter.INSTANCE.format(currency, amount));
            return cardPM;
        }

        /**
         * No local token is set here, so equals identifies this method by its id "TnG". The same
         * holds for GCash and Razer Pay below.
         */
        public final PaymentMethod createTnG() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(WALLET);
            cardPM.setId("TnG");
            cardPM.setCardHolder("TnG");
            cardPM.setCardMask("TnG");
            cardPM.setCardType("TnG");
            cardPM.setGateway("TnG");
            return cardPM;
        }

        public final PaymentMethod createGCash() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(WALLET);
            cardPM.setId("GCash");
            cardPM.setCardHolder("GCash");
            cardPM.setCardMask("GCash");
            cardPM.setCardType("GCash");
            cardPM.setGateway("GCash");
            return cardPM;
        }

        public final PaymentMethod createVipps() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(VIPPS);
            cardPM.setCardType("Vipps");
            cardPM.setGateway("Vipps");
            cardPM.setLocalToken("Vipps");

            return cardPM;
        }

        /**
         * The gateway and id are "razerpay" while the card type is "MOLPay", the same card type
         * used by createSupportMethod.
         */
        public final PaymentMethod createRazerPay() {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(WALLET);
            cardPM.setId("razerpay");
            cardPM.setCardHolder("Razer Pay");
            cardPM.setCardMask("Razer Pay");
            cardPM.setCardType("MOLPay");
            cardPM.setGateway("razerpay");
            return cardPM;
        }

        /**
         * Builds a wallet-type method for one channel of a clearing house: the gateway comes from
         * the clearing house, and the name, logo, parameter, channel id and e-wallet id come from
         * the support method.
         */
        public final PaymentMethod createSupportMethod(PaymentClearanceHouse paymentClearanceHouse, SupportMethod supportMethod) {
            Intrinsics.checkNotNullParameter( paymentClearanceHouse, "method");
            Intrinsics.checkNotNullParameter(  supportMethod, "supportMethod");

            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(WALLET);
            cardPM.setId(supportMethod.getName());
            cardPM.setCardHolder(supportMethod.getName());
            cardPM.setCardMask(supportMethod.getName());
            cardPM.setCardType("MOLPay");
            cardPM.setGateway(paymentClearanceHouse.getGateway());
            cardPM.setLogo(supportMethod.getLogo());
            cardPM.setParameter(supportMethod.getParameter());
            cardPM.setSupportMethod(true);
            cardPM.setChannelId(supportMethod.getId());
            // The e-wallet id becomes the local token, so equals matches support methods by it.
            // fillBookingRequest forwards it as the e-wallet id only for type EXTERNAL_WALLET, not
            // for this WALLET type.
            cardPM.setLocalToken(supportMethod.getEWalletId());
            return cardPM;
        }

        /**
         * Unlike fromPaymentOption, this uses the list icon rather than the top-up icon, and
         * isSupportMethod stays false. fillBookingRequest therefore sends no e-wallet id for it.
         */
        public final PaymentMethod createExternalWallet(PaymentClearanceHouse paymentClearanceHouse) {
            Intrinsics.checkNotNullParameter(  paymentClearanceHouse, "method");
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(EXTERNAL_WALLET);
            cardPM.setCardType("externalWallet");
            cardPM.setLocalToken(paymentClearanceHouse.getGateway());
            cardPM.setGateway(paymentClearanceHouse.getGateway());
            // The label, or the gateway when the label is null or empty, becomes the holder name.
            // getDisplayName shows it and fillBookingRequest sends it as the wallet name.
            String cardHolder = (paymentClearanceHouse.getLabel() == null || paymentClearanceHouse.getLabel().length() == 0) ? paymentClearanceHouse.getGateway() : paymentClearanceHouse.getLabel();
            cardPM.setCardHolder(cardHolder);
            cardPM.setLogo(paymentClearanceHouse.getListIcon());
            return cardPM;
        }

        /**
         * The logo comes from the caller; bindToTextView and fillBookingRequest pass it on as the
         * icon.
         */
        public final PaymentMethod createEasyPaisa(String logo)
        {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(EASY_PAISA);
            cardPM.setCardType("easyPaisa");
            cardPM.setGateway("easyPaisa");
            cardPM.setLocalToken("easyPaisa");
            cardPM.setLogo(logo);

            return cardPM;
        }

        public final PaymentMethod createJazzCash(String logo) {
            PaymentMethod cardPM = new PaymentMethod();
            cardPM.setType(JAZZ_CASH);
            cardPM.setCardType("jazzCash");
            cardPM.setGateway("jazzCash");
            cardPM.setLocalToken("jazzCash");
            cardPM.setLogo(logo);

            return cardPM;
        }

        /**
         * Picks a string resource by type. isTransport matters only for CASH, and isShort only for
         * cash by sender or recipient and for personal or corporate cards, which then show the
         * masked number. A null self gives a null type and ends in the fallback branch, which
         * returns the generic payment string.
         */
        public final String getDisplayName(PaymentMethod self, Context context, boolean isTransport, boolean isShort) {
            Intrinsics.checkNotNullParameter( context, "context");

            String name;
            // Boxing the type lets a missing method be told apart from type 0 (PERSONAL), so each
            // branch guards against null first.
            Integer type = self!= null?self.getType():null;
            if (type != null && type == CASH) {
                    name = isTransport != false ? context.getString(R.string.cash_or_payment_on_board) : context.getString(R.string.cash);
                    Intrinsics.checkNotNullExpressionValue(  name,  "if (isTransport) {\n     \u2026g.cash)\n                }");

            }
            else if (type != null && type == VIPPS) {
                    name = context.getString(R.string.vipps);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.vipps)");

            }
            else if (type != null && type == CASH_BY_SENDER) {
                    name = isShort != false ? context.getString(R.string.cash_by_sender_short) : context.getString(R.string.cash_by_sender);
                    Intrinsics.checkNotNullExpressionValue(  name,  "if (short) {\n           \u2026      )\n                }");

            }
            else if (type != null && type == CASH_BY_RECIPIENT) {
                    name = isShort != false ? context.getString(R.string.cash_by_recipient_short) : context.getString(R.string.cash_by_recipient);
                    Intrinsics.checkNotNullExpressionValue(  name,  "if (short) {\n           \u2026ipient)\n                }");
            }
            else if (type != null && type == DIRECT_BILLING) {
                    name = context.getString(R.string.direct_invoicing);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.direct_invoicing)");
            }
            else if (type != null && type == FLEET_CARD) {
                    name = context.getString(R.string.fleet_card);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.fleet_card)");
            }
            else if (type != null && type == PRE_PAID) {
                    name = context.getString(R.string.corp_prepaid);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.corp_prepaid)");
            }
            else if (type != null && type == WALLET) {
                    name = context.getString(R.string.wallet);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.wallet)");
            }
            else if (type != null && type == TNG_WALLET) {
                    name = context.getString(R.string.tng_paymentmethod);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.tng_paymentmethod)");
            }
            else if (type != null && type == EASY_PAISA) {
                    name = context.getString(R.string.easy_paisa);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.easy_paisa)");
            }
            else if (type != null && type == JAZZ_CASH) {
                    name = context.getString(R.string.jazz_cash);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.jazz_cash)");

            }
            else if (type != null && type == EXTERNAL_WALLET) {
                    // External wallets show their stored holder name, which createExternalWallet
                    // sets from the label or gateway, and fall back to the wallet string when it
                    // is null.
                    name = self.getCardHolder();
                    name = name != null ? name: context.getString(R.string.wallet);

            }
            else if (type != null && type == GOOGLE_PAY) {
                    name = context.getString(R.string.google_pay);
                    Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.google_pay)");

            }
            else if (type != null && type == CORPORATE) {
                    // For example, a corporate card with mask "5500000000000004" shows "*0004" in
                    // the short form and the corporate card string otherwise.
                    if (isShort) {
                        name = maskCardNumber(self);
                    } else {
                        name = context.getString(R.string.corporate_card);
                        Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.corporate_card)");
                    }
            }
            else if (type != null && type == PERSONAL) {
                    if (isShort) {
                        name = maskCardNumber(self);
                    } else {
                        name = context.getString(R.string.personal_card);
                        Intrinsics.checkNotNullExpressionValue(  name,  "context.getString(R.string.personal_card)");
                    }
            }
            else {
                // Reached for a null method or a type with no branch above. The card type alone
                // then decides the label.
                String cardType ;
                if (self==null) {
                    cardType = null;
                } else {
                    String cardType1 = self.getCardType();
                    if (cardType1==null) {
                        cardType = null;
                    } else {
                        // Locale.ROOT keeps the lowering free of locale-specific case rules, so
                        // "BANK" or "Bank" still matches "bank".
                        String toLowerCase = cardType1.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(  toLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        cardType = toLowerCase;
                    }
                }
                if (Intrinsics.areEqual(  cardType, "bank")) {
                    // self cannot be null here, since a null method leaves the card type null and
                    // that never equals "bank". A missing bank name falls back to the personal
                    // card string.
                    name = self.getBankName();
                    name = name != null ? name: context.getString(R.string.personal_card);
                } else {
                    name = context.getString(R.string.payment);
                    Intrinsics.checkNotNullExpressionValue(  name,  "{\n                    co\u2026ayment)\n                }");
                }
            }
            return name;
        }

        /**
         * Returns the static table itself, not a copy, so a caller that changes it also changes
         * the payment types fillBookingRequest writes.
         */
        public final HashMap<Integer, Integer> getCardMapping() {
            return cardMapping;
        }

        /**
         * Writes the payment fields for this method onto an existing booking. Only the fields
         * named in the matching branch are set: other fields keep whatever the booking already
         * held, apart from the two tokens cleared first.
         */
        public final void fillBookingRequest(PaymentMethod self, Booking book) {

            Intrinsics.checkNotNullParameter(  book, "book");

            // Clearing both tokens first means a booking never keeps a token from a previously
            // chosen method. Only personal and corporate cards set them again.
            book.setCrossToken(null);
            book.setLocalToken(null);
            Integer num = cardMapping.get(self != null? self.getType():null);
            // An unmapped or missing type falls back to payment type 1. For example, a fleet card
            // (type 4) maps to 6, and a direct billing method (type 3) maps to 5.
            book.setPaymentType(num!= null?num:1);

            Integer type = self!= null? self.getType():null;

            if ((type != null && type == 0) || (type != null && type == 1))
            {
                // Personal and corporate cards copy the full card and billing address: client id,
                // charge code, both tokens, gateway, mask, card type, holder, street, city, state,
                // zip code and country.
                book.setClientId(self.getClientId());
                book.setChargeCode(self.getChargeCode());
                book.setCrossToken(self.getCrossToken());
                book.setLocalToken(self.getLocalToken());
                book.setGateway(self.getGateway());
                book.setCardMask(self.getCardMask());
                book.setCardType(self.getCardType());
                book.setCardHolder(self.getCardHolder());
                book.setStreet(self.getStreet());
                book.setCity(self.getCity());
                book.setState(self.getState());
                book.setZipCode(self.getZipCode());
                book.setCountry(self.getCountry());

            }
            else if (type != null && type == 4)
            {
                // A fleet card only carries its payment type.
            }
            else if ((type != null && type == 20) || (type != null && type == 2) || (type != null && type == 7) || (type != null && type == 3) || (type != null && type == 5) || (type != null && type == 6) || (type != null && type == 16) || (type != null && type == 17))
            {
                // Vipps, cash, TnG wallet, direct billing, prepaid, wallet and both cash-by-sender
                // and cash-by-recipient types send only the client id and charge code.
                book.setClientId(self.getClientId());
                book.setChargeCode(self.getChargeCode());
            }
            else if ((type != null && type == 21))
            {
                // External wallets send the gateway, the holder name as wallet name, and the logo
                // as icon URL. The e-wallet id is added only when the method is marked as a
                // support method.
                book.setGateway(self.getGateway());
                book.setWalletName(self.getCardHolder());
                book.setIconUrl(self.getLogo());
                if (self.isSupportMethod()) {
                    book.setEWalletId(self.getLocalToken());
                }
            }
            else if (type!=null && type == 26 || type!=null && type == 25)
            {
                // 26 is JAZZ_CASH and 25 is EASY_PAISA; both send their gateway and logo.
                book.setGateway(self.getGateway());
                book.setIconUrl(self.getLogo());
            }
            else
            {
                // Reached for a null method, GOOGLE_PAY and any type without a branch. Here the
                // gateway and card mask are cleared on top of the two tokens.
                book.setGateway(null);
                book.setCardMask(null);
            }
        }
    }

    /**
     * The single factory instance; every create, filter, display and booking helper is called
     * through it.
     */
    public static final PaymentMethodFactory Companion = new PaymentMethodFactory();

    /**
     * Either the explicit flag or a non-empty cross token makes a method cross-zone. This choice
     * decides which token equals compares.
     */
    public final boolean isCrossZone() {
        return (this.isCrossZone || !TextUtils.isEmpty(this.crossToken));
    }

    @Override
    public int hashCode() {
        // equals() can match on either a token or the id, so no single field is shared by every
        // pair of equal methods. A constant keeps all equal methods under the same hash code.
        return 0;
    }

    // Maps a payment method type to the payment type sent with a booking.
    private static final HashMap<Integer,Integer> cardMapping = new HashMap<Integer, Integer>()
    {{
        // These locals shadow the class constants with the same numbers, so in three puts below
        // they serve as mapped values as well as keys.
        int PRE_PAID = 5;
        int DIRECT_BILLING = 3;
        int FLEET_CARD = 4;
        int WALLET = 6;
        int TNG_WALLET = 7;
        int CASH = 2;

        // Keys are type codes and values are booking payment types: personal 0 maps to 2,
        // corporate 1 to 4, Vipps 20 to 20 and cash 2 to 1.
        this.put(PERSONAL,2);
        this.put(CORPORATE,4);
        this.put(VIPPS, 20);
        this.put(CASH,1);
        // TnG wallet 7 maps to 14.
        this.put(TNG_WALLET,14);
        // Fleet card 4 maps to 6, direct billing 3 maps to 5, and prepaid 5 maps to 7, because the
        // locals hold those numbers.
        this.put(FLEET_CARD,WALLET);
        this.put(DIRECT_BILLING,PRE_PAID);
        this.put(PRE_PAID,TNG_WALLET);
        // Wallet 6 maps to 13. From CASH_BY_SENDER onward, each type maps to its own code.
        this.put(WALLET,13);
        this.put(CASH_BY_SENDER, 16);
        this.put(CASH_BY_RECIPIENT, 17);
        this.put(EXTERNAL_WALLET, 21);
        this.put(GOOGLE_PAY, 23);
        this.put(EASY_PAISA, 25);
        this.put(JAZZ_CASH, 26);
    }};

    public final String getBankName() {
        return this.bankName;
    }

    public final String getCardHolder() {
        return this.cardHolder;
    }

    public final String getCardMask() {
        return this.cardMask;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getChargeCode() {
        return this.chargeCode;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getCrossToken() {
        return this.crossToken;
    }

    public final String getCvv() {
        return this.cvv;
    }

    public final String getExpiredDate() {
        return this.expiredDate;
    }

    public final String getGateway() {
        return this.gateway;
    }

    public final String getLocalToken() {
        return this.localToken;
    }

    public final String getPrivateKeys() {
        return this.privateKeys;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getLocalFleetId() {
        return this.localFleetId;
    }

    public final String getState() {
        return this.state;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final String getCountry() {
        return this.country;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    /**
     * Returns the same id field as getId.
     */
    public final String getGetID() {
        return this.id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getParameter() {
        return this.parameter;
    }

    /**
     * @return the postalCode
     */
    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getQrcodeImageUrl() {
        return this.qrcodeImageUrl;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final boolean isSupportMethod() {
        return this.isSupportMethod;
    }

    public final boolean isNewBooking() {
        return this.isNewBooking;
    }

    public final int getAction() {
        return this.action;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public final void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setCrossToken(String crossToken) {
        this.crossToken = crossToken;
    }

    public final void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public final void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    /**
     * Sets the gateway string that fillBookingRequest copies to the booking for cards, external
     * wallets, EasyPaisa and JazzCash.
     */
    public final void setGateway(String getWay) {
        this.gateway = getWay;
    }

    public final void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public final void setPrivateKeys(String privateKeys) {
        this.privateKeys = privateKeys;
    }

    /**
     * Setting this to false does not make isCrossZone() return false while a non-empty cross token
     * remains.
     */
    public final void setCrossZone(boolean isCrossZone) {
        this.isCrossZone = isCrossZone;
    }

    public final void setStreet(String streetText) {
        this.street = streetText;
    }

    public final void setCity(String cityText) {
        this.city = cityText;
    }

    public final void setLocalFleetId(String localFleetId) {
        this.localFleetId = localFleetId;
    }

    public final void setState(String stateText) {
        this.state = stateText;
    }

    public final void setZipCode(String zipCodeText) {
        this.zipCode = zipCodeText;
    }

    public final void setCountry(String countryText) {
        this.country = countryText;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setParameter(String str) {
        this.parameter = str;
    }

    /**
     * @param postalCode the postalCode to set
     */
    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setQrcodeImageUrl(String qrcodeImageUrl) {
        this.qrcodeImageUrl = qrcodeImageUrl;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setSupportMethod(boolean isSupportMethod) {
        this.isSupportMethod = isSupportMethod;
    }

    public final void setNewBooking(boolean newBooking) {
        isNewBooking = newBooking;
    }

    public final void setAction(int action) {
        this.action = action;
    }
    
}
