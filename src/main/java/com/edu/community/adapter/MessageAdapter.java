package com.edu.community.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.MessageBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * Notice rows: title, time, a read-state icon and rich-text content.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.textViewTitle, item.getTitle());
        helper.setText(R.id.textViewTime, item.getCreateTime());
        // Only receiveIsRead == 1 counts as read. Any other value shows the unread icon.
        if (item.getReceiveIsRead() == 1) {
            helper.setImageResource(R.id.imageIcon, R.drawable.message_notice);
        } else {
            helper.setImageResource(R.id.imageIcon, R.drawable.message_notice_unread);
        }
        // Content is rendered as rich text with images turned off. With null content, the text
        // view is cleared, so a recycled row does not keep another notice's content.
        if (item.getContent() != null) {
            RichText.from(item.getContent()).noImage(true).into(helper.getView(R.id.textViewContent));
        } else {
            helper.setText(R.id.textViewContent, "");
        }
    }
}
