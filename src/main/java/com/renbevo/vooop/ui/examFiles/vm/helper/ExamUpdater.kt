/*
 * Builds updated copies of an exam list for like toggles, bookmark changes and view-count
 * increments; nothing is assigned in place, and every result comes from map and copy. Each public
 * method maps every Exam and rebuilds its four item lists (easy, normal, hard, pdf) through one
 * private helper per list. For likes and bookmarks, the runtime type of the given ExamInterface
 * selects the single list that may change, and the other three lists are returned as the same
 * instances. View counts are matched on item and exam id in all four lists, with no type check.
 */
package com.renbevo.vooop.ui.examFiles.vm.helper

import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.model.data.ExamInterface

object ExamUpdater {

    /**
     * Toggles the like on items whose itemId equals examInterface.itemId, inside the list that
     * matches its type. The examId is not compared here, so a matching itemId is toggled in every
     * exam of the list.
     */
    fun updateExamLikeStatus(
        examList: List<Exam>,
        examInterface: ExamInterface
    ): List<Exam> {

        return examList.map { exam ->
            exam.copy(
                easyExams = updateEasyExams(examInterface, exam),
                normalExams = updateNormalExams(examInterface, exam),
                hardExams = updateHardExams(examInterface, exam),
                pdfExams = updatePdfExams(examInterface, exam)
            )
        }
    }


    /**
     * Sets isBookMarked to the given value rather than toggling it, so repeating a call with the
     * same value gives the same result. Items must match both examInterface.itemId and the examId
     * argument; examInterface's own examId is not used.
     */
    fun updateExamBookmarkStatus(
        examList: List<Exam>,
        examInterface: ExamInterface,
        examId: Int,
        isBookmarked: Boolean,
    ): List<Exam> {
        return examList.map { exam ->
            exam.copy(
                easyExams = updateExamsBookmarkEasyStatus(examInterface, exam, examId, isBookmarked),
                normalExams = updateExamsBookmarkNormalStatus(examInterface, exam, examId, isBookmarked),
                hardExams = updateExamsBookmarkHardStatus(examInterface, exam, examId, isBookmarked),
                pdfExams = updateExamsBookmarkPdfStatus(examInterface, exam, examId, isBookmarked),
            )
        }
    }

    /**
     * Only an EasyExam interface rebuilds the easy list; any other type returns exam.easyExams
     * unchanged. Example: EasyExam with itemId 7, examId 3, isBookmarked true marks an easy item
     * (7, 3), while an easy item (7, 4) and a hard item (7, 3) stay as they were.
     */
    private fun updateExamsBookmarkEasyStatus(
        examInterface: ExamInterface,
        exam: Exam,
        examId: Int,
        isBookmarked: Boolean,
    ) : List<Exam.EasyExam> {
        if(examInterface is Exam.EasyExam) {
            return exam.easyExams.map { item ->
                if(
                    item.itemId == examInterface.itemId
                    && item.examId == examId
                ) {
                    item.copy(isBookMarked = isBookmarked)
                } else {
                    item
                }
            }
        } else {
            return exam.easyExams
        }
    }

    /**
     * Same rule as the easy variant, applied only when examInterface is a NormalExam.
     */
    private fun updateExamsBookmarkNormalStatus(
        examInterface: ExamInterface,
        exam: Exam,
        examId: Int,
        isBookmarked: Boolean,
    ) : List<Exam.NormalExam> {
        if(examInterface is Exam.NormalExam) {
            return exam.normalExams.map { item ->
                if(
                    item.itemId == examInterface.itemId
                    && item.examId == examId
                ) {
                    item.copy(isBookMarked = isBookmarked)
                } else {
                    item
                }
            }
        } else {
            return exam.normalExams
        }
    }

    /**
     * Same rule as the easy variant, applied only when examInterface is a HardExam.
     */
    private fun updateExamsBookmarkHardStatus(
        examInterface: ExamInterface,
        exam: Exam,
        examId: Int,
        isBookmarked: Boolean,
    ) : List<Exam.HardExam> {
        if(examInterface is Exam.HardExam) {
            return exam.hardExams.map { item ->
                if(
                    item.itemId == examInterface.itemId
                    && item.examId == examId
                ) {
                    item.copy(isBookMarked = isBookmarked)
                } else {
                    item
                }
            }
        } else {
            return exam.hardExams
        }
    }

    /**
     * Same rule as the easy variant, applied only when examInterface is a PdfExam.
     */
    private fun updateExamsBookmarkPdfStatus(
        examInterface: ExamInterface,
        exam: Exam,
        examId: Int,
        isBookmarked: Boolean,
    ) : List<Exam.PdfExam> {
        if(examInterface is Exam.PdfExam) {
            return exam.pdfExams.map { item ->
                if(
                    item.itemId == examInterface.itemId
                    && item.examId == examId
                ) {
                    item.copy(isBookMarked = isBookmarked)
                } else {
                    item
                }
            }
        } else {
            return exam.pdfExams
        }
    }

    /**
     * Rebuilds the easy list only for an EasyExam interface. The new like state comes from the
     * item's own isLiked and likeCount, not from the interface passed in.
     */
    private fun updateEasyExams(
        examInterface: ExamInterface,
        exam: Exam
    ): List<Exam.EasyExam> {
        if (examInterface is Exam.EasyExam) {
            return exam.easyExams.map { item ->
                if (item.itemId == examInterface.itemId) {
                    // handleLikeCount receives the unmodified item, so it reads the old isLiked.
                    // Example: unliked with likeCount 4 becomes liked with 5; liked with 4 becomes
                    // unliked with 3.
                    item.copy(
                        likeCount = handleLikeCount(item),
                        isLiked = !item.isLiked
                    )
                } else {
                    item
                }
            }
        } else {
            return exam.easyExams
        }
    }

    /**
     * Same toggle as the easy variant, applied only when examInterface is a NormalExam.
     */
    private fun updateNormalExams(
        examInterface: ExamInterface,
        exam: Exam
    ): List<Exam.NormalExam> {
        if (examInterface is Exam.NormalExam) {
            return exam.normalExams.map { item ->
                if (item.itemId == examInterface.itemId) {
                    item.copy(
                        likeCount = handleLikeCount(item),
                        isLiked = !item.isLiked
                    )
                } else {
                    item
                }
            }
        } else {
            return exam.normalExams
        }
    }

    /**
     * Same toggle as the easy variant, applied only when examInterface is a HardExam.
     */
    private fun updateHardExams(
        examInterface: ExamInterface,
        exam: Exam
    ): List<Exam.HardExam> {
        if (examInterface is Exam.HardExam) {
            return exam.hardExams.map { item ->
                if (item.itemId == examInterface.itemId) {
                    item.copy(
                        likeCount = handleLikeCount(item),
                        isLiked = !item.isLiked
                    )
                } else {
                    item
                }
            }
        } else {
            return exam.hardExams
        }
    }

    /**
     * Same toggle as the easy variant, applied only when examInterface is a PdfExam.
     */
    private fun updatePdfExams(
        examInterface: ExamInterface,
        exam: Exam
    ): List<Exam.PdfExam> {
        if (examInterface is Exam.PdfExam) {
            return exam.pdfExams.map { item ->
                if (item.itemId == examInterface.itemId) {
                    item.copy(
                        likeCount = handleLikeCount(item),
                        isLiked = !item.isLiked
                    )
                } else {
                    item
                }
            }
        } else {
            return exam.pdfExams
        }
    }

    // Like count after toggling the like state; never drops below zero.
    private fun handleLikeCount(exam: ExamInterface): Int {
        // An item that is not yet liked is about to be liked, so its count rises by one.
        if (!exam.isLiked) {
            return exam.likeCount.inc()
        } else {
            // A liked item is being unliked, so the count drops by one. A count of zero or below
            // returns 0; for example, liked with likeCount 0 gives 0.
            if (exam.likeCount > 0) {
                return exam.likeCount.dec()
            } else {
                return 0
            }
        }
    }


    /**
     * Adds one to viewCount on every item in any of the four lists whose itemId and examId both
     * match. There is no type filter, so matching items of different kinds in the same exam all
     * increment. When nothing matches, the result has the same content as the input.
     */
    fun updateViewCount(
        exams: List<Exam>,
        itemId: Int,
        examId: Int
    ): List<Exam> {
        return exams.map { exam ->
            exam.copy(
                easyExams = updateEasyViewCount(exam, itemId, examId),
                normalExams = updateNormalViewCount(exam, itemId, examId),
                hardExams = updateHardViewCount(exam, itemId, examId),
                pdfExams = updatePdfViewCount(exam, itemId, examId),
            )
        }
    }

    /**
     * Example: itemId 2, examId 5 turns an easy item (2, 5) with viewCount 9 into 10; an item (2,
     * 6) is left unchanged.
     */
    private fun updateEasyViewCount(
        exam: Exam,
        itemId: Int,
        examId: Int
    ): List<Exam.EasyExam> {
        return exam.easyExams.map { item ->
            if (
                item.itemId == itemId
                && item.examId == examId
            ) {
                item.copy(viewCount = item.viewCount.inc())
            } else {
                item
            }
        }
    }

    /**
     * Same match and increment as the easy variant, over the normal list.
     */
    private fun updateNormalViewCount(
        exam: Exam,
        itemId: Int,
        examId: Int
    ): List<Exam.NormalExam> {
        return exam.normalExams.map { item ->
            if (
                item.itemId == itemId
                && item.examId == examId
            ) {
                item.copy(viewCount = item.viewCount.inc())
            } else {
                item
            }
        }
    }

    /**
     * Same match and increment as the easy variant, over the hard list.
     */
    private fun updateHardViewCount(
        exam: Exam,
        itemId: Int,
        examId: Int
    ): List<Exam.HardExam> {
        return exam.hardExams.map { item ->
            if (
                item.itemId == itemId
                && item.examId == examId
            ) {
                item.copy(viewCount = item.viewCount.inc())
            } else {
                item
            }
        }
    }

    /**
     * Same match and increment as the easy variant, over the pdf list.
     */
    private fun updatePdfViewCount(
        exam: Exam,
        itemId: Int,
        examId: Int
    ): List<Exam.PdfExam> {
        return exam.pdfExams.map { item ->
            if (
                item.itemId == itemId
                && item.examId == examId
            ) {
                item.copy(viewCount = item.viewCount.inc())
            } else {
                item
            }
        }
    }

}
