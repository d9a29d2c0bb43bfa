/*
 * Adapts a list of approval steps (CommonUserPass) to the rows of an audit-process list. Each row
 * shows the approver's level and name, an optional end time and reason, and a coloured status tag
 * chosen from the confirmation result. setUserPasses replaces the list and asks the list view to
 * redraw, and getCount, getItem and getView all read that same list. Row views are recycled
 * through a ViewHolder stored as the view's tag, so every bind must overwrite each field it sets.
 */
package com.lorsatix.ygzj.score.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.lorsatix.template.data.DO.work.audit.CommonUserPass;
import com.lorsatix.ygzj.score.R;
import com.lorsatix.ygzj.score.common.utils.WorkCommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核流程适配器
 *
 */
@SuppressLint("ResourceAsColor")
public class AuditFlowAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to resolve the status strings passed to WorkCommUtils.
     */
    private Context mActivity;//上下文

    /**
     * Starts as an empty list. setUserPasses may replace it with null, which getCount reports as
     * zero rows.
     */
    private List<CommonUserPass> userPasses;
    /**
     * Held for callers only: getView never reads it, and getStates returns whatever
     * setStates last stored.
     */
    private String states;

    /**
     * 构造函数
     *
     * @param activity
     */
    public AuditFlowAdapter(Context activity) {
        super();
        this.mActivity = activity;
        userPasses = new ArrayList<CommonUserPass>();
    }

    /**
     * 设置userPasses
     *
     * @param userPasses
     */
    public void setUserPasses(List<CommonUserPass> userPasses) {
        // Keeps the caller's list reference, not a copy.
        this.userPasses = userPasses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (userPasses == null) {
            return 0;
        } else {
            return userPasses.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return userPasses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so an id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /*
         * 1、装载布局
         * 2、holder对象
         * 3、保存控件对象
         * 4、绑定值
         * 5、返回视图
         */
        ViewHolder holder = null;

        // A row is inflated only when there is no view to recycle. Inflating with a null parent
        // means the root's layout params from the XML are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.common_item_audit_process, null);

            holder = new ViewHolder();

            holder.userName = convertView.findViewById(R.id.txt_userName);
            holder.userLevel = convertView.findViewById(R.id.iv_userLevel);
            holder.auditStatus = convertView.findViewById(R.id.txt_audit_status);
            holder.auditTime = convertView.findViewById(R.id.txt_audit_time);
            holder.auditContent = convertView.findViewById(R.id.txt_audit_content);

            // Caching the holder as the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding is printed and the row is still returned. A recycled row
        // then shows whatever it last held.
        try {
            if (userPasses != null && userPasses.size() > 0) {
                CommonUserPass userPass = userPasses.get(position);
                if (userPass != null) {


                    holder.userLevel.setText(StringUtils.P(userPass.getLevelName()));
                    holder.userName.setText(StringUtils.P(userPass.getConfirmUsers()));
                    // An empty time or reason hides its view with GONE and clears its text, so a
                    // recycled row never shows the previous item's value.
                    if (!TextUtils.isEmpty(userPass.getProcessEndTime())) {
                        holder.auditTime.setVisibility(View.VISIBLE);
                        holder.auditTime.setText(userPass.getProcessEndTime());
                    } else {
                        holder.auditTime.setVisibility(View.GONE);
                        holder.auditTime.setText("");
                    }

                    if (!TextUtils.isEmpty(userPass.getConfirmReason())) {
                        holder.auditContent.setVisibility(View.VISIBLE);
                        holder.auditContent.setText(userPass.getConfirmReason());
                    } else {
                        holder.auditContent.setVisibility(View.GONE);
                        holder.auditContent.setText("");
                    }

                    // A result of "OK" or "09" gives the green pass tag (style 4), "Skip" gives
                    // gray style 5, and "Reject" gives red style 6. Any other non-empty value does
                    // not touch the tag. An empty or null result shows the blue waiting tag (style
                    // 3).
                    if (!TextUtils.isEmpty(userPass.getConfirmResult())) {
                        //审核结果：Skip：跳过，Reject：拒绝
                        if ("Skip".equals(userPass.getConfirmResult())) {
                            //未审核通过
                            WorkCommUtils.setStatusTag(mActivity, holder.auditStatus, mActivity.getString(R.string.not_audit_pass), 5);
                        } else if ("OK".equals(userPass.getConfirmResult()) ||
                                "09".equals(userPass.getConfirmResult())) {
                            //审核通过
                            WorkCommUtils.setStatusTag(mActivity, holder.auditStatus, mActivity.getString(R.string.pass), 4);
                        } else if ("Reject".equals(userPass.getConfirmResult())) {
                            //未通过
                            WorkCommUtils.setStatusTag(mActivity, holder.auditStatus, mActivity.getString(R.string.no_pass), 6);
                        }
                    } else {
                        //等待审批中
                        WorkCommUtils.setStatusTag(mActivity, holder.auditStatus, mActivity.getString(R.string.wait_audit), 3);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * 内部类，用于缓存布局中的控件对象
     */
    class ViewHolder {
        TextView userLevel;       //等级名称
        TextView userName;        //审核人
        TextView auditStatus;     //审核状态
        TextView auditTime;       //审核时间
        ImageView icon;           //icon
        TextView auditContent;    //审核内容
        TextView auditRemark;     //审核批注

    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }
}
