/*
 * Search entry screen: the user types a keyword and starts a search with the Enter key or the
 * search text, and chooses between two goods types with a toggle icon. openSearch reads the text
 * and, when it is non-empty, opens the search result screen with the keyword and the current
 * goods_type. An empty box only shows a prompt. The toggle flips goods_type between "1" and "2"
 * and swaps the icon to match.
 */
package com.veldelia.zq.pinmao.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.SearchTBResultActivity;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.utils.StringUtils;

public class TBFragment extends BaseFragment {


    @BindView(R.id.ivTB1)
    ImageView ivTB1;
    @BindView(R.id.ivSaerch1)
    ImageView ivSaerch1;
    @BindView(R.id.etContent1)
    EditText etContent1;
    Unbinder unbinder;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    /**
     * Sent as a string with every search; only "1" and "2" are ever assigned.
     */
    private String goods_type = "1";//类型（1：普通商品，2：多多进宝）

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_tb, null);
    }

    @Override
    public void initData() {
        etContent1.setOnKeyListener(onKey1);
    }

    View.OnKeyListener onKey1 = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only the key-down of Enter starts a search, so one press does not open two result
            // screens. Returning true consumes the event so the EditText does not also handle it.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                openSearch();
                return true;
            }
            return false;
        }
    };

    private void openSearch() {
        String content1 = StringUtils.getText(etContent1);
        if (!TextUtils.isEmpty(content1)) {
            startActivity(new Intent(getActivity(), SearchTBResultActivity.class)
                    .putExtra("keyword", content1).putExtra("goods_type", goods_type));
        } else
            toastMsg("请先输入搜索内容");
    }


    @OnClick({R.id.ivSelect, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSelect:
                // Any value other than "1" falls back to "1", so each tap alternates between the
                // two types.
                if ("1".equals(goods_type)) {
                    goods_type = "2";
                    ivSelect.setImageResource(R.mipmap.icon_pdd);
                } else {
                    goods_type = "1";
                    ivSelect.setImageResource(R.mipmap.icon_tb);
                }
                break;
            case R.id.tvSearch:
                openSearch();
                break;
        }
    }

}
