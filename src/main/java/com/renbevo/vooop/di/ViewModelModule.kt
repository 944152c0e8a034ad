/*
 * Registers each screen ViewModel with Koin, so a screen asks for it by type and Koin builds it on
 * the first request for that owner, then reuses that instance until the owner's ViewModelStore is
 * cleared. Each lambda runs only at that request, so a dependency missing from the loaded modules
 * shows up then, as a Koin resolution error for that screen, not at app start. Entries are sorted
 * by class name in plain ASCII order, with upper case before lower, which is why BookViewModel
 * comes before BookmarkPostViewModel.
 */
package com.renbevo.vooop.di

import com.renbevo.vooop.ui.book.BookViewModel
import com.renbevo.vooop.ui.bookList.BookListViewModel
import com.renbevo.vooop.ui.bookReader.BookReaderViewModel
import com.renbevo.vooop.ui.bookmark.post.BookmarkPostViewModel
import com.renbevo.vooop.ui.bookmark.post.FolderViewModel
import com.renbevo.vooop.ui.bookmark.post.NewFolderViewModel
import com.renbevo.vooop.ui.bookmark.post.PostMoreMenuViewModel
import com.renbevo.vooop.ui.comment.CommentViewModel
import com.renbevo.vooop.ui.contentDetail.ContentDetailViewModel
import com.renbevo.vooop.ui.contentDetail.DownloadViewModel
import com.renbevo.vooop.ui.contentDetail.SharedPostViewModel
import com.renbevo.vooop.ui.contentList.ContentListViewModel
import com.renbevo.vooop.ui.contentList.TabStatusViewModel
import com.renbevo.vooop.ui.createdExam.vm.CreatedExamsViewModel
import com.renbevo.vooop.ui.editProfile.EditProfileViewModel
import com.renbevo.vooop.ui.educationalFiles.EducationalFilesViewModel
import com.renbevo.vooop.ui.examFiles.vm.ExamFilesViewModel
import com.renbevo.vooop.ui.examReport.vm.ExamReportViewModel
import com.renbevo.vooop.ui.home.HomeViewModel
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.homeDetail.HomeDetailViewModel
import com.renbevo.vooop.ui.index.IndexViewModel
import com.renbevo.vooop.ui.login.LoginStatusViewModel
import com.renbevo.vooop.ui.login.LoginViewModel
import com.renbevo.vooop.ui.login.ProfileSetupViewModel
import com.renbevo.vooop.ui.makeExam.hardness.vm.ExamHardnessViewModel
import com.renbevo.vooop.ui.makeExam.list.vm.MakeExamListViewModel
import com.renbevo.vooop.ui.makeExam.list.vm.MakeExamSharedViewModel
import com.renbevo.vooop.ui.makeExam.take.vm.CreateExamDetailViewModel
import com.renbevo.vooop.ui.myexams.vm.MyExamsViewModel
import com.renbevo.vooop.ui.pdfReader.PdfReaderViewModel
import com.renbevo.vooop.ui.profile.ProfileViewModel
import com.renbevo.vooop.ui.profile.download.vm.DownloadMoreMenuViewModel
import com.renbevo.vooop.ui.profile.download.vm.MyDownloadsViewModel
import com.renbevo.vooop.ui.qa.answer.AnswerViewModel
import com.renbevo.vooop.ui.qa.exclusiveVideo.ExclusiveVideoViewModel
import com.renbevo.vooop.ui.qa.question.QuestionViewModel
import com.renbevo.vooop.ui.qa.questionList.QuestionListViewModel
import com.renbevo.vooop.ui.qa.questionPreview.QaPreviewViewModel
import com.renbevo.vooop.ui.report.ReportViewModel
import com.renbevo.vooop.ui.search.SearchViewModel
import com.renbevo.vooop.ui.search.subFragments.SearchSharedViewModel
import com.renbevo.vooop.ui.search.subFragments.docFiles.SearchDocViewModel
import com.renbevo.vooop.ui.search.subFragments.examFiles.SearchExamViewModel
import com.renbevo.vooop.ui.search.subFragments.mediaFiles.SearchMediaViewModel
import com.renbevo.vooop.ui.teacherCourse.vm.TeacherCoursesViewModel
import com.renbevo.vooop.ui.uploadContent.UploadContentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * One viewModel definition per ViewModel that screens get from Koin. Every get() is resolved by
 * the constructor parameter's type from useCaseModule or repositoryModule; the view models that
 * extend BaseAndroidViewModel get the Application first.
 */
val viewModelModule = module {
    // Each get() takes its type argument from the constructor parameter it fills, so arguments are
    // matched by type, not by position. The number of get() calls must equal the number of
    // parameters, and two parameters of the same type both receive whatever the one definition for
    // that type yields.
    viewModel { AnswerViewModel(get(), get(), get()) }
    viewModel { BookListViewModel(get()) }
    // androidApplication() returns the Application given to Koin at start and throws if no Android
    // context was registered there.
    viewModel { BookReaderViewModel(androidApplication(), get(), get()) }
    viewModel { BookViewModel(get(), get(), get(), get(), get()) }
    viewModel { BookmarkPostViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { CommentViewModel(androidApplication(), get(), get(), get()) }
    // Split over three lines only for length: the Application plus seven get() calls, each
    // resolved by its own parameter type.
    viewModel {
        ContentDetailViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { ContentListViewModel(get(), get(), get()) }
    viewModel { CreateExamDetailViewModel(get(), get()) }
    viewModel { CreatedExamsViewModel(get()) }
    viewModel { DownloadMoreMenuViewModel(androidApplication(), get()) }
    // Takes only the Application, so it needs no other module to resolve.
    viewModel { DownloadViewModel(androidApplication()) }
    viewModel { EditProfileViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { EducationalFilesViewModel(androidApplication(), get(), get(), get()) }
    // Nine get() calls, the longest list here; adding or removing a constructor parameter means
    // changing this count in step, or the call stops compiling unless the new parameter has a
    // default.
    viewModel { ExamFilesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ExamHardnessViewModel(get()) }
    viewModel { ExamReportViewModel(get()) }
    viewModel { ExclusiveVideoViewModel(get(), get()) }
    viewModel { FolderViewModel(get(), get(), get(), get(), get()) }
    viewModel { HomeDetailViewModel(get(), get(), get()) }
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { IndexViewModel(get()) }
    // A definition with no arguments resolves nothing from other modules, yet Koin still keeps one
    // instance per owner rather than building a fresh one for each request.
    viewModel { LoginStatusViewModel() }
    viewModel {
        LoginViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { MakeExamListViewModel(get()) }
    viewModel { MakeExamSharedViewModel() }
    viewModel { MyDownloadsViewModel(androidApplication(), get()) }
    viewModel { MyExamsViewModel(get(), get(), get(), get()) }
    viewModel { NewFolderViewModel(get(), get(), get()) }
    viewModel { PdfReaderViewModel() }
    viewModel { PostMoreMenuViewModel(get(), get(), get()) }
    viewModel { ProfileSetupViewModel(get(), get(), get(), get()) }
    viewModel { ProfileViewModel(androidApplication(), get(), get()) }
    viewModel { QaPreviewViewModel() }
    viewModel { QuestionListViewModel(get(), get(), get(), get()) }
    viewModel { QuestionViewModel(get(), get(), get(), get(), get()) }
    viewModel { ReportViewModel(androidApplication(), get(), get()) }
    viewModel { SearchDocViewModel(get()) }
    viewModel { SearchExamViewModel(get()) }
    viewModel { SearchMediaViewModel(get()) }
    // Defined like any other entry; whether two screens get the same instance depends on the owner
    // each screen passes when it asks, not on this definition.
    viewModel { SearchSharedViewModel(get()) }
    viewModel { SearchViewModel(androidApplication(), get()) }
    viewModel { SharedPostViewModel() }
    viewModel { SharedViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TabStatusViewModel() }
    viewModel { TeacherCoursesViewModel(get()) }
    // Any definition added to this block becomes available once viewModelModule is among the
    // modules given to Koin at start.
    viewModel { UploadContentViewModel(get(), get(), get(), get()) }
}
