/*
 * Shows one multiple-choice question taken from the fragment arguments and reports the user's pick
 * to a NextQuestion listener. start builds one styled radio button per option from a JSON list and
 * records the checked option's id in userAnswer. The check flag splits the Next button into two
 * steps. The first press reveals the outcome through onNextButtonClick(true) and locks the
 * options. Later presses call onNextButtonClick(false), which submits the answer.
 */
package com.renbevo.vooop.fragments.exam

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbevo.vooop.R
import com.renbevo.vooop.models.AnswerDetails

// The default makes the no-argument constructor the system uses to re-create the fragment; the
// host activity is then the listener.
class MultipleChoiceFragment(var listener: NextQuestion? = null) : Fragment() {

    private lateinit var mainView:View
    /**
     * Holds the checked radio button's id as text. It stays empty until the user picks an option,
     * and that emptiness is how the reveal step detects no choice.
     */
    private var userAnswer:String=""
    /**
     * The correct option's id from the "answer" argument. It is compared as a string with
     * userAnswer, so both must be written alike: "3" matches "3" but not "03".
     */
    private var answer:String?=""
    /**
     * True until the first Next press, which switches the button from revealing to submitting.
     */
    private var check =true
    private lateinit var questionOptions: ArrayList<AnswerDetails>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_multiple_choice, container, false)
        // start needs mainView, so it can only run after the inflate above.
        start()
        return mainView
    }

    private fun start() {
        mainView.findViewById<Button>(R.id.btn_next).setOnClickListener {
            if (check){
                onNextButtonClick(true)
                check = false
                // The button text only changes after the reveal, to a results label on the last
                // question or a next-question label otherwise.
                if (arguments!!.getBoolean("lastQuestion")){
                    mainView.findViewById<Button>(R.id.btn_next).text = context!!.resources.getString(R.string.result)
                }else{
                    mainView.findViewById<Button>(R.id.btn_next).text = context!!.resources.getString(R.string.next_question)
                }
                // Making each option unclickable freezes the choice after the reveal, so the shown
                // highlighting keeps matching userAnswer.
                for (i in 0 until mainView.findViewById<RadioGroup>(R.id.rg_answers).childCount) {
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(i).isClickable = false
                }
            }else{
                // check is never reset, so every press after the reveal submits again.
                onNextButtonClick(false)
            }
        }

        mainView.findViewById<TextView>(R.id.tv_question).text = arguments?.getString("questionTitle")
        val gson = Gson()
        // The "questionOptions" argument must hold a JSON array of AnswerDetails, read through a
        // TypeToken so Gson keeps the element type.
        questionOptions = gson.fromJson<ArrayList<AnswerDetails>>(arguments?.getString("questionOptions"), object : TypeToken<ArrayList<AnswerDetails>>() {}.type)

        for (index in questionOptions){

            val rb = RadioButton(context);
            rb.layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(30, 20, 30, 20)
            }

            rb.gravity = Gravity.CENTER
            rb.setPadding(30, 20, 30, 20)
            // A transparent button drawable hides the radio circle, so selection shows only
            // through the background selector and text color list.
            rb.setButtonDrawable(R.color.transparent)
            rb.textSize = 25F
            rb.setTextAppearance(R.style.Font_medium)
            rb.setTextColor(context!!.resources.getColorStateList(R.drawable.radio_text_color, null))
            rb.setBackgroundResource(R.drawable.radio_selector)
            // Each option's view id is its AnswerId parsed as an Int. checkedId therefore equals
            // that number, and answer.toInt() can find the correct option by id. For example,
            // AnswerId "7" gives id 7 and userAnswer "7".
            rb.id = index.AnswerId.toInt()
            rb.text = index.AnswerTitle
            mainView.findViewById<RadioGroup>(R.id.rg_answers).addView(rb)

        }
        mainView.findViewById<RadioGroup>(R.id.rg_answers).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(
                group: RadioGroup,
                checkedId: Int
            ) {
                // Each new selection replaces the previous one, so only the last checked id is
                // kept.
                userAnswer = checkedId.toString()
            }

        })
        answer = arguments?.getString("answer")
    }

    /**
     * With true, it shows the explanation and colors options. With nothing picked, only the
     * correct option is marked. A right pick is marked correct. A wrong pick is marked wrong and
     * the correct one marked too. With false, it passes questionId and userAnswer to listener, or
     * else to the host activity cast to NextQuestion.
     */
    private fun onNextButtonClick(check:Boolean) {

            if (check){
                if (userAnswer == ""){
                    // Getting the child at the index of the view found by id resolves to that same
                    // option view.
                    mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(answer!!.toInt()))).setBackgroundResource(R.drawable.radio_correct_selector)
                    mainView.findViewById<TextView>(R.id.tv_answer).text = arguments?.getString("answerDetails")
                    mainView.findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                    mainView.findViewById<TextView>(R.id.tv_answer_details).visibility = View.VISIBLE
                    mainView.findViewById<View>(R.id.view).visibility = View.VISIBLE
                }else {
                    if (userAnswer == answer){
                        mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(userAnswer.toInt()))).setBackgroundResource(R.drawable.radio_correct_selector)
                        mainView.findViewById<TextView>(R.id.tv_answer).text = arguments?.getString("answerDetails")
                        mainView.findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                        mainView.findViewById<TextView>(R.id.tv_answer_details).visibility = View.VISIBLE
                        mainView.findViewById<View>(R.id.view).visibility = View.VISIBLE
                    }else{
                        mainView.findViewById<TextView>(R.id.tv_answer).text = arguments?.getString("answerDetails")
                        mainView.findViewById<TextView>(R.id.tv_answer).visibility = View.VISIBLE
                        mainView.findViewById<TextView>(R.id.tv_answer_details).visibility = View.VISIBLE
                        mainView.findViewById<View>(R.id.view).visibility = View.VISIBLE
                        mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(userAnswer.toInt()))).setBackgroundResource(R.drawable.radio_wrong_selector)
                        mainView.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(mainView.findViewById<RadioGroup>(R.id.rg_answers).indexOfChild(mainView.findViewById<RadioGroup>(R.id.rg_answers).findViewById(answer!!.toInt()))).setBackgroundResource(R.drawable.radio_correct_selector)
                    }

                }
            }else{
                (listener ?: activity as NextQuestion).onSubmitButtonClick(arguments!!.getString("questionId","") ,userAnswer)
            }
    }

    /**
     * Receives the question id and the chosen option id, which is empty if the user chose nothing.
     */
    interface NextQuestion{
        fun onSubmitButtonClick(questionId:String,answer:String)
    }
}
