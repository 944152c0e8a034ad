/*
 * Shows one exam question with four answer options drawn as formulas, lets the user pick one, then
 * uses a two-press button to first reveal the result and then pass the choice to a listener. Every
 * input comes from the fragment arguments: the title, a JSON list of options decoded with Gson,
 * the correct answer id, the explanation, the question id and a last-question flag. Tapping an
 * option frame stores its id and slot in shared fields, which the next button reads later. The
 * first press colors the slots, shows the explanation and locks the answer group; every later
 * press submits.
 */
package com.renbevo.vooop.fragments.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbevo.vooop.R
import com.renbevo.vooop.models.AnswerDetails

import io.github.kexanie.library.MathView

import java.util.ArrayList

/**
 * The listener receives the question id and the chosen answer id on the second press of the next
 * button. The default makes the no-argument constructor the system uses to re-create the
 * fragment; the host activity is then the listener.
 */
class MultipleChoiceWithFormulaFragment(var listener: NextQuestion? = null) : Fragment() {
    private lateinit var mainView: View
    /**
     * Correct option id, read from the arguments at the end of start() and compared with
     * userAnswer as a string.
     */
    private var answer: String? = ""
    /**
     * Stays empty until a frame is tapped, so pressing next with nothing chosen submits an empty
     * string.
     */
    private var userAnswer = ""
    /**
     * One-based slot (1 to 4) of the tapped option; 0 means nothing was chosen, which matches no
     * branch of the first when in onNextButtonClick.
     */
    private var answerId = 0
    // First click on the next button reveals the result, the second one submits
    private var check = true

    /**
     * Indexed 0 to 3 in start() and onNextButtonClick, so the decoded list must hold at least four
     * entries or those lookups throw.
     */
    private lateinit var questionOptions: ArrayList<AnswerDetails>
    /**
     * Called only from the submit branch of onNextButtonClick, with the question id argument
     * (empty string if absent) and userAnswer.
     */
    interface NextQuestion {
        fun onSubmitButtonClick(questionId: String, answer: String)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.fragment_multiple_choice_with_formula, container, false)
        // start() runs before the view is returned, so mainView is set before any click handler
        // can read it.
        start()
        return mainView
    }

    private fun start() {
        mainView.findViewById<Button>(R.id.btn_next).setOnClickListener {
            // check is cleared after the first press and never set back, so every later press
            // takes the submit branch.
            if (check) {
                onNextButtonClick(true)
                check = false
                // arguments!! throws if the fragment was created without arguments; the flag only
                // decides the new button label.
                if (arguments!!.getBoolean("lastQuestion")) {
                    mainView.findViewById<Button>(R.id.btn_next).text =
                        context!!.resources.getString(R.string.result)
                } else {
                    mainView.findViewById<Button>(R.id.btn_next).text =
                        context!!.resources.getString(R.string.next_question)
                }
                // Each direct child of rg_answers is made non-clickable once the result has been
                // shown.
                val count = mainView.findViewById<RadioGroup>(R.id.rg_answers).childCount
                for (i in 0 until count) {
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(i).isClickable = false
                }
            } else {
                onNextButtonClick(false)
            }
        }
        mainView.findViewById<MathView>(R.id.tv_question).setText(arguments?.getString("questionTitle"))

        val gson = Gson()
        // The anonymous TypeToken keeps the generic element type, so Gson builds AnswerDetails
        // objects rather than plain maps.
        questionOptions = gson.fromJson(
            arguments?.getString("questionOptions"),
            object : TypeToken<ArrayList<AnswerDetails>>() {}.type
        )

        mainView.findViewById<MathView>(R.id.rb_1).setText(questionOptions[0].AnswerTitle)
        // Each frame handler records its option and repaints all four backgrounds so only one
        // shows as selected; for example, tapping fl_3 sets userAnswer to
        // questionOptions[2].AnswerId and answerId to 3.
        mainView.findViewById<FrameLayout>(R.id.fl_1).setOnClickListener {
            userAnswer = questionOptions[0].AnswerId
            answerId = 1
            mainView.findViewById<MathView>(R.id.rb_1).background = resources.getDrawable(R.drawable.radio_selected)
            mainView.findViewById<MathView>(R.id.rb_2).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_3).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_4).background = resources.getDrawable(R.drawable.radio_selector)
        }

        mainView.findViewById<MathView>(R.id.rb_2).setText(questionOptions[1].AnswerTitle)
        mainView.findViewById<FrameLayout>(R.id.fl_2).setOnClickListener {
            userAnswer = questionOptions[1].AnswerId
            answerId = 2
            mainView.findViewById<MathView>(R.id.rb_2).background = resources.getDrawable(R.drawable.radio_selected)
            mainView.findViewById<MathView>(R.id.rb_1).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_3).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_4).background = resources.getDrawable(R.drawable.radio_selector)
        }

        mainView.findViewById<MathView>(R.id.rb_3).setText(questionOptions[2].AnswerTitle)
        mainView.findViewById<FrameLayout>(R.id.fl_3).setOnClickListener {
            userAnswer = questionOptions[2].AnswerId
            answerId = 3
            mainView.findViewById<MathView>(R.id.rb_3).background = resources.getDrawable(R.drawable.radio_selected)
            mainView.findViewById<MathView>(R.id.rb_1).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_2).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_4).background = resources.getDrawable(R.drawable.radio_selector)
        }

        mainView.findViewById<MathView>(R.id.rb_4).setText(questionOptions[3].AnswerTitle)
        mainView.findViewById<FrameLayout>(R.id.fl_4).setOnClickListener {
            userAnswer = questionOptions[3].AnswerId
            answerId = 4
            mainView.findViewById<MathView>(R.id.rb_4).background = resources.getDrawable(R.drawable.radio_selected)
            mainView.findViewById<MathView>(R.id.rb_1).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_2).background = resources.getDrawable(R.drawable.radio_selector)
            mainView.findViewById<MathView>(R.id.rb_3).background = resources.getDrawable(R.drawable.radio_selector)
        }
        // Read after the options are decoded; it is only used once the next button is pressed.
        answer = arguments?.getString("answer")
    }

    /**
     * With true, paints the result and shows the explanation; with false, sends the question id
     * and chosen id to listener, or to the host activity cast to NextQuestion when listener is
     * null.
     */
    private fun onNextButtonClick(nextCheck: Boolean) {
        if (nextCheck) {
            // Paints the chosen slot as correct or wrong. For example, if the correct id is option
            // 2's and the user picked slot 3, rb_3 turns wrong here and rb_2 turns correct in the
            // next when. If the pick was right, both whens paint the same slot.
            when (answerId) {
                1 -> {
                    if (answer == userAnswer)
                        mainView.findViewById<MathView>(R.id.rb_1).background =
                            resources.getDrawable(R.drawable.radio_correct_selector)
                    else
                        mainView.findViewById<MathView>(R.id.rb_1).background =
                            resources.getDrawable(R.drawable.radio_wrong_selector)
                }
                2 -> {
                    if (answer == userAnswer)
                        mainView.findViewById<MathView>(R.id.rb_2).background =
                            resources.getDrawable(R.drawable.radio_correct_selector)
                    else
                        mainView.findViewById<MathView>(R.id.rb_2).background =
                            resources.getDrawable(R.drawable.radio_wrong_selector)
                }
                3 -> {
                    if (answer == userAnswer)
                        mainView.findViewById<MathView>(R.id.rb_3).background =
                            resources.getDrawable(R.drawable.radio_correct_selector)
                    else
                        mainView.findViewById<MathView>(R.id.rb_3).background =
                            resources.getDrawable(R.drawable.radio_wrong_selector)
                }
                4 -> {
                    if (answer == userAnswer)
                        mainView.findViewById<MathView>(R.id.rb_4).background =
                            resources.getDrawable(R.drawable.radio_correct_selector)
                    else
                        mainView.findViewById<MathView>(R.id.rb_4).background =
                            resources.getDrawable(R.drawable.radio_wrong_selector)
                }
            }
            // Marks the slot whose option id equals answer, testing in order 1 to 4. If no option
            // matches, no slot is marked correct.
            when (answer) {
                questionOptions[0].AnswerId -> mainView.findViewById<MathView>(R.id.rb_1).background =
                    resources.getDrawable(R.drawable.radio_correct_selector)
                questionOptions[1].AnswerId -> mainView.findViewById<MathView>(R.id.rb_2).background =
                    resources.getDrawable(R.drawable.radio_correct_selector)
                questionOptions[2].AnswerId -> mainView.findViewById<MathView>(R.id.rb_3).background =
                    resources.getDrawable(R.drawable.radio_correct_selector)
                questionOptions[3].AnswerId -> mainView.findViewById<MathView>(R.id.rb_4).background =
                    resources.getDrawable(R.drawable.radio_correct_selector)
            }
            // The explanation and its related views stay hidden until the first press.
            mainView.findViewById<MathView>(R.id.tv_answer).setText(arguments?.getString("answerDetails"))
            mainView.findViewById<MathView>(R.id.tv_answer).visibility = View.VISIBLE
            mainView.findViewById<TextView>(R.id.tv_answer_details).visibility = View.VISIBLE
            mainView.findViewById<View>(R.id.view).visibility = View.VISIBLE
        } else {
            (listener ?: activity as NextQuestion).onSubmitButtonClick(
                arguments!!.getString("questionId", ""), userAnswer
            )
        }
    }

}
