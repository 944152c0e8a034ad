/*
 * Fixed set of log titles, one constant per named action.
 */
package com.renbevo.vooop.utils

enum class LogTitle {
    shareApp, sharePost, bookmarkPost, uploadPost, getPoints, usePoints,
    changeGrade,
    sliderClick,
    playPost, downloadPost, watchPost, reachFlowPost, homeBookClick, serviceClick
}
