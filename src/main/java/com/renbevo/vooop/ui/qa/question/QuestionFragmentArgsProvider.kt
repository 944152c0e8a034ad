package com.renbevo.vooop.ui.qa.question

import android.os.Bundle
import androidx.fragment.app.Fragment

class QuestionFragmentArgsProvider(
    private val fragment: Fragment
): Function0<Bundle> {

    /**
     * Returns the same [Bundle] as [Fragment.getArguments].
     *
     * @throws IllegalStateException when fragment has null arguments.
     */
    override operator fun invoke(): Bundle {
        val bundle = fragment.arguments
        if (bundle != null)
            return bundle

        // Fails here rather than handing back an empty Bundle, so absent arguments surface
        // immediately.
        throw IllegalStateException("Fragment ${fragment} has null arguments")
    }

}
