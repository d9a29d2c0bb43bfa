/*
 * Shared display helpers for audit screens. setAuditStatus maps an audit status, given as a code
 * or a Chinese label, to a localized text and a tag style. setStatusTag turns a style number into
 * a background drawable and a text colour on a TextView. updateLevelNames fills each approver's
 * level name from its numeric level. AuditFlowAdapter and setAuditStatus both go through
 * setStatusTag, so a given style number has the same look everywhere.
 */
package com.lorsatix.ygzj.score.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorsatix.template.data.DO.work.audit.CommonUserPass;
import com.lorsatix.ygzj.score.R;
import com.evrotia.common.utils.log.AppLog;

import java.util.List;

public class WorkCommUtils {

    /**
     * 根据审核状态展示tag
     *
     * @param context
     * @param tvAuditStatus
     * @param auditStatus
     */
    public static void setAuditStatus(Context context, TextView tvAuditStatus, String auditStatus) {
        // Each status is accepted either as a two-digit code or as its Chinese label. For example,
        // "04" and "审核通过" both give the green pass tag (style 4). Null or unknown values match no
        // branch and leave the view unchanged.
        try {
            // Codes 02 and 03 share blue style 3 and differ only in text. 01 uses gray style 5, 05
            // red style 6, and 06 orange style 1.
            if ("01".equals(auditStatus) || "无需审核".equals(auditStatus)) {
                //审核未通过
                setStatusTag(context, tvAuditStatus, context.getString(R.string.not_audit_pass), 5);
                return;
            } else if ("02".equals(auditStatus) || "待审核".equals(auditStatus)) {
                //待审核
                setStatusTag(context, tvAuditStatus, context.getString(R.string.wait_audit), 3);
                return;
            } else if ("03".equals(auditStatus) || "审核中".equals(auditStatus)) {
                //审核中
                setStatusTag(context, tvAuditStatus, context.getString(R.string.auditting), 3);
                return;
            } else if ("04".equals(auditStatus) || "审核通过".equals(auditStatus)) {
                //审核通过
                setStatusTag(context, tvAuditStatus, context.getString(R.string.pass), 4);
                return;
            } else if ("05".equals(auditStatus) || "审核未通过".equals(auditStatus)) {
                //审核未通过
                setStatusTag(context, tvAuditStatus, context.getString(R.string.no_pass), 6);
                return;
            } else if ("06".equals(auditStatus) || "未提交".equals(auditStatus)) {
                //未提交
                setStatusTag(context, tvAuditStatus, context.getString(R.string.no_commit), 1);
                return;
            }
        } catch (Exception e) {
            // A failure such as a null context or view is logged, not thrown, and the tag stays as
            // it was.
            AppLog.logException(e);
        }

    }

    /**
     * 根据状态、类型设置tag
     *
     * @param mContext
     * @param tvAuditStatus
     * @param statusName
     * @param tagStyle
     */
    public static void setStatusTag(Context mContext, TextView tvAuditStatus, String statusName, int tagStyle) {
        // Style numbers map to fixed pairs: 6 red, 4 green, 1 orange, 3 blue, 2 light blue and 5
        // gray. Any other value, such as 0 or 7, falls to the light-red pair.
        int bgId;     //背景
        int textColorId;//字体颜色
        if (tagStyle == 6) {//不通过
            bgId = R.drawable.bg_status_tag_red;
            textColorId = R.color.text_status_tag_red;
        } else if (tagStyle == 4) {//通过
            bgId = R.drawable.bg_status_tag_green;
            textColorId = R.color.text_status_tag_green;
        } else if (tagStyle == 1) {//未提交
            bgId = R.drawable.bg_status_tag_orange;
            textColorId = R.color.text_status_tag_orange;
        } else if (tagStyle == 3) {//待审批
            bgId = R.drawable.bg_status_tag_blue;
            textColorId = R.color.text_status_tag_blue;
        } else if (tagStyle == 2) {
            bgId = R.drawable.bg_status_tag_light_blue;
            textColorId = R.color.text_status_tag_light_blue;
        } else if (tagStyle == 5) {//未审核通过
            bgId = R.drawable.bg_status_tag_gray;
            textColorId = R.color.text_status_tag_gray;
        } else {
            bgId = R.drawable.bg_status_tag_red_shallow;
            textColorId = R.color.text_status_tag_red_shallow;
        }
        // Text, colour and background are all set on every call, so a recycled view never keeps an
        // older tag's look.
        tvAuditStatus.setText(statusName);
        tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, textColorId));
        tvAuditStatus.setBackgroundResource(bgId);
    }

    /**
     * 将审核级别数字(1-20)转换为对应的中文级别名称
     *
     * @param context
     */
    public static List<CommonUserPass> updateLevelNames(Context context, List<CommonUserPass> users) {  //数字从1-20的levelName转化
        // Edits the given objects in place and returns the same list. A level gets a numeral
        // prefix followed by the localized R.string.level text; level 12, for example, gets "十二"
        // plus that text. Levels outside 1 to 20 keep whatever levelName they had.
        try {
            // A null list, or a null element, throws inside the try and is logged. Entries before
            // a failing element are already updated, and a null list is returned as null.
            for (int i = 0; i < users.size(); i++) {
                if (1 == users.get(i).getLevel()) {  //Level=1，就读取 一级
                    users.get(i).setLevelName("一" + context.getString(R.string.level));

                } else if (2 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("二" + context.getString(R.string.level));
                } else if (3 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("三" + context.getString(R.string.level));
                } else if (4 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("四" + context.getString(R.string.level));
                } else if (5 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("五" + context.getString(R.string.level));
                } else if (6 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("六" + context.getString(R.string.level));
                } else if (7 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("七" + context.getString(R.string.level));
                } else if (8 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("八" + context.getString(R.string.level));
                } else if (9 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("九" + context.getString(R.string.level));
                } else if (10 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十" + context.getString(R.string.level));
                } else if (11 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十一" + context.getString(R.string.level));
                } else if (12 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十二" + context.getString(R.string.level));
                } else if (13 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十三" + context.getString(R.string.level));
                } else if (14 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十四" + context.getString(R.string.level));
                } else if (15 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十五" + context.getString(R.string.level));
                } else if (16 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十六" + context.getString(R.string.level));
                } else if (17 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十七" + context.getString(R.string.level));
                } else if (18 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十八" + context.getString(R.string.level));
                } else if (19 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("十九" + context.getString(R.string.level));
                } else if (20 == users.get(i).getLevel()) {
                    users.get(i).setLevelName("二十" + context.getString(R.string.level));
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return users;
    }

}
