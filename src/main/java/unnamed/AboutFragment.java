/*
 * Shows an about screen in one of three modes, picked from the pax info that the view model emits:
 * custom contact details, a remote HTML page in a WebView, or default contact details from app
 * resources. onViewCreated observes the view model's about info, and each emission goes through
 * binding(), which picks the mode. showCustomInfo and showDefaultInfo hide the WebView and fill
 * the text views with clickable HTML links. loadHtmlPage does the reverse. handleBack lets the
 * WebView use back presses while it has page history. Every method reads the binding field, so
 * createBinding must have run first.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.qupworld.plush.R;

import java.util.ArrayList;

import javax.inject.Inject;
import kotlin.text.StringsKt;

public class AboutFragment extends BaseFragment<AboutViewModel>
{
    /**
     * Assigned in createBinding and read by every other method here; it is null until the base
     * class inflates the view.
     */
    public AboutBinding binding;

    @Inject
    public AboutFragment()
    {
    }

    @Override
    public boolean handleBack()
    {
        // The visibility check matters because the text modes only hide the WebView, and a hidden
        // WebView may still hold history that back presses must not walk through.
        if (binding.wvAbout.getVisibility() == View.VISIBLE)
        {
            if (binding.wvAbout.canGoBack())
            {
                binding.wvAbout.goBack();
                return true;
            }
        }
        // Returning false lets the caller handle back normally.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.about_frag;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Stored before returning so later calls reach the same views the base class attaches.
        binding = AboutBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // binding() never runs against a dead view.
        getViewModel().getAboutInfo().observe(getViewLifecycleOwner(), userProfile -> {
            binding(userProfile);
        });
    }

    public final void binding(AppSettings.About.PaxInfo  paxInfo) {
        // A missing payload falls back to the built-in contact details.
        if (paxInfo == null)
        {
            showDefaultInfo();
            return;
        }

        String contentFrom = paxInfo.getContentFrom();
        // Intrinsics.areEqual accepts null, so a null contentFrom or any unknown value reaches the
        // final else branch and shows the defaults.
        if (Intrinsics.areEqual(contentFrom, "customized"))
        {
            ViewUtils.visible(binding.tvWebSite);

            ViewUtils.visible(binding.scContainerAbout);
            // The phone list is passed only when getEnablePhone() is true; null makes
            // showCustomInfo leave out the phone part of the support text.
            showCustomInfo(paxInfo.getEmail(), paxInfo.getSite(), paxInfo.getEnablePhone() ? paxInfo.getPhone() : null);
        }
        else if (Intrinsics.areEqual(contentFrom, "html"))
        {
            loadHtmlPage(getViewModel().getBaseUrl(), paxInfo.getHtmlUrl());
        }
        else
        {
            ViewUtils.visible(binding.tvWebSite);

            ViewUtils.visible(binding.scContainerAbout);
            showDefaultInfo();
        }
    }

    public final void showCustomInfo(String email, String site, ArrayList<String> phoneNumber) {
        FragmentActivity activity = getActivity();
        // When detached there is no context for strings and colors, so the method returns without
        // touching any view.
        if (activity == null)
        {
            return;
        }

        ViewUtils.gone(binding.wvAbout);

        ViewUtils.visible(binding.scContainerAbout);

        ViewUtils.visible(binding.tvWebSite);

        String version = getString(R.string.app_version) + " 4.6.7500 (R2969)";
        binding.tvVersion.setText(version);

        int colorLink = ViewUtils.getColor(activity, R.color.link_color);
        // The link color goes in as the decimal text of the color int, and the address is passed
        // twice to fill two placeholders in the resource.
        String emailAddress = getString(R.string.app_email_support, String.valueOf(colorLink), email, email);
        StringBuilder phoneNumberLink = new StringBuilder();
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            int phoneListSize = phoneNumber.size();
            // The index is needed only for the separator. For ["111", "222"] the size is 2, so ";
            // " is added after index 0 only, giving link1; link2.
            for (kotlin.collections.IndexedValue<String> item : kotlin.collections.CollectionsKt.withIndex(phoneNumber)) {
                int idx = item.getIndex();
                String number = item.getValue();
                // Each entry supplies the raw number and a formatted copy to the resource
                // template.
                phoneNumberLink.append(getString(R.string.phone_number_support,
                        colorLink,
                        number,
                        AppExtensions.formatPhoneNumber(number)));
                if (idx < phoneListSize - 1) {
                    phoneNumberLink.append("; ");
                }
            }
        }

        // The terms and privacy scheme strings become link targets in the resource text, and
        // LinkMovementMethod makes those spans clickable.
        binding.tvMoreInfo.setText(HtmlUtils.fromHtml(getString(R.string.to_get_more_info, "com.qupworld.plush.terms:", "com.qupworld.plush.privacy:"), 63));
        binding.tvMoreInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // An empty builder means the list was null or empty, so the email-only template is used.
        if (phoneNumberLink.length() == 0)
        {
            binding.tvSupport.setText(HtmlUtils.fromHtml(getString(R.string.text_if_you, emailAddress), 63));
        }
        else
        {
            binding.tvSupport.setText(HtmlUtils.fromHtml(getString(R.string.text_if_you_or, emailAddress, phoneNumberLink.toString()), 63));
        }
        binding.tvSupport.setMovementMethod(LinkMovementMethod.getInstance());

        // The site is passed twice, once for each placeholder in the website template.
        binding.tvWebSite.setText(HtmlUtils.fromHtml(getString(R.string.website, site, site), 63));
        binding.tvWebSite.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the support e-mail, phone and website bundled in the app resources.
     */
    public final void showDefaultInfo() {
        FragmentActivity activity = getActivity();
        if (activity == null)
        {
            return;
        }

        // Same view switch as the custom mode, so the two text modes and the HTML mode can replace
        // each other in any order.
        ViewUtils.gone(binding.wvAbout);

        ViewUtils.visible(binding.scContainerAbout);

        ViewUtils.visible(binding.tvWebSite);

        String version = getString(R.string.app_version) + " 4.6.7500 (R2969)";
        binding.tvVersion.setText(version);

        int colorLink = ViewUtils.getColor(activity, R.color.link_color);
        String emailAddress = getString(R.string.email_support);
        String phoneNumber = getString(R.string.phone_support);
        String website = getString(R.string.app_website);
        String email1 = getString(R.string.app_email_support, String.valueOf(colorLink), emailAddress, emailAddress);
        // Spaces are stripped from the link target, while the display text goes through platform
        // and app formatting.
        String phoneNumber1 = getString(R.string.phone_number_support,
                  colorLink,
                 StringsKt.replace(phoneNumber, " ", "", false),
                 AppExtensions.formatPhoneNumber(PhoneNumberUtils.formatNumber(phoneNumber)));

        binding.tvMoreInfo.setText(HtmlUtils.fromHtml(getString(R.string.to_get_more_info, "com.qupworld.plush.terms:", "com.qupworld.plush.privacy:"), 63));
        binding.tvMoreInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // An empty phone resource drops the phone part and uses the email-only template.
        if (phoneNumber.isEmpty()) {
            binding.tvSupport.setText(HtmlUtils.fromHtml(getString(R.string.text_if_you, email1), 63));
        } else {
            binding.tvSupport.setText(HtmlUtils.fromHtml(getString(R.string.text_if_you_or, email1, phoneNumber1), 63));
        }
        binding.tvSupport.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvWebSite.setText(HtmlUtils.fromHtml(getString(R.string.website, website, website), 63));
        binding.tvWebSite.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadHtmlPage(String base, String url)
    {
        // The mirror image of the text modes: the WebView is shown and the text container and
        // website line are hidden.
        ViewUtils.visible(binding.wvAbout);

        ViewUtils.gone(binding.scContainerAbout);

        ViewUtils.gone(binding.tvWebSite);

        AppExtensions.setupWebView(binding.wvAbout);
        binding.wvAbout.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Taps on links go to ViewUtils.handleUrl, whose result decides whether the
                // WebView loads the URL itself. When detached, returning false lets the WebView
                // load it.
                FragmentActivity activity = getActivity();
                if (activity == null)
                {
                    return false;
                }
                return ViewUtils.handleUrl(activity, url);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Hides the loading indicator once each page finishes.
                ViewUtils.hideLoading();
            }
        });
        // Plain concatenation, so base must carry any separator: a base ending in "/" plus "about"
        // gives base/about.
        binding.wvAbout.loadUrl(base + url);
    }
}
