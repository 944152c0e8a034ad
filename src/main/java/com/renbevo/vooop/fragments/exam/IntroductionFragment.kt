/*
 * Fills an exam introduction screen from the fragment arguments (title, description, question
 * count and provider name), starts loading the provider avatar, and then reveals the container.
 */
package com.renbevo.vooop.fragments.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.renbevo.vooop.R
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ImageManager

class IntroductionFragment : Fragment() {

    private lateinit var mainView: View

    private val imageManager = ImageManager()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_introduction, container, false)
        start()
        return mainView
    }

    private fun start() {
        mainView.findViewById<TextView>(R.id.tv_title).text = arguments?.getString("examTitle")
        mainView.findViewById<TextView>(R.id.tv_description).text = arguments?.getString("examDescription")
        // getInt gives 0 when the key is missing. If arguments itself is null, the safe call
        // yields null and the text reads "null".
        mainView.findViewById<TextView>(R.id.tv_count).text = arguments?.getInt("numberOfQuestions").toString()
        mainView.findViewById<TextView>(R.id.tv_provider_name).text = arguments?.getString("providerName")
        // The avatar address is the argument, or an empty string when it is absent, followed by
        // "/" and the user name. For example, "a" and user "u" give "a/u".
        imageManager.streamImage(context,
            arguments!!.getString("providerAvatarUrl", "") + "/" + EncAndHash.getUserName(context!!),
            R.drawable.placeholder2,
            mainView.findViewById(R.id.iv_provider_avatar),
            true)
        // The container is shown only after every field has been assigned.
        mainView.findViewById<ConstraintLayout>(R.id.introduction_container).visibility = View.VISIBLE


    }

}
