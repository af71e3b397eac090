/*
 * Shows one inbox message in a WebView and lets the user delete it. onViewCreated subscribes to
 * two view-model values and then starts the load: actionResult closes the screen through
 * handleBack, and inboxContent either closes it (when null) or fills the views through bindDetail.
 * The delete entry in the options menu opens a confirm dialog whose action calls loadNotification,
 * and that asks the view model to delete by the injected item's id or else by the id from the
 * "notification" extra. binding is set only in createBinding, and bindDetail throws if that has
 * not happened yet.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.ralvalix.pegasus.BaseViewModel;
import com.qupworld.plush.R;

import java.util.Date;

import javax.inject.Inject;
import kotlin.text.StringsKt;

/**
 * Shows one inbox message. An injected inboxItem (the "notification" extra) takes precedence; a
 * message id under the same extra is used only when no item was injected.
 */
public class InboxDetailFragment extends BaseFragment<InboxDetailViewModel> {
    public InboxDetailBinding binding;
    /**
     * Copied from the "notification" extra in onViewCreated; it is null when there is no host
     * activity or no such extra.
     */
    public String inboxId;
    /**
     * Set only when an injected item's detail was requested by its contentId.
     */
    public InboxItem linkedItem;
    public MenuItem deleteMenuItem;
    @Inject
    @androidx.annotation.Nullable
    public InboxItem inboxItem;

    @Inject
    public InboxDetailFragment() {
    }

    @Override
    public boolean handleBack() {
        // The event is posted before the activity is finished, so subscribers are told of the
        // close even when the fragment is detached and there is nothing to finish; the method
        // returns true in every case.
        getEventBus().post(new InboxDetailClosedEvent());
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.inbox_detail_frag;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        InboxDetailBinding inflated = InboxDetailBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return inflated;
    }

    public final void loadNotification() {
        InboxItem inboxItem = this.inboxItem;
        // Path for an injected item with an id: deletion goes by that id in the first list. An
        // unread item also turns push off first, and in that case getViewModel must be non-null or
        // checkNotNull throws.
        if (inboxItem != null) {
            Intrinsics.checkNotNull(inboxItem);
            if (inboxItem.get_id() != null) {
                InboxItem currentItem = this.inboxItem;
                if (currentItem != null && !currentItem.isRead()) {
                    BaseViewModel baseViewModel = getViewModel();
                    Intrinsics.checkNotNull(baseViewModel);
                    ((InboxDetailViewModel) baseViewModel).setPushEnabled(false);
                }
                InboxDetailViewModel inboxDetailViewModel = getViewModel();
                if (inboxDetailViewModel != null) {
                    String id = inboxItem.get_id();
                    Intrinsics.checkNotNull(id);
                    inboxDetailViewModel.deleteNotifications(CollectionsKt.arrayListOf(id), null);
                }
                return;
            }
        }
        // Fallback when there is no injected item or it has no id: deletion goes by the extra id
        // in the second list, and [""] is sent if inboxId is null; nothing happens without a view
        // model.
        InboxDetailViewModel inboxDetailViewModel2 = getViewModel();
        if (inboxDetailViewModel2 != null) {
            String str = inboxId;
            if (str == null) {
                str = "";
            }
            inboxDetailViewModel2.deleteNotifications(null, CollectionsKt.arrayListOf(str));
        }
    }

    @SuppressLint("InflateParams")
    public final void showDeleteConfirm() {
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = getString(R.string.message_confirm_delete_notification_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.messa\u2026lete_notification_detail)");
        // Runs when the dialog's action fires and goes through fetchNotificationFrom to
        // loadNotification, which requests the deletion.
        final class DeleteActionHandler extends Lambda implements Function0 {
            DeleteActionHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                fetchNotificationFrom(InboxDetailFragment.this);
                return Unit.INSTANCE;
            }
        }
        DeleteActionHandler deleteAction = new DeleteActionHandler();
        ViewUtils.showConfirmDialog(requireActivity, string, R.string.cancel, R.string.yes, false, null, deleteAction);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void bindDetail(InboxContent inboxDetail) {
        // Each step below reads binding again and throws UninitializedPropertyAccessException if
        // createBinding has not run yet.
        InboxDetailBinding inboxDetailBinding = binding;
        InboxDetailBinding checkedBinding = inboxDetailBinding;
        if (inboxDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding = null;
        }
        checkedBinding.subjectText.setText(inboxDetail.getSubject());
        InboxDetailBinding inboxDetailBinding2 = binding;
        InboxDetailBinding checkedBinding2 = inboxDetailBinding2;
        if (inboxDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding2 = null;
        }
        TextView textView = checkedBinding2.dateText;
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        // createdDate must be non-null. It is parsed by TimeFormatter and formatted according to
        // the view model's isSessionValid(), so the view model must exist here too.
        String createdDate = inboxDetail.getCreatedDate();
        Intrinsics.checkNotNull(createdDate);
        Date date = timeFormatter.parseDate(createdDate);
        InboxDetailViewModel inboxDetailViewModel = getViewModel();
        Intrinsics.checkNotNull(inboxDetailViewModel);
        textView.setText(timeFormatter.formatDate(date, inboxDetailViewModel.isSessionValid()));
        InboxDetailBinding inboxDetailBinding3 = binding;
        InboxDetailBinding checkedBinding3 = inboxDetailBinding3;
        if (inboxDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding3 = null;
        }
        checkedBinding3.contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        InboxDetailBinding inboxDetailBinding4 = binding;
        InboxDetailBinding checkedBinding4 = inboxDetailBinding4;
        if (inboxDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding4 = null;
        }
        // JavaScript is switched on before either load below, so scripts in the loaded URL or HTML
        // can run.
        checkedBinding4.contentWebView.getSettings().setJavaScriptEnabled(true);
        // The comparison is case-sensitive and null-safe: "link" loads getUrl() as a page, while
        // "Link", null or any other type loads getInboxContent() as HTML.
        if (StringsKt.equals(inboxDetail.getContentType(), "link", false)) {
            InboxDetailBinding inboxDetailBinding5 = binding;
            InboxDetailBinding checkedBinding5 = inboxDetailBinding5;
            if (inboxDetailBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                checkedBinding5 = null;
            }
            WebView webView = checkedBinding5.contentWebView;
            String url = inboxDetail.getUrl();
            Intrinsics.checkNotNull(url);
            webView.loadUrl(url);
        } else {
            InboxDetailBinding inboxDetailBinding6 = binding;
            InboxDetailBinding checkedBinding6 = inboxDetailBinding6;
            if (inboxDetailBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                checkedBinding6 = null;
            }
            WebView webView2 = checkedBinding6.contentWebView;
            String inboxContent = inboxDetail.getInboxContent();
            Intrinsics.checkNotNull(inboxContent);
            webView2.loadDataWithBaseURL(null, inboxContent, "text/html", "base64", null);
        }
        InboxDetailBinding inboxDetailBinding7 = binding;
        InboxDetailBinding checkedBinding7 = inboxDetailBinding7;
        if (inboxDetailBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding7 = null;
        }
        // Installed after the load call. Each URL the page navigates to is trimmed and routed
        // through getIntentForUrl.
        checkedBinding7.contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url2) {
                String str;
                if (url2 != null) {
                    str = StringsKt.trim(url2).toString();
                } else {
                    str = null;
                }
                Intent intent = InboxDetailFragment.this.getIntentForUrl(str);
                // Returning true stops the WebView from loading the URL itself; an intent with the
                // VIEW action also finishes the host activity after it is started.
                if (intent != null) {
                    InboxDetailFragment.this.startActivity(intent);
                    if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
                        Activity activity = InboxDetailFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return true;
                }
                // false lets the WebView load the URL itself: http and https links, a null URL,
                // and anything for which ViewUtils gives no intent.
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_delete, menu);
        this.deleteMenuItem = menu.findItem(R.id.actionDelete);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.actionDelete) {
            showDeleteConfirm();
        }
        // Even for the delete item the result comes from super, because this only opens the dialog
        // and the deletion runs later.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intent intent;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the delete
        // action would not appear.
        setHasOptionsMenu(true);
        InboxDetailViewModel inboxDetailViewModel = getViewModel();
        if (inboxDetailViewModel != null) {
            ObservableValue actionResult = inboxDetailViewModel.getActionResult();
            if (actionResult != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // Any value from actionResult, true or false, closes the screen; the Boolean
                // itself is ignored.
                final class BackHandler extends Lambda implements Function1 {
                    BackHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Boolean state) {
                        handleBack();
                    }
                }
                BackHandler backHandler = new BackHandler();
                actionResult.observe(viewLifecycleOwner, new FunctionObserver(backHandler));
            }
        }
        InboxDetailViewModel inboxDetailViewModel2 = getViewModel();
        if (inboxDetailViewModel2 != null) {
            ObservableValue inboxContentValue = inboxDetailViewModel2.getInboxContent();
            if (inboxContentValue != null) {
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                final class DetailHandler extends Lambda implements Function1 {
                    DetailHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((InboxContent) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(InboxContent inboxDetail) {
                        // A null detail closes the screen instead of being bound.
                        if (inboxDetail == null) {
                            handleBack();
                            return;
                        }
                        bindDetailFrom(InboxDetailFragment.this, inboxDetail);
                    }
                }
                DetailHandler detailHandler = new DetailHandler();
                inboxContentValue.observe(viewLifecycleOwner2, new FunctionObserver(detailHandler));
            }
        }
        Activity activity = getActivity();
        // Read before the item check, so inboxId is set on both paths and loadNotification can
        // fall back to it later.
        String stringExtra = (activity == null || (intent = activity.getIntent()) == null) ? null : intent.getStringExtra("notification");
        this.inboxId = stringExtra;
        InboxItem inboxItem = this.inboxItem;
        if (inboxItem != null) {
            // An unread injected item is marked read through the view model before its detail is
            // requested.
            if (!inboxItem.isRead()) {
                InboxDetailViewModel readViewModel = getViewModel();
                if (readViewModel != null) {
                    readViewModel.readNotification(inboxItem);
                }
            }
            String itemContentId = inboxItem.getContentId();
            // A non-empty contentId loads the detail by that id and keeps the item as linkedItem.
            // An empty or null one shows the server-unavailable message and returns without trying
            // the extra.
            if (itemContentId != null && itemContentId.length() != 0) {
                InboxDetailViewModel inboxDetailViewModel3 = getViewModel();
                if (inboxDetailViewModel3 != null) {
                    String contentId = inboxItem.getContentId();
                    Intrinsics.checkNotNull(contentId);
                    inboxDetailViewModel3.loadInboxDetail(contentId);
                }
                this.linkedItem = inboxItem;
                return;
            }
            androidx.fragment.app.FragmentActivity activity3 = getActivity();
            if (activity3 != null) {
                Intrinsics.checkNotNullExpressionValue(activity3, "activity");
                ViewUtils.showMessage(activity3, R.string.error_server_unavailable, false);
            }
            return;
        }
        // Reached only when no item was injected: a non-empty extra id loads the detail, and a
        // missing view model makes checkNotNull throw here; an empty or absent extra shows the
        // same error message.
        if (stringExtra != null && stringExtra.length() != 0) {
            BaseViewModel baseViewModel = getViewModel();
            Intrinsics.checkNotNull(baseViewModel);
            InboxDetailViewModel inboxDetailViewModel4 = (InboxDetailViewModel) baseViewModel;
            String str2 = this.inboxId;
            Intrinsics.checkNotNull(str2);
            inboxDetailViewModel4.loadInboxDetail(str2);
            return;
        }
        androidx.fragment.app.FragmentActivity activity4 = getActivity();
        if (activity4 != null) {
            ViewUtils.showMessage(activity4, R.string.error_server_unavailable, false);
        }
    }

    /** The screen a link in the message opens: null for a web page (the WebView loads it), else its app link. */
    public Intent getIntentForUrl(String url) {
        return url == null || url.startsWith("http") ? null : ViewUtils.createDeeplinkIntent(url, requireContext());
    }

    /**
     * Static forwarders used by the local handler classes in showDeleteConfirm and onViewCreated;
     * they pass their arguments on unchanged.
     */
    public static final void fetchNotificationFrom(InboxDetailFragment inboxDetailFragment) {
        inboxDetailFragment.loadNotification();
    }

    public static final void bindDetailFrom(InboxDetailFragment inboxDetailFragment, InboxContent inboxContent) {
        inboxDetailFragment.bindDetail(inboxContent);
    }
}
