/*
 * Shows notice messages in a RecyclerView, where each row binds a Msg's time, type text and
 * message, plus a check dot used for selection. The adapter reads the caller's own list at bind
 * time. showDeleteDot switches selection mode for all rows, and taps are forwarded to
 * mOnItemClickListener with the row position.
 */
package com.dorrelix.mine.function.msg.notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {

    private Context mContext;
    /**
     * Holds the same list object the caller passed; it is never copied here.
     */
    private List<Msg> mDataList;
    private boolean mIsSelete = false;
    private boolean mIsShow = false;

    public NoticeAdapter(Context mContext, List<Msg> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public interface OnItemClickListener {
        void onClick(View v, int pos);
    }

    public OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Redraws every row so the dots appear or disappear all at once.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_notice, parent, false);
        return new NoticeHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        Msg msg = mDataList.get(position);
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            // Hiding also resets the image to unselected, so a recycled holder does not carry a
            // selected image into its next bind.
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }
        if (mIsShow) {
            // In selection mode the image follows the message's own select flag.
            if (msg.isSelect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }


        holder.mTvTime.setText(DateUtils.stamp2Time(msg.getStamp()));
        String msgContent = msg.getMsg();
        // The row title is the message type, not a separate title field.
        String msgTitle = msg.getType();

        holder.mTvTitle.setText(msgTitle);
        holder.mTvMsg.setText(msgContent);

    }

    class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.iv_item_notice_select)
        ImageView ivSelectDot;
        @BindView(R2.id.tv_mine_notice_time)
        TextView mTvTime;
        @BindView(R2.id.tv_mine_notice_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_mine_notice_msg)
        TextView mTvMsg;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before a row is tapped; the position is the holder's
            // current adapter position.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }


}
