/*
 * Describes the app's HTTP backend as a Retrofit interface. Retrofit builds the implementation at
 * runtime, turning each method's @Path, @Query, @HeaderMap and @Body parameters into a request on
 * one relative path and converting the reply into the declared model type. The endpoints cover
 * account sign-up and login, books with their chapters and sections, posts, Q&A, bookmarks,
 * comments and reports, search, user points, profiles and exams. Most calls take a header map from
 * the caller, while the account calls and several catalogue lookups take none. Paged lists send a
 * pageNumber string plus a pageSize that defaults to PAGINATION_PAGE_SIZE.
 */
package com.renbevo.vooop.api

import com.renbevo.vooop.models.ABookResponse
import com.renbevo.vooop.models.AddBookmarkContent
import com.renbevo.vooop.models.AddBookmarkFolder
import com.renbevo.vooop.models.AddBookmarkFolderModel
import com.renbevo.vooop.models.AddCommentParent
import com.renbevo.vooop.models.AddCommentParentResponse
import com.renbevo.vooop.models.AddPostDataNew
import com.renbevo.vooop.models.AddStudentProfile
import com.renbevo.vooop.models.AddStudentProfileResponse
import com.renbevo.vooop.models.AddTeacherProfile
import com.renbevo.vooop.models.AddUserPostRequest
import com.renbevo.vooop.models.AddUserPostResponse
import com.renbevo.vooop.models.BookListResponse
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.models.BookmarkFoldersModel
import com.renbevo.vooop.models.BookmarkRequest
import com.renbevo.vooop.models.BookmarkResponse
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.models.ChaptersResponse
import com.renbevo.vooop.models.CommentsParentResponse
import com.renbevo.vooop.models.ConfirmOtpRequest
import com.renbevo.vooop.models.ConfirmOtpResponse
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.models.DeleteAFolderResponse
import com.renbevo.vooop.models.DeletePostResponse
import com.renbevo.vooop.models.DynamicButtonsResponse
import com.renbevo.vooop.models.FinalRegisterRequest
import com.renbevo.vooop.models.GetCurrentProfileResponse
import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.models.GetSectionInfoResponse
import com.renbevo.vooop.models.GetUserPointsResponse
import com.renbevo.vooop.models.GradeSections
import com.renbevo.vooop.models.IncreaseUserPoint
import com.renbevo.vooop.models.IncreaseUserPointResponse
import com.renbevo.vooop.models.LikeComment
import com.renbevo.vooop.models.LikePost
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.models.LikeQuestion
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.models.LoginUserRequest
import com.renbevo.vooop.models.LoginUserResponse
import com.renbevo.vooop.models.LoginUserWithOtpRequest
import com.renbevo.vooop.models.LoginUserWithOtpResponse
import com.renbevo.vooop.models.MajorByGradeSection
import com.renbevo.vooop.models.PostStatusResponse
import com.renbevo.vooop.models.RegisterRequest
import com.renbevo.vooop.models.RegisterResponse
import com.renbevo.vooop.models.RegisterTempUserRequest
import com.renbevo.vooop.models.RegisterTempUserResponse
import com.renbevo.vooop.models.ReportAnswer
import com.renbevo.vooop.models.ReportComment
import com.renbevo.vooop.models.ReportCommentReason
import com.renbevo.vooop.models.ReportCommentResponse
import com.renbevo.vooop.models.ReportPost
import com.renbevo.vooop.models.ReportPostReason
import com.renbevo.vooop.models.ReportPostResponse
import com.renbevo.vooop.models.ReportQuestion
import com.renbevo.vooop.models.SelectProfileResponse
import com.renbevo.vooop.models.SetPasswordRequest
import com.renbevo.vooop.models.SetPasswordResponse
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.models.SliderListResponse
import com.renbevo.vooop.models.StatesResponse
import com.renbevo.vooop.models.SubSectionsResponse
import com.renbevo.vooop.models.TagsResponse
import com.renbevo.vooop.models.UnBookmarkResponse
import com.renbevo.vooop.models.UpdateFirebaseToken
import com.renbevo.vooop.models.UpdateProfileImage
import com.renbevo.vooop.models.UpdateProfileImageResponse
import com.renbevo.vooop.models.UpdateResponse
import com.renbevo.vooop.models.UpdateStudentProfile
import com.renbevo.vooop.models.UpdateStudentProfileResponse
import com.renbevo.vooop.models.UpdateTeacherProfileBody
import com.renbevo.vooop.models.UserDiscountCodeResponse
import com.renbevo.vooop.models.UserOffersResponse
import com.renbevo.vooop.ui.bookmark.BookmarkContentResponse
import com.renbevo.vooop.ui.createdExam.model.CreatedExamsDto
import com.renbevo.vooop.ui.examFiles.model.body.bookmark.BookmarkExamBody
import com.renbevo.vooop.ui.examFiles.model.body.like.LikeExamBody
import com.renbevo.vooop.ui.examFiles.model.data.bookmark.BookmarkExamResponse
import com.renbevo.vooop.ui.examFiles.model.dto.ExamResponseDTO
import com.renbevo.vooop.ui.examFiles.model.dto.increase_pdf_view_count.IncreasePdfViewCountDto
import com.renbevo.vooop.ui.examFiles.model.dto.like_exam.LikeExamDto
import com.renbevo.vooop.ui.examFiles.model.dto.take_exam.TakeExamDto
import com.renbevo.vooop.ui.examReport.model.ExamResultDetailDto
import com.renbevo.vooop.ui.makeExam.hardness.model.QuestionCountDto
import com.renbevo.vooop.ui.makeExam.list.model.body.MakeExamListBody
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto
import com.renbevo.vooop.ui.makeExam.take.model.body.MakeExamBody
import com.renbevo.vooop.ui.makeExam.take.model.dto.CreateOnlineExamDto
import com.renbevo.vooop.ui.makeExam.take.model.dto.SaveOnlineExamDto
import com.renbevo.vooop.ui.myexams.model.dto.ExamBookmarkStatusDto
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.model.dto.MyExamsDto
import com.renbevo.vooop.ui.qa.answer.AnswerToAnswer
import com.renbevo.vooop.ui.qa.answer.AnswersOfAnswer
import com.renbevo.vooop.ui.qa.exclusiveVideo.ExclusiveVideoResponse
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.ui.qa.question.uploadAnswer.AddAnswer
import com.renbevo.vooop.ui.qa.questionList.ChapterIdResponse
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.report.QaReportReasonsModel
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse
import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.renbevo.vooop.utils.PAGINATION_PAGE_SIZE

/**
 * Every method is a suspend function that returns its model directly rather than a Retrofit
 * Response wrapper. So a non-2xx reply is thrown from the call as an HttpException and a transport
 * failure as an IOException, and callers must catch these instead of checking a status code. Paths
 * have no leading slash, so Retrofit appends them to the base URL's own path.
 */
interface LiveBookApi {

    /**
     * Posts a RegisterRequest to the OTP endpoint for sign-up. recoverPassword sends the same
     * request type to a different path and also returns RegisterResponse, so one pair of models
     * serves both flows.
     */
    @POST("Users/User/SendRegisterOTP")
    suspend fun register(
        @Body bodyData: RegisterRequest,
    ): RegisterResponse

    /**
     * None of the account calls from here through loginUserWithOtp attach a header map, so they
     * send only the body and whatever the client adds globally.
     */
    @POST("Users/User/AddTempUser")
    suspend fun registerTempUser(
        @Body bodyData: RegisterTempUserRequest,
    ): RegisterTempUserResponse

    /**
     * Takes a FinalRegisterRequest but answers with ConfirmOtpResponse, the same model confirmOtp
     * returns. Result-handling code can therefore be shared between the two.
     */
    @POST("Users/User/ConfirmChangePasswordOTP")
    suspend fun changePassword(
        @Body bodyData: FinalRegisterRequest,
    ): ConfirmOtpResponse


    @POST("Users/User/ChangePasswordOTP")
    suspend fun recoverPassword(
        @Body bodyData: RegisterRequest,
    ): RegisterResponse

    /**
     * Going by the path rather than the name, this posts the ConfirmOtpRequest to RegisterNewUser,
     * not to an OTP-confirmation endpoint.
     */
    @POST("Users/User/RegisterNewUser")
    suspend fun confirmOtp(
        @Body bodyData: ConfirmOtpRequest,
    ): ConfirmOtpResponse

    @POST("Users/User/LoginUser")
    suspend fun loginUser(
        @Body bodyData: LoginUserRequest,
    ): LoginUserResponse

    /**
     * Logs in through a separate path from loginUser with its own request and response models. The
     * two results are different types and cannot be handled as one.
     */
    @POST("Users/User/LoginUserWithOTP")
    suspend fun loginUserWithOtp(
        @Body bodyData: LoginUserWithOtpRequest,
    ): LoginUserWithOtpResponse

    /**
     * Retrofit adds each map entry as a request header. Because a HashMap holds one value per key,
     * a header can carry only one value through this parameter. A null map makes Retrofit throw
     * IllegalArgumentException before anything is sent; this holds for every header-map parameter
     * below.
     */
    @GET("Books/DynamicButton/GetDynamicButtonsAndroid")
    suspend fun homeDynamicButtons(
        @HeaderMap header: HashMap<String, String>,
    ): DynamicButtonsResponse

    /**
     * Needs neither headers nor arguments; the whole request is the fixed path.
     */
    @GET("Books/App/GetSliderLivebook")
    suspend fun sliderList(): SliderListResponse

    /**
     * Path values are URL-encoded and substituted in order. For example, gradeId "10" and majorId
     * "3" request GetLivebookBooksByGradeAndMajor/10/3.
     */
    @GET("Books/Book/GetLivebookBooksByGradeAndMajor/{gradeId}/{majorId}")
    suspend fun booksByGradeMajor(
        @Path("gradeId") gradeId: String, @Path("majorId") majorId: String
    ): BookListResponse

    /**
     * The Boolean is written with its string form. For example, chapters("42", true) requests
     * GetChapters/42?includeSections=true.
     */
    @GET("Books/Chapter/GetChapters/{bookId}")
    suspend fun chapters(
        @Path("bookId") bookId: String, @Query("includeSections") includeSections: Boolean
    ): ChaptersResponse

    /**
     * The section id fills the single path segment; the result lists that section's subsections.
     */
    @GET("Books/SubSection/GetSubSections/{sectionId}")
    suspend fun subSectionBySectionId(
        @Path("sectionId") sectionId: String
    ): SubSectionsResponse

    /**
     * Both values go into the path as strings. A page number such as "15" for book "8" requests
     * GetSectionChapterIdByPageNumber/8/15.
     */
    @GET("Books/SubSection/GetSectionChapterIdByPageNumber/{bookId}/{pageId}")
    suspend fun chapterIdByPageNumber(
        @Path("bookId") bookId: String, @Path("pageId") pageId: String
    ): ChapterIdResponse

    /**
     * Fetches section details by id without a header map, unlike the post and question calls that
     * follow.
     */
    @GET("Books/Section/GetSectionInfo/{sectionId}")
    suspend fun sectionInfo(
        @Path("sectionId") sectionId: String
    ): GetSectionInfoResponse

    /**
     * The optional filters default to null, and Retrofit omits any query parameter whose value is
     * null. Query parameters appear in declaration order. For example, sectionId "7", pageNumber
     * "2", exam false and video true give
     * GetPostsBySection/7?pageNumber=2&exam=false&video=true&pageSize=… . exam is non-null, so it
     * is always sent.
     */
    @GET("Posts/Post/GetPostsBySection/{sectionId}")
    suspend fun getPostsBySectionId(
        @HeaderMap header: HashMap<String, String>,
        @Path("sectionId") sectionId: String,
        @Query("pageNumber") pageNumber: String,
        @Query("exam") exam: Boolean,
        @Query("orderBy") orderBy: Int? = null,
        @Query("isUGC") isUGC: Boolean? = null,
        @Query("isTeacher") isTeacher: Boolean? = null,
        @Query("video") video: Boolean? = null,
        @Query("audio") audio: Boolean? = null,
        @Query("doc") doc: Boolean? = null,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): GetPostsResponse

    /**
     * Reads the profile the server associates with the supplied headers; there are no other
     * inputs.
     */
    @GET("Users/Profile/GetUserProfile")
    suspend fun currentProfile(
        @HeaderMap header: HashMap<String, String>,
    ): GetCurrentProfileResponse

    /**
     * Replaces student profile fields with a PUT whose JSON body is the whole UpdateStudentProfile
     * object.
     */
    @PUT("Users/Profile/UpdateStudentProfile")
    suspend fun updateStudentProfile(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: UpdateStudentProfile
    ): UpdateStudentProfileResponse

    /**
     * The teacher update uses its own body type but is parsed into UpdateStudentProfileResponse,
     * the same model the student update returns.
     */
    @PUT("Users/Profile/UpdateTeacherProfile")
    suspend fun updateTeacherProfile(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: UpdateTeacherProfileBody
    ): UpdateStudentProfileResponse

    /**
     * Creates a student profile from the body; the result model is also used by addTeacherProfile.
     */
    @POST("Users/Profile/AddLivebookStudentProfile")
    suspend fun addStudentProfile(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: AddStudentProfile
    ): AddStudentProfileResponse

    /**
     * The teacher variant answers with AddStudentProfileResponse as well, so callers handle both
     * additions the same way.
     */
    @POST("Users/Profile/AddLivebookTeacherProfile")
    suspend fun addTeacherProfile(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: AddTeacherProfile
    ): AddStudentProfileResponse

    /**
     * Profile selection is a GET with the id in the path and no body; the outcome comes only from
     * the SelectProfileResponse.
     */
    @GET("Users/Profile/SelectProfile/{profileId}")
    suspend fun selectProfile(
        @HeaderMap header: HashMap<String, String>, @Path("profileId") profileId: String
    ): SelectProfileResponse

    /**
     * Fetches one book by id with the caller's headers, unlike booksByGradeMajor, which sends
     * none.
     */
    @GET("Books/Book/GetABook/{bookId}")
    suspend fun aBook(
        @HeaderMap header: HashMap<String, String>,
        @Path("bookId") bookId: String
    ): ABookResponse

    /**
     * None of the filters has a default, so callers must pass each one, even as null. Null values
     * are left out of the URL. The tags list is expanded into one repeated parameter per element,
     * so ["a","b"] gives tags=a&tags=b. An empty list adds no tags parameter at all.
     */
    @GET("QA/Question/GetQuestions")
    suspend fun getQuestions(
        @HeaderMap header: HashMap<String, String>,
        @Query("bookId") bookId: String?,
        @Query("chapterId") chapterId: String?,
        @Query("sectionId") sectionId: String?,
        @Query("tags") tags: List<String>?,
        @Query("isBookQuestion") isBookQuestion: Boolean?,
        @Query("sortQuestion") sortQuestion: Int?,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): QuestionListResponse

    /**
     * Tag lookup by section needs no header map; only the section id in the path.
     */
    @GET("Tags/Tag/GetTagBySection/{sectionId}")
    suspend fun tagsBySectionId(
        @Path("sectionId") sectionId: String
    ): TagsResponse

    /**
     * Loads one question with the caller's headers; the id is a string path segment.
     */
    @GET("QA/Question/GetQuestion/{questionId}")
    suspend fun getQuestion(
        @HeaderMap header: HashMap<String, String>,
        @Path("questionId") questionId: String,
    ): QuestionResponse

    /**
     * Fetches the replies under one answer, keyed by that parent answer's id.
     */
    @GET("QA/Answer/GetAnswersOfAnswer/{parentAnswerId}")
    suspend fun answersOfAnswer(
        @HeaderMap header: HashMap<String, String>,
        @Path("parentAnswerId") parentAnswerId: String,
    ): AnswersOfAnswer

    /**
     * Unlike most ids here, both path values are Ints, turned into text by Retrofit. Chapter 12
     * with priority 3 requests GetNextBookQuestion/12/3.
     */
    @GET("QA/Question/GetNextBookQuestion/{chapterId}/{priority}")
    suspend fun nextQuestion(
        @HeaderMap header: HashMap<String, String>,
        @Path("chapterId") chapterId: Int,
        @Path("priority") priority: Int,
    ): DefaultResponse

    /**
     * Posts a reply to an existing answer; the parent is identified inside the AnswerToAnswer
     * body, not in the path.
     */
    @POST("QA/Answer/AddAnswerToAnswer")
    suspend fun answerToAnswer(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: AnswerToAnswer
    ): DefaultResponse

    /**
     * A PATCH with no body: the answer id in the path is the whole request payload besides the
     * headers.
     */
    @PATCH("QA/Answer/VoteForAnswer/{answerId}")
    suspend fun voteAnswer(
        @HeaderMap header: HashMap<String, String>,
        @Path("answerId") answerId: String,
    ): DefaultResponse

    /**
     * Sends exactly the same PATCH to the same VoteForAnswer path as voteAnswer; the two methods
     * differ only in their Kotlin name.
     */
    @PATCH("QA/Answer/VoteForAnswer/{answerId}")
    suspend fun likeAnswer(
        @HeaderMap header: HashMap<String, String>,
        @Path("answerId") answerId: String,
    ): DefaultResponse

    /**
     * Adds a top-level answer from the AddAnswer body and returns the generic DefaultResponse.
     */
    @POST("QA/Answer/AddAnswer")
    suspend fun addAnswer(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: AddAnswer
    ): DefaultResponse

    /**
     * Question and answer reports both answer with ReportPostResponse, the model also used by
     * reportPost.
     */
    @POST("QA/Report/ReportQuestion")
    suspend fun reportQuestion(
        @HeaderMap header: HashMap<String, String>, @Body body: ReportQuestion
    ): ReportPostResponse

    /**
     * Same response model as reportQuestion; only the path and body type differ.
     */
    @POST("QA/Report/ReportAnswer")
    suspend fun reportAnswer(
        @HeaderMap header: HashMap<String, String>, @Body body: ReportAnswer
    ): ReportPostResponse

    /**
     * The Q&A item type is an Int placed in the path; the reasons returned depend on that value.
     */
    @GET("QA/Report/GetReportReasons/{QAType}")
    suspend fun qaReportReasons(
        @HeaderMap header: HashMap<String, String>, @Path("QAType") qaType: Int
    ): QaReportReasonsModel

    /**
     * Two different page numbers meet here. bookPage in the path is the page of the book, while
     * the pageNumber query is the page of results. Book "5", book page "30" and result page "1"
     * give GetPostsByPage/5/30?pageNumber=1&exam=… . Null filters are omitted, as in
     * getPostsBySectionId.
     */
    @GET("Posts/Post/GetPostsByPage/{bookId}/{bookPage}")
    suspend fun getPostsByPageNumber(
        @HeaderMap header: HashMap<String, String>,
        @Path("bookId") bookId: String,
        @Path("bookPage") pageNumber: String,
        @Query("pageNumber") page: String,
        @Query("exam") exam: Boolean,
        @Query("orderBy") orderBy: Int? = null,
        @Query("isUGC") isUGC: Boolean? = null,
        @Query("isTeacher") isTeacher: Boolean? = null,
        @Query("video") video: Boolean? = null,
        @Query("audio") audio: Boolean? = null,
        @Query("doc") doc: Boolean? = null,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): GetPostsResponse

    /**
     * Post and comment likes share LikePostResponse as their result model.
     */
    @POST("Likes/Like/LivebookLikePost")
    suspend fun likePost(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: LikePost
    ): LikePostResponse

    /**
     * Like likePost, the target is identified only by the JSON body, not by the path.
     */
    @POST("Likes/Like/LivebookLikeComment")
    suspend fun likeComment(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: LikeComment
    ): LikePostResponse

    /**
     * Paged list of the user's bookmark folders; pageNumber is passed as a string such as "1".
     */
    @GET("BookMark/BookMark/GetBookMarkFolders")
    suspend fun bookmarkedFolders(
        @HeaderMap header: HashMap<String, String>,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): BookmarkFoldersModel

    /**
     * Puts a content item into a folder. The folder and item are described by the AddPostDataNew
     * body.
     */
    @POST("BookMark/BookMark/AddBookMarkedContent")
    suspend fun addContentToFolder(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: AddPostDataNew
    ): AddBookmarkContent

    /**
     * Despite the parameter name, the whole BookmarkRequest object is serialized as the JSON body,
     * not a bare id.
     */
    @POST("Books/BookMarkBook/AddBookMarkBook")
    suspend fun bookmarkBook(
        @HeaderMap header: HashMap<String, String>, @Body bookId: BookmarkRequest
    ): BookmarkResponse

    /**
     * Paged list of bookmarked books; it shares the page parameters with the other bookmark lists.
     */
    @GET("Books/BookMarkBook/GetBookMarkedBook")
    suspend fun bookmarkedBooks(
        @HeaderMap header: HashMap<String, String>,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): BookmarkBooks

    /**
     * DELETE with the bookmark's id in the path and no body.
     */
    @DELETE("Books/BookMarkBook/DeleteBookMarkBook/{id}")
    suspend fun unBookmarkBook(
        @HeaderMap header: HashMap<String, String>,
        @Path("id") id: String,
    ): UnBookmarkResponse

    /**
     * Lists one folder's contents page by page. getAllBookmarkTypes takes the same folderId and
     * paging but calls a different path and returns BookmarkedContentsDto.
     */
    @GET("BookMark/BookMark/GetBookMarkedContents/{folderId}")
    suspend fun folderContents(
        @HeaderMap header: HashMap<String, String>,
        @Path("folderId") folderId: String,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): BookmarkContentResponse

    /**
     * Asks whether one content item is bookmarked; the reply is PostStatusResponse.
     */
    @GET("BookMark/BookMark/GetContentBookMarkStatus/{contentItemId}")
    suspend fun postStatus(
        @HeaderMap header: HashMap<String, String>,
        @Path("contentItemId") contentItemId: String,
    ): PostStatusResponse


    /**
     * Retrofit binds by the annotation name, so the Kotlin parameter named contentItemId fills
     * {examId}. getExamBookmarkStatus calls the same path with an Int id and parses the reply as
     * ExamBookmarkStatusDto instead.
     */
    @GET("Exam/Quiz/GetBookMarkedContentStatus/{examId}")
    suspend fun examBookmarkContentStatus(
        @HeaderMap header: HashMap<String, String>,
        @Path("examId") contentItemId: String,
    ): PostStatusResponse

    /**
     * The path order is content item first, then folder. Item "90" in folder "4" requests
     * DeleteContent/90/4 and removes the item only from that folder.
     */
    @DELETE("BookMark/BookMark/DeleteContent/{contentItemId}/{folderId}")
    suspend fun deletePost(
        @HeaderMap header: HashMap<String, String>,
        @Path("contentItemId") contentItemId: String,
        @Path("folderId") folderId: String,
    ): DeletePostResponse

    /**
     * Creating a folder posts AddBookmarkFolder. editFolder sends the same body type with PUT and
     * the folder id, and both return AddBookmarkFolderModel.
     */
    @POST("BookMark/BookMark/AddFolder")
    suspend fun addBookmarkFolder(
        @HeaderMap header: HashMap<String, String>, @Body folder: AddBookmarkFolder
    ): AddBookmarkFolderModel

    /**
     * The keyword is a path segment and is URL-encoded, so a space becomes %20 and a slash %2F
     * rather than splitting the path. gradeMajor, gradeId and majorId have no defaults and must be
     * passed, but null values are omitted. contentType and bookId default to null and are then
     * left out.
     */
    @GET("Search/Hunt/AdvancedSearch/{keyword}")
    suspend fun search(
        @HeaderMap header: HashMap<String, String>,
        @Path("keyword") keyword: String,
        @Query("sessionId") sessionId: String,
        @Query("gradeMajor") gradeMajor: String?,
        @Query("scene") scene: String,
        @Query("searchMode") searchMode: Int,
        @Query("gradeId") gradeId: String?,
        @Query("majorId") majorId: String?,
        @Query("contentType") contentType: Int? = null,
        @Query("bookId") bookId: String? = null,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): AdvanceSearchResponse

    /**
     * Adds a top-level comment to a post; the post reference travels inside the AddCommentParent
     * body.
     */
    @POST("Comments/Comment/CreateLivebookPostParentComment")
    suspend fun addCommentParent(
        @HeaderMap header: HashMap<String, String>, @Body comment: AddCommentParent
    ): AddCommentParentResponse

    /**
     * Pages through the parent comments of one item, identified by itemId in the path.
     */
    @GET("Comments/Comment/GetLivebookPostParentComments/{itemId}")
    suspend fun commentsParent(
        @HeaderMap header: HashMap<String, String>,
        @Path("itemId") itemId: String,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): CommentsParentResponse

    /**
     * Deletes a bookmark folder by id; what happens to its contents is decided by the server.
     */
    @DELETE("BookMark/BookMark/DeleteFolder/{folderId}")
    suspend fun deleteAFolder(
        @HeaderMap header: HashMap<String, String>, @Path("folderId") folderId: String
    ): DeleteAFolderResponse

    /**
     * PATCH with the new image description as the JSON body.
     */
    @PATCH("Users/Profile/UpdateProfileImage")
    suspend fun updateProfileImage(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: UpdateProfileImage
    ): UpdateProfileImageResponse

    /**
     * Creates a user post from AddUserPostRequest and returns AddUserPostResponse.
     */
    @POST("Posts/Post/AddPostUser")
    suspend fun addUserPost(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: AddUserPostRequest
    ): AddUserPostResponse

    /**
     * Unlike likePost and likeComment, a question like returns the generic DefaultResponse.
     */
    @POST("Likes/Like/LivebookLikeQuestion")
    suspend fun likeQuestion(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: LikeQuestion
    ): DefaultResponse

    /**
     * Sends a comment report. The matching reasons list comes from commentReportReasons.
     */
    @POST("Comments/Comment/ReportComment")
    suspend fun reportComment(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: ReportComment
    ): ReportCommentResponse

    /**
     * Fetches comment report reasons; there are no parameters besides the headers.
     */
    @GET("Comments/Comment/GetReportReasonsAndroid")
    suspend fun commentReportReasons(
        @HeaderMap header: HashMap<String, String>,
    ): ReportCommentReason

    /**
     * Post reports use their own reasons list from postReportReasons, but the response model is
     * the one shared with the Q&A reports.
     */
    @POST("Posts/PostReport/ReportPost")
    suspend fun reportPost(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: ReportPost
    ): ReportPostResponse

    /**
     * Returns the reasons offered for reporting a post.
     */
    @GET("Posts/PostReport/GetPostReportAndroid")
    suspend fun postReportReasons(
        @HeaderMap header: HashMap<String, String>,
    ): ReportPostReason

    /**
     * Every filter is a non-null String with no default, so all of them are always written into
     * the query. Only pageSize can be left out of the call, in which case it takes
     * PAGINATION_PAGE_SIZE.
     */
    @GET("Exam/Quiz/GetExams/")
    suspend fun getExams(
        @HeaderMap header: HashMap<String, String>,
        @Query("bookId") bookId: String,
        @Query("chapterId") chapterId: String,
        @Query("sectionId") sectionId: String,
        @Query("orderBy") orderBy: String,
        @Query("showPriority") showPriority: String,
        @Query("pageNumber") pageNumber: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): ExamResponseDTO

    /**
     * Per the path, this reads the post-side book questions for one question id, returning
     * ExclusiveVideoResponse.
     */
    @GET("Posts/Post/GetPostBookQuestions/{questionId}")
    suspend fun exclusiveVideoContent(
        @HeaderMap header: HashMap<String, String>,
        @Path("questionId") questionId: String,
    ): ExclusiveVideoResponse

    /**
     * Post ids here are Ints; 77 requests GetSinglePost/77.
     */
    @GET("Posts/Post/GetSinglePost/{postId}")
    suspend fun singlePost(
        @HeaderMap header: HashMap<String, String>,
        @Path("postId") postId: Int,
    ): SinglePostResponse

    /**
     * Reading and creating share data both use ShareDataResponse. This call looks up an existing
     * share by its id.
     */
    @GET("Posts/Shares/GetShareV2ById/{id}")
    suspend fun getShareData(
        @HeaderMap header: HashMap<String, String>,
        @Path("id") shareId: String,
    ): ShareDataResponse

    /**
     * Posts a ShareDataRequest and returns the same response model as getShareData.
     */
    @POST("Posts/Shares/AddShareV2")
    suspend fun createShareLink(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: ShareDataRequest
    ): ShareDataResponse

    /**
     * Reads the user's point total with only the headers as input.
     */
    @GET("Gamification/UserPoint/GetUserPoints")
    suspend fun getUserPoints(
        @HeaderMap header: HashMap<String, String>,
    ): GetUserPointsResponse

    /**
     * Adds points described by the IncreaseUserPoint body.
     */
    @POST("Gamification/UserPoint/IncreaseUserPoint")
    suspend fun increaseUserPoint(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: IncreaseUserPoint
    ): IncreaseUserPointResponse

    /**
     * Lists the codes currently available to the user.
     */
    @GET("Gamification/UserPoint/GetAvailableCodes")
    suspend fun userOffers(
        @HeaderMap header: HashMap<String, String>,
    ): UserOffersResponse

    /**
     * Fetches one discount code by its id in the path.
     */
    @GET("Gamification/UserPoint/GetDiscountCode/{discountCodeId}")
    suspend fun userDiscountCode(
        @HeaderMap header: HashMap<String, String>,
        @Path("discountCodeId") discountCodeId: String,
    ): UserDiscountCodeResponse

    /**
     * The reply is converted straight to a String, so the configured converter must be able to
     * produce a String from the response body.
     */
    @POST("Logs/Log/AddEvent")
    suspend fun logEvent(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: LogEventRequest
    ): String

    /**
     * Unlike the account calls at the top, setting a password sends the caller's header map along
     * with the body.
     */
    @POST("Users/User/SetPassword")
    suspend fun setPassword(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: SetPasswordRequest
    ): SetPasswordResponse

    @GET("BookMark/BookMark/GetAllBookMarked/{folderId}")
    suspend fun getAllBookmarkTypes(
        @HeaderMap header: HashMap<String, String>,
        @Path("folderId") folderId: String,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): BookmarkedContentsDto

    /**
     * Grade sections and majors are fetched without headers; a grade section id chosen from this
     * list feeds majorByGradeSection.
     */
    @GET("Books/GradeSection/GetLivebookGradeSections")
    suspend fun gradeSections(
    ): GradeSections

    /**
     * Returns the majors for one grade section id in the path.
     */
    @GET("Books/Major/GetMajors/{gradeSectionId}")
    suspend fun majorByGradeSection(
        @Path("gradeSectionId") gradeSectionId: String,
    ): MajorByGradeSection


    /**
     * States and cities are both parsed as StatesResponse; cities narrows the list by a state id
     * from this call.
     */
    @GET("Users/AdminCity/GetCityStates")
    suspend fun states(
    ): StatesResponse

    /**
     * The state id goes into the path; the reply reuses StatesResponse.
     */
    @GET("Users/AdminCity/GetCityNames/{stateId}")
    suspend fun cities(
        @Path("stateId") stateId: String,
    ): StatesResponse

    /**
     * The header map defaults to an empty HashMap, so no extra headers are sent. It is declared
     * nullable, but an explicit null is still rejected by Retrofit. store and currentVersion are
     * always sent as query values.
     */
    @GET("Books/App/GetAppVersion")
    suspend fun checkForUpdate(
        @HeaderMap header: HashMap<String, String>? = HashMap(),
        @Query("store") store: String,
        @Query("currentVersion") currentVersion: String,
    ): UpdateResponse

    /**
     * Edits a folder by PUT, with the id in the path and the new folder data as the body.
     */
    @PUT("BookMark/BookMark/EditFolder/{folderId}")
    suspend fun editFolder(
        @HeaderMap header: HashMap<String, String>,
        @Path("folderId") folderId: String,
        @Body folder: AddBookmarkFolder,
    ): AddBookmarkFolderModel

    /**
     * The token is sent in the query string, so it is URL-encoded, appears in the request URL, and
     * the PATCH carries no body.
     */
    @PATCH("Users/Profile/UpdateFireBaseToken")
    suspend fun updateFCMToken(
        @HeaderMap header: HashMap<String, String>,
        @Query("fireBaseToken") fcmToken: String
    ): UpdateFirebaseToken

    /**
     * Saving and creating an online exam take the same MakeExamBody but go to different paths and
     * return different models.
     */
    @POST("Exam/Quiz/SaveOnlineExam")
    suspend fun saveOnlineExam(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: MakeExamBody
    ): SaveOnlineExamDto

    /**
     * Same body as saveOnlineExam; the reply is parsed as CreateOnlineExamDto.
     */
    @POST("Exam/Quiz/CreateOnlineExam")
    suspend fun createOnlineExam(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: MakeExamBody
    ): CreateOnlineExamDto

    /**
     * All three query values are required strings and are sent as itemId, examId and callBack.
     */
    @GET("Exam/Quiz/TakeExam")
    suspend fun takeExam(
        @HeaderMap header: HashMap<String, String>,
        @Query("itemId") itemId: String,
        @Query("examId") examId: String,
        @Query("callBack") callback: String,
    ): TakeExamDto

    /**
     * Bookmarks an exam from the BookmarkExamBody and returns BookmarkExamResponse.
     */
    @POST("Exam/Quiz/BookmarkExam")
    suspend fun bookmarkExam(
        @HeaderMap header: HashMap<String, String>, @Body bookmarkExamBody: BookmarkExamBody
    ): BookmarkExamResponse

    /**
     * The parameter is the whole LikeExamBody serialized as JSON, not a bare exam id.
     */
    @POST("Exam/Quiz/LikeExam")
    suspend fun likeExam(
        @HeaderMap header: HashMap<String, String>, @Body examId: LikeExamBody
    ): LikeExamDto

    /**
     * Paged list of the user's exams, with the usual page parameters.
     */
    @GET("Exam/Quiz/GetMyExams")
    suspend fun myExams(
        @HeaderMap header: HashMap<String, String>,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): MyExamsDto


    /**
     * Same GetBookMarkedContentStatus path as examBookmarkContentStatus, but with an Int id, so 31
     * requests GetBookMarkedContentStatus/31. The reply is parsed as ExamBookmarkStatusDto.
     */
    @GET("Exam/Quiz/GetBookMarkedContentStatus/{examId}")
    suspend fun getExamBookmarkStatus(
        @HeaderMap header: HashMap<String, String>,
        @Path("examId") examId: Int,
    ): ExamBookmarkStatusDto

    /**
     * The detailed result takes an Int exam code plus a callBack string, for example
     * examCode=1200&callBack=… .
     */
    @GET("Exam/Quiz/GetExamResultDetail")
    suspend fun getExamResultDetail(
        @HeaderMap header: HashMap<String, String>,
        @Query("examCode") examCode: Int,
        @Query("callBack") callback: String,
    ): ExamResultDetailDto

    /**
     * The result summary needs only the exam code and returns ExamResultDto.
     */
    @GET("Exam/Quiz/GetExamResultV2")
    suspend fun getExamResult(
        @HeaderMap header: HashMap<String, String>,
        @Query("examCode") examCode: Int
    ): ExamResultDto

    /**
     * Although it retrieves a list, this is a POST: the selection criteria travel in the
     * MakeExamListBody.
     */
    @POST("Exam/Quiz/GetCourseDetailsV2")
    suspend fun getMakeExamList(
        @HeaderMap header: HashMap<String, String>, @Body bodyData: MakeExamListBody
    ): MakeExamListDto

    /**
     * Reads the caller's own courses; there are no parameters besides the headers.
     */
    @GET("Posts/Course/GetMyCourses")
    suspend fun getTeacherCourses(
        @HeaderMap header: HashMap<String, String>,
    ): GetTeacherCoursesDto

    /**
     * Unlike tags in getQuestions, these id sets are sent as one string each. Any list must be
     * joined into that string before the call, and Retrofit sends it as a single parameter.
     */
    @GET("Exam/Quiz/GetQuestionCount")
    suspend fun getQuestionCount(
        @HeaderMap header: HashMap<String, String>,
        @Query("courseId") courseId: Int,
        @Query("gradeId") gradeId: Int,
        @Query("chapterIds") chapterIds: String,
        @Query("subjectIds") subjectIds: String,
        @Query("considerUsedQuestion") considerUsedQuestion: Boolean,
    ): QuestionCountDto

    /**
     * Despite being a GET, this targets a view-count increase. The Int exam id fills the path, so
     * 55 requests IncreasePdfExamViewCount/55.
     */
    @GET("Exam/Quiz/IncreasePdfExamViewCount/{examId}")
    suspend fun increasePdfExamViewCount(
        @HeaderMap header: HashMap<String, String>,
        @Path("examId") examId: Int,
    ): IncreasePdfViewCountDto

    /**
     * Paged list of exams created by the caller; pageSize falls back to PAGINATION_PAGE_SIZE.
     */
    @GET("Exam/Quiz/GetCreatedExamsByMe")
    suspend fun createdExams(
        @HeaderMap header: HashMap<String, String>,
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String = PAGINATION_PAGE_SIZE,
    ): CreatedExamsDto
}
