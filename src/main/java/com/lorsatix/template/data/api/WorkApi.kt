/*
 * Declares Retrofit request methods that all call the relative path rest2 and return an RxJava
 * Observable of YgzjResponse. The payload is typed per method as a list, a map, a paged result or
 * an untyped value. Because every method targets the same path, a method only fixes the HTTP verb,
 * how parameters are encoded and the generic type the body is parsed into. Which operation the
 * server runs depends on the entries the caller puts in params. A companion object holds the live
 * instance, which IMPL hands out and resetApi or setBaseUrl can rebuild for another base URL.
 */
package com.lorsatix.template.data.api

import cn.finalteam.toolsfinal.StringUtils

import com.lorsatix.template.data.DO.SaveResult
import com.lorsatix.template.data.DO.YgzjList
import com.lorsatix.template.data.DO.YgzjMap
import com.lorsatix.template.data.DO.YgzjMapList
import com.lorsatix.template.data.DO.YgzjMoreList
import com.lorsatix.template.data.DO.YgzjObjectListResult
import com.lorsatix.template.data.DO.YgzjResponse
import com.lorsatix.template.data.DO.common.GoodType
import com.lorsatix.template.data.DO.common.PersonInfo
import com.lorsatix.template.data.DO.common.SysType
import com.lorsatix.template.data.DO.study.ExamDetailResult
import com.lorsatix.template.data.DO.study.Examinations
import com.lorsatix.template.data.DO.work.AttendanceStatistics
import com.lorsatix.template.data.DO.work.ChangesShiftVO
import com.lorsatix.template.data.DO.work.CommonSummaryVO
import com.lorsatix.template.data.DO.work.ContractType
import com.lorsatix.template.data.DO.work.Culture
import com.lorsatix.template.data.DO.work.CultureComment
import com.lorsatix.template.data.DO.work.CustomEnsureItem
import com.lorsatix.template.data.DO.work.Department
import com.lorsatix.template.data.DO.work.EnsureListItem
import com.lorsatix.template.data.DO.work.IncumbencyAnalysis
import com.lorsatix.template.data.DO.work.LeaveAnalysis
import com.lorsatix.template.data.DO.work.ManPowerAnalysis
import com.lorsatix.template.data.DO.work.Scheduling
import com.lorsatix.template.data.DO.work.SchedulingManager
import com.lorsatix.template.data.DO.work.Shift
import com.lorsatix.template.data.DO.work.ShiftItem
import com.lorsatix.template.data.DO.work.TeamAttendance
import com.lorsatix.template.data.DO.work.TeamPerson
import com.lorsatix.template.data.DO.work.TemporaryShift
import com.lorsatix.template.data.DO.work.audit.CommonUserPass
import com.lorsatix.template.data.DO.work.audit.Decision
import com.lorsatix.template.data.DO.work.conferenceroom.CompanyVo
import com.lorsatix.template.data.DO.work.conferenceroom.ConferenceComment
import com.lorsatix.template.data.DO.work.conferenceroom.ConferenceResultVo
import com.lorsatix.template.data.DO.work.conferenceroom.ConferenceRoomVo
import com.lorsatix.template.data.DO.work.conferenceroom.ConferenceSignedNumResult
import com.lorsatix.template.data.DO.work.conferenceroom.ConferenceSituationVo
import com.lorsatix.template.data.DO.work.conferenceroom.FreeBoardRoomVo
import com.lorsatix.template.data.DO.work.conferenceroom.PurposeTypeVo
import com.lorsatix.template.data.DO.work.custom.CustomLayoutVO
import com.lorsatix.template.data.DO.work.custom.ElectronicContractVO
import com.lorsatix.template.data.DO.work.report.ReportRuleVO
import com.lorsatix.template.data.DO.work.sign.SignCardCount
import com.lorsatix.template.data.DO.work.study.Learn
import com.lorsatix.template.data.DO.work.study.LearnHistory
import com.lorsatix.template.data.DO.work.study.SignRecordVo
import com.lorsatix.template.data.DO.work.study.StudyRegistration
import com.lorsatix.template.data.DO.work.visitor.ReleaseRecordVO
import com.lorsatix.template.data.DO.work.visitor.VisitorAppointmentVO
import com.lorsatix.template.data.DO.work.visitor.VisitorGoodInfoVO
import com.lorsatix.template.data.DO.work.visitor.VisitorInfoVO
import com.lorsatix.template.data.DO.work.visitor.VisitorRecordVO
import com.lorsatix.template.data.DO.work.visitor.VistorResultVo
import com.lorsatix.template.data.DataLayer

import io.reactivex.Observable

import java.util.HashMap
import java.util.TreeMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation of this interface at runtime. Since rest2 has no leading
 * slash or scheme, it is resolved against the base URL the instance in the companion was created
 * with.
 */
interface WorkApi {
    /**
     * With a TreeMap, Retrofit appends query pairs in ascending key order. For example, keys size,
     * method and page put in that order still produce method=..&page=..&size=... Each value is
     * sent as its string form, and Retrofit rejects a null value in a query map with
     * IllegalArgumentException.
     */
    @GET("rest2")
    fun getConferenceRoomList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ConferenceRoomVo>>>

    /**
     * Same verb, parameter type and result type as getConferenceRoomList, so the two differ only
     * in what the caller puts in params.
     */
    @GET("rest2")
    fun getConferenceRoomPage(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ConferenceRoomVo>>>

    @GET("rest2")
    fun getConferenceComment(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceComment>>

    /**
     * Identical in signature to getConferenceComment; both parse the payload as a single
     * ConferenceComment rather than a list.
     */
    @GET("rest2")
    fun getConferenceCommentDetail(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceComment>>

    @GET("rest2")
    fun getConferenceSituationList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ConferenceSituationVo>>>

    /**
     * Shares its result type with getConferenceSignedCount below, so both bodies must match
     * ConferenceSignedNumResult.
     */
    @GET("rest2")
    fun getConferenceSignedTotal(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceSignedNumResult>>

    @GET("rest2")
    fun getConferenceSignedCount(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceSignedNumResult>>

    @GET("rest2")
    fun getVisitorAppointment(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VisitorAppointmentVO>>

    /**
     * Retrofit hands the method's full generic return type to its converter. The JSON must
     * therefore match VistorResultVo wrapping VisitorAppointmentVO, nested inside YgzjResponse.
     */
    @GET("rest2")
    fun getVisitorAppointmentResult(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VistorResultVo<VisitorAppointmentVO>>>

    @GET("rest2")
    fun getVisitorRecordList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VisitorRecordVO>>>

    @GET("rest2")
    fun getVisitorRecord(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VisitorRecordVO>>

    @GET("rest2")
    fun getVisitorRecordDetail(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VisitorRecordVO>>

    /**
     * Four levels of nesting: a response holding a list whose elements are VistorResultVo of
     * VisitorGoodInfoVO. getVisitorGoodInfoPage and getVisitorGoodInfoRecords declare the same
     * shape.
     */
    @GET("rest2")
    fun getVisitorGoodInfoList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VistorResultVo<VisitorGoodInfoVO>>>>

    @GET("rest2")
    fun getVisitorInfoList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VisitorInfoVO>>>

    @GET("rest2")
    fun getReleaseRecordList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ReleaseRecordVO>>>

    @GET("rest2")
    fun getReleaseRecord(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ReleaseRecordVO>>

    @GET("rest2")
    fun getVisitorGoodInfoPage(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VistorResultVo<VisitorGoodInfoVO>>>>

    @GET("rest2")
    fun getVisitorGoodInfoRecords(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VistorResultVo<VisitorGoodInfoVO>>>>

    /**
     * A HashMap has no defined iteration order, so these query pairs can appear in any order.
     * queryEmptyResponse and getEmptyQuery, which take a TreeMap, always emit them sorted by key.
     */
    @GET("rest2")
    fun getEmptyResponse(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun queryEmptyResponse(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getEmptyQuery(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    /**
     * With FormUrlEncoded and FieldMap, the entries go into an application/x-www-form-urlencoded
     * request body instead of the URL. Retrofit rejects a null key or value in the field map.
     */
    @FormUrlEncoded
    @POST("rest2")
    fun postEmptyResponse(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    /**
     * Same verb, encoding and Any payload as postEmptyResponse, so callers must inspect or cast
     * the result themselves.
     */
    @FormUrlEncoded
    @POST("rest2")
    fun postWithoutResult(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getSysTypes(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<SysType>>>

    @GET("rest2")
    fun getGoodTypeList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<GoodType>>>

    @GET("rest2")
    fun getMapListResult2(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMapList>>

    /**
     * Matches getMapListResult2 exactly; both parse the payload into YgzjMapList.
     */
    @GET("rest2")
    fun getMapListResult(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMapList>>

    @GET("rest2")
    fun getUnitResponse(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    @FormUrlEncoded
    @POST("rest2")
    fun postVisitorRecord(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<VisitorRecordVO>>

    /**
     * postSaveResultMap below has the same signature; both parse a SaveResult wrapped in YgzjMap.
     */
    @FormUrlEncoded
    @POST("rest2")
    fun postSaveResult(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<SaveResult>>>

    @FormUrlEncoded
    @POST("rest2")
    fun postSaveResultMap(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<SaveResult>>>

    /**
     * postMapResult below is the same request.
     */
    @FormUrlEncoded
    @POST("rest2")
    fun postMapResponse(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<Map<String, Any>>>

    /**
     * The payload is a plain Map of String to Any rather than YgzjMap. Nested values therefore
     * arrive untyped, and callers must cast each entry they read.
     */
    @FormUrlEncoded
    @POST("rest2")
    fun postMapResult(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<Map<String, Any>>>

    /**
     * Although this is a save, it is declared as a GET. Every entry of params is placed in the URL
     * query string, so the data being saved is visible in the request line.
     */
    @GET("rest2")
    fun saveChangesShift(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getSysTypeList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<SysType>>>

    /**
     * Unlike the YgzjList results, the custom layouts come wrapped in YgzjObjectListResult, so the
     * list is read through that type.
     */
    @GET("rest2")
    fun getCustomLayoutList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjObjectListResult<CustomLayoutVO>>>

    @GET("rest2")
    fun getCustomLayout(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<CustomLayoutVO>>

    /**
     * YgzjMap here wraps an untyped Map of String to Any rather than a model class.
     */
    @GET("rest2")
    fun getMapData(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<Map<String, Any>>>>


    @GET("rest2")
    fun getVoidResponse(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getTemporaryShiftList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<TemporaryShift>>>

    /**
     * The sign-card counts come as a single SignCardCount inside YgzjMap, not as a list.
     */
    @GET("rest2")
    fun getSignCardCount(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<SignCardCount>>>

    @GET("rest2")
    fun getEnsureList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<EnsureListItem>>>

    /**
     * Identical in verb, parameter type and result type to getEnsureList.
     */
    @GET("rest2")
    fun getEnsureListItems(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<EnsureListItem>>>

    @GET("rest2")
    fun getTeamPersonList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<TeamPerson>>>

    /**
     * Matches getTeamPersonList in every part of its signature.
     */
    @GET("rest2")
    fun getTeamPersonPage(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<TeamPerson>>>

    @GET("rest2")
    fun getAttendanceStatisticsList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<AttendanceStatistics>>>

    /**
     * getIncumbencyAnalysis, getLeaveAnalysis and getManPowerAnalysis each return one analysis
     * object wrapped in YgzjMap.
     */
    @GET("rest2")
    fun getIncumbencyAnalysis(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<IncumbencyAnalysis>>>

    @GET("rest2")
    fun getLeaveAnalysis(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<LeaveAnalysis>>>

    @GET("rest2")
    fun getManPowerAnalysis(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<ManPowerAnalysis>>>

    @GET("rest2")
    fun getChangesShiftList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ChangesShiftVO>>>

    /**
     * Returns a single ChangesShiftVO inside YgzjMap, whereas getChangesShiftList returns a
     * YgzjList of the same type.
     */
    @GET("rest2")
    fun getChangesShift(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<ChangesShiftVO>>>

    @GET("rest2")
    fun getTeamAttendanceDetail(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<TeamAttendance>>>

    /**
     * Same signature as getTeamAttendanceDetail.
     */
    @GET("rest2")
    fun getTeamAttendance(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<TeamAttendance>>>

    @GET("rest2")
    fun getSchedulingList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Scheduling>>>

    @GET("rest2")
    fun getSchedulingManagerList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<SchedulingManager>>>

    /**
     * YgzjMoreList takes two type parameters, Shift and ShiftItem, so one response can carry both
     * kinds of record.
     */
    @GET("rest2")
    fun getShiftList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<YgzjMoreList<Shift, ShiftItem>>>>

    /**
     * Sent with TreeMap ordering, and its YgzjObjectListResult holds plain strings.
     */
    @GET("rest2")
    fun getStringObjectList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjObjectListResult<String>>>

    /**
     * YgzjMap wraps a List of Department here, so the departments are read from the map payload
     * rather than from a YgzjList.
     */
    @GET("rest2")
    fun getDepartmentMap(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<List<Department>>>>

    @GET("rest2")
    fun getCommonSummaryList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<CommonSummaryVO>>>

    @GET("rest2")
    fun getContractTypes(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ContractType>>>

    @GET("rest2")
    fun getElectronicContractList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ElectronicContractVO>>>

    /**
     * Same signature as getElectronicContractList.
     */
    @GET("rest2")
    fun getElectronicContractPage(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ElectronicContractVO>>>

    @GET("rest2")
    fun getCustomEnsureList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<CustomEnsureItem>>>

    @GET("rest2")
    fun getEnsureListPage(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<EnsureListItem>>>

    @GET("rest2")
    fun getPersonInfoList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjObjectListResult<PersonInfo>>>

    /**
     * getMapList and getMapListPage share this TreeMap-based signature. The HashMap-based
     * getMapListResult and getMapListResult2 return the same YgzjMapList type.
     */
    @GET("rest2")
    fun getMapList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMapList>>

    @GET("rest2")
    fun getCultureDetail(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<Culture>>>

    @GET("rest2")
    fun getCultureList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Culture>>>

    @GET("rest2")
    fun getMapListPage(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMapList>>

    /**
     * Same signature as getCultureDetail; both return one Culture inside YgzjMap.
     */
    @GET("rest2")
    fun getCulture(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<Culture>>>

    @GET("rest2")
    fun getStudyRegistrationList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<StudyRegistration>>>

    @GET("rest2")
    fun getCultureCommentList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<CultureComment>>>

    /**
     * The single-item counterpart of getStudyRegistrationList; it wraps the StudyRegistration in
     * YgzjMap instead of YgzjList.
     */
    @GET("rest2")
    fun getStudyRegistration(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMap<StudyRegistration>>>

    @GET("rest2")
    fun getObjectResponse(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    /**
     * The form fields are written into the body in ascending key order because params is a
     * TreeMap.
     */
    @FormUrlEncoded
    @POST("rest2")
    fun postForm(@FieldMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getRawResponse(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getLearnList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<Learn>>>

    @GET("rest2")
    fun getAnyResponse(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getLearnHistoryList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<LearnHistory>>>

    /**
     * getSchedulingList, getSchedulingPage and getSchedulingRecords all share one signature and
     * result type.
     */
    @GET("rest2")
    fun getSchedulingPage(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Scheduling>>>

    /**
     * Returns one LearnHistory inside YgzjMap, while getLearnHistoryList returns a list of them.
     */
    @GET("rest2")
    fun getLearnHistory(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMap<LearnHistory>>>

    @GET("rest2")
    fun getSysTypeItems(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<SysType>>>

    @GET("rest2")
    fun getExaminationList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<Examinations>>>

    /**
     * The exam detail comes as one ExamDetailResult inside YgzjMap.
     */
    @GET("rest2")
    fun getExamDetail(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMap<ExamDetailResult>>>

    /**
     * Body fields follow HashMap iteration order. submitForm and postForm send theirs sorted by
     * key.
     */
    @FormUrlEncoded
    @POST("rest2")
    fun postFormRequest(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    // Query values are passed through already URL-encoded
    @GET("rest2")
    fun getEncodedResponse(@QueryMap(encoded = true) params: HashMap<String, Any>): Observable<YgzjResponse<Any>>

    @FormUrlEncoded
    @POST("rest2")
    fun submitForm(@FieldMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getSchedulingRecords(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Scheduling>>>

    @GET("rest2")
    fun getSignRecordList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<SignRecordVo>>>

    /**
     * Same signature as getSignRecordList.
     */
    @GET("rest2")
    fun getSignRecordPage(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<SignRecordVo>>>

    /**
     * getPlainResponse, getBasicResponse, getCommonResponse, getGeneralResponse and
     * getSimpleResponse all send a TreeMap query and return an Any payload.
     */
    @GET("rest2")
    fun getPlainResponse(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getBasicResponse(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getCommonResponse(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    /**
     * The list elements are plain strings, so no model class is involved in parsing.
     */
    @GET("rest2")
    fun getStringList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<String>>>

    @GET("rest2")
    fun getReportRuleList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ReportRuleVO>>>

    /**
     * The single-rule counterpart of getReportRuleList, wrapped in YgzjMap.
     */
    @GET("rest2")
    fun getReportRule(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMap<ReportRuleVO>>>

    @GET("rest2")
    fun getGeneralResponse(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    /**
     * The ConferenceResultVo payload sits directly in YgzjResponse with no list or map wrapper.
     */
    @GET("rest2")
    fun getConferenceResult(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceResultVo>>

    /**
     * Takes a HashMap, while the neighbouring conference and company lookups take a TreeMap.
     */
    @GET("rest2")
    fun getDecisionList(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Decision>>>

    @GET("rest2")
    fun getCompanyList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<CompanyVo>>>

    @GET("rest2")
    fun getSimpleResponse(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>>

    @GET("rest2")
    fun getFreeBoardRoomList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<FreeBoardRoomVo>>>

    @GET("rest2")
    fun getPurposeTypeList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<PurposeTypeVo>>>

    /**
     * The last endpoint; like the others it posts nothing and carries every parameter in the query
     * string.
     */
    @GET("rest2")
    fun getCommonUserPassList(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<CommonUserPass>>>

    /**
     * State shared by every caller that reaches the service through this companion.
     */
    companion object {
        // Built once, when the companion object is first initialized, against DataLayer.HOST_D1HR.
        // Assigning it directly skips the StringUtils.b check that resetApi applies.
        var api: WorkApi = DataLayer.create(DataLayer.HOST_D1HR, WorkApi::class.java)

        // A computed getter, so each read returns whatever api holds at that moment. Code that
        // kept an earlier IMPL reference goes on using the old client and base URL after resetApi.
        val IMPL: WorkApi get() = api

        // Rebuilds the service through DataLayer.create for the given base URL. After it returns,
        // the next IMPL read uses the new instance, and requests go to rest2 under the new URL.
        fun resetApi(url: String?) {
            // When StringUtils.b returns true for url, the current instance and its base URL are
            // left unchanged.
            if (StringUtils.b(url))
                return
            // The not-null assertion throws NullPointerException if url is null at this point.
            api = DataLayer.create(url!!, WorkApi::class.java)
        }

        // Forwards to resetApi, so it has the same guard and effect and returns Unit.
        fun setBaseUrl(url: String?) = resetApi(url)
    }
}
