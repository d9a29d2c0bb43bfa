package com.lorsatix.template.data.service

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
import com.lorsatix.template.data.api.WorkApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.TreeMap

import retrofit2.http.FieldMap
import retrofit2.http.QueryMap

/**
 * 工作模块
 */
object WorkService {

    /**
     * 根据类型查询一级文化
     */
    fun listFirstCulture(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<Culture>>> = WorkApi.IMPL.getCulture(params).subscribeOn(Schedulers.io())


    /**
     * 根据获取企业文化二级文化
     */
    fun listCompanyCulture(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Culture>>> =
        WorkApi.IMPL.getCultureList(params).subscribeOn(Schedulers.io())

    /**
     * 获取企业文化字段
     */
    fun getCompanyCulture(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<Culture>>> =
        WorkApi.IMPL.getCultureDetail(params).subscribeOn(Schedulers.io())

    /**
     * 获取企业文化评论数据
     */
    fun getCompanyCultureComments(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<CultureComment>>> =
        WorkApi.IMPL.getCultureCommentList(params).subscribeOn(Schedulers.io())

    /**
     * 保存企业文化评论回复数据
     */
    fun saveReply(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getEmptyResponse(params).subscribeOn(Schedulers.io())

    /**
     * 删除企业文化评论回复数据
     */
    fun deleteReply(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getUnitResponse(params).subscribeOn(Schedulers.io())

    /**
     * 点赞企业文化数据
     */
    fun praiseCulture(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getAnyResponse(params).subscribeOn(Schedulers.io())


    /**
     * 获取个人排班信息
     */
    fun getMyWorkScheduling(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Scheduling>>> =
        WorkApi.IMPL.getSchedulingRecords(params).subscribeOn(Schedulers.io())


    /**
     * 查看所有排班负责人
     */
    fun listWorkSchedulingManagers(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<SchedulingManager>>> =
        WorkApi.IMPL.getSchedulingManagerList(params).subscribeOn(Schedulers.io())


    /**
     * 获取可用班次
     */
    fun listAttendanceWorkShifts(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<YgzjMoreList<Shift, ShiftItem>>>> =
        WorkApi.IMPL.getShiftList(params).subscribeOn(Schedulers.io())

    /**
     * 保存个人排班信息
     */
    fun saveEmpScheduling(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.postEmptyResponse(params).subscribeOn(Schedulers.io())


    /**
     * 保存整体排班
     */
    fun saveWorkScheduling(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.postWithoutResult(params).subscribeOn(Schedulers.io())


    /**
     * 查看整体排班信息
     */
    fun getWorkScheduling(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Scheduling>>> =
        WorkApi.IMPL.getSchedulingList(params).subscribeOn(Schedulers.io())

    /**
     * 月考勤-分析管理开始解析
     */
    fun getTeamAttendance(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<TeamAttendance>>> =
        WorkApi.IMPL.getTeamAttendance(params).subscribeOn(Schedulers.io())

    /**
     * 班组月度考勤明细
     */
    fun getTeamMonthAttendance(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<TeamAttendance>>> =
        WorkApi.IMPL.getTeamAttendanceDetail(params).subscribeOn(Schedulers.io())


    /**
     * 班组月度考勤分析中的人员列表
     */
    fun getPerEmployeeTeam(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<TeamPerson>>> =
        WorkApi.IMPL.getTeamPersonList(params).subscribeOn(Schedulers.io())


    /**
     * 月考勤-分析管理
     */
    fun getMonthAttendanceTeamPersons(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<TeamPerson>>> =
        WorkApi.IMPL.getTeamPersonPage(params).subscribeOn(Schedulers.io())

    /**
     * 月考勤-分析管理(月度考勤统计)
     */
    fun getMonthAttendanceStatistics(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<AttendanceStatistics>>> =
        WorkApi.IMPL.getAttendanceStatisticsList(params).subscribeOn(Schedulers.io())


    /**
     * 搜索指定时间的考勤卡记录
     */
    fun listDayAttendanceCards(params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMapList>> =
        WorkApi.IMPL.getMapList(params).subscribeOn(Schedulers.io())

    /**
     * 月度考勤数据
     */
    fun listMonthAttendance(params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjMapList>> =
        WorkApi.IMPL.getMapListPage(params).subscribeOn(Schedulers.io())

    /**
     * 考核主页-人员分布分析
     */
    fun personnelAnalysis(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<IncumbencyAnalysis>>> =
        WorkApi.IMPL.getIncumbencyAnalysis(params).subscribeOn(Schedulers.io())

    /**
     * 考核主页-离职分析
     */
    fun leaveAnalysis(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<LeaveAnalysis>>> =
        WorkApi.IMPL.getLeaveAnalysis(params).subscribeOn(Schedulers.io())

    /**
     * 考核主页-人力成本分析
     */
    fun manpowerAnalysis(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<ManPowerAnalysis>>> =
        WorkApi.IMPL.getManPowerAnalysis(params).subscribeOn(Schedulers.io())

    /**
     * 根据父id查询所有的子公司或部门信息
     */
    fun getDepartmentList(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<List<Department>>>> =
        WorkApi.IMPL.getDepartmentMap(params).subscribeOn(Schedulers.io())

    /**
     * 根据人员id和模块类型获取是否需要审批的权限数据
     */
    fun getModuleDecisions(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Decision>>> =
        WorkApi.IMPL.getDecisionList(params).subscribeOn(Schedulers.io())


    /**
     * listTrainImplementations 培训报名
     */
    fun listTrainImplementations(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getStudyRegistrationList(params).subscribeOn(Schedulers.io())


    /**
     * getTrainImplementation 获取培训报名信息
     */
    fun getTrainImplementation(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getStudyRegistration(params).subscribeOn(Schedulers.io())


    /**
     * saveEmpJoin 保存参与人员报名状态(新增)
     */
    fun saveEmpJoin(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getGeneralResponse(params).subscribeOn(Schedulers.io())


    /**
     * listPxCourses 线上课程
     */
    fun listPxCourses(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getLearnList(params).subscribeOn(Schedulers.io())

    /**
     * listLearnHistory 学习历史记录
     */
    fun listLearnHistory(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getLearnHistoryList(params).subscribeOn(Schedulers.io())

    /**
     * getLearnHistory 获取单个学习历史记录
     */
    fun getLearnHistory(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getLearnHistory(params).subscribeOn(Schedulers.io())


    /**
     * getSysSetList  sysType 4:考试分类
     */
    fun getSysSetList(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getSysTypeItems(params).subscribeOn(Schedulers.io())

    /**
     * getDayHistory  每月签卡数据
     */
    fun getDayHistory(params: HashMap<String, Any>) =
        WorkApi.IMPL.getSignCardCount(params).subscribeOn(Schedulers.io())


    /**
     * listMyExams  获取我的考试数据
     */
    fun listMyExams(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getExaminationList(params).subscribeOn(Schedulers.io())


    /**
     * getMyExam  获取单个考试数据
     */
    fun getMyExam(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getExamDetail(params).subscribeOn(Schedulers.io())


    /**
     * saveExam  提交考试答案
     */
    fun saveExam(params: TreeMap<String, Any>) =
        WorkApi.IMPL.postForm(params).subscribeOn(Schedulers.io())


    /**
     * 我的确认
     */
    fun listAcknowledgements(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<EnsureListItem>>> =
        WorkApi.IMPL.getEnsureList(params).subscribeOn(Schedulers.io())


    /**
     * 打开我的确认下单条记录查看所有确认
     */
    fun getAllConfirmations(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<EnsureListItem>>> =
        WorkApi.IMPL.getEnsureListItems(params).subscribeOn(Schedulers.io())


    /**
     * 保存第二批确认单数据
     */
    fun saveSecondBatch(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<SaveResult>>> =
        WorkApi.IMPL.postSaveResult(params).subscribeOn(Schedulers.io())


    /**
     * 根据uuid查询指定员工已确定的合同，协议，岗位信息列表
     */
    fun listPersonContracts(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ContractType>>> =
        WorkApi.IMPL.getContractTypes(params).subscribeOn(Schedulers.io())


    /**
     * 获取员工自助端自定义菜单列表
     */
    fun listCustomModules(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<EnsureListItem>>> =
        WorkApi.IMPL.getEnsureListPage(params).subscribeOn(Schedulers.io())


    /**
     * 根据模块类型获取相应的自定义单据类型列表
     */
    fun listCustomEnsureItems(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<CustomEnsureItem>>> =
        WorkApi.IMPL.getCustomEnsureList(params).subscribeOn(Schedulers.io())


    /**
     * 获取表单字段的第一条信息(用来显示流程图)
     */
    fun getCustomModule(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<Map<String, Any>>>> =
        WorkApi.IMPL.getMapData(params).subscribeOn(Schedulers.io())


    /**
     * 表单字段
     */
    fun getCustomAdLayouts(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjObjectListResult<CustomLayoutVO>>> =
        WorkApi.IMPL.getCustomLayoutList(params).subscribeOn(Schedulers.io())


    /**
     * 获取表单字段内容
     */
    fun getFieldValue(params: HashMap<String, Any>): Observable<YgzjResponse<CustomLayoutVO>> =
        WorkApi.IMPL.getCustomLayout(params).subscribeOn(Schedulers.io())


    /**
     * 删除自定义表单数据
     */
    fun deleteCustomModule(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getObjectResponse(params).subscribeOn(Schedulers.io())


    /**
     * 保存自定义表单到另一表单的json数据
     */
    fun saveCustomModule(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<SaveResult>>> =
        WorkApi.IMPL.postSaveResultMap(params).subscribeOn(Schedulers.io())

    /**
     * 确认自定义表单
     */
    fun confirmCustomModule(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getRawResponse(params).subscribeOn(Schedulers.io())
    /**
     * 获取部门类型列表
     */
    fun listDepartmentSysTypes(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<SysType>>> =
        WorkApi.IMPL.getSysTypeList(params).subscribeOn(Schedulers.io())


    /**
     * 获取临时班次列表
     */
    fun listSecondBatchShifts(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<TemporaryShift>>> =
        WorkApi.IMPL.getTemporaryShiftList(params).subscribeOn(Schedulers.io())


    /**
     * 删除不要的班次
     */
    fun deleteSecondBatch(params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getEncodedResponse(params).subscribeOn(Schedulers.io())


    /**
     * listSignRecords 根据关键字查询签卡
     */
    fun listSignRecords(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getSignRecordList(params).subscribeOn(Schedulers.io())


    /**
     * getSignRecords 获取签卡单条数据（详情）
     */
    fun getSignRecords(params: TreeMap<String, Any>) =
        WorkApi.IMPL.getSignRecordPage(params).subscribeOn(Schedulers.io())


    /**
     * saveSignRecord 保存/编辑签卡(新增)
     */
    fun saveSignRecord(params: TreeMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.submitForm(params).subscribeOn(Schedulers.io())


    /**
     * deleteSignRecord 删除不要的签卡(新增)
     */
    fun deleteSignRecord(params: TreeMap<String, Any>) =
        WorkApi.IMPL.queryEmptyResponse(params).subscribeOn(Schedulers.io())


    /**
     * saveSignRecordDetail 保存编辑签卡(新增)
     */
    fun saveSignRecordDetail(@QueryMap params: TreeMap<String, Any>) =
        WorkApi.IMPL.getEmptyQuery(params).subscribeOn(Schedulers.io())


    /**
     * listSignRecordStrings 获取关键字
     */
    fun listSignRecordStrings(@QueryMap params: TreeMap<String, Any>) =
        WorkApi.IMPL.getStringList(params).subscribeOn(Schedulers.io())

    /**
     * listReportRules 获取规则列表
     */
    fun listReportRules(@QueryMap params: TreeMap<String, Any>) =
        WorkApi.IMPL.getReportRuleList(params).subscribeOn(Schedulers.io())


    /**
     * getReportRuleMap 获取单条规则
     */
    fun getReportRuleMap(@QueryMap params: TreeMap<String, Any>) =
        WorkApi.IMPL.getReportRule(params).subscribeOn(Schedulers.io())

    /**
     * saveReportRule 新增/编辑规则
     */
    fun saveReportRule(@QueryMap params: TreeMap<String, Any>) =
        WorkApi.IMPL.getPlainResponse(params).subscribeOn(Schedulers.io())


    /**
     * 会议结果查询
     */
    fun getConferenceResult(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceResultVo>> =
        WorkApi.IMPL.getConferenceResult(params)


    /**
     * 会议端根据用户id查询出公司
     */
    fun listConferenceCompanies(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<CompanyVo>>> =
        WorkApi.IMPL.getCompanyList(params)


    /**
     * 保存或编辑会议端数据
     */
    fun saveConference(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getBasicResponse(params)


    /**
     * 获取空闲会议室
     */
    fun listFreeBoardRooms(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<FreeBoardRoomVo>>> =
        WorkApi.IMPL.getFreeBoardRoomList(params)


    /**
     * 查询会议的所有用途
     */
    fun listPurposeTypes(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<PurposeTypeVo>>> =
        WorkApi.IMPL.getPurposeTypeList(params)


    /**
     * 获取指定员工可访问的会议室
     */
    fun listConferenceRooms(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ConferenceRoomVo>>> =
        WorkApi.IMPL.getConferenceRoomList(params).subscribeOn(Schedulers.io())


    /**
     * 根据会议时间和会议室获取可用会议室
     */
    fun listAvailableConferenceRooms(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ConferenceRoomVo>>> =
        WorkApi.IMPL.getConferenceRoomPage(params).subscribeOn(Schedulers.io())


    /**
     * 根据关键字,单位资源获取员工数据
     */
    fun listPersonInfos(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjObjectListResult<PersonInfo>>> =
        WorkApi.IMPL.getPersonInfoList(params).subscribeOn(Schedulers.io())


    /**
     * 获取某个会议评论
     */
    fun getConferenceComment(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceComment>> =
        WorkApi.IMPL.getConferenceComment(params).subscribeOn(Schedulers.io())


    /**
     * 获取会议签到人数
     */
    fun getConferenceSignedNum(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceSignedNumResult>> =
        WorkApi.IMPL.getConferenceSignedTotal(params).subscribeOn(Schedulers.io())


    /**
     * 签到
     */
    fun getConferenceSignedCount(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceSignedNumResult>> =
        WorkApi.IMPL.getConferenceSignedCount(params).subscribeOn(Schedulers.io())


    /**
     * 获取某个会议评论
     */
    fun getConferenceCommentDetail(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ConferenceComment>> =
        WorkApi.IMPL.getConferenceCommentDetail(params).subscribeOn(Schedulers.io())


    /**
     * 会议情况统计
     */
    fun listConferenceSituations(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ConferenceSituationVo>>> =
        WorkApi.IMPL.getConferenceSituationList(params).subscribeOn(Schedulers.io())


    /**
     * 根据条件获取访客列表
     */
    fun listVisitorRecords(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VisitorRecordVO>>> =
        WorkApi.IMPL.getVisitorRecordList(params).subscribeOn(Schedulers.io())


    /**
     * 根据条件获取放行记录
     */
    fun listReleaseRecords(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<ReleaseRecordVO>>> =
        WorkApi.IMPL.getReleaseRecordList(params).subscribeOn(Schedulers.io())


    /**
     * 保存访客记录
     */
    fun saveVisitorRecord(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getCommonResponse(params).subscribeOn(Schedulers.io())


    /**
     * 获取某个放行记录
     */
    fun getReleaseRecord(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<ReleaseRecordVO>> =
        WorkApi.IMPL.getReleaseRecord(params).subscribeOn(Schedulers.io())


    /**
     * 关键字查询访客预约数据
     */
    fun getVisitorAppointmentResult(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VistorResultVo<VisitorAppointmentVO>>> =
        WorkApi.IMPL.getVisitorAppointmentResult(params).subscribeOn(Schedulers.io())


    /**
     * 提交保存访客预约提交数据
     */
    fun saveVisitorAppointment(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getVoidResponse(params).subscribeOn(Schedulers.io())


    /**
     * 获取访客信息列表
     */
    fun listVisitorInfos(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VisitorInfoVO>>> =
        WorkApi.IMPL.getVisitorInfoList(params).subscribeOn(Schedulers.io())


    /**
     * 获取访客物品信息列表
     */
    fun listVisitorGoodInfos(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VistorResultVo<VisitorGoodInfoVO>>>> =
        WorkApi.IMPL.getVisitorGoodInfoList(params).subscribeOn(Schedulers.io())


    /**
     * 查看访客物品进出详情
     */
    fun listVisitorGoodInfoResults(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VistorResultVo<VisitorGoodInfoVO>>>> =
        WorkApi.IMPL.getVisitorGoodInfoRecords(params).subscribeOn(Schedulers.io())


    /**
     * 查看访客物品进出详情
     */
    fun listVisitorGoodInfoPages(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<VistorResultVo<VisitorGoodInfoVO>>>> =
        WorkApi.IMPL.getVisitorGoodInfoPage(params).subscribeOn(Schedulers.io())


    /**
     * 获取单个访客预约详情
     */
    fun getVisitorRecordDetail(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VisitorRecordVO>> =
        WorkApi.IMPL.getVisitorRecordDetail(params).subscribeOn(Schedulers.io())


    /**
     * 获取某个访客预约详情
     */
    fun saveVisitorRecordDetail(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VisitorRecordVO>> =
        WorkApi.IMPL.getVisitorRecord(params).subscribeOn(Schedulers.io())


    /**
     * 获取某个类型的数据集合
     */
    fun listSysTypes(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<SysType>>> =
        WorkApi.IMPL.getSysTypes(params)


    /**
     * 获取物品类型列表
     */
    fun listGoodTypes(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<GoodType>>> =
        WorkApi.IMPL.getGoodTypeList(params)


    /**
     * 保存物品信息和入领放行
     */
    fun saveVisitorGood(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.getSimpleResponse(params).subscribeOn(Schedulers.io())


    /**
     * 放行-根据id获取访客预约信息
     */
    fun getVisitorAppointment(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<VisitorAppointmentVO>> =
        WorkApi.IMPL.getVisitorAppointment(params).subscribeOn(Schedulers.io())


    /**
     * 根据uuid关键字查询车牌号
     */
    fun listVisitorStrings(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjObjectListResult<String>>> =
        WorkApi.IMPL.getStringObjectList(params).subscribeOn(Schedulers.io())


    /**
     * 获取审批人员列表
     */
    fun listCommonUserPasses(@QueryMap params: TreeMap<String, Any>): Observable<YgzjResponse<YgzjList<CommonUserPass>>> =
        WorkApi.IMPL.getCommonUserPassList(params).subscribeOn(Schedulers.io())


    /**
     * 提交保存访客预约提交数据
     */
    fun saveVisitorRecordForm(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.postFormRequest(params).subscribeOn(Schedulers.io())


    /**
     * 查看单个访客预约详情
     */
    fun getVisitorRecord(@FieldMap params: HashMap<String, Any>): Observable<YgzjResponse<VisitorRecordVO>> =
        WorkApi.IMPL.postVisitorRecord(params).subscribeOn(Schedulers.io())


    /**
     * 获取员工个人信息
     */
    fun getUserInfoMap(params: HashMap<String, Any>): Observable<YgzjResponse<Map<String, Any>>> =
        WorkApi.IMPL.postMapResponse(params).subscribeOn(Schedulers.io())


    /**
     * 分页查询变动班次
     */
    fun listChangesShifts(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ChangesShiftVO>>> =
        WorkApi.IMPL.getChangesShiftList(params).subscribeOn(Schedulers.io())


    /**
     * 查看变动班次详情
     */
    fun getChangesShift(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMap<ChangesShiftVO>>> =
        WorkApi.IMPL.getChangesShift(params).subscribeOn(Schedulers.io())


    /**
     * 分页查询排班
     */
    fun listSchedulings(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<Scheduling>>> =
        WorkApi.IMPL.getSchedulingPage(params).subscribeOn(Schedulers.io())


    /**
     * 保存或编辑班次变动
     */
    fun saveChangesShift(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<Any>> =
        WorkApi.IMPL.saveChangesShift(params).subscribeOn(Schedulers.io())


    /**
     * 获取汇总列表
     */
    fun listCommonSummaries(@QueryMap params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<CommonSummaryVO>>> =
        WorkApi.IMPL.getCommonSummaryList(params).subscribeOn(Schedulers.io())


    /**
     * 保存个人员工基础数据
     */
    fun saveUserInfo(params: HashMap<String, Any>): Observable<YgzjResponse<Map<String, Any>>> =
        WorkApi.IMPL.postMapResult(params).subscribeOn(Schedulers.io())


    /**
     * 获取个人员工基础数据
     */
    fun listUserInfos(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMapList>> =
        WorkApi.IMPL.getMapListResult2(params).subscribeOn(Schedulers.io())


    /**
     * 获取个人岗位数据
     */
    fun getPerEmpUserInfos(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjMapList>> =
        WorkApi.IMPL.getMapListResult(params).subscribeOn(Schedulers.io())


    /**
     * 获取个人电子签约合同数据
     */
    fun getSignContracts(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ElectronicContractVO>>> =
        WorkApi.IMPL.getElectronicContractList(params).subscribeOn(Schedulers.io())


    /**
     * 获取个人电子入职单数据
     */
    fun getElectronicSignContracts(params: HashMap<String, Any>): Observable<YgzjResponse<YgzjList<ElectronicContractVO>>> =
        WorkApi.IMPL.getElectronicContractPage(params).subscribeOn(Schedulers.io())


}
