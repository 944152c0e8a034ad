/*
 * Shows a four-page onboarding pager and, when the user finishes or skips it, registers a
 * temporary user before moving on. onViewCreated wires the close and login/register buttons,
 * builds the intro items and attaches them to a ViewPager with a dot indicator. Tab selection
 * swaps the next button between paging forward and starting registration, while page selection
 * recolours the login/register text. tempRegister sends device details through
 * RegisterTempUserUseCase on a MainScope owned by the fragment, navigating on success and handing
 * failures to ExceptionHandler with a retry that calls tempRegister again.
 */
package com.renbevo.vooop.ui.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentIntroBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.IntroItem
import com.renbevo.vooop.models.RegisterTempUserRequest
import com.renbevo.vooop.models.RegisterTempUserResponse
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.intro.usecase.RegisterTempUserUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.GPS_AD_ID
import com.renbevo.vooop.utils.SystemUiNoNavTranslucentStatus
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject

class IntroFragment : BaseFragment() {

    /**
     * Set in onCreateView; every view access below assumes it already has been, including the
     * registration callbacks.
     */
    private lateinit var binding: FragmentIntroBinding
    /**
     * Captured in onViewCreated and used by the adapter, the colour lookups and error handling, so
     * none of those may run earlier.
     */
    private lateinit var mContext: Context
    private val expHandler = ExceptionHandler()
    /**
     * Shared by the pager adapter and the last-page check in onTabSelected, so its size decides
     * which tab turns the next button into start.
     */
    private val introList = ArrayList<IntroItem>()

    //---------  Dialogs ---------
    private val progressDialog = ProgressDialog()
    /**
     * Both error dialogs, together with progressDialog, are passed to ExceptionHandler when
     * registration fails.
     */
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()

    //---------  UseCase ---------
    private val registerTempUserUseCase: RegisterTempUserUseCase by inject()


    //------------- Coroutine Scope -----------
    private val coroutineScope = MainScope()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

//...............Lifecycle.....................

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped when the fragment is not attached to an activity.
        activity?.let { SystemUiNoNavTranslucentStatus.drawUi(it) }
        mContext = requireContext()

        // setEvents and initProcess both read binding, and initProcess also needs mContext from
        // the line above.
        setEvents()
        initProcess()

    }

    //...............Functions.....................
    private fun setEvents() {
        // Both the login/register button and the close icon register a temporary user, so skipping
        // the intro still goes through registration.
        binding.btnLoginRegister.setOnClickListener {
            tempRegister()
        }

        binding.ivClose.setOnClickListener {
            tempRegister()
        }

    }

    private fun initProcess() {
        createIntroItemList()
        setupIntroItemsAdapter()
    }

    private fun createIntroItemList() {
        // Cleared first because onViewCreated runs again whenever the view is recreated; without
        // it, a second pass would leave eight items and eight dots.
        introList.clear()
        // Item order matters: onPageSelected maps positions 0 to 3 to intro1, intro2, intro4 and
        // intro3, which matches the colours given to these four items.
        introList.add(
            IntroItem(
                R.drawable.ic_files,
                "\u0641\u06cc\u0644\u0645 \u0622\u0645\u0648\u0632\u0634\u06cc (\u0648\u06cc\u062f\u06cc\u0648) - \u062c\u0632\u0648\u0647 \u0648 \u062f\u0631\u0633\u0646\u0627\u0645\u0647",
                "\u0647\u0631 \u0686\u06cc \u06a9\u0647 \u062a\u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0646\u0628\u0627\u0644\u0634\u06cc\u060c \u0647\u0645\u0647 \u0631\u0648 \u0627\u06cc\u0646\u062c\u0627 \u0645\u06cc \u062a\u0648\u0646\u06cc \u0628\u0628\u06cc\u0646\u06cc",
                R.color.intro1
            )
        )

        introList.add(
            IntroItem(
                R.drawable.ic_test2,
                "\u0646\u0645\u0648\u0646\u0647 \u0633\u0648\u0627\u0644 \u0648 \u0622\u0632\u0645\u0648\u0646",
                "\u062f\u06cc\u06af\u0647 \u0646\u06af\u0631\u0627\u0646 \u0634\u0628 \u0647\u0627\u06cc \u0627\u0645\u062a\u062d\u0627\u0646 \u0646\u0628\u0627\u0634! \u06a9\u0644\u06cc \u0646\u0645\u0648\u0646\u0647 \u0633\u0648\u0627\u0644 \u0628\u0647 \u0631\u0648\u0632 \u0627\u06cc\u0646\u062c\u0627 \u0647\u0633\u062a",
                R.color.intro2
            )
        )

        introList.add(
            IntroItem(
                R.drawable.ic_downloadbook,
                "\u06a9\u062a\u0627\u0628 \u0647\u0627\u06cc \u062f\u0631\u0633\u06cc",
                "\u0647\u0631 \u062c\u0627\u06cc\u06cc \u0648 \u0647\u0631 \u0632\u0645\u0627\u0646\u06cc \u06a9\u0647 \u0628\u0647 \u06a9\u062a\u0627\u0628 \u062f\u0631\u0633\u06cc \u0646\u06cc\u0627\u0632 \u062f\u0627\u0634\u062a\u06cc \u0645\u06cc \u062a\u0648\u0646\u06cc \u0631\u0648\u06cc \u0644\u0627\u06cc\u0648\u0628\u0648\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0646\u06cc",
                R.color.intro4
            )
        )

        introList.add(
            IntroItem(
                R.drawable.ic_scan,
                "\u06a9\u062a\u0627\u0628 \u062f\u0631\u0633\u06cc \u0631\u0648 \u0627\u0633\u06a9\u0646 \u06a9\u0646",
                "\u06a9\u0627\u0641\u06cc\u0647 \u06a9\u0647 \u062f\u0648\u0631\u0628\u06cc\u0646 \u06af\u0648\u0634\u06cc\u062a \u0631\u0648 \u0631\u0648\u06cc \u0647\u0631 \u0635\u0641\u062d\u0647 \u0627\u0632 \u06a9\u062a\u0627\u0628 \u0628\u06af\u06cc\u0631\u06cc \u062a\u0627 \u0645\u062d\u062a\u0648\u0627\u0647\u0627\u06cc \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0647\u0645\u0648\u0646 \u0642\u0633\u0645\u062a \u0631\u0648 \u0628\u0628\u06cc\u0646\u06cc",
                R.color.intro3
            )
        )

    }

    private fun setupIntroItemsAdapter() {

        //...................ViewPager..................
        binding.vpIntro.adapter = IntroPagerAdapter(mContext, introList)

        //...................Dots.......................
        binding.tabIndicator.setupWithViewPager(binding.vpIntro)

        //...................Set Default data...........
        binding.vpIntro.currentItem = 0

        //...................Next Button.................
        binding.tvNextIntro.setOnClickListener {
            // Moves one page forward; a later tab selection swaps this listener out.
            binding.vpIntro.currentItem = binding.vpIntro.currentItem + 1
        }
        binding.tabIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // With four items the last index is 3: selecting that tab relabels the button as
                // start and makes it register, while any other tab restores next and paging.
                if (tab != null && tab.position == introList.size - 1) {
                    binding.tvNextIntro.setText(R.string.start)
                    // The click listener is replaced rather than branching inside one handler, so
                    // the button does whatever the most recently selected tab set.
                    binding.tvNextIntro.setOnClickListener {
                        tempRegister()
                    }
                } else {
                    binding.tvNextIntro.setText(R.string.next2)
                    binding.tvNextIntro.setOnClickListener {
                        binding.vpIntro.currentItem = binding.vpIntro.currentItem + 1
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


        //...................Change Button Color When Scroll to Other Slides...................
        binding.vpIntro.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Colours the login/register text to match each page's item colour; positions outside
            // 0 to 3 leave the colour unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.btnLoginRegister.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.intro1
                            )
                        )
                    }

                    1 -> {
                        binding.btnLoginRegister.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.intro2
                            )
                        )
                    }

                    2 -> {
                        binding.btnLoginRegister.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.intro4
                            )
                        )
                    }

                    3 -> {
                        binding.btnLoginRegister.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.intro3
                            )
                        )
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }


    /**
     * Shows progress, builds the request from the device name, device id and GPS_AD_ID, and hands
     * it with coroutineScope to RegisterTempUserUseCase along with callbacks for the result.
     */
    fun tempRegister() {
        showLoading()
        val param = RegisterTempUserRequest(
            EncAndHash.getDeviceName(), EncAndHash.getDeviceId(
                requireContext()
            ), GPS_AD_ID
        )
        registerTempUserUseCase.invoke(coroutineScope, param,
            object : UseCaseResponse<RegisterTempUserResponse> {
                override fun onSuccess(response: RegisterTempUserResponse) {
                    hideLoading()
                    // A response flagged isError only hides the loader, leaving the user on the
                    // intro with no message.
                    if (!response.isError) {
                        // loadIntro is written only after a successful, non-error registration, so
                        // any failure leaves it as it was.
                        prefs.loadIntro = false
                        navigate(IntroFragmentDirections.actionIntroFragmentToUserTypeFragment())
                    }
                }

                override fun onError(apiError: ApiError?) {
                    hideLoading()
                    // If the fragment is detached by the time the error arrives, only the loader
                    // is hidden and nothing is shown.
                    activity?.let {
                        expHandler.handleException(
                            mContext, it, Throwable(apiError?.errorMessage()),
                            progressDialog, connectionErrorDialog, serverErrorDialog,
                            object : ExceptionHandler.IExceptionHandler {
                                override fun onTryAgain() {
                                    // Retry re-enters tempRegister, which shows the loader again
                                    // and sends a fresh request.
                                    tempRegister()
                                }
                            })
                    }
                }

            })

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines started on coroutineScope when the fragment is destroyed; the reason
        // string is attached to the resulting CancellationException.
        coroutineScope.cancel("onDestroy called")
    }


}
