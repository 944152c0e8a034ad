/*
 * Wires each repository interface the screens depend on to a concrete implementation, as one Koin
 * module. Each definition builds its implementation from a single constructor argument that Koin
 * resolves by type through get(). Whatever object that argument expects must be declared in a
 * loaded module, or resolution throws at runtime. All bindings except one are factories, so every
 * injection point gets a fresh repository; LogRepo alone is a single, shared by all its consumers.
 * The definitions only take effect once this module is passed to Koin at startup, and their order
 * inside the block does not matter.
 */
package com.renbevo.vooop.di

import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.log.repo.LogRepoImpl
import com.renbevo.vooop.ui.book.repo.BookRepo
import com.renbevo.vooop.ui.book.repo.BookRepoImpl
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepoImpl
import com.renbevo.vooop.ui.comment.repo.CommentRepo
import com.renbevo.vooop.ui.comment.repo.CommentRepoImpl
import com.renbevo.vooop.ui.contentDetail.repo.ContentDetailRepo
import com.renbevo.vooop.ui.contentDetail.repo.ContentDetailRepoImpl
import com.renbevo.vooop.ui.contentList.repo.ContentListRepo
import com.renbevo.vooop.ui.contentList.repo.ContentListRepoImpl
import com.renbevo.vooop.ui.createdExam.repo.CreatedExamsRepo
import com.renbevo.vooop.ui.createdExam.repo.CreatedExamsRepoImpl
import com.renbevo.vooop.ui.editProfile.repo.EditProfileRepo
import com.renbevo.vooop.ui.editProfile.repo.EditProfileRepoImpl
import com.renbevo.vooop.ui.educationalFiles.repo.EducationalFilesRepo
import com.renbevo.vooop.ui.educationalFiles.repo.EducationalFilesRepoImpl
import com.renbevo.vooop.ui.examFiles.repo.ExamRepo
import com.renbevo.vooop.ui.examFiles.repo.ExamRepoImpl
import com.renbevo.vooop.ui.examFiles.repo.bookmark.BookmarkExamRepo
import com.renbevo.vooop.ui.examFiles.repo.bookmark.BookmarkExamRepoImpl
import com.renbevo.vooop.ui.examFiles.repo.increase_pdf_view.IncreasePdfViewCount
import com.renbevo.vooop.ui.examFiles.repo.increase_pdf_view.IncreasePdfViewCountImpl
import com.renbevo.vooop.ui.examFiles.repo.like_exam.LikeExamRepo
import com.renbevo.vooop.ui.examFiles.repo.like_exam.LikeExamRepoImpl
import com.renbevo.vooop.ui.examFiles.repo.take_exam.TakeExamRepo
import com.renbevo.vooop.ui.examFiles.repo.take_exam.TakeExamRepoImpl
import com.renbevo.vooop.ui.examReport.repo.ExamResultDetailRepo
import com.renbevo.vooop.ui.examReport.repo.ExamResultRepoImpl
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.ui.home.repo.HomeRepoImpl
import com.renbevo.vooop.ui.index.repo.IndexRepo
import com.renbevo.vooop.ui.index.repo.IndexRepoImpl
import com.renbevo.vooop.ui.intro.repo.IntroRepo
import com.renbevo.vooop.ui.intro.repo.IntroRepoImpl
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.ui.login.repo.LoginRepoImpl
import com.renbevo.vooop.ui.main.repo.MainRepo
import com.renbevo.vooop.ui.main.repo.MainRepoImpl
import com.renbevo.vooop.ui.makeExam.hardness.repo.ExamHardnessRepo
import com.renbevo.vooop.ui.makeExam.hardness.repo.ExamHardnessRepoImpl
import com.renbevo.vooop.ui.makeExam.list.repo.MakeExamListRepo
import com.renbevo.vooop.ui.makeExam.list.repo.MakeExamListRepoImpl
import com.renbevo.vooop.ui.makeExam.take.repo.CreateExamDetailRepo
import com.renbevo.vooop.ui.makeExam.take.repo.CreateExamDetailRepoImpl
import com.renbevo.vooop.ui.myexams.repo.MyExamsRepo
import com.renbevo.vooop.ui.myexams.repo.MyExamsRepoImpl
import com.renbevo.vooop.ui.profile.repo.ProfileRepo
import com.renbevo.vooop.ui.profile.repo.ProfileRepoImpl
import com.renbevo.vooop.ui.qa.answer.repo.AnswerRepo
import com.renbevo.vooop.ui.qa.answer.repo.AnswerRepoImpl
import com.renbevo.vooop.ui.qa.exclusiveVideo.repo.ExclusiveVideoRepo
import com.renbevo.vooop.ui.qa.exclusiveVideo.repo.ExclusiveVideoRepoImpl
import com.renbevo.vooop.ui.qa.question.repo.QuestionRepo
import com.renbevo.vooop.ui.qa.question.repo.QuestionRepoImpl
import com.renbevo.vooop.ui.qa.questionList.repo.QuestionListRepo
import com.renbevo.vooop.ui.qa.questionList.repo.QuestionListRepoImpl
import com.renbevo.vooop.ui.qa.repo.QaRepo
import com.renbevo.vooop.ui.qa.repo.QaRepoImpl
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.ui.report.repo.ReportRepoImpl
import com.renbevo.vooop.ui.search.repo.SearchRepo
import com.renbevo.vooop.ui.search.repo.SearchRepoImpl
import com.renbevo.vooop.ui.share.repo.ShareRepo
import com.renbevo.vooop.ui.share.repo.ShareRepoImpl
import com.renbevo.vooop.ui.teacherCourse.repo.GetTeacherCoursesRepo
import com.renbevo.vooop.ui.teacherCourse.repo.GetTeacherCoursesRepoImpl
import com.renbevo.vooop.ui.uploadContent.repo.UploadRepo
import com.renbevo.vooop.ui.uploadContent.repo.UploadRepoImpl
import org.koin.dsl.module

/**
 * The value is only a list of declarations; nothing is constructed here, and each lambda runs
 * later when some consumer asks for its interface type.
 */
val repositoryModule = module {

    // The type parameter is what consumers request; without it Koin would register
    // BookmarkRepoImpl under its own class, and asking for BookmarkRepo would fail to resolve.
    factory<BookmarkRepo> {

        BookmarkRepoImpl(
            get()
        )
    }

    // single means one LogRepoImpl per Koin container, built lazily on the first request and
    // reused afterwards, so any state it keeps is shared by every class that injects LogRepo;
    // switching this to factory would give each consumer its own copy.
    single<LogRepo> {

        LogRepoImpl(
            get()
        )
    }

    // factory builds a new ContentDetailRepoImpl on every resolution, so two consumers injecting
    // ContentDetailRepo never share instance state; the same holds for every factory below.
    factory<ContentDetailRepo> {
        ContentDetailRepoImpl(
            get()
        )

    }


    factory<ContentListRepo> {
        // get() takes its type from the constructor parameter it fills, so changing that
        // parameter's type in the implementation changes which definition Koin looks up, and that
        // type then needs its own definition somewhere.
        ContentListRepoImpl(
           get()
        )
    }


    factory<EducationalFilesRepo> {
        EducationalFilesRepoImpl(
            get()
        )
    }
    factory<HomeRepo> {
        HomeRepoImpl(
            get()
        )
    }


    factory<BookRepo> {
        BookRepoImpl(
            get()
        )
    }

    factory<LoginRepo> {
        LoginRepoImpl(
            get()
        )
    }

    factory<ProfileRepo> {
        ProfileRepoImpl(
            get()
        )
    }

    factory<EditProfileRepo>{
        EditProfileRepoImpl(
            get()
        )
    }

    factory<IndexRepo>{
        IndexRepoImpl(
            get()
        )
    }

    factory<ShareRepo>{
        ShareRepoImpl(
            get()
        )
    }

    factory<CommentRepo>{
        CommentRepoImpl(
            get()
        )
    }
    factory<UploadRepo>{
        UploadRepoImpl(
            get()
        )
    }

    factory<ReportRepo>{
        ReportRepoImpl(
            get()
        )
    }

    factory<MainRepo>{
        MainRepoImpl(
            get()
        )
    }

    factory<IntroRepo>{
        IntroRepoImpl(
            get()
        )
    }

    factory<SearchRepo> {
        SearchRepoImpl(
            get()
        )
    }

    factory<QuestionListRepo> {
        QuestionListRepoImpl(
            get()
        )
    }

    factory<QuestionRepo> {
        QuestionRepoImpl(
            get()
        )
    }

    factory<QaRepo>{
        QaRepoImpl(
            get()
        )
    }

    factory<AnswerRepo> {
        AnswerRepoImpl(
            get()
        )
    }

    factory<ExclusiveVideoRepo> {
        ExclusiveVideoRepoImpl(
            get()
        )
    }
    // ExamRepo and the exam bindings after it (TakeExamRepo, LikeExamRepo, BookmarkExamRepo) are
    // separate interfaces, so a class needing several of them injects each one and receives
    // independent instances.
    factory<ExamRepo> {
        ExamRepoImpl(
            get()
        )
    }

    factory<TakeExamRepo> {
        TakeExamRepoImpl(
            get()
        )
    }
    
    factory<LikeExamRepo> {
        LikeExamRepoImpl(
            get()
        )
    }


    factory<BookmarkExamRepo> {
        BookmarkExamRepoImpl(
            get()
        )
    }

    factory<MyExamsRepo> {
        MyExamsRepoImpl(
            get()
        )
    }

    // The interface ExamResultDetailRepo is bound to ExamResultRepoImpl, so code that injects
    // ExamResultDetailRepo receives that class; only this interface type is served by the
    // definition.
    factory<ExamResultDetailRepo> {
        ExamResultRepoImpl(
            get()
        )
    }

    factory<MakeExamListRepo> {
        MakeExamListRepoImpl(
            get()
        )
    }

    factory<CreateExamDetailRepo> {
        CreateExamDetailRepoImpl(
            get()
        )
    }

    factory<CreatedExamsRepo> {
        CreatedExamsRepoImpl(
            get()
        )
    }

    factory<GetTeacherCoursesRepo> {
        GetTeacherCoursesRepoImpl(
            get()
        )
    }

    // The named argument ties get() to the parameter called api, so renaming that parameter in
    // ExamHardnessRepoImpl breaks compilation here, unlike the positional calls above.
    factory<ExamHardnessRepo> {
        ExamHardnessRepoImpl(api = get())
    }

    // The interface is registered under the name IncreasePdfViewCount, and consumers must request
    // exactly that type; like the other factories, each request constructs a new
    // IncreasePdfViewCountImpl.
    factory<IncreasePdfViewCount> {
        IncreasePdfViewCountImpl(api = get())
    }
}
