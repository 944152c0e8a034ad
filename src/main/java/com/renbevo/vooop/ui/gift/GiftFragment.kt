/*
 * Shows the user's coin and gem counts and a list of offers held in the shared view model, and
 * turns a tapped offer into a discount code shown in a voucher dialog. Data goes one way: the
 * fragment asks the view model to load offers or a discount, and observers on its LiveData update
 * the views or open dialogs. The voucher dialog calls back into voucherOnCopy or
 * voucherOnGoToLimook, and both copy the code to the clipboard. onViewCreated must create the
 * adapter before observers run, because the offers observer calls submitList on it.
 */
package com.renbevo.vooop.ui.gift

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentGiftBinding
import com.renbevo.vooop.models.UserOffersResponse
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.IVoucherDialog
import com.renbevo.vooop.utils.dialogs.VoucherDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationSuccess
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GiftFragment : BaseFragment(), IVoucherDialog {

    /**
     * Koin's sharedViewModel scopes this to the activity, so its LiveData outlives this fragment
     * and may already hold values when observing starts.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    private lateinit var userOffersAdapter: UserOffersAdapter

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window fails on the non-null assertion.
     */
    private var _binding: FragmentGiftBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so nothing is attached here and the fragment
        // manager adds the root view itself.
        _binding = FragmentGiftBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNav.drawUi(it) }
        // Loading is requested before the adapter exists; this works because results are only used
        // inside observers, which are registered after initAdapter.
        initProcess()
        initAdapter()
        observers()
    }

    private fun initAdapter() {
        binding.btnBack.setOnClickListener { popBackStack() }
        // The adapter is created here but attached to the RecyclerView only once a non-empty list
        // arrives.
        userOffersAdapter = UserOffersAdapter(
            UserOffersAdapter.UserOfferOnClickListener {userOffer ->
                getDiscountCode(userOffer)
            }
        )
    }

    private fun observers() {
        sharedViewModel.userPoints.observe(viewLifecycleOwner) {
            binding.tvCoinsCount.text = it.toString()
        }

        sharedViewModel.userGems.observe(viewLifecycleOwner) {
            binding.tvGemsCount.text = it.toString()
        }

        sharedViewModel.userOffers.observe(viewLifecycleOwner) { userOffers ->
            when {
                // A null list fails the assertion. INVISIBLE keeps the card's space in the layout,
                // unlike GONE.
                userOffers!!.isEmpty() -> {
                    binding.cvPointRecyclerHolder.visibility = View.INVISIBLE
                }

                else -> {
                    binding.cvPointRecyclerHolder.visibility = View.VISIBLE
                    userOffersAdapter.submitList(userOffers)
                    // Runs on every non-empty emission, so the adapter and fixed-size flag are set
                    // again each time.
                    binding.rvPrizeOffers.apply {
                        setHasFixedSize(true)
                        adapter = userOffersAdapter
                    }
                }
            }
        }

        sharedViewModel.errorUserOffers.observe(viewLifecycleOwner) {
            // Only hides the card; a value without an error leaves visibility as it was.
            if (it.isError) binding.cvPointRecyclerHolder.visibility = View.INVISIBLE
        }

        sharedViewModel.userDiscount.observe(viewLifecycleOwner) {
            // A null discount opens nothing. Any non-null value opens a new dialog, including one
            // LiveData redelivers when the view is recreated.
            it?.let { discount ->
                activity?.let { activity ->
                    VoucherDialog().showDialog(
                        activity = activity,
                        listener = this,
                        discountCode = discount
                    )
                }
            }
        }

        sharedViewModel.errorUserDiscount.observe(viewLifecycleOwner) {
            // A "400 error" means the user does not have enough points
            if (it.isError && it.throwable?.message.equals("400 error").not()) {
                showCustomDialog(
                    title = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a",
                    background = NotificationError
                )
            }

            // The match is exact and case-sensitive, so a message such as "400 Error" takes the
            // branch above.
            if (it.isError && it.throwable?.message.equals("400 error")) {
                showCustomDialog(
                    title = "\u0627\u0645\u062a\u06cc\u0627\u0632 \u0634\u0645\u0627 \u06a9\u0627\u0641\u06cc \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f",
                    background = NotificationWarning
                )
            }
        }
    }

    private fun initProcess() {
        getOffersForUser()
    }

    private fun getOffersForUser(){
        sharedViewModel.getOffersForUser()
    }

    private fun getDiscountCode(userOffer :UserOffersResponse.UserOffer) {
        sharedViewModel.getUserDiscount(userOffer)
    }

    override fun voucherOnCopy(voucherCode: String) {
        copyTextToClipboard(voucherCode)
        showCustomDialog(
            title = "\u06a9\u062f \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u06a9\u067e\u06cc \u0634\u062f",
            background = NotificationSuccess
        )
    }


    private fun copyTextToClipboard(copyText: String) {
        // Needs the fragment to be attached; with no activity the non-null cast fails.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Leading and trailing whitespace is trimmed before the code goes on the clipboard.
        val clip = ClipData.newPlainText("userVoucher", copyText.trim())
        clipboard.setPrimaryClip(clip)
    }

    override fun voucherOnGoToLimook(voucherCode: String) {
        // The code is copied first, so it stays on the clipboard even when no app can open the
        // page.
        copyTextToClipboard(voucherCode)
        val webPage = "https://shop.example/?coupon-code=$voucherCode&sc-page=shop&utm_source=app&utm_medium=promotion_code&utm_campaign=gem"
        openWebPage(webPage)
    }

    private fun openWebPage(url: String) {
        activity?.let { activity ->
            val webPage: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webPage)
            // When no installed app handles the intent, nothing happens and no message is shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared values are cleared before the binding is dropped.
        sharedViewModel.resetLiveValues()
        _binding = null
    }

}
