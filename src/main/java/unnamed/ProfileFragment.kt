/*
 * Shows the signed-in account's profile as read-only fields, filling a view binding from the view
 * model's current account and image base URL. The same bindProfile pass runs when the view is
 * created, when a ProfileChangedEvent arrives and after a sign-in result that returns OK, so each
 * refresh rewrites every field. Which rows appear depends on which data is present: the phone
 * verify link, the support ID copy button and the national ID rows. The avatar and ID images load
 * through Glide with listeners that hide their progress spinners. An options menu item opens the
 * edit screen.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.qupworld.plush.R
import com.squareup.otto.Subscribe
import javax.inject.Inject

class ProfileFragment @Inject constructor()
    : BaseFragment<ProfileViewModel>() {




    override fun getLayoutId(): Int {
        return R.layout.profile_persional_frag
    }

    /**
     * Assigns the lateinit binding as a side effect; bindProfile and the other binders read it, so
     * this must run before any of them or they throw.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {

        binding = ProfilePersionalFragBinding.inflate(inflater)
        return binding
    }

    /**
     * Rewritten by each bindNationalId call and read there right away to decide whether the ID
     * rows stay visible when there is no ID image.
     */
    private var hasIdNumber = false

    lateinit var binding: ProfilePersionalFragBinding



    /**
     * Only codes 0, 1 and 2 map to a label; null or any other value gives null, which clears the
     * gender text.
     */
    private fun getGenderLabel(gender: Int?): String? = when (gender) {
        0 -> getString(R.string.male)
        1 -> getString(R.string.female)
        2 -> getString(R.string.other)
        else -> null




    }

    private fun bindProfile(
        account: PaxConfig?,
        baseUrl: String
    ) {
        // With no account the method returns early, so the views keep whatever an earlier bind put
        // in them.
        if (account == null)
            return

        // Every field starts disabled so the screen is read-only; only the verify link and the
        // phone layout are enabled again, and only when no phone is known.
        binding.tvFirstName.isEnabled = false
        binding.tvLastName.isEnabled = false
        binding.tvEmail.isEnabled = false
        binding.tvPhone.isEnabled = false
        binding.tvGender.isEnabled = false
        binding.tvDob.isEnabled = false
        binding.tvSupportId.isEnabled = false
        binding.tvNationalIC.isEnabled = false
        binding.tvPhoneVerify.isEnabled = false
        binding.tilPhone.isEnabled = false

        binding.tvFirstName.setText(account.firstName)
        binding.tvLastName.setText(account.lastName)

        binding.tvEmail.setText(account.email)

        var fullPhone: String? = account.phoneFormat?.full
        // try to load from the phone field
        val phone = account.phone
        // A non-empty phone field overrides the formatted number, e.g. phone "123" with
        // phoneFormat.full "+1 123" displays the formatted "123".
        if (!phone.isNullOrEmpty()) {
            fullPhone = account.phone
        }

        // If both sources are empty the phone text is not cleared, so a value from an earlier bind
        // stays.
        if (!fullPhone.isNullOrEmpty()) {
            binding.tvPhone.setText(PhoneFormatter.format(fullPhone))
        }



        binding.tvGender.text = getGenderLabel(account.profile?.gender)

        // fullPhone equals phone whenever phone is non-empty, so this is true only when both
        // sources are empty.
        if (fullPhone.isNullOrEmpty() && phone.isNullOrEmpty()) {

            binding.tvPhoneVerify.setTextColor(ViewUtils.getColor(requireContext(), R.color.text_time))
            binding.tvPhoneVerify.setText(R.string.verify)
            binding.tvPhoneVerify.isEnabled = true
            binding.tilPhone.isEnabled = true
        } else {
            binding.tvPhoneVerify.setTextColor(Color.parseColor("#6BA560"))
            binding.tvPhoneVerify.setText(R.string.verified)
        }

        // Both the phone layout and the verify link open sign-in, whose result is handled in
        // onActivityResult.
        ViewUtils.onClick(binding.tilPhone) {
            openSignIn()
        }

        ViewUtils.onClick(binding.tvPhoneVerify) {
            openSignIn()
        }


        binding.tvDob.text= account.profile?.dob

        bindSupportId(account.supportId)


        // load avatar
        if (account.avatar.isNullOrEmpty())
        {

            ViewUtils.hide(binding.mProgressAvatar)
        }
        else {
            // The avatar path is resolved against baseUrl through ViewUtils.resolveUrl, unlike the
            // ID image, which is plain concatenation.
            val url = account.avatar?.let { ViewUtils.resolveUrl(it, baseUrl) }
            var request = Glide.with(requireActivity())
                .asBitmap()
                .load(url)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        ViewUtils.hide(binding.mProgressAvatar)
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Once the fragment is detached the spinner is left alone; returning false
                        // still lets Glide put the bitmap into the target.
                        if (!isAdded) {
                            return false
                        }
                        ViewUtils.hide(binding.mProgressAvatar)
                        return false
                    }
                })
            request.into(binding.imvAvatar)
        }

        bindNationalId(account, baseUrl)
    }



    private fun bindNationalId(
        account: PaxConfig,
        baseUrl: String
    ) {
        // A null profile is treated as having no ID number.
        if (!account.profile?.idNumber.isNullOrEmpty()) {
            binding.tvNationalIC.text = account.profile?.idNumber
            hasIdNumber = true
        } else {
            hasIdNumber = false
            binding.tvNationalIC.text = ""
        }
        // When the national ID feature is on, the image and row are shown and the image is loaded
        // if a path exists; with no image and no ID number all three are hidden again. When it is
        // off, the row shows only with an ID number and the image is always hidden.
        if (viewModel!!.isNationalIcEnabled()) {
            ViewUtils.show(binding.imvICImage)
            ViewUtils.show(binding.tilNationalIC)
            ViewUtils.show(binding.view4)
            if (!account.nationalIcImg.isNullOrEmpty()) {
                ViewUtils.show(binding.mProgressIC)
                //load image
                val uri = baseUrl + account.nationalIcImg
                val request = Glide.with(requireActivity())
                    .asBitmap()
                    .load(uri)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            ViewUtils.hide(binding.mProgressIC)
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            ViewUtils.hide(binding.mProgressIC)
                            return false
                        }
                    })
                request.into(binding.imvICImage)
            } else {
                if (!hasIdNumber) {
                    ViewUtils.hide(binding.imvICImage)
                    ViewUtils.hide(binding.tilNationalIC)
                    ViewUtils.hide(binding.view4)
                }
            }
        } else {
            if (hasIdNumber) {
                ViewUtils.show(binding.tilNationalIC)
                ViewUtils.show(binding.view4)
            } else {
                ViewUtils.hide(binding.tilNationalIC)
                ViewUtils.hide(binding.view4)
            }
            ViewUtils.hide(binding.imvICImage)
        }
    }

    private fun bindSupportId(supportId: String?) {
        // Null or empty hides both the text and the copy icon.
        if (!supportId.isNullOrEmpty()) {
            ViewUtils.show(binding.tvSupportId)
            ViewUtils.show(binding.imvCopy)
            binding.tvSupportId.setText(supportId)
            ViewUtils.onClick(binding.imvCopy) {
                val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the displayed text, trimmed, rather than the supportId argument.
                val clipData = ClipData.newPlainText("SupportId", binding.tvSupportId.text.toString().trim())
                clipboardManager.setPrimaryClip(clipData)
                ViewUtils.showToast(requireActivity(), R.string.copied, false)
            }
        } else {
            ViewUtils.hide(binding.tvSupportId)
            ViewUtils.hide(binding.imvCopy)
        }
    }



    private fun openSignIn() {
        val intent = SignInActivity.createIntent(requireContext(), null, true)
        // Request code 105 is the one onActivityResult checks before rebinding.
        startActivityForResult(intent, 105)
    }

    @Subscribe
    fun onProfileChanged(event: ProfileChangedEvent) {
        // Runs as an Otto subscriber for ProfileChangedEvent and rebinds from the view model's
        // current account.
        bindProfile(viewModel!!.currentAccount(), viewModel!!.imageBaseUrl())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from this request rebinds; a cancelled sign-in leaves the views
        // unchanged.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // reload data after sign in
            bindProfile(viewModel!!.currentAccount(), viewModel!!.imageBaseUrl())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.actionEdit) {

            startActivity(ProfileEditActivity.newIntent(requireContext(), 1))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu and shows the edit action.
        setHasOptionsMenu(true)


        // ui binding
        bindProfile(viewModel!!.currentAccount(), viewModel!!.imageBaseUrl())
    }
}
