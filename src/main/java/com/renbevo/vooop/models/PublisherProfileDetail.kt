/*
 * Holds a publisher's name, description, thumbnail id and an optional URL.
 */
package com.renbevo.vooop.models

data class PublisherProfileDetail(
    val name: String,
    val description: String,
    val thumbnailId: String,
    val publisherUrl: String?
)
