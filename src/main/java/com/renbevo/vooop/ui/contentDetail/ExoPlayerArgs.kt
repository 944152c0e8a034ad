/*
 * Groups the context, download view model, post, detail-screen binding and player callback into
 * one value, so they can be passed as a single argument.
 */
package com.renbevo.vooop.ui.contentDetail

import android.content.Context
import com.renbevo.vooop.databinding.FragmentContentDetailBinding
import com.renbevo.vooop.models.Post

data class ExoPlayerArgs(
    val context: Context,
    val downloadViewModel: DownloadViewModel,
    val post: Post,
    val binding: FragmentContentDetailBinding,
    val exoListener: ContentExoCallback,
)
