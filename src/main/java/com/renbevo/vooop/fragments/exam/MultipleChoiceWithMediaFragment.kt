/*
 * Shows one multiple-choice exam question built entirely from fragment arguments, with an optional
 * video, audio clip or image, and hands the chosen answer to a listener. onCreateView inflates the
 * layout and calls start, which turns the JSON option list into radio buttons whose view ids are
 * the answer ids and starts any media. The first press of the next button marks the options as
 * correct or wrong and locks them; the second press submits the question id and the selected id.
 * Players are paused on every button press and in onPause, and the audio player is also stopped
 * when the view is destroyed.
 */
package com.renbevo.vooop.fragments.exam

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbevo.vooop.R
import com.renbevo.vooop.models.AnswerDetails
import com.renbevo.vooop.player.UniversalAudioView
import com.renbevo.vooop.player.UniversalMediaController
import com.renbevo.vooop.player.UniversalVideoView
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ImageManager

// The default makes the no-argument constructor the system uses to re-create the fragment; the
// host activity is then the listener.
class MultipleChoiceWithMediaFragment(listener: NextQuestion? = null) : Fragment(),
    UniversalVideoView.VideoViewCallback {


    /**
     * Assigned in onCreateView before start runs; every view lookup goes through it, so no other
     * method may run before onCreateView.
     */
    private lateinit var mainView: View
    private lateinit var questionOptions: ArrayList<AnswerDetails>
    /**
     * These flags guard access to the lateinit audio view and to the video view; they turn true
     * only when a non-blank url actually started a player.
     */
    private var audioInitialized = false
    private var videoInitialized = false
    private var cachedHeight: Int = 0
    private lateinit var universalAudioView: UniversalAudioView
    /**
     * When null, the host activity is cast to NextQuestion at submit time instead.
     */
    var listener: NextQuestion? = null
    /**
     * Correct option id as a string, compared by text with userAnswer; it must parse as the id of
     * one of the built radio buttons.
     */
    private var answer: String? = ""
    /**
     * Checked radio id as text; the empty string means nothing has been chosen yet.
     */
    private var userAnswer = ""
    private val imageManager = ImageManager()
    /**
     * True until the first next-button press, which reveals the result; after that, presses
     * submit.
     */
    private var check: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.fragment_multiple_choice_with_media, container, false)
        start()
        return mainView
    }

    /**
     * This block must stay below the listener property, because initializers run in source order
     * and the property's null default would otherwise overwrite the argument.
     */
    init {
        this.listener = listener
    }

    private fun start() {
        mainView.findViewById<Button>(R.id.btn_next).setOnClickListener {
            // First press: evaluate and show the answer, then relabel the button for moving on.
            if (check) {
                onNextButtonClick(true)
                check = false
                // The label reads "result" on the last question and "next question" otherwise.
                if (arguments!!.getBoolean("lastQuestion")) {
                    mainView.findViewById<Button>(R.id.btn_next).text = context!!.resources.getString(R.string.result)
                } else {
                    mainView.findViewById<Button>(R.id.btn_next).text =
                        context!!.resources.getString(R.string.next_question)
                }
                // Options are made unclickable so the selection cannot change between showing the
                // result and submitting.
                for (index in 0 until mainView.findViewById<RadioGroup>(R.id.rg_answers).childCount) {
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(index).isClickable = false
                }
            } else {
                onNextButtonClick(false)
            }

        }
        mainView.findViewById<TextView>(R.id.tv_question).text = arguments?.getString("questionTitle")
        val gson = Gson()
        // The JSON list is parsed into AnswerDetails; a list with no entries leaves the group
        // without buttons.
        questionOptions = gson.fromJson(
            arguments?.getString("questionOptions"),
            object : TypeToken<ArrayList<AnswerDetails>>() {}.type
        )


        for (option in questionOptions) {
            val radioButton = RadioButton(context)
            val radioButtonParam = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            radioButtonParam.setMargins(30, 20, 30, 20)
            radioButton.layoutParams = radioButtonParam
            radioButton.gravity = Gravity.CENTER
            radioButton.setPadding(30, 20, 30, 20)
            // A transparent button drawable hides the radio circle, so only the selector
            // background shows which option is checked.
            radioButton.setButtonDrawable(R.color.transparent)
            radioButton.textSize = 25f
            radioButton.setTextAppearance(R.style.Font_medium)
            radioButton.setTextColor(context!!.resources.getColorStateList(R.drawable.radio_text_color, null))
            radioButton.setBackgroundResource(R.drawable.radio_selector)
            // The view id is the numeric answer id, so checkedId directly equals it; for example,
            // answerId "17" gives id 17, and checking that button sets userAnswer to "17".
            radioButton.id = option.answerId.toInt()
            radioButton.text = option.answerTitle
            mainView.findViewById<RadioGroup>(R.id.rg_answers).addView(radioButton)
        }
        mainView.findViewById<RadioGroup>(R.id.rg_answers).setOnCheckedChangeListener { radioGroup, checkedId ->
            userAnswer = checkedId.toString()
        }
        answer = arguments?.getString("answer")



        // Without a media url, only the question text and options are shown.
        if (arguments?.getString("questionFileUrl").isNullOrEmpty()) {

        } else {
            val url = arguments?.getString("questionFileUrl")
            // Any questionType besides video, audio or image shows no media area.
            when (arguments?.getString("questionType")) {
                "video" -> {
                    mainView.findViewById<FrameLayout>(R.id.video_layout).visibility = View.VISIBLE
                    if (!url.isNullOrBlank()) {
                        startPlayer(url)
                        videoInitialized = true
                    }
                }

                "audio" -> {
                    mainView.findViewById<UniversalMediaController>(R.id.audio_media_controller).visibility = View.VISIBLE
                    if (!url.isNullOrBlank()) {
                        startAudioPlayer(url)
                        audioInitialized = true
                    }
                }

                "image" -> {
                    // Images need no player, so no flag is set and nothing is paused later.
                    mainView.findViewById<ImageView>(R.id.iv_image_viewer).visibility = View.VISIBLE
                    imageManager.streamImage(
                        context!!,
                        url!!,
                        R.drawable.placeholder2,
                        mainView.findViewById(R.id.iv_image_viewer),
                        false
                    )
                }
            }
        }
    }


    /**
     * Media is paused in both modes; when the parameter is true the options are coloured and the
     * explanation is revealed, otherwise the answer is submitted.
     */
    private fun onNextButtonClick(check: Boolean) {
        if (audioInitialized)
            universalAudioView.pause()
        if (videoInitialized)
            mainView.findViewById<UniversalVideoView>(R.id.video_view).pause()
        // The submit branch passes userAnswer as is, so submitting after no selection sends the
        // empty string.
        if (check) {
            // With no selection, only the correct option is highlighted, alongside the
            // explanation.
            if (userAnswer == "") {
                // The button is found by its id and then by its position in the group, because the
                // backgrounds are set through getChildAt.
                val index =
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(answer!!.toInt()))
                mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(index).setBackgroundResource(R.drawable.radio_correct_selector)
                mainView.findViewById<TextView>(R.id.tv_answer).text = arguments?.getString("answerDetails")
                mainView.findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                mainView.findViewById<TextView>(R.id.tv_answer_details).visibility = View.VISIBLE
                mainView.findViewById<View>(R.id.view).visibility = View.VISIBLE
            } else if (userAnswer == answer) {
                val index =
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(userAnswer.toInt()))
                mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(index).setBackgroundResource(R.drawable.radio_correct_selector)
                mainView.findViewById<TextView>(R.id.tv_answer).text = arguments?.getString("answerDetails")
                mainView.findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                mainView.findViewById<TextView>(R.id.tv_answer_details).visibility = View.VISIBLE
                mainView.findViewById<View>(R.id.view).visibility = View.VISIBLE
            } else {
                mainView.findViewById<TextView>(R.id.tv_answer).text = arguments?.getString("answerDetails")
                mainView.findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                mainView.findViewById<TextView>(R.id.tv_answer_details).visibility = View.VISIBLE
                mainView.findViewById<View>(R.id.view).visibility = View.VISIBLE

                val index =
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(userAnswer.toInt()))
                mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(index).setBackgroundResource(R.drawable.radio_wrong_selector)
                val index2 =
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(answer!!.toInt()))
                mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(index2).setBackgroundResource(R.drawable.radio_correct_selector)
            }

        } else {
            (listener ?: activity as NextQuestion).onSubmitButtonClick(arguments!!.getString("questionId", ""), userAnswer)
        }

    }

    /**
     * The media controller is attached before the size is set; the video path itself is only given
     * to the view inside the posted block in setVideoAreaSize.
     */
    private fun startPlayer(url: String) {

        mainView.findViewById<FrameLayout>(R.id.video_layout).visibility = View.VISIBLE

        // View.setForeground exists only from Android M on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mainView.findViewById<UniversalVideoView>(R.id.video_view).foreground = null
        }
        mainView.findViewById<UniversalVideoView>(R.id.video_view).setAutoRotation(false)
        mainView.findViewById<UniversalMediaController>(R.id.video_media_controller).setAudio(true)
        mainView.findViewById<UniversalVideoView>(R.id.video_view)
            .setMediaController(mainView.findViewById<UniversalMediaController>(R.id.video_media_controller))
        setVideoAreaSize(url)
        mainView.findViewById<UniversalVideoView>(R.id.video_view).start()
        mainView.findViewById<UniversalVideoView>(R.id.video_view).setVideoViewCallback(this)
    }


    /**
     * These callbacks are required by UniversalVideoView.VideoViewCallback; this fragment reacts
     * to none of them.
     */
    override fun onStart(mediaPlayer: MediaPlayer?) {}

    override fun onPause(mediaPlayer: MediaPlayer?) {}

    override fun onScaleChange(isFullscreen: Boolean) {}

    override fun onBufferingStart(mediaPlayer: MediaPlayer?) {}

    override fun onBufferingEnd(mediaPlayer: MediaPlayer?) {}

    override fun getCloseButton(mCloseButton: View?) {}

    /**
     * The work is posted so it runs after layout, when the container width is known.
     */
    private fun setVideoAreaSize(url: String) {
        mainView.findViewById<FrameLayout>(R.id.video_layout).post {
            val width: Int = mainView.findViewById<FrameLayout>(R.id.video_layout).width
            // Height follows a 720x405 (16:9) aspect ratio
            cachedHeight = (width * 405f / 720f).toInt()
            val videoLayoutParams = mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoLayoutParams.height = cachedHeight
            mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams = videoLayoutParams
            // The path is sent together with the request header from EncAndHash.getHeader.
            mainView.findViewById<UniversalVideoView>(R.id.video_view).setVideoPath(url, EncAndHash.getHeader())
            mainView.findViewById<UniversalVideoView>(R.id.video_view).requestFocus()
        }
    }

    /**
     * This audio view is created in code and not attached to the layout; only the controller from
     * the layout is shown.
     */
    private fun startAudioPlayer(url: String) {
        universalAudioView = UniversalAudioView(context)
        universalAudioView.setMediaController(mainView.findViewById<UniversalMediaController>(R.id.audio_media_controller))
        mainView.findViewById<UniversalMediaController>(R.id.audio_media_controller).setAudio(true)
        universalAudioView.setVideoPath(url, EncAndHash.getHeader())
        universalAudioView.start()
    }

    /**
     * Implemented by the caller or the host activity to receive the question id and the selected
     * answer id.
     */
    interface NextQuestion {
        fun onSubmitButtonClick(questionId: String, answer: String)
    }

    /**
     * Players are paused whenever the fragment leaves the foreground, using the same flags as the
     * button handler.
     */
    override fun onPause() {
        super.onPause()
        if (audioInitialized)
            universalAudioView.pause()
        if (videoInitialized)
            mainView.findViewById<UniversalVideoView>(R.id.video_view).pause()
    }

    /**
     * The audio view is not part of the layout, so nothing else stops its player. It is stopped
     * here when the question leaves, by the next question or by leaving the exam.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (audioInitialized)
            universalAudioView.stopPlayback()
    }

    /**
     * On resume the media area is shown again and the image is fetched again; audio and video are
     * not restarted, so the user resumes them through the controller.
     */
    override fun onResume() {
        super.onResume()
        if (arguments?.getString("questionFileUrl").isNullOrEmpty()) {

        } else {
            val url = arguments?.getString("questionFileUrl")
            when (arguments?.getString("questionType")) {
                "video" -> {
                    mainView.findViewById<FrameLayout>(R.id.video_layout).visibility = View.VISIBLE
                }

                "audio" -> {
                    mainView.findViewById<UniversalMediaController>(R.id.audio_media_controller).visibility = View.VISIBLE
                }

                "image" -> {
                    mainView.findViewById<ImageView>(R.id.iv_image_viewer).visibility = View.VISIBLE
                    imageManager.streamImage(
                        context!!,
                        url!!,
                        R.drawable.placeholder2,
                        mainView.findViewById(R.id.iv_image_viewer),
                        false
                    )
                }
            }
        }
    }

}
