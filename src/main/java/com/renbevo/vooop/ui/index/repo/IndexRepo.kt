/*
 * Declares a suspend call that returns the chapters response for the given ChaptersArgs.
 */
package com.renbevo.vooop.ui.index.repo

import com.renbevo.vooop.models.ChaptersResponse
import com.renbevo.vooop.ui.index.args.ChaptersArgs

interface IndexRepo{

    suspend fun chapters(chaptersArgs: ChaptersArgs) : ChaptersResponse

}
