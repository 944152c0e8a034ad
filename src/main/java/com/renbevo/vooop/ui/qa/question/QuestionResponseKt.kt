@file:JvmName("QuestionResponseKt")

package com.renbevo.vooop.ui.qa.question

import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse

/**
 * Arguments are positional, so this order must match the Question constructor; swapping two
 * same-typed fields still compiles.
 */
fun QuestionResponse.Result.toQuestionListResponse() = QuestionListResponse.Result.Question(
  id, itemId, title, description, fileAddresses,profileId,
  profileName, profileThumbnail, profileDuty, bookId, bookName,
  gradeName, majorName, chapterId, sectionId,
  priority, answerCount, viewCount, likeCount, isLiked,
  isBookMarked, createdAt, persianDate, hasExclusiveVideo,hasNext,answers
)
