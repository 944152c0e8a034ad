/*
 * Describes one slider entry; parentName is the only field declared nullable.
 */
package com.renbevo.vooop.models

data class SliderListDetail(
    val title: String,
    val description: String,
    val imageAdd: String,
    val sliderType: Int,
    val itemId: Int,
    val secondaryItemId: Int,
    val url: String,
    val parentName: String?
)
