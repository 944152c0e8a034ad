/*
 * Runs a phone-number sign-in flow inside one fragment by showing and hiding five included panels
 * of a single binding: phone entry, password entry, recovery phone entry, OTP entry and password
 * creation. A validated number goes to LoginViewModel.register, and the reply, together with
 * tokenType and prefs.hasPass, decides whether the user is asked for a password or an OTP.
 * Confirming an OTP, logging in with a password or setting a password each ends by writing token
 * data to prefs and then opening profile setup, selecting the first profile, or going back. State
 * shared between steps lives in resendPhoneNumber, _otp and tokenType, which clearCache resets.
 * Every API call reports through a LoginViewModel.LoginApiEvents object, and each onError hands a
 * retry of the same call to ExceptionHandler.
 */
package com.renbevo.vooop.ui.login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentLoginBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.prefs
import com.renbevo.vooop.models.ConfirmOtpResponse
import com.renbevo.vooop.models.LoginUserResponse
import com.renbevo.vooop.models.LoginUserWithOtpResponse
import com.renbevo.vooop.models.RegisterResponse
import com.renbevo.vooop.models.SelectProfileResponse
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.GPS_AD_ID
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.TokenType
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import `in`.aabhasjindal.otptextview.OTPListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The steps are not separate screens: each step is an included layout in the same binding, and
 * moving to the next step means setting one root to GONE and another to VISIBLE, so any new step
 * has to hide the panel it replaces.
 */
class LoginFragment : BaseFragment() {

    /**
     * modifyPass decides in initProcess whether the flow starts at password creation or at phone
     * entry.
     */
    private val args: LoginFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated before any other method runs, and used for colors and by
     * ExceptionHandler; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * These instances are passed, along with a retry lambda, to every checkException call in the
     * onError handlers below.
     */
    val expHandler = ExceptionHandler()
    val progressDialog = ProgressDialog()
    val serverErrorDialog = ServerErrorDialog()
    val connectionErrorDialog = ConnectionErrorDialog()

    /**
     * Holds the OTP last accepted by the server, or the one typed during password recovery;
     * validatePass sends it to finalRegister.
     */
    private var _otp: String = ""
    /**
     * The validated number set by register. Resend, OTP confirmation, password login and
     * finalRegister all read it, and the OTP panel displays it; changeNumber and clearCache reset
     * it to empty.
     */
    private var resendPhoneNumber: String = ""
    /**
     * Set from the register reply for existing users: Profile when hasProfile is true,
     * Registration otherwise, and Empty for new users. confirmOtp uses it to choose between
     * confirmOtp and loginUserWithOtp, and verifyPass uses it to choose where to go after login.
     */
    private var tokenType: TokenType = TokenType.Empty

    /**
     * Inflated lazily from the fragment's layoutInflater and kept for the life of the fragment
     * object, so onCreateView always returns the same root.
     */
    private val binding: FragmentLoginBinding by lazy {
        FragmentLoginBinding.inflate(layoutInflater)
    }
    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity
     * and outlive this fragment; loginStatusViewModel is told about a completed login in
     * initSelectProfile.
     */
    private val viewModel: LoginViewModel by sharedViewModel()
    private val loginStatusViewModel: LoginStatusViewModel by sharedViewModel()



    /**
     * Ignores the given inflater and container and returns the lazily inflated binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mainActivity can be null. Every dialog in this class is shown only when it is not null.
        mainActivity?.apply { SystemUiNoNav.drawUi(this) }
        // Must come before initProcess and setupEvents, because initCreatePass, initOtp and the
        // error handlers use mContext.
        mContext = requireContext()
        initProcess()
        setupEvents()

    }

    /**
     * Builds the resend countdown first, since initOtp restarts it and onDestroyView cancels it,
     * and then picks the first panel to show.
     */
    private fun initProcess() {
        // Runs for 61000 ms and ticks every 1000 ms. The first tick shows about 00:60 and the text
        // counts down to 00:01 before onFinish. Example: millisUntilFinished 9500 gives 9500 /
        // 1000 = 9, padded to "09", so the label reads "00:09".
        timerThread = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.includeEnterOtp.tvCountdown.text = "00:${(millisUntilFinished / 1000).toString().padStart(2, '0')}"
            }

            // When the countdown ends, the resend button gets the primary color and is enabled
            // again; initOtp disables it and greys it each time an OTP is requested.
            override fun onFinish() {
                binding.includeEnterOtp.apply {
                    tvCountdown.text = "00:00"
                    btnResend.setTextColor(ContextCompat.getColor(mContext, R.color.primary_color))
                    btnResend.isEnabled = true
                }
            }
        }


        // In modify-password mode the create-password panel opens only when prefs.hasPass is
        // false; if a password already exists, this method makes no panel visible.
        if (args.modifyPass) {
            if (!prefs.hasPass)
                initCreatePass(false)
        } else {
            binding.includeEnterPhone.root.visibility = View.VISIBLE
        }
    }

    /**
     * Wires only the buttons whose handlers do not depend on the recovery mode. The OTP buttons
     * and the create-password button capture forgotPassword, so initOtp and initCreatePass bind
     * them each time those panels open.
     */
    private fun setupEvents() {
        binding.includeEnterPhone.apply {
            // Every panel's close button leaves the flow through onBackPressed instead of
            // returning to an earlier panel.
            btnClose.setOnClickListener {
                onBackPressed()
            }
            btnRegister.setOnClickListener {
                validatePhoneNumber(etPhoneNumber.editableText.toString(), false)
            }
        }

        binding.includeEnterPassword.apply {
            btnClose.setOnClickListener {
                onBackPressed()
            }
            btnForgotPass.setOnClickListener {
                initEnterPhoneRecovery()
            }

            btnEnterApp.setOnClickListener {
                verifyPass()
            }
        }

        binding.includeEnterPhoneRecovery.apply {
            btnClose.setOnClickListener {
                onBackPressed()
            }
            btnRegisterRecovery.setOnClickListener {
                // The recovery field goes through the same validation as the login field; only the
                // true flag differs, and it selects the recovery branch of register.
                validatePhoneNumber(etPhoneNumberRecovery.editableText.toString(), true)
            }
        }

        binding.includeCreatePassword.apply {
            btnClose.setOnClickListener {
                onBackPressed()
            }
            btnPasswordToggle1.setOnClickListener {
                togglePassVisibility(1)
            }
            btnPasswordToggle2.setOnClickListener {
                togglePassVisibility(2)
            }
        }

        binding.includeEnterOtp.apply {
            btnClose.setOnClickListener {
                onBackPressed()
            }
        }

    }

    /**
     * Resets the state shared across steps; it runs after a successful password reset and in
     * onDestroyView.
     */
    fun clearCache() {
        _otp = ""
        resendPhoneNumber = ""
        tokenType = TokenType.Empty
    }

    /**
     * viewModel.validation returns the marker "blank" or "wrong", or else the normalized number,
     * which is passed on to register. The field of the panel that was used is cleared before the
     * request.
     */
    private fun validatePhoneNumber(phoneNumber: String, forgotPassword: Boolean) {
        when (val phoneNumberValidated = viewModel.validation(phoneNumber)) {
            "blank" -> {
                // Dialogs are built only when mainActivity is non-null, so with no activity a
                // validation failure shows nothing.
                mainActivity?.let {
                    NotificationDialog.Builder(it)
                        .title(it.getString(R.string.empty_number))
                        .background(NotificationWarning).build()
                }
            }

            "wrong" -> {
                mainActivity?.let {
                    NotificationDialog.Builder(it)
                        .title(it.getString(R.string.wrong_number))
                        .background(NotificationWarning).build()
                }
            }

            else -> {
                if (forgotPassword) {
                    binding.includeEnterPhoneRecovery.etPhoneNumberRecovery.editableText.clear()
                    register(phoneNumberValidated, true)
                } else {
                    binding.includeEnterPhone.etPhoneNumber.editableText.clear()
                    register(phoneNumberValidated, false)
                }

            }
        }
    }

    /**
     * Stores the number before the request so that resend, the OTP panel and any retry all use the
     * same value. The recovery branch checks only statusCode, while the login branch reads result.
     */
    private fun register(phoneNumber: String, forgotPassword: Boolean) {
        showLoading()
        // On a resend this is the same stored number, so assigning it again changes nothing.
        resendPhoneNumber = phoneNumber
        if (forgotPassword) {
            viewModel.register(phoneNumber, true, object : LoginViewModel.LoginApiEvents {
                override fun otpSent(response: RegisterResponse) {
                    hideLoading()
                    // Only 200 opens the OTP panel and only 400 shows the wrong-number warning;
                    // any other code just hides the loader.
                    if (response.statusCode==200) {
                        binding.includeEnterPhoneRecovery.root.visibility = View.GONE
                        binding.includeEnterPhoneRecovery.etPhoneNumberRecovery.editableText.clear()
                        initOtp(forgotPassword = true)
                    } else if (response.statusCode==400) {
                        mainActivity?.let {
                            NotificationDialog.Builder(it)
                                .title(it.getString(R.string.wrong_number))
                                .background(NotificationWarning).build()
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    hideLoading()
                    mainActivity?.let {
                        // The retry lambda passes this same callback object, so the repeated
                        // request's reply is handled by this same branch.
                        expHandler.checkException(
                            mContext, it, Throwable(apiError?.errorMessage()), progressDialog,
                            connectionErrorDialog, serverErrorDialog
                        ) { viewModel.register(phoneNumber, forgotPassword, this) }
                    }
                }
            })
        } else {
            viewModel.register(phoneNumber, false, object : LoginViewModel.LoginApiEvents {
                override fun otpSent(response: RegisterResponse) {
                    hideLoading()
                    // With a null result nothing else happens, and the phone panel stays on
                    // screen.
                    response.result?.let {
                        binding.includeEnterPhone.root.visibility = View.GONE
                        binding.includeEnterPhone.etPhoneNumber.editableText.clear()
                        // Stored so that a later entry in modify-password mode can tell whether a
                        // password already exists.
                        prefs.hasPass = it.hasPassword
                        // Example: userExists true, hasProfile false, hasPassword true gives
                        // tokenType Registration and the password panel, and a successful login
                        // then opens profile setup. A new user always gets Empty and the OTP
                        // panel.
                        if (it.userExists) {
                            tokenType = if (it.hasProfile)
                                TokenType.Profile
                            else TokenType.Registration
                            if (it.hasPassword)
                                initEnterPass()
                            else
                                initOtp(forgotPassword = false)
                        } else {
                            tokenType = TokenType.Empty
                            initOtp(forgotPassword = false)
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    hideLoading()
                    mainActivity?.let {
                        expHandler.checkException(
                            mContext, it, Throwable(apiError?.errorMessage()), progressDialog,
                            connectionErrorDialog, serverErrorDialog
                        ) { viewModel.register(phoneNumber, forgotPassword, this) }
                    }
                }
            })
        }
    }

    /**
     * Assigned in initProcess; initOtp, changeNumber and onDestroyView all rely on that having
     * run.
     */
    private lateinit var timerThread: CountDownTimer

    /**
     * Rebinds the three OTP buttons so they capture the current forgotPassword, clears the
     * previous entry, shows the number, disables resend and restarts the countdown.
     */
    fun initOtp(forgotPassword: Boolean) {
        binding.includeEnterOtp.apply {
            btnResend.setOnClickListener {
                resendOtp(forgotPassword)
            }
            btnChangeNumber.setOnClickListener {
                changeNumber(forgotPassword)
            }
            btnConfirmOtp.setOnClickListener {
                confirmOtp(forgotPassword)
            }

            root.visibility = View.VISIBLE
            otpNumber.setOTP("")
            otpNumber.requestFocusOTP()
            tvPhoneNumber.text = resendPhoneNumber

            // Any edit hides the wrong-code warning. onOTPComplete does nothing, so a full code is
            // submitted only through the confirm button.
            otpNumber.otpListener = object : OTPListener {
                override fun onInteractionListener() {
                    warningWrongCodeContainer.visibility = View.GONE
                }

                override fun onOTPComplete(otp: String) {
                }
            }

            btnResend.apply {
                setTextColor(ContextCompat.getColor(mContext, R.color.soft_bg))
                isEnabled = false
            }
        }

        // cancel before start makes a repeated request restart the countdown from 61 seconds
        // instead of starting on top of a running one.
        timerThread.apply {
            cancel()
            start()
        }

    }

    /**
     * Needs exactly five characters. After that the path depends only on tokenType and
     * forgotPassword: Empty calls the confirmOtp API, recovery with a set tokenType makes no call
     * and opens password creation, and the remaining case logs in with loginUserWithOtp.
     */
    private fun confirmOtp(forgotPassword: Boolean) {
        showLoading()
        val otp = binding.includeEnterOtp.otpNumber.otp
        // Example: "1234" has length 4, so the OTP view shows its error and no request is sent.
        if (otp == null || otp.isBlank() || otp.length != 5) {
            hideLoading()
            binding.includeEnterOtp.otpNumber.showError()
        } else {
            if (tokenType == TokenType.Empty) {
                viewModel.confirmOtp(
                    resendPhoneNumber,
                    otp,
                    GPS_AD_ID,
                    forgotPassword,
                    object : LoginViewModel.LoginApiEvents {
                        override fun confirmOtpResponse(
                            response: ConfirmOtpResponse,
                            otp: String,
                            forgotPassword: Boolean,
                        ) {
                            hideLoading()
                            if (response.statusCode==200) {
                                binding.includeEnterOtp.root.visibility = View.GONE
                                // Kept so validatePass can send the accepted OTP to finalRegister
                                // later.
                                _otp = otp
                                prefs.apply {
                                    phoneNumber = resendPhoneNumber
                                    isProfileToken = false
                                    // On this path the token comes from the response message, not
                                    // from a result object, and it is marked as a non-profile
                                    // token.
                                    token = response.message
                                }

                                val bundle = LoginFragmentDirections
                                    .actionLoginFragmentToProfileSetupFragment()
                                navigate(bundle)
                            } else {
                                binding.includeEnterOtp.otpNumber.showError()
                                binding.includeEnterOtp.warningWrongCodeContainer.visibility =
                                    View.VISIBLE
                            }
                        }

                        override fun onError(apiError: ApiError?) {
                            hideLoading()
                            mainActivity?.let {
                                expHandler.checkException(
                                    mContext, it, Exception("Server Error"), progressDialog,
                                    connectionErrorDialog, serverErrorDialog
                                ) {
                                    viewModel.confirmOtp(
                                        resendPhoneNumber,
                                        binding.includeEnterOtp.otpNumber.otp!!,
                                        GPS_AD_ID,
                                        forgotPassword,
                                        this
                                    )
                                }
                            }
                        }
                    })
            } else {
                // No request is made here; the OTP reaches the server only later, through
                // finalRegister, together with the new password.
                if (forgotPassword) {
                    hideLoading()
                    binding.includeEnterOtp.root.visibility = View.GONE
                    _otp = otp
                    initCreatePass(true)
                } else {
                    showLoading()
                    viewModel.loginUserWithOtp(resendPhoneNumber, otp, false,
                        object : LoginViewModel.LoginApiEvents {
                            override fun loginWithOtpResponse(
                                response: LoginUserWithOtpResponse,
                                otp: String,
                                forgotPassword: Boolean,
                            ) {
                                hideLoading()
                                if (response.statusCode==200) {
                                    binding.includeEnterOtp.root.visibility = View.GONE
                                    _otp = otp
                                    prefs.apply {
                                        phoneNumber = resendPhoneNumber
                                        // The token is marked as a profile token only when
                                        // register reported an existing profile.
                                        isProfileToken = tokenType == TokenType.Profile
                                        token = response.result?.token
                                    }

                                    // Registration opens profile setup; otherwise the first
                                    // profile in the reply is selected.
                                    if (tokenType == TokenType.Registration)
                                        navigate(
                                            LoginFragmentDirections
                                                .actionLoginFragmentToProfileSetupFragment()
                                        )
                                    else
                                        initSelectProfile(
                                            profileId = response.result?.profiles?.get(0)?.profileId!!
                                        )
                                } else {
                                    binding.includeEnterOtp.otpNumber.showError()
                                    binding.includeEnterOtp.warningWrongCodeContainer.visibility =
                                        View.VISIBLE
                                }
                            }

                            override fun onError(apiError: ApiError?) {
                                hideLoading()
                                mainActivity?.let {
                                    expHandler.checkException(
                                        mContext, it, Throwable(apiError?.errorMessage()),
                                        progressDialog,
                                        connectionErrorDialog, serverErrorDialog
                                    ) {
                                        viewModel.loginUserWithOtp(
                                            resendPhoneNumber,
                                            binding.includeEnterOtp.otpNumber.otp!!,
                                            forgotPassword,
                                            this
                                        )
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Stops the countdown, forgets the number and returns to the phone panel that matches the
     * mode, so the next register call starts from an empty number.
     */
    private fun changeNumber(forgotPassword: Boolean) {
        timerThread.cancel()
        resendPhoneNumber = ""
        if (forgotPassword) {
            binding.includeEnterOtp.root.visibility = View.GONE
            binding.includeEnterPhoneRecovery.root.visibility = View.VISIBLE
        } else {
            binding.includeEnterOtp.root.visibility = View.GONE
            binding.includeEnterPhone.root.visibility = View.VISIBLE
        }
    }

    /**
     * Runs register again with the stored number; a successful reply calls initOtp again, which
     * disables resend and restarts the timer.
     */
    private fun resendOtp(forgotPassword: Boolean) {
        register(resendPhoneNumber, forgotPassword)
    }

    /**
     * The mode only changes the Persian titles and the button text; the same fields and validation
     * are used for a new password and for recovery.
     */
    private fun initCreatePass(forgotPassword: Boolean) {
        binding.includeCreatePassword.apply {
            if (forgotPassword) {
                tvTitleCreatePass.text = "رمز عبور جدید خود را وارد کنید"
                tvTitleFirstPass.text = "رمز عبور جدید"
                tvTitleSecondPass.text = "تکرار رمز عبور جدید"
                btnCreatePassword.text = "تایید رمز عبور جدید"
            } else {
                tvTitleCreatePass.text = "انتخاب رمز عبور"
                tvTitleFirstPass.text = "رمز عبور"
                tvTitleSecondPass.text = "تکرار رمز عبور"
                btnCreatePassword.text = "تایید"
            }
            setupPasswordFields()
            // Rebinding here makes the click use the forgotPassword of the latest call, which
            // decides both the finalRegister flag and what happens after success.
            binding.includeCreatePassword.btnCreatePassword.setOnClickListener {
                validatePass(forgotPassword)
            }
            root.visibility = View.VISIBLE
        }
    }

    /**
     * order selects the first or second password field; any other value, and any blank field,
     * leaves everything unchanged.
     */
    private fun togglePassVisibility(order: Int) {
        when (order) {
            1 -> {
                binding.includeCreatePassword.etPassword1.editableText?.apply {
                    if (isBlank()) {
                        //pass is empty
                    } else {
                        // A non-null transformation method means the text is masked, so removing
                        // it shows the text and switches to the closed-eye icon; otherwise a new
                        // PasswordTransformationMethod masks it again and shows the open eye.
                        if (binding.includeCreatePassword.etPassword1.transformationMethod != null) {
                            binding.includeCreatePassword.etPassword1.transformationMethod = null
                            binding.includeCreatePassword.btnPasswordToggle1.drawableRes(R.drawable.ic_eye_closed)
                        } else {
                            binding.includeCreatePassword.etPassword1.transformationMethod =
                                PasswordTransformationMethod()
                            binding.includeCreatePassword.btnPasswordToggle1.drawableRes(R.drawable.ic_eye)
                        }
                    }
                }
            }

            2 -> {
                binding.includeCreatePassword.etPassword2.editableText?.apply {
                    if (isBlank()) {
                        //pass is empty
                    } else {
                        if (binding.includeCreatePassword.etPassword2.transformationMethod != null) {
                            binding.includeCreatePassword.etPassword2.transformationMethod = null
                            binding.includeCreatePassword.btnPasswordToggle2.drawableRes(R.drawable.ic_eye_closed)
                        } else {
                            binding.includeCreatePassword.etPassword2.transformationMethod =
                                PasswordTransformationMethod()
                            binding.includeCreatePassword.btnPasswordToggle2.drawableRes(R.drawable.ic_eye)
                        }
                    }
                }
            }
        }
    }


    /**
     * Typing in a field or any change of its focus sets that container back to the normal
     * background, which clears the error background that validatePass sets.
     */
    private fun setupPasswordFields() {
        binding.includeCreatePassword.apply {
            etPassword1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passContainer1.setBackgroundResource(R.drawable.edit_text_bg)
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            etPassword2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passContainer2.setBackgroundResource(R.drawable.edit_text_bg)
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            etPassword1.setOnFocusChangeListener { _, _ ->
                passContainer1.setBackgroundResource(R.drawable.edit_text_bg)
            }

            etPassword2.setOnFocusChangeListener { _, _ ->
                passContainer2.setBackgroundResource(R.drawable.edit_text_bg)
            }
        }
    }



    /**
     * Both checks run locally and return before any request. Example: "abc12" has five characters,
     * so the first container turns to its error background; "abcdef" against "abcdeg" marks the
     * second container.
     */
    private fun validatePass(forgotPassword: Boolean) {

        binding.includeCreatePassword.apply {

            if (etPassword1.editableText.length < 6) {
                passContainer1.setBackgroundResource(R.drawable.edit_text_error_bg)
                return
            }
            if (etPassword1.editableText.toString() != etPassword2.editableText.toString()) {
                passContainer2.setBackgroundResource(R.drawable.edit_text_error_bg)
                return
            }
        }

        showLoading()
        // Sends the number and the OTP from the earlier steps together with both fields; the retry
        // in onError reads the fields again at the time it runs.
        viewModel.finalRegister(
            phoneNumber = resendPhoneNumber,
            otp = _otp,
            password = binding.includeCreatePassword.etPassword1.editableText.toString(),
            confirmPassword = binding.includeCreatePassword.etPassword2.editableText.toString(),
            forgotPassword = forgotPassword,
            listener = object : LoginViewModel.LoginApiEvents {
                override fun finalRegisterResponse(responseCode: Int, forgotPassword: Boolean) {
                    hideLoading()
                    // Only code 200 is acted on; any other code just hides the loader and leaves
                    // the fields as they are.
                    if (responseCode==200) {
                        // After a reset the state is cleared and the user returns to phone entry
                        // to sign in with the new password. After first-time creation, hasPass is
                        // set and the fragment goes back.
                        if (forgotPassword) {
                            mainActivity?.let {
                                NotificationDialog.Builder(it)
                                    .title("رمز با موفقیت تغییر کرد")
                                    .build()

                            }
                            clearCache()
                            binding.includeCreatePassword.root.visibility = View.GONE
                            binding.includeCreatePassword.etPassword1.editableText.clear()
                            binding.includeCreatePassword.etPassword2.editableText.clear()
                            binding.includeEnterPhone.root.visibility = View.VISIBLE
                        } else {
                            prefs.hasPass = true
                            onBackPressed()
                        }

                    }
                }

                override fun onError(apiError: ApiError?) {
                    hideLoading()
                    mainActivity?.let {
                        expHandler.checkException(
                            mContext, it, Throwable(apiError?.errorMessage()), progressDialog,
                            connectionErrorDialog, serverErrorDialog
                        ) {
                            viewModel.finalRegister(
                                phoneNumber = resendPhoneNumber,
                                otp = _otp,
                                password = binding.includeCreatePassword.etPassword1.editableText.toString(),
                                confirmPassword = binding.includeCreatePassword.etPassword2.editableText.toString(),
                                forgotPassword = forgotPassword,
                                listener = this)
                        }
                    }
                }
            })
    }

    /**
     * Shows the password panel over the hidden phone panel and focuses its field for typing.
     */
    fun initEnterPass() {
        binding.includeEnterPassword.root.visibility = View.VISIBLE
        binding.includeEnterPassword.etPassword.requestFocus()
    }

    /**
     * Hides every panel that can lead here and drops any typed password before showing the
     * recovery phone panel.
     */
    private fun initEnterPhoneRecovery() {
        binding.includeEnterPhone.root.visibility = View.GONE
        binding.includeEnterOtp.root.visibility = View.GONE
        binding.includeEnterPassword.root.visibility = View.GONE
        binding.includeEnterPassword.etPassword.editableText.clear()
        binding.includeEnterPhoneRecovery.root.visibility = View.VISIBLE
    }

    /**
     * Requires at least six characters locally, then logs in with the number stored by register.
     */
    private fun verifyPass() {
        val editableText = binding.includeEnterPassword.etPassword.editableText
        if (editableText == null || editableText.isBlank() || editableText.length < 6)
            mainActivity?.let {
                NotificationDialog.Builder(it)
                    .title("تعداد حروف رمز کمتر از شش رقم")
                    .background(NotificationWarning).build()
            }

        else {
            showLoading()
            viewModel.login(resendPhoneNumber, editableText.toString(),
                object : LoginViewModel.LoginApiEvents {
                    override fun loginResponse(response: LoginUserResponse) {
                        hideLoading()
                        // 400 is reported as a wrong password. Any other reply is acted on only
                        // when isError is false, and only after that is the token stored, as a
                        // non-profile token.
                        if (response.statusCode==400) {
                            mainActivity?.let {
                                NotificationDialog.Builder(it)
                                    .title("رمز اشتباه می\u200cباشد")
                                    .background(NotificationError).build()
                            }
                        } else if (!response.isError) {
                            prefs.apply {
                                phoneNumber = resendPhoneNumber
                                isProfileToken = false
                                token = response.result?.token
                            }
                            when (tokenType) {
                                TokenType.Profile -> {
                                    initSelectProfile(
                                        profileId = response.result?.profiles?.get(0)?.profileId!!
                                    )
                                }

                                TokenType.Registration -> {
                                    navigate(
                                        LoginFragmentDirections
                                            .actionLoginFragmentToProfileSetupFragment()
                                    )
                                }

                                // With tokenType Empty the token is stored but no navigation
                                // follows.
                                TokenType.Empty -> {

                                }
                            }
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        hideLoading()
                        mainActivity?.let {
                            expHandler.checkException(
                                mContext, it, Throwable(apiError?.errorMessage()), progressDialog,
                                connectionErrorDialog, serverErrorDialog
                            ) {
                                viewModel.login(
                                    resendPhoneNumber,
                                    binding.includeEnterPassword.etPassword.editableText.toString(),
                                    this)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Swaps the login token for the selected profile's token and marks it as a profile token,
     * stores the user's details, reports the login through loginStatusViewModel and then goes
     * back.
     */
    fun initSelectProfile(profileId: String) {
        showLoading()
        viewModel.selectProfile(
            profileId,
            object : LoginViewModel.LoginApiEvents {
                override fun selectProfileResponse(
                    response: SelectProfileResponse
                ) {
                    hideLoading()
                    // getOrNull(0) and the elvis fallbacks turn an empty or missing list into "".
                    // Example: gradeName "10" and no majorName give "10 " with a trailing space.
                    val gradeName = response.result?.sectionGradeMajorLecture?.getOrNull(0)?.gradeName ?: ""
                    val majorName = response.result?.sectionGradeMajorLecture?.getOrNull(0)?.majorName ?: ""

                    prefs.apply {
                        userType = response.result?.duty ?: ""
                        fullName = response.result?.name ?: ""
                        profileGradeMajorName = "$gradeName $majorName"
                        // With a null thumbnail, Kotlin's nullable toString stores the text
                        // "null".
                        profileThumbnail = response.result?.thumbnail.toString()
                        isProfileToken = true
                        token = response.result?.token
                    }

                    loginStatusViewModel.changeUserLoginStatus(true)
                    onBackPressed()
                }

                override fun onError(apiError: ApiError?) {
                    hideLoading()
                    mainActivity?.let {
                        expHandler.checkException(
                            mContext, it, Throwable(apiError?.errorMessage()), progressDialog,
                            connectionErrorDialog, serverErrorDialog
                        ) {
                            viewModel.selectProfile(profileId, this)
                        }
                    }
                }
            })
    }


    /**
     * Clears the flow state and cancels the countdown so that onTick and onFinish stop writing to
     * the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
        timerThread.cancel()
    }

}
