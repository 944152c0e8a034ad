/*
 * Registers the app's use case classes with Koin, so screens and view models can get them by type
 * instead of building them. Every entry is a factory whose single constructor argument is filled
 * by get(). Koin resolves that argument from the definitions in other loaded modules at the moment
 * the use case is requested. Nothing is built when the module is declared, and a new object is
 * created on each request, so callers never share a use case instance. The module only works once
 * it is loaded into the Koin container together with the modules that supply those constructor
 * arguments.
 */
package com.renbevo.vooop.di

import com.renbevo.vooop.ui.book.usecase.ABookUseCase
import com.renbevo.vooop.ui.book.usecase.BookClickLogUseCase
import com.renbevo.vooop.ui.bookmark.all.AllBookmarkTypesUseCase
import com.renbevo.vooop.ui.bookmark.usecase.AddBookmarkFolderUseCase
import com.renbevo.vooop.ui.bookmark.usecase.AddContentToFolderUseCase
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkBookUseCase
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkPostLogUseCase
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkedBooksUseCase
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkedFoldersUseCase
import com.renbevo.vooop.ui.bookmark.usecase.DeleteAFolderUseCase
import com.renbevo.vooop.ui.bookmark.usecase.DeletePostUseCase
import com.renbevo.vooop.ui.bookmark.usecase.EditFolderUseCase
import com.renbevo.vooop.ui.bookmark.usecase.ExamBookmarkContentStatusUseCase
import com.renbevo.vooop.ui.bookmark.usecase.FolderContentsUseCase
import com.renbevo.vooop.ui.bookmark.usecase.PostStatusUseCase
import com.renbevo.vooop.ui.bookmark.usecase.SinglePostUseCase
import com.renbevo.vooop.ui.bookmark.usecase.UnBookmarkBookUseCase
import com.renbevo.vooop.ui.comment.usecase.AddCommentParentUseCase
import com.renbevo.vooop.ui.comment.usecase.CommentParentUseCase
import com.renbevo.vooop.ui.comment.usecase.LikeCommentUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.DownloadPostLogUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.LikePostUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.PlayPostLogUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.ReachFlowPostLogUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.WatchPostLogUseCase
import com.renbevo.vooop.ui.contentList.usecase.SectionInfoUseCase
import com.renbevo.vooop.ui.contentList.usecase.SharePostLogUseCase
import com.renbevo.vooop.ui.editProfile.usecase.CitiesUseCase
import com.renbevo.vooop.ui.editProfile.usecase.StatesUseCase
import com.renbevo.vooop.ui.editProfile.usecase.UpdateProfileImageUseCase
import com.renbevo.vooop.ui.editProfile.usecase.UpdateStudentProfileUseCase
import com.renbevo.vooop.ui.editProfile.usecase.UpdateTeacherProfileUseCase
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsByPageNumberUseCase
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsBySectionUseCase
import com.renbevo.vooop.ui.examFiles.usecase.ExamUseCase
import com.renbevo.vooop.ui.examFiles.usecase.bookmark.BookmarkExamUseCase
import com.renbevo.vooop.ui.examFiles.usecase.increase_pdf_view_count.IncreasePdfViewCountUseCase
import com.renbevo.vooop.ui.examFiles.usecase.like_exam.LikeExamUseCase
import com.renbevo.vooop.ui.examFiles.usecase.take_exam.TakeExamUseCase
import com.renbevo.vooop.ui.examReport.useCase.ExamResultDetailUseCase
import com.renbevo.vooop.ui.home.usecase.BooksByGradeMajorUseCase
import com.renbevo.vooop.ui.home.usecase.CheckForUpdateUseCase
import com.renbevo.vooop.ui.home.usecase.HomeDynamicButtonsUseCase
import com.renbevo.vooop.ui.home.usecase.IncreasePointLogUseCase
import com.renbevo.vooop.ui.home.usecase.IncreasePointUseCase
import com.renbevo.vooop.ui.home.usecase.ServiceClickLogUseCase
import com.renbevo.vooop.ui.home.usecase.ShareAppLogUseCase
import com.renbevo.vooop.ui.home.usecase.SliderClickLogUseCase
import com.renbevo.vooop.ui.home.usecase.SliderListUseCase
import com.renbevo.vooop.ui.home.usecase.UpdateFCMTokenUseCase
import com.renbevo.vooop.ui.home.usecase.UsePointLogUseCase
import com.renbevo.vooop.ui.home.usecase.UserDiscountCodeUseCase
import com.renbevo.vooop.ui.home.usecase.UserOffersUseCase
import com.renbevo.vooop.ui.home.usecase.UserPointsUseCase
import com.renbevo.vooop.ui.homeDetail.usecase.ChangeGradeLogUseCase
import com.renbevo.vooop.ui.index.usecase.ChaptersUseCase
import com.renbevo.vooop.ui.intro.usecase.RegisterTempUserUseCase
import com.renbevo.vooop.ui.login.usecase.AddStudentProfileUseCase
import com.renbevo.vooop.ui.login.usecase.AddTeacherProfileUseCase
import com.renbevo.vooop.ui.login.usecase.ChangePasswordUseCase
import com.renbevo.vooop.ui.login.usecase.ConfirmOtpUseCase
import com.renbevo.vooop.ui.login.usecase.GradeSectionsUseCase
import com.renbevo.vooop.ui.login.usecase.LoginUserUseCase
import com.renbevo.vooop.ui.login.usecase.LoginUserWithOtpUseCase
import com.renbevo.vooop.ui.login.usecase.MajorByGradeSectionUseCase
import com.renbevo.vooop.ui.login.usecase.RecoverPassUseCase
import com.renbevo.vooop.ui.login.usecase.RegisterUseCase
import com.renbevo.vooop.ui.login.usecase.SelectProfileUseCase
import com.renbevo.vooop.ui.login.usecase.SetPasswordUseCase
import com.renbevo.vooop.ui.main.usecase.GetShareDataUseCase
import com.renbevo.vooop.ui.makeExam.hardness.usecase.QuestionCountUseCase
import com.renbevo.vooop.ui.makeExam.list.useCase.MakeExamListUseCase
import com.renbevo.vooop.ui.makeExam.take.useCase.CreateOnlineExamUseCase
import com.renbevo.vooop.ui.makeExam.take.useCase.SaveOnlineExamUseCase
import com.renbevo.vooop.ui.myexams.usecase.ExamBookmarkStatusUseCase
import com.renbevo.vooop.ui.myexams.usecase.ExamResultUseCase
import com.renbevo.vooop.ui.myexams.usecase.MyExamsUseCase
import com.renbevo.vooop.ui.profile.usecase.CurrentProfileUseCase
import com.renbevo.vooop.ui.qa.answer.useCase.AnswerToAnswerUseCase
import com.renbevo.vooop.ui.qa.answer.useCase.AnswersOfAnswerUseCase
import com.renbevo.vooop.ui.qa.answer.useCase.VoteAnswerUseCase
import com.renbevo.vooop.ui.qa.exclusiveVideo.usecase.ExclusiveVideoUseCase
import com.renbevo.vooop.ui.qa.question.usecase.AddAnswerUseCase
import com.renbevo.vooop.ui.qa.question.usecase.QuestionUseCase
import com.renbevo.vooop.ui.qa.questionList.usecase.ChapterIdByPageNumberUseCase
import com.renbevo.vooop.ui.qa.questionList.usecase.QuestionListUseCase
import com.renbevo.vooop.ui.qa.usecase.LikeAnswerUseCase
import com.renbevo.vooop.ui.qa.usecase.LikeQuestionUseCase
import com.renbevo.vooop.ui.report.usecase.CommentReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.PostReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.QaReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.ReportAnswerUseCase
import com.renbevo.vooop.ui.report.usecase.ReportCommentUseCase
import com.renbevo.vooop.ui.report.usecase.ReportPostUseCase
import com.renbevo.vooop.ui.report.usecase.ReportQuestionUseCase
import com.renbevo.vooop.ui.search.usecase.SearchUseCase
import com.renbevo.vooop.ui.share.usecase.ShareUseCase
import com.renbevo.vooop.ui.teacherCourse.useCase.GetTeacherCoursesUseCase
import com.renbevo.vooop.ui.uploadContent.usecase.AddUserPostUseCase
import com.renbevo.vooop.ui.uploadContent.usecase.SubSectionBySectionIdUseCase
import com.renbevo.vooop.ui.uploadContent.usecase.TagsBySectionIdUseCase
import com.renbevo.vooop.ui.uploadContent.usecase.UploadPostLogUseCase

import org.koin.dsl.module

/**
 * Declared as a top-level val so the same Module object can be handed to Koin at startup. The
 * module block only records the definitions, and the lambdas inside it run later, once per
 * resolution. Order inside the block does not affect lookup, because Koin finds a definition by
 * the requested type, not by its position.
 */
val useCaseModule = module {
    // A factory, unlike single, gives each injection a fresh instance. A caller that asks for
    // BookmarkedBooksUseCase twice receives two distinct objects, and any state a use case keeps
    // stays private to that caller. get() takes its type from the constructor parameter. If no
    // loaded module defines that type, the error appears only when this use case is first
    // requested, not at startup.
    factory { BookmarkedBooksUseCase(get()) }
    // The entries from here through ShareAppLogUseCase share the same one-argument shape. If any
    // of these constructors gains a parameter, this line needs another get(), or it no longer
    // compiles.
    factory { SharePostLogUseCase(get()) }
    factory { UploadPostLogUseCase(get()) }
    factory { DownloadPostLogUseCase(get()) }
    factory { BookmarkPostLogUseCase(get()) }
    factory { SliderClickLogUseCase(get()) }
    factory { BookClickLogUseCase(get()) }
    factory { IncreasePointLogUseCase(get()) }
    factory { UsePointLogUseCase(get()) }
    factory { ServiceClickLogUseCase(get()) }
    factory { ChangeGradeLogUseCase(get()) }
    factory { PlayPostLogUseCase(get()) }
    factory { WatchPostLogUseCase(get()) }
    factory { ReachFlowPostLogUseCase(get()) }
    factory { ShareAppLogUseCase(get()) }
    factory { LikePostUseCase(get()) }
    factory { SectionInfoUseCase(get()) }
    factory { PostsBySectionUseCase(get()) }
    factory { PostsByPageNumberUseCase(get()) }
    factory { IncreasePointUseCase(get()) }
    factory { UserPointsUseCase(get()) }
    factory { UserOffersUseCase(get()) }
    factory { UserDiscountCodeUseCase(get()) }
    factory { BookmarkedFoldersUseCase(get()) }
    factory { PostStatusUseCase(get()) }
    factory { DeletePostUseCase(get()) }
    factory { AddContentToFolderUseCase(get()) }
    factory { SinglePostUseCase(get()) }
    factory { FolderContentsUseCase(get()) }
    factory { ABookUseCase(get()) }
    factory { BookmarkBookUseCase(get()) }
    factory { UnBookmarkBookUseCase(get()) }
    factory { HomeDynamicButtonsUseCase(get()) }
    // Koin keeps no reference to the objects a factory returns. How long one of these instances
    // lives therefore depends only on the object that injected it. A screen holding one keeps its
    // own copy, and a newly created screen gets a new one.
    factory { RegisterUseCase(get()) }
    factory { RecoverPassUseCase(get()) }
    factory { ConfirmOtpUseCase(get()) }
    factory { LoginUserWithOtpUseCase(get()) }
    factory { ChangePasswordUseCase(get()) }
    factory { SetPasswordUseCase(get()) }
    factory { LoginUserUseCase(get()) }
    factory { SelectProfileUseCase(get()) }
    factory { CurrentProfileUseCase(get()) }
    factory { GradeSectionsUseCase(get()) }
    factory { MajorByGradeSectionUseCase(get()) }
    factory { AddStudentProfileUseCase(get()) }
    factory { AddTeacherProfileUseCase(get()) }
    // StatesUseCase and CitiesUseCase are separate definitions, so injecting both builds two
    // objects, each with its own resolved argument. Whether those arguments are the same object
    // depends on how their own definition is declared elsewhere: a single would be shared, a
    // factory would not.
    factory { StatesUseCase(get()) }
    factory { CitiesUseCase(get()) }
    factory { UpdateStudentProfileUseCase(get()) }
    factory { UpdateTeacherProfileUseCase(get()) }
    factory { UpdateProfileImageUseCase(get()) }
    factory { ChaptersUseCase(get()) }
    factory { ShareUseCase(get()) }
    factory { CommentParentUseCase(get()) }
    factory { AddCommentParentUseCase(get()) }
    factory { LikeCommentUseCase(get()) }
    factory { AddUserPostUseCase(get()) }
    // Each report-related class is a distinct type and is resolved on its own. Deleting one of
    // these definitions breaks only the injections that ask for that exact class, not the others
    // in this group.
    factory { CommentReportReasonsUseCase(get()) }
    factory { ReportCommentUseCase(get()) }
    factory { AddBookmarkFolderUseCase(get()) }
    factory { EditFolderUseCase(get()) }
    factory { DeleteAFolderUseCase(get()) }
    factory { PostReportReasonsUseCase(get()) }
    factory { ReportPostUseCase(get()) }
    factory { GetShareDataUseCase(get()) }
    factory { RegisterTempUserUseCase(get()) }
    factory { CheckForUpdateUseCase(get()) }
    // get() needs no type argument here because Kotlin infers it from the constructor's parameter.
    // If that parameter is changed to a supertype or interface that no module binds, the code
    // still compiles but resolution fails at runtime when this use case is requested.
    factory { SliderListUseCase(get()) }
    factory { BooksByGradeMajorUseCase(get()) }
    factory { TagsBySectionIdUseCase(get()) }
    factory { SubSectionBySectionIdUseCase(get()) }
    factory { UpdateFCMTokenUseCase(get()) }
    factory { SearchUseCase(get()) }
    factory { QuestionListUseCase(get()) }
    factory { QuestionUseCase(get()) }
    factory { QaReportReasonsUseCase(get()) }
    factory { ReportQuestionUseCase(get()) }
    factory { LikeQuestionUseCase(get()) }
    factory { LikeAnswerUseCase(get()) }
    factory { ReportAnswerUseCase(get()) }
    factory { AnswersOfAnswerUseCase(get()) }
    factory { VoteAnswerUseCase(get()) }
    factory { AnswerToAnswerUseCase(get()) }
    factory { ExclusiveVideoUseCase(get()) }
    factory { AddAnswerUseCase(get()) }
    factory { ChapterIdByPageNumberUseCase(get()) }
    // The exam use cases are imported from several sub-packages. Koin identifies each definition
    // by its class, so moving a class to another package only requires updating its import, not
    // this line.
    factory { ExamUseCase(get()) }
    factory { TakeExamUseCase(get()) }
    factory { LikeExamUseCase(get()) }
    factory { BookmarkExamUseCase(get()) }
    factory { MyExamsUseCase(get()) }
    factory { ExamResultUseCase(get()) }
    factory { ExamBookmarkStatusUseCase(get()) }
    factory { ExamResultDetailUseCase(get()) }
    // These exam-building entries are ordinary factories as well, so SaveOnlineExamUseCase and
    // CreateOnlineExamUseCase never share an instance. Any data passed between them has to travel
    // through their callers, or through the resolved argument if that argument comes from a shared
    // definition.
    factory { MakeExamListUseCase(get()) }
    factory { SaveOnlineExamUseCase(get()) }
    factory { CreateOnlineExamUseCase(get()) }
    factory { GetTeacherCoursesUseCase(get()) }
    factory { QuestionCountUseCase(get()) }
    factory { IncreasePdfViewCountUseCase(get()) }
    // If another loaded module also defined one of these classes, the two definitions would
    // conflict in the container. Whether Koin overrides one with the other or rejects the second
    // depends on its startup settings, so a new use case should be defined in only one module.
    factory { AllBookmarkTypesUseCase(get()) }
    factory { ExamBookmarkContentStatusUseCase(get()) }

}
