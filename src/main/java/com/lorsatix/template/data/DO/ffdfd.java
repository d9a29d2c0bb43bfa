/*
 * Holds one message record as plain fields with a getter and setter for each. Nothing here
 * validates values or converts types, so all text fields start as null and the id starts at zero
 * until a setter or a mapping library fills them. Dates and statuses stay as raw strings, leaving
 * any parsing to the callers.
 */
package com.lorsatix.template.data.DO;

/**
 * 消息内容主体实体类
 */
public class ffdfd {

    /**消息记录的yunId*/
    private int yunId;
    /**消息类型*/
    private String messageType;
    /**模块类型*/
    private String moduleType;
    /**消息发送人账号*/
    private String sender;
    /**消息发送企业号*/
    private String enterpriseNo;
    /**消息接收人账号*/
    private String Receiver;
    /**岗位编号*/
    private String quartersNo;
    /**消息内容*/
    private String message;
    /**功能id*/
    private String funId;
    /**消息状态*/
    private String status;
    /**创建时间*/
    private String createDate;

    /**
     * An int, so an unset id reads as 0 rather than null; callers cannot tell a missing id from a
     * real zero.
     */
    public int getYunId(){
        return yunId;
    }

    public void setYunId(int yunId){
        this.yunId = yunId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getEnterpriseNo() {
        return enterpriseNo;
    }

    public void setEnterpriseNo(String enterpriseNo) {
        this.enterpriseNo = enterpriseNo;
    }

    public String getReceiver() {
        return Receiver;
    }

    /**
     * The field is capitalized, so it differs from the parameter name and plain assignment reaches
     * the field without this.
     */
    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getQuartersNo() {
        return quartersNo;
    }

    public void setQuartersNo(String quartersNo) {
        this.quartersNo = quartersNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFunId() {
        return funId;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returned exactly as set; no date format is checked or applied.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
