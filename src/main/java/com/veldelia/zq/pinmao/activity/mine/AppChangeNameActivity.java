/*
 * Screen that lets the user submit a new name. initListener wires the change button to onClick,
 * which calls change() to check the text and send it through sHttpManager.changeName. The activity
 * passes itself as the callback, so the reply comes back in response() or error(). The submitted
 * text is kept in the name field so that response() can pass on the same value.
 */
package com.veldelia.zq.pinmao.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.ResChangeNameBean;
import com.veldelia.zq.pinmao.utils.SPUtils;

@Bind(layoutId = R.layout.app_change_name_activity)
public class AppChangeNameActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {
    @BindView(R.id.sName)
    EditText sName;
    @BindView(R.id.sChange)
    TextView sChange;
    private String name;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText("修改昵称");
    }

    @Override
    protected void initListener() {
        sChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sChange) {
            change();

        }
    }

    /**
     * Rejects empty text, then anything longer than 8 by String.length before calling the server:
     * 8 characters pass and 9 fail, and a character outside the basic plane counts as two.
     */
    private void change() {
        name = getText(sName);
        if (isEmpty(name)) {
            Utils.hintDialog(this, "昵称不能为空", 2);
            return;
        }

        if (name.length() > 8) {
            Utils.hintDialog(this, "昵称过长", 2);
            return;
        }
        // The server call is made only after both checks pass; the result arrives in response() or
        // error().
        sHttpManager.changeName(this, SPUtils.getToken(), name, "", this);


    }

    @Override
    public void response(Object response, String tag) {
        showLog(response.toString());
        ResChangeNameBean bean = gson(response, ResChangeNameBean.class);
        // Only a code equal to the string "200" counts as success. The name posted is the one
        // stored when the request was sent, not the current field text.
        if (bean.getCode().equals("200")) {
            postSticky(null, name);
            Utils.hintDialogExit(this, "昵称修改成功", 1);
        } else {
            Utils.hintDialog(this, "修改失败", 2);
        }
    }

    @Override
    public void error(String message) {
        toast(message);
    }
}
