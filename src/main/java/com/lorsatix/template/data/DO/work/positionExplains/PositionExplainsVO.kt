/*
 * Holds one record as a mutable, Java-serializable bean whose properties all start as null and may
 * stay null, so a partly filled instance is valid. Apart from Detail, every property is a string.
 */
package com.lorsatix.template.data.DO.work.positionExplains

import java.io.Serializable

class PositionExplainsVO : Serializable{
	var DocEmpNo: String? = null
	var ExperienceSummary: String? = null
	var ReMark: String? = null
	var MainDutyDesc: String? = null
	var DocEmpID: String? = null
	var QuarterNo: String? = null
	var WorkTaskName: String? = null
	var QtName: String? = null
	var ExpertDocName: String? = null
	var WorkTaskType: String? = null
	var ExpertDocNo: String? = null
	/**
	 * Java serialization of an instance succeeds only if the runtime list and map implementations,
	 * and every value inside them, are themselves serializable. Otherwise writing the object
	 * throws NotSerializableException.
	 */
	var Detail: List<Map<String,Any>>? = null
	var RecordConfirmStatusID: String? = null
	var OrderNo: String? = null
	var QuarterRequire: String? = null
	var DocSubject: String? = null
	var ID: String? = null
	var ParentQtID: String? = null
	var PartNo: String? = null
	var ImproveStrategy: String? = null
	var NextEmpNo: String? = null
	var QuestionDesc: String? = null
	var SuccessfulShare: String? = null
	var FailureSummary: String? = null
	var EmpNo: String? = null
	var pathDoc: String? = null
	var DocTime: String? = null
	var NextEmpName: String? = null
	var NextQtName: String? = null
	var PositionDevelopPlan: String? = null
	var NextEmpID: String? = null
	var DocDate: String? = null
	var EmpID: String? = null
	var QuarterKPI: String? = null
	var NextQtID: String? = null
	var WorkTaskNo: String? = null
}
