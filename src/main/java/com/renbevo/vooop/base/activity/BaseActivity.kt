/*
 * Gives activities an opt-in wrapper over the Activity Result API that keeps the request-code
 * style. A subclass enables it by overriding shouldRegisterForActivityResult, calls
 * startActivityForResult with a code, and gets the result back through onActivityResult with that
 * same code. The pending code survives recreation through the saved state bundle, and a top-level
 * session ID is regenerated each time any such activity is created.
 */
package com.renbevo.vooop.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID

abstract class BaseActivity : AppCompatActivity() {
    private var resultHandler: ActivityResultLauncher<Intent>? = null
    private var requestCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCode = savedInstanceState?.getInt("BaseActivity.requestCode", -1) ?: -1
        sessionId = generateSessionId()
        // Activity Result registration must happen before the activity reaches STARTED, which is
        // why it runs during onCreate rather than on demand.
        registerForActivityResult()
    }

    private fun registerForActivityResult() {
        if (shouldRegisterForActivityResult().not()) {
            return
        }
        resultHandler =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onActivityResult(it.data, requestCode, it.resultCode)
                // Resetting to -1 marks that no request is pending.
                requestCode = -1
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("BaseActivity.requestCode", requestCode)
    }

    protected open fun shouldRegisterForActivityResult(): Boolean {
        return false
    }

    protected open fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        // EMPTY
    }

    fun startActivityForResult(requestCode: Int, intent: Intent) {
        this@BaseActivity.requestCode = requestCode
        resultHandler?.launch(intent)
    }
}

var sessionId: String = generateSessionId()
    internal set

fun isSessionIdInitialized(): Boolean {
    return sessionId.isNotEmpty()
}

fun generateSessionId(): String {
    return UUID.randomUUID().toString()
}
