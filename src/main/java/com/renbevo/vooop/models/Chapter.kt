/*
 * Describes a chapter by id and name, with a section list that may be null.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class Chapter(
    val id: Int,
    val name: String,
    val sections: ArrayList<Section>?
)
