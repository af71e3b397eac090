/*
 * RecyclerView adapter that shows PaymentMethod rows, which CardViewHolder binds from each card's
 * lowercased type name and numeric type. Each row shows either a default-card radio button or a
 * delete checkbox. setItems drops support methods unless includeSupportMethods is set or the card
 * is a new booking. When selectedCards is non-empty, binding shows the delete checkbox on type-0
 * cards and ticks it if the card is selected; setSelectedCards rebinds every row. currentHolder is
 * the holder last passed to onBindViewHolder, and resetCheckboxes and removeCards touch only that
 * row.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qupworld.plush.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class CardAdapter extends BaseRecyclerAdapter {
    public final boolean includeSupportMethods;
    public RideActivityView presenter;
    public final boolean selectable;
    public List<PaymentMethod> selectedCards;
    public CardViewHolder currentHolder;
    public CurrencyValue balance;

    /**
     * Row holder that keeps the inflated binding and fills it from one PaymentMethod.
     */
    public final class CardViewHolder extends BaseViewHolder {
        public final CardItemBinding binding;

        public CardViewHolder(CardItemBinding view) {
            super(view.getRoot());
            this.binding = view;
        }

        @Override
        public void bind(Object obj) {
            Intrinsics.checkNotNullParameter(obj, "any");
            // Any object that is not a PaymentMethod returns without touching the views, so the
            // row keeps whatever it showed before.
            PaymentMethod creditCard = obj instanceof PaymentMethod ? (PaymentMethod) obj : null;
            if (creditCard == null) return;
            bindCard(creditCard);
        }

        public final CardItemBinding getBinding() {
            return this.binding;
        }

        public final void bindCard(PaymentMethod card) {
            Intrinsics.checkNotNullParameter(card, "card");
            CardItemBinding binding = this.binding;
            CardAdapter adapter = CardAdapter.this;
            String cardType = card.getCardType();
            // A card with a null type throws here, before any view is changed.
            Intrinsics.checkNotNull(cardType);
            // Lowercasing with Locale.US makes the comparisons below match, for example
            // "PaxWallet" against "paxwallet", whatever the device locale is.
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = cardType.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // The icon resource comes from the lowercased type and the presenter's icon set, and
            // is then passed to loadCardImage together with the card's logo.
            int iconRes = DeeplinkUtils.getCardIconRes(lowerCase, adapter.presenter.getCardIconSet());
            ImageView imageView = binding.imCardImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "imCardImage");
            DeeplinkUtils.loadCardImage(imageView, adapter.presenter.getImageLoader(), card.getLogo(), iconRes);
            binding.tvCardName.setText(PaymentMethod.PaymentMethodFactory.getDisplayName$default(PaymentMethod.Companion, card, this.itemView.getContext(), adapter.presenter.getPaymentConfig(), false, 8, null));
            this.itemView.setClickable(true);
            switch (lowerCase) {
                case "fleetcard":
                case "cash":
                case "directbilling":
                case "prepaid":
                case "vipps":
                case "tngewallet":
                case "paxwallet":
                case "externalewallet":
                    this.itemView.setClickable(true);
                    break;
                case "unionpay":
                    break;
                default:
                    if (card.getType() == 1) {
                        this.itemView.setClickable(true);
                    }
                    break;
            }
            // A paxwallet row with a known balance shows that balance, formatted in its own
            // currency, in place of the mask. If the balance is null, the row falls through to the
            // mask branches instead.
            if (Intrinsics.areEqual(lowerCase, "paxwallet") && CardAdapter.this.balance != null) {
                com.qupworld.lib.ui.TextView textView = binding.tvCardNumber;
                Intrinsics.checkNotNullExpressionValue(textView, "tvCardNumber");
                DeeplinkUtils.visible(textView);
                TextView textView2 = binding.tvCardNumber;
                CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
                CurrencyValue currencyValue = CardAdapter.this.balance;
                Intrinsics.checkNotNull(currencyValue);
                String currencyISO = currencyValue.getCurrencyISO();
                CurrencyValue currencyValue2 = CardAdapter.this.balance;
                Intrinsics.checkNotNull(currencyValue2);
                textView2.setText(currencyFormatter.format(currencyISO, currencyValue2.getValue()));
            } else if (TextUtils.isEmpty(card.getCardMask())) {
                binding.tvCardNumber.setVisibility(8);
            } else {
                String cardMask = card.getCardMask();
                // Type 1 with a mask longer than 4 shows the holder and the shortened mask, e.g.
                // holder "A B" and takeLast result "1234" give "A B *1234". Type 0 gets only "*"
                // before it. Other types show the mask unchanged.
                if (card.getType() != 1 || cardMask == null || cardMask.length() <= 4) {
                    if (card.getType() == 0) {
                        StringCompanionObject formatter = StringCompanionObject.INSTANCE;
                        Object[] formatArgs = {StringsKt.takeLast(cardMask, 4)};
                        String str = String.format(locale, "*%s", Arrays.copyOf(formatArgs, formatArgs.length));
                        Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
                        cardMask = str;
                    }
                } else {
                    StringCompanionObject formatter2 = StringCompanionObject.INSTANCE;
                    Object[] formatArgs2 = {card.getCardHolder(), StringsKt.takeLast(cardMask, 4)};
                    String str2 = String.format(locale, "%s *%s", Arrays.copyOf(formatArgs2, formatArgs2.length));
                    Intrinsics.checkNotNullExpressionValue(str2, "format(locale, format, *args)");
                    cardMask = str2;
                }
                binding.tvCardNumber.setVisibility(0);
                binding.tvCardNumber.setText(cardMask);
            }
            // Support methods hide the number even when a branch above has just made it visible.
            if (card.isSupportMethod()) {
                binding.tvCardNumber.setVisibility(8);
            }
            binding.cbDefault.setChecked(card.isDefault());
            // This applies only in selectable mode while the delete checkbox is hidden. A type-0
            // card, or a type-21 support method, gets the next arrow when includeSupportMethods is
            // set. Every other card has its radio drawable removed.
            if (CardAdapter.this.selectable) {
                View view = binding.cbForDelete;
                Intrinsics.checkNotNullExpressionValue(view, "cbForDelete");
                if (view.getVisibility() == 8) {
                    boolean showsNext = card.getType() == 0 || (card.getType() == 21 && card.isSupportMethod());
                    if (!CardAdapter.this.includeSupportMethods || !showsNext) {
                        binding.cbDefault.setButtonDrawable(null);
                        return;
                    }
                    binding.cbDefault.setButtonDrawable(R.drawable.ic_next);
                }
            }
        }
    }

    // Default-arguments constructor: bits 2 and 4 of defaults reset the matching flag to false.
    public CardAdapter(RideActivityView presenter, boolean selectable, boolean includeSupportMethods, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults 2 forces selectable to false but keeps includeSupportMethods as
        // passed, and defaults 6 forces both to false.
        this(presenter, (defaults & 2) != 0 ? false : selectable, (defaults & 4) != 0 ? false : includeSupportMethods);
    }

    public static final boolean access$getIncludeSupportMethods$p(CardAdapter cardAdapter) {
        return cardAdapter.includeSupportMethods;
    }

    public static final CurrencyValue access$getBalance(CardAdapter cardAdapter) {
        return cardAdapter.balance;
    }

    public static final RideActivityView access$getPresenter(CardAdapter cardAdapter) {
        return cardAdapter.presenter;
    }

    public static final boolean access$getSelectable$p(CardAdapter cardAdapter) {
        return cardAdapter.selectable;
    }

    /**
     * No rebind happens here; the new balance appears when a paxwallet row is next bound.
     */
    public final void setBalance(CurrencyValue value) {
        this.balance = value;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CardViewHolder cardViewHolder = holder instanceof CardViewHolder ? (CardViewHolder) holder : null;
        this.currentHolder = cardViewHolder;
        holder.bind(getItem(position));
        if (this.selectedCards.size() > 0) {
            PaymentMethod creditCard = (PaymentMethod) getItem(position);
            if (creditCard.getType() == 0) {
                CardViewHolder cardViewHolder2 = this.currentHolder;
                Intrinsics.checkNotNull(cardViewHolder2);
                showDeleteCheckbox(cardViewHolder2);
                CardViewHolder cardViewHolder3 = this.currentHolder;
                Intrinsics.checkNotNull(cardViewHolder3);
                cardViewHolder3.getBinding().cbForDelete.setChecked(this.selectedCards.contains(creditCard));
                return;
            }
            showDefaultCheckbox(cardViewHolder);
            return;
        }
        // checkNotNull throws if the holder was not a CardViewHolder, because currentHolder was
        // set to null above.
        CardViewHolder cardViewHolder4 = this.currentHolder;
        Intrinsics.checkNotNull(cardViewHolder4);
        showDefaultCheckbox(cardViewHolder4);
    }

    public PaymentMethod getCard(int position) {
        return (PaymentMethod) getItem(position);
    }

    /** The rows' cards: the adapter's own list, so a change to a card shows on its next bind. */
    @SuppressWarnings("unchecked")
    public List<PaymentMethod> getCards() {
        return (List<PaymentMethod>) (List<?>) items;
    }

    /** Puts the card in the row of the card equal to it. */
    public void setCard(PaymentMethod card) {
        // The match uses PaymentMethod equals. If no row matches, nothing changes. Nothing is
        // notified, so the row redraws only on its next bind.
        int position = items.indexOf(card);
        if (position >= 0) items.set(position, card);
    }

    /**
     * New cards go to the top (position 0).
     */
    public void addCard(PaymentMethod creditCard) {
        Intrinsics.checkNotNullParameter(creditCard, "any");
        insertItem(0, creditCard);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026rent, false\n            )");
        return new CardViewHolder(binding);
    }

    /**
     * Resets only the last bound row, and throws if no row has been bound yet.
     */
    public final void resetCheckboxes() {
        CardViewHolder cardViewHolder = this.currentHolder;
        Intrinsics.checkNotNull(cardViewHolder);
        showDefaultCheckbox(cardViewHolder);
    }

    /**
     * Keeps the caller's list itself, not a copy, and then rebinds all rows so each one picks its
     * checkbox again.
     */
    public final void setSelectedCards(List<PaymentMethod> list) {
        Intrinsics.checkNotNullParameter(list, "cardSelected");
        this.selectedCards = list;
        notifyDataSetChanged();
    }

    public CardAdapter(RideActivityView presenter, boolean selectable, boolean includeSupportMethods) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.includeSupportMethods = includeSupportMethods;
        this.presenter = presenter;
        this.selectable = selectable;
        // An empty selection makes every row start in default-radio mode.
        this.selectedCards = new ArrayList<>();
    }

    public final void showDeleteCheckbox(CardViewHolder cardViewHolder) {
        RadioButton radioButton = cardViewHolder.getBinding().cbDefault;
        Intrinsics.checkNotNullExpressionValue(radioButton, "holder.view.cbDefault");
        DeeplinkUtils.gone(radioButton);
        RadioButton radioButton2 = cardViewHolder.getBinding().cbForDelete;
        Intrinsics.checkNotNullExpressionValue(radioButton2, "holder.view.cbForDelete");
        DeeplinkUtils.visible(radioButton2);
    }

    @Override
    public void setItems(Collection collection) {
        ArrayList arrayList;
        if (collection != null) {
            Iterable iterable = (Iterable) collection;
            arrayList = new ArrayList();
            for (Object obj : iterable) {
                PaymentMethod creditCard = (PaymentMethod) obj;
                if ((!this.includeSupportMethods && creditCard.isSupportMethod() && !creditCard.isNewBooking()) ? false : true) {
                    arrayList.add(obj);
                }
            }
        } else {
            arrayList = null;
        }
        super.setItems(arrayList);
    }

    public final void showDefaultCheckbox(CardViewHolder cardViewHolder) {
        RadioButton radioButton = cardViewHolder.getBinding().cbDefault;
        Intrinsics.checkNotNullExpressionValue(radioButton, "holder.view.cbDefault");
        DeeplinkUtils.visible(radioButton);
        RadioButton radioButton2 = cardViewHolder.getBinding().cbForDelete;
        Intrinsics.checkNotNullExpressionValue(radioButton2, "holder.view.cbForDelete");
        DeeplinkUtils.gone(radioButton2);
    }

    /**
     * Removes the cards from both the selection and the rows. It then resets only the last bound
     * row, and throws if none has been bound.
     */
    public final void removeCards(ArrayList<PaymentMethod> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "credit");
        this.selectedCards.removeAll(arrayList);
        removeItems(arrayList);
        CardViewHolder cardViewHolder = this.currentHolder;
        Intrinsics.checkNotNull(cardViewHolder);
        showDefaultCheckbox(cardViewHolder);
    }
}
