/*
 * Shows one message detail screen from a MessageBean passed as the intent extra "message", filling
 * in its title, creation time and rich-text content. It then reports the message to the server by
 * its receive id. A "200" reply posts a RefreshMessage event on EventBus, so subscribers elsewhere
 * can reload. The displayed text comes only from the extra, never from the server reply.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.MessageBackBean;
import com.edu.community.bean.MessageBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewMessageTitle)
    TextView textViewMessageTitle;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textViewContent)
    TextView textViewContent;


    @Override
    protected int initContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        // Binding has to run before any bound field is used below; otherwise those fields are
        // still null.
        ButterKnife.bind(this);

        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewEdit.setVisibility(View.GONE);


        // The caller must put a MessageBean under "message". Without it, bean is null and the next
        // lines throw.
        MessageBean bean = getIntent().getParcelableExtra("message");

        textViewTitle.setText("消息详情");

        textViewMessageTitle.setText(bean.getTitle());
        textViewTime.setText(bean.getCreateTime());

        // When the content is null the rich-text step is skipped, and textViewContent keeps
        // whatever the layout gave it.
        if (bean.getContent() != null) {
            RichText.from(bean.getContent()).into(textViewContent);

        }
        // The request runs on every open of the screen. Its only effect on success is the refresh
        // event, since the content is already shown.
        getMessage(bean.getMessageReceiveId());
    }


    /**
     * Checks two levels. The HTTP status is compared with SUCCESS_CODE first, then the body's code
     * string. "200" posts the refresh, TOKEN_INVALID_CODE opens the re-login prompt, and any other
     * body code does nothing visible.
     */
    private void getMessage(int messageReceiveId) {
        RetrofitFactory.getInstance().getService().getMessageInfo(messageReceiveId).enqueue(new Callback<MessageBackBean>() {
            @Override
            public void onResponse(Call<MessageBackBean> call, Response<MessageBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    MessageBackBean back = response.body();
                    if (back.getCode().equals("200")) {
                        EventBus.getDefault().post(new MessageEvent.RefreshMessage());

                    } else if (back.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(MessageActivity.this);
                    }
                } else {
                    // A non-success HTTP status shows the transport's status message rather than a
                    // body message.
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<MessageBackBean> call, Throwable t) {
                EToastUtils.show("获取失败");
                svProgressHUD.dismiss();

            }
        });
    }


    /**
     * Closes the screen; this is the only click handler, bound to the back icon.
     */
    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }
}
