package com.renbevo.vooop.usecase

import com.renbevo.vooop.execption.traceErrorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Abstract Template class for UseCase implementation.
 *@param type output type
 * @param params input type */

abstract class UseCaseP<Type, in Params> {

    /**
     * Executes a UseCase in a Coroutine.
     *
     * This is the main need to implement
     */
    @Throws(Exception::class)
    protected abstract suspend fun run(params: Params? = null): Type


    /**
     * Invoke.
     * Executes a UseCase in a Coroutine and then call Success or Error Callback.
     *
     */
    suspend operator fun invoke(params: Params, onResult: UseCaseResponse<Type>?) = withContext(
        Dispatchers.IO
    ) {

        // The whole block runs on Dispatchers.IO, so onSuccess and onError are called on an IO
        // thread, not the caller's.
        try {
            // An exception from onSuccess falls into the catches, so onError can follow it.
            val ret = run(params)
            onResult?.onSuccess(ret)

        } catch (ex: CancellationException) {
            ex.printStackTrace()
            onResult?.onError(ex.traceErrorException())
        } catch (ex: Exception) {
            ex.printStackTrace()
            onResult?.onError(ex.traceErrorException())
        }
    }

}
