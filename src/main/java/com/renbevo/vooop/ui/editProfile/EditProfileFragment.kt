/*
 * Lets a signed-in student or teacher edit their profile: name, gender, state and city, grade and
 * major chips, and profile photo. Profile data comes from the shared ProfileViewModel, and states
 * and cities come from EditProfileViewModel. Both reach the screen through LiveData observers that
 * fill the name field, the gender checkboxes, the two spinners and the chip grid. User edits write
 * into fragment fields (selectedState, selectedCity, isFemale, isMale) or back into the shared
 * LiveData, and they make the submit button clickable. validateUpdate then builds a student or
 * teacher request from those fields, and the view models report the result through callbacks or
 * status LiveData.
 */
package com.renbevo.vooop.ui.editProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.github.dhaval2404.imagepicker.ImagePicker
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentEditProfileBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.firebase.FCM
import com.renbevo.vooop.models.CityState
import com.renbevo.vooop.models.ProfileDetail
import com.renbevo.vooop.models.SectionGradeMajor
import com.renbevo.vooop.models.SectionGradeMajor2
import com.renbevo.vooop.models.UpdateStudentProfile
import com.renbevo.vooop.models.UpdateTeacherProfileBody
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.homeDetail.readStudentSelectionInPref
import com.renbevo.vooop.ui.homeDetail.readTeacherMultiSelectionsInPref
import com.renbevo.vooop.ui.profile.ProfileViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ImagePickDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProfilePic
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.renbevo.vooop.utils.REQUEST_CODE_PROFILE_PIC

class EditProfileFragment : BaseFragment(), EditProfileRecyclerviewAdapter.EditProfileClickListener {

    /**
     * Used only to fetch a push token when prefs holds none; the token is stored in prefs for
     * later submits.
     */
    private val fcm = FCM()
    /**
     * Main-thread scope for the token fetch; onDestroyView cancels its running children.
     */
    private val fcmScope = MainScope()
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val imagePickDialog = ImagePickDialog()

    /**
     * Inflated lazily on first use. initProcess runs in onCreate, so the views exist before
     * onCreateView, and the same binding is kept for the fragment's whole life.
     */
    private val binding by lazy { FragmentEditProfileBinding.inflate(layoutInflater) }
    private val viewModel by sharedViewModel<EditProfileViewModel>()
    private val profileViewModel by sharedViewModel<ProfileViewModel>()

    private var gridLayoutManager: GridLayoutManager? = null
    private lateinit var stateSpinnerAdapter: StateSpinnerAdapter
    private lateinit var citySpinnerAdapter: CitySpinnerAdapter
    /**
     * Last state item reported by the state spinner, compared with each new selection to detect a
     * change.
     */
    private var tempStateItemId: CityState? = null
    /**
     * Chosen state and city. While null, validateUpdate falls back to the ids stored in
     * profileViewModel.
     */
    private var selectedState: CityState? = null
    private var selectedCity: CityState? = null
    /**
     * Once set, it stays true until onDestroyView, and it lets each state selection reload that
     * state's cities.
     */
    private var shouldSaveCityName = false
    /**
     * Set only by the gender observer and turned into the numeric gender code in validateUpdate.
     */
    private var isFemale = false
    private var isMale = false

    private lateinit var mContext: Context

    private lateinit var editProfileAdapter: EditProfileRecyclerviewAdapter
    /**
     * Display strings for the grade and major chips, replaced wholesale by either grade-major
     * observer.
     */
    private val userMajors = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initProcess must run before setupObservers because the adapter-building observers read
        // mContext, which initProcess assigns.
        initProcess()
        setupObservers()
        setupEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Returns the root of the single lazily created binding, so a recreated view reuses the
        // same widgets.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNav.drawUi(it) }
    }

    private fun initProcess() {
        // Also starts loading the state list and the current profile, whose answers arrive through
        // the observers registered next.
        binding.includeUserInfoFull.tvPhoneNumber.text = prefs.phoneNumber
        binding.includeUserInfoFull.root.visibility = View.VISIBLE
        viewModel.states()
        profileViewModel.currentProfile()
        mContext = requireContext()
    }

    private fun setupEvents() {
        // Picks the grade-major label by user type; any other value leaves the layout's own text.
        when (prefs.userType) {
            "Student" -> {
                binding.includeUserInfoFull.tvGradeMajor.text =
                    "مقطع، پایه و رشته\u200cای که درس می\u200cخوانید"
            }
            "Teacher" -> {
                binding.includeUserInfoFull.tvGradeMajor.text =
                    "مقطع، پایه و رشته\u200cای که درس می\u200cدهید"
            }
        }

        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnSubmitChanges.setOnClickListener {
            validateUpdate()
        }
        binding.includeUserInfoFull.btnFemale.setOnClickListener {
            genderTouched("Female")
        }
        binding.includeUserInfoFull.btnMale.setOnClickListener {
            genderTouched("Male")
        }
        binding.includeUserInfoFull.checkBoxFemale.setOnClickListener {
            genderTouched("Female")
        }
        binding.includeUserInfoFull.checkBoxMale.setOnClickListener {
            genderTouched("Male")
        }
        binding.tvChangeProfilePhoto.setOnClickListener {
            changePic()
        }

        binding.includeUserInfoFull.ivExpandMore.setOnClickListener {
            val directions = EditProfileFragmentDirections
                .actionEditProfileFragmentToEditProfileGradeMajor()
            // Set before leaving for the grade-major screen so that the next state selection
            // requests the cities again.
            shouldSaveCityName = true
            navigate(directions)
        }

        binding.includeUserInfoFull.spState.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The cast assumes every spinner item is a CityState, as both spinner adapters
                    // are built from CityState lists.
                    val item = parent?.getItemAtPosition(position) as CityState

                    when {
                        // A different item, including the first one while tempStateItemId is still
                        // null, is recorded and arms the city reload.
                        tempStateItemId != item -> {
                            tempStateItemId = item
                            shouldSaveCityName = true
                        }
                    }

                    when (tempStateItemId) {
                        null -> {
                            shouldSaveCityName = true
                        }
                    }

                    // Id -1 is treated as the no-state entry: both selections are cleared, so
                    // validateUpdate falls back to the profile ids.
                    when (item.id) {
                        -1 -> {
                            selectedState = null
                            selectedCity = null
                            viewModel.getCities("-1")
                        }
                        else -> {
                            // Submit becomes clickable only when the state id actually changes.
                            // For example, with selectedState id 3, choosing id 3 again leaves the
                            // button as it is, while choosing id 7 enables it.
                            if (selectedState?.id != item.id)
                                binding.btnSubmitChanges.isClickable = true
                            selectedState = item
                            // After the block above tempStateItemId already equals item, so in
                            // practice shouldSaveCityName decides whether getCities runs. Example:
                            // the first pick of state 5 sets the flag and calls getCities("5").
                            if (shouldSaveCityName || tempStateItemId != item)
                                viewModel.getCities(item.id.toString())
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        binding.includeUserInfoFull.spCity.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = parent?.getItemAtPosition(position) as CityState
                    // Any city pick, even the one made by the cityList observer's setSelection,
                    // enables submit.
                    selectedCity = item
                    binding.btnSubmitChanges.isClickable = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        binding.includeUserInfoFull.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke, and also the setText from the profileName observer, enables
                // submit.
                binding.btnSubmitChanges.isClickable = true
            }
        })
    }

    private fun setupObservers() {
        // ShowUser Profile Info
        profileViewModel.profileName.observe(this){
            binding.includeUserInfoFull.etName.setText(it)
        }
        profileViewModel.thumbnail.observe(this){
            // The progress indicator shown during a photo pick is hidden from loadImage's
            // completion lambda, so it stays visible until the new thumbnail has loaded.
            binding.ivProfilePhoto.loadImage(it, R.drawable.ic_profile_placeholder) {
                hideProfilePicProgress()
            }
        }
        profileViewModel.gender.observe(this){
            // This observer is the only place that sets isFemale and isMale and syncs the
            // checkboxes. genderTouched changes only the LiveData, and this observer then updates
            // the screen.
            when(it){
                "Female" -> {
                    isFemale = true
                    isMale = false
                    switchGenderCheckBox("Female")
                }
                "Male" -> {
                    isFemale = false
                    isMale = true
                    switchGenderCheckBox("Male")
                }
                "Other" -> {
                    isFemale = false
                    isMale = false
                    switchGenderCheckBox("Other")
                }
            }
        }

        // City States and Cities
        viewModel.stateList.observe(this){
            // A new adapter is built for each emitted list, and the profile's stored state is then
            // preselected.
            stateSpinnerAdapter = StateSpinnerAdapter(mContext, it)
            stateSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item)
            binding.includeUserInfoFull.spState.adapter = stateSpinnerAdapter
            // Finds the position of the profile's state id in the list. For example, ids [-1, 3,
            // 7] with cityStateId 7 give index 2. setSelection then fires the state listener,
            // which in turn requests that state's cities.
            val findId = it.map { stateId -> stateId.id }.indexOf(profileViewModel.cityStateId.value)
            binding.includeUserInfoFull.spState.setSelection(findId, true)
        }

        viewModel.cityList.observe(this) {
            citySpinnerAdapter = CitySpinnerAdapter(mContext, it)
            citySpinnerAdapter.setDropDownViewResource(R.layout.spinner_item)
            binding.includeUserInfoFull.spCity.adapter = citySpinnerAdapter
            // Preselects the profile's saved city in the newly loaded list in the same way as the
            // state lookup.
            val find = it.map { id -> id.id }.indexOf(profileViewModel.cityNameId.value)
            binding.includeUserInfoFull.spCity.setSelection(find, true)
        }

        // Grade Major
        profileViewModel.gradeMajors.observe(this) {
            // Any list hides the loading indicator. An empty one leaves the current chips unchanged.
            hideLoading()
            if (it.isNotEmpty()) {
                userMajors.clear()
                it.forEach { response ->
                    userMajors.add("${response.gradeSectionName} ${response.majorName}، ${response.gradeName}")
                }
                createEditProfileAdapter(userMajors)
            }
        }

        profileViewModel.gradeMajorsError.observe(this) { throwable ->
            if (throwable.isError) {
                hideLoading()
                activity?.let {

                    expHandler.checkException(
                        mContext,
                        it,
                        throwable.throwable ?: Throwable(throwable.throwable?.message),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // The lambda handed to the handler re-requests the profile through
                        // currentProfile, which also shows the loader again.
                        currentProfile()
                    }
                }
            }
        }

        profileViewModel.tempGradeMajors.observe(this) {
            // Chips edited on the grade-major screen arrive here as ready-made strings and replace
            // those from the server; null or empty keeps the current chips.
            if (!it.isNullOrEmpty()) {
                userMajors.clear()
                it.forEach {response ->
                    userMajors.add(response)
                }
                createEditProfileAdapter(userMajors)
            }
        }

        // Update teacher profile
        viewModel.updateTeacherStatus.observe(this){
            if (it) {
                hideLoading()
                showSuccessfullyUpdateMessage()
                // Resetting the flag stops the success message from showing again when LiveData
                // redelivers its last value to a re-activated observer.
                viewModel.resetUpdateTeacherStatus()
            }
        }

        // Update info or gender
        viewModel.updateProfileStatus.observe(this){
            if (it) {
                // The flag is reset first, then the full profile is reloaded so that every
                // observer reflects the saved data.
                viewModel.resetUpdateStudentStatus()
                currentProfile()
            }
        }

        // Update teacher class error
        viewModel.updateTeacherError.observe(this) { throwable ->
            if (throwable.isError) {
                hideLoading()
                activity?.let {
                    NotificationDialog.Builder(it)
                        .title("خطایی رخ داده است")
                        .background(NotificationError)
                        .build()
                }
                // Cleared after showing once, for the same redelivery reason as the status flags.
                viewModel.resetTeacherErrorState()
            }
        }
    }

    private fun hideProfilePicProgress() {
        binding.progressProfilePic.visibility = View.GONE
    }

    private fun currentProfile() {
        // Reloads only when prefs.isProfileToken is set; otherwise nothing happens and no loader
        // is shown.
        if (prefs.isProfileToken) {
            showLoading()
            profileViewModel.currentProfile()
        }
    }

    private fun createEditProfileAdapter(userMajors: ArrayList<String>) {
        // The adapter and layout manager are rebuilt on each call, so every list update replaces
        // the whole grid with a two-column vertical layout.
        editProfileAdapter = EditProfileRecyclerviewAdapter(this)
        editProfileAdapter.submitList(userMajors)
        val recyclerViewGradeMajor = binding.includeUserInfoFull.rvGradeMajor
        gridLayoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        recyclerViewGradeMajor.layoutManager = gridLayoutManager
        recyclerViewGradeMajor.adapter = editProfileAdapter
        recyclerViewGradeMajor.setHasFixedSize(true)
    }

    /**
     * Each button toggles its own gender, and a repeat tap moves to "Other". For example, Female →
     * Female gives "Other", Male → Female gives "Female", and a null value → Male gives "Male".
     * The gender observer then updates the flags and checkboxes.
     */
    private fun genderTouched(gender: String) {
        binding.btnSubmitChanges.isClickable = true
        when (gender) {
            "Female" -> {
                when (profileViewModel.gender.value) {
                    "Female" -> {
                        profileViewModel.gender.value = "Other"
                    }
                    else -> {
                        profileViewModel.gender.value = "Female"
                    }
                }
            }
            else -> {
                when (profileViewModel.gender.value) {
                    "Male" -> {
                        profileViewModel.gender.value = "Other"
                    }
                    else -> {
                        profileViewModel.gender.value = "Male"
                    }
                }
            }
        }
    }

    private fun switchGenderCheckBox(gender: String) {
        // Sets both boxes explicitly because a checkbox click has already flipped its own state
        // before the gender observer runs.
        when (gender) {
            "Female" -> {
                binding.includeUserInfoFull.checkBoxFemale.isChecked = true
                binding.includeUserInfoFull.checkBoxMale.isChecked = false
            }
            "Male" -> {
                binding.includeUserInfoFull.checkBoxMale.isChecked = true
                binding.includeUserInfoFull.checkBoxFemale.isChecked = false
            }
            "Other" -> {
                binding.includeUserInfoFull.checkBoxFemale.isChecked = false
                binding.includeUserInfoFull.checkBoxMale.isChecked = false
            }
        }
    }

    private fun validateUpdate() {
        // A blank name shows a warning and stops the submit; no request is sent.
        if (binding.includeUserInfoFull.etName.editableText.isNullOrBlank()) {
            activity?.let {
                NotificationDialog.Builder(it)
                    .title("لطفا نام خود را وارد کنید")
                    .background(NotificationWarning)
                    .build()
            }
            return
        }
        // Server gender code: 1 for female, 2 for male, 0 otherwise, including "Other" or a gender
        // that was never loaded.
        val gender = when {
            isFemale -> 1
            isMale -> 2
            else -> 0
        }
        if (prefs.fcmToken.isNullOrBlank()) {
            // launch on the main dispatcher queues the coroutine until this method returns, so the
            // body below is built with the token already in prefs, or an empty string. A newly
            // fetched token only reaches later submits.
            fcmScope.launch {
                val token = fcm.getFcmToken()
                token?.let {
                    prefs.fcmToken = it
                }
            }
        }
        when(prefs.userType){
            "Student" -> {
                // A student sends one section, grade and major from the selection stored in prefs,
                // not the displayed chips.
                val myClass = readStudentSelectionInPref()
                val profileSectionGradeMajor = SectionGradeMajor2(
                    myClass.gradeSectionId,
                    myClass.gradeId,
                    myClass.majorId
                )
                val postUpdateBody = UpdateStudentProfile(
                    Name = binding.includeUserInfoFull.etName.editableText.toString(),
                    FireBaseToken =  prefs.fcmToken ?: "",
                    CityStateId =  selectedState?.id ?: profileViewModel.cityStateId.value,
                    CityNameId = selectedCity?.id ?: profileViewModel.cityNameId.value,
                    Gender = gender,
                    SectionGradeMajor = profileSectionGradeMajor
                )

                updateStudentProfile(postUpdateBody)
            }
            "Teacher" -> {
                // A teacher sends every stored selection, mapped one-to-one into the request's
                // section-grade-major list.
                val myClass = readTeacherMultiSelectionsInPref()

                val sectionGradeMajor = myClass.map { selection ->
                    UpdateTeacherProfileBody.SectionGradeMajor(
                        gradeId = selection.gradeId,
                        gradeSectionId = selection.gradeSectionId,
                        majorId = selection.majorId
                    )
                }

                val postUpdateBody = UpdateTeacherProfileBody(
                    cityNameId = selectedCity?.id ?: profileViewModel.cityNameId.value,
                    cityStateId = selectedState?.id ?: profileViewModel.cityStateId.value,
                    fireBaseToken = prefs.fcmToken ?: "",
                    gender = gender,
                    name = binding.includeUserInfoFull.etName.editableText.toString(),
                    sectionGradeMajor = sectionGradeMajor
                )
                updateTeacherProfile(postUpdateBody)
            }
        }

    }

    /**
     * The result arrives through updateTeacherStatus or updateTeacherError, which hide the loader.
     */
    private fun updateTeacherProfile(updateTeacherProfileBody: UpdateTeacherProfileBody) {
        showLoading()
        viewModel.updateTeacherProfile(updateTeacherProfileBody)
    }

    private fun updateStudentProfile(updateStudentProfile: UpdateStudentProfile) {
        showLoading()
        // Unlike the teacher path, the student result comes back through this callback object and
        // not through LiveData.
        viewModel.updateStudentProfile(
            updateStudentProfile,
            object : EditProfileViewModel.IEditProfile {
                override fun onUpdateStudentProfile(responseData: ProfileDetail) {
                    hideLoading()
                    // Expects at least one entry in sectionGradeMajorLecture and reads only index
                    // 0 for grade, major and ids.
                    val gradeName = responseData.sectionGradeMajorLecture[0].gradeName
                    val majorName = responseData.sectionGradeMajorLecture[0].majorName
                    val thumbnail = responseData.thumbnail
                    // The response is copied into prefs and into the shared ProfileViewModel, so
                    // screens that observe those values see the saved profile without reloading
                    // it.
                    prefs.fullName = responseData.name
                    prefs.profileGradeMajorName = "$gradeName $majorName"
                    prefs.profileThumbnail = thumbnail.toString()
                    profileViewModel.profileName.value = responseData.name
                    profileViewModel.thumbnail.value = responseData.thumbnail
                    profileViewModel.gradeMajorName.value = "$gradeName $majorName"
                    profileViewModel.duty.value = responseData.duty
                    profileViewModel.gender.value = responseData.gender
                    profileViewModel.cityStateId.value = responseData.cityStateId
                    profileViewModel.cityNameId.value = responseData.cityNameId
                    profileViewModel.sectionGradeMajor.value =
                        SectionGradeMajor(
                            SectionGradeId = responseData.sectionGradeMajorLecture[0].gradeSectionId,
                            GradeId = responseData.sectionGradeMajorLecture[0].gradeId,
                            MajorId = responseData.sectionGradeMajorLecture[0].majorId
                        )
                    // Submit stays unclickable until the next edit re-enables it.
                    binding.btnSubmitChanges.isClickable = false
                    showSuccessfullyUpdateMessage()
                }

                override fun onError(apiError: ApiError?) {
                    hideLoading()
                    activity?.let {
                        expHandler.checkException(
                            mContext,
                            it,
                            Throwable(apiError?.errorMessage()),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) {
                            // The lambda handed to the handler calls validateUpdate, which
                            // rebuilds the request from the current screen and not from the failed
                            // body.
                            validateUpdate()
                        }
                    }
                }
            })
    }

    private fun showSuccessfullyUpdateMessage() {
        activity?.let {
            NotificationDialog.Builder(it)
                .title("تغییرات با موفقیت اعمال شد")
                .build()
        }
    }

    private fun changePic() {
        activity?.let { activity ->
            imagePickDialog.showDialog(activity, mContext, {provider ->
                ImagePicker.with(this)
                    .provider(provider)
                    .crop()
                    .compress(1024)
                    .galleryMimeTypes(
                        mimeTypes = arrayOf(
                            "image/png",
                            "image/jpg",
                            "image/jpeg",
                        ),
                    ).start(REQUEST_CODE_PROFILE_PIC)
            }, object : ProfilePic{
                override fun onProfilePicClick() {
                    // Shows the photo progress indicator, which onActivityResult hides on cancel
                    // or on any other result and the thumbnail observer hides after a successful
                    // upload.
                    binding.progressProfilePic.visibility = View.VISIBLE
                }

            })
        }
    }

    private fun addProfilePic(fileUri: Uri) {
        viewModel.addProfilePic(fileUri, object : EditProfileViewModel.IEditProfile {
            override fun updatePictureAddress(imageAdd: String) {
                // Setting the thumbnail triggers the thumbnail observer, which loads the new image
                // and hides the progress indicator.
                profileViewModel.thumbnail.value = imageAdd
            }

            override fun onError(apiError: ApiError?) {
                activity?.let {

                    expHandler.checkException(
                        mContext,
                        it,
                        Throwable(apiError?.errorMessage()),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // The lambda handed to the handler repeats the upload with the same file
                        // Uri.
                        addProfilePic(fileUri)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code with a data intent starts the upload;
        // every other result only hides the photo progress indicator.
        if (requestCode == REQUEST_CODE_PROFILE_PIC && resultCode == Activity.RESULT_OK && data != null) {
            val fileUri = data.data!!
            addProfilePic(fileUri)
        } else {
            binding.progressProfilePic.visibility = View.GONE
        }
    }

    override fun onItemClicked(gradeMajorText: String, position: Int) {
    }

    override fun onDestroyView() {
        // Clears edited chips so that they are not shown again the next time this screen opens.
        // shouldSaveCityName is reset with them.
        profileViewModel.setTempGradeMajors(null)
        shouldSaveCityName = false
        // The scope is created once with the fragment and is not recreated, so only its running
        // token fetches are cancelled here and later submits can still start new ones.
        fcmScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }
}
