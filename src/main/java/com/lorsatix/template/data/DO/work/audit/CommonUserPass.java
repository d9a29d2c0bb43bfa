/*
 * Holds one audit step's record as a plain mutable bean. Each getter returns its field as stored
 * and each setter overwrites it, with no validation, defaulting or derived values. Nothing here
 * keeps the start and end dates consistent or computes the elapsed time from them.
 */
package com.lorsatix.template.data.DO.work.audit;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances travel through Java serialization. Every field is a
 * String or Integer except IsSkip, whose Object type means the value stored there must itself be
 * serializable for serialization to succeed.
 */
public class CommonUserPass implements Serializable {

    private String  ConfirmUsers;// 审核人
    /**
     * Boxed Integer, so an unset level reads back as null rather than 0.
     */
    private Integer Level;//审核次序 审核级别
    private String  ConfirmResult;//审核结果
    private String  ConfirmReason;//审核理由
    /**
     * Date and time are kept as separate strings in whatever format the caller supplies; this
     * class never parses or combines them.
     */
    private String  ProcessStartDate;//开始审核日期
    private String  ProcessStartTime;//开始审核时间
    private String  ProcessEndDate;//结束审核日期
    private String  ProcessEndTime;//结束审核时间
    private String  ProcessLongTime;//耗时
    private String  LevelName;//审核级别名称
    private Object  IsSkip;//是否跳过审核

    public String getConfirmUsers() {
        return ConfirmUsers;
    }

    public void setConfirmUsers(String confirmUsers) {
        ConfirmUsers = confirmUsers;
    }

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }

    public String getConfirmResult() {
        return ConfirmResult;
    }

    public void setConfirmResult(String confirmResult) {
        ConfirmResult = confirmResult;
    }

    public String getConfirmReason() {
        return ConfirmReason;
    }

    public void setConfirmReason(String confirmReason) {
        ConfirmReason = confirmReason;
    }

    public String getProcessStartDate() {
        return ProcessStartDate;
    }

    public void setProcessStartDate(String processStartDate) {
        ProcessStartDate = processStartDate;
    }

    public String getProcessStartTime() {
        return ProcessStartTime;
    }

    public void setProcessStartTime(String processStartTime) {
        ProcessStartTime = processStartTime;
    }

    public String getProcessEndDate() {
        return ProcessEndDate;
    }

    public void setProcessEndDate(String processEndDate) {
        ProcessEndDate = processEndDate;
    }

    public String getProcessEndTime() {
        return ProcessEndTime;
    }

    public void setProcessEndTime(String processEndTime) {
        ProcessEndTime = processEndTime;
    }

    public String getProcessLongTime() {
        return ProcessLongTime;
    }

    public void setProcessLongTime(String processLongTime) {
        ProcessLongTime = processLongTime;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public Object getIsSkip() {
        return IsSkip;
    }

    public void setIsSkip(Object isSkip) {
        IsSkip = isSkip;
    }
}
