package com.renbevo.vooop.usecase

import com.renbevo.vooop.execption.traceErrorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Abstract Template class for UseCase implementation.
 *@param type output type
 * @param params input type */

abstract class UseCase<Type, in Params> {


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
     * @param scope  should not be null, otherwise throws an exception
     */
    operator fun invoke(scope: CoroutineScope, params: Params, onResult: UseCaseResponse<Type>?) {

        // Returns at once; run and both callbacks execute on the scope's dispatcher.
        scope.launch{
            try {
                // If onSuccess throws, the catch below calls onError after it.
                val ret = run(params)
                onResult?.onSuccess(ret)

            } catch (ex: CancellationException) {
                // Cancellation is also reported to onError and not rethrown.
                ex.printStackTrace()
                onResult?.onError(ex.traceErrorException())
            } catch (ex: Exception) {
                ex.printStackTrace()
                onResult?.onError(ex.traceErrorException())
            }
        }
    }
}
