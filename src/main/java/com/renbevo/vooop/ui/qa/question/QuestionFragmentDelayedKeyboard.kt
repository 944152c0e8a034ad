/*
 * A Runnable that shows the keyboard for the fragment's answer field. The binding is read only
 * when run is called.
 */
package com.renbevo.vooop.ui.qa.question

import com.renbevo.vooop.utils.showKeyboard

class QuestionFragmentDelayedKeyboard(
    private  val fragment: QuestionFragment
): Runnable {

    override fun run() {
        fragment.showKeyboard(fragment.binding.etUserAnswer)
    }

}
