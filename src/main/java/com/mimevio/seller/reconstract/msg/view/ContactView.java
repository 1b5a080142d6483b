/*
 * Draws one row of the conversation list. On construction it inflates the row layout into itself
 * and binds the child views, and bindData then fills them from a Contact. The bound contact is
 * kept so that tapping the remark label can open the remark editor for it and write the edited
 * text straight back into the label. setLineVisibility and simple adjust the same row afterwards,
 * and simple reduces it to avatar, name, date and content.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.controller.RemarkContactController;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

/**
 * 对话列表冲入口View，可以被复用，避免重复inflte
 */
public class ContactView extends FrameLayout {
    @InjectView(R.id.contact_header)
    FrameCircleImageView contactHeader;
    @InjectView(R.id.contact_title)
    TextView contactTitle;
    @InjectView(R.id.contact_date)
    TextView contactDate;
    @InjectView(R.id.contact_content)
    EmojiconTextView contactContent;
    @InjectView(R.id.un_read_count)
    CountView unReadCount;
    @InjectView(R.id.contact_marks)
    TextView contactRemark;
    @InjectView(R.id.red_marks)
    View importantMark;
    @InjectView(R.id.ignore_marks)
    View ignoreMark;
    @InjectView(R.id.ignore_contact_msg_tip)
    View ignoredMsgTip;
    @InjectView(R.id.line)
    View line;

    /**
     * Last contact passed to bindData. The remark click listener reads it at click time, so a
     * reused row always edits the contact it currently shows.
     */
    private Contact mContact = null;

    public ContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and binding happen
     * exactly once whichever constructor is used.
     */
    public ContactView(Context context) {
        this(context, null);
    }

    public ContactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views to the row, and injection must
        // come after it so the lookups can find them.
        inflate(context, R.layout.item_contact_layout, this);
        ButterKnife.inject(this, this);
    }

    public void bindData(Contact contact) {
        // A null contact leaves the row showing whatever it held before.
        if (contact == null) return;
        mContact = contact;
        // 头像
        YMTImageLoader.imageloader(contact.getContactUrl(), contactHeader);

        // 客户名称
        String userName = contact.getContactName();
        // An empty or null name falls back to the contact id, so a contact with no name shows its
        // id as the title.
        contactTitle.setText(TextUtils.isEmpty(userName) ? (contact.getContactId()) : userName);

        // 内容
        String content = contact.getContent();
        contactContent.setText(MsgUtils.getChatContent(content));

        // 时间
        String date = MsgUtils.formatCommentDate(contact.getTime());
        contactDate.setText(date);

        // 未读条数
        unReadCount.setCount(contact.getUnReadNum());
        // An ignored contact hides the numeric badge, and its unread state is shown by
        // ignoredMsgTip below instead.
        if (contact.isIgnore()) {
            unReadCount.setVisibility(View.GONE);
        }

        // 标注
        String mark = contact.getExternField();
        // The remark label is hidden when the text is empty or null and shown otherwise. The click
        // listener is replaced on every bind.
        contactRemark.setVisibility(TextUtils.isEmpty(mark) ? View.GONE : View.VISIBLE);
        contactRemark.setText(mark);
        contactRemark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                markContact();
            }
        });

        // 是否添加了红色标志
        importantMark.setVisibility(contact.isImportant() == 1 ? View.VISIBLE : View.GONE);
        // 是否忽略了此消息
        ignoreMark.setVisibility(contact.isIgnore() ? View.VISIBLE : View.GONE);
        // 忽略消息状态下，是否有未读，有就显示消息提醒
        ignoredMsgTip.setVisibility(contact.isIgnore() && contact.getUnReadNum() > 0 ? View.VISIBLE : View.GONE);

    }

    private void markContact() {
        // The callback receives the edited remark and applies the same rule as bindData, hiding
        // the label when the text is empty.
        RemarkContactController.creater(mContact, new OnInteractionListener<String>() {

            @Override
            public void onInteraction(String mark) {
                contactRemark.setVisibility(TextUtils.isEmpty(mark) ? View.GONE : View.VISIBLE);
                contactRemark.setText(mark);
            }
        }).showMarkWindow();
    }

    public void setLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }

    /**
     * bindData sets the visibility of the remark, both marks and the tip every time, so this must
     * be called after bindData to take effect.
     */
    public void simple() {
        unReadCount.setVisibility(View.GONE);
        contactRemark.setVisibility(View.GONE);
        importantMark.setVisibility(View.GONE);
        ignoreMark.setVisibility(View.GONE);
        ignoredMsgTip.setVisibility(View.GONE);
    }

}
