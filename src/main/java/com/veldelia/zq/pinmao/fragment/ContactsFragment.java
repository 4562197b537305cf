/*
 * Loads the full category list from the server and shows each category's name as one row of a
 * plain list; tapping a row opens the category menu screen for that entry. getData builds the
 * request and hands it to the shared request helper with this fragment as listener and request
 * code 1. The reply comes back in httpResponse, which fills the list and attaches the click
 * handler. The classLeft list is assigned by the generated binding class.
 */
package com.veldelia.zq.pinmao.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.HomeTypeMenuActivity;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.HomeClassBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Category list screen. Category responses come back through httpResponse.
 */
public class ContactsFragment extends BaseFragment implements HttpRxListener {



    @BindView(R.id.class_left)
    ListView classLeft;


    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_class, null);
    }

    @Override
    public void initData() {
        getData();
    }

    //获取数据
    private void getData(){
        // Uses the shared parameter map with no category-specific keys added. The request code 1
        // passed below is echoed back as status, but httpResponse does not read it.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeClassBean> observable = RtRxOkHttp.getApiService().AllCategory(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    @Override
    public void httpResponse(Object bean, boolean isOk, int status) {
        // A failed reply only hides the loading indicator; a good one lists the category names.
        dismissLoading();
        // The short-circuit order guards the cast: bean is treated as a HomeClassBean only after
        // the transport reported success, and only a body code of 200 counts as data.
        if (isOk && ((HomeClassBean) bean).getCode() == 200) {
            // Kept final so the click listener can read the same list. Rows map one-to-one to it
            // because names is built from it in order, e.g. tapping row 2 uses result.get(2).
            final List<HomeClassBean.ResultBean> result = ((HomeClassBean) bean).getResult();
            List<String> names = new ArrayList<>();
            for (HomeClassBean.ResultBean item : result) {
                names.add(item.getName());
            }
            classLeft.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            classLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Sends the tapped category's id and name plus a fixed goods_type of "1"; the
                    // keyword and goods_type keys match the ones TBFragment sends to its search
                    // screen.
                    startActivity(new Intent(getActivity(), HomeTypeMenuActivity.class)
                            .putExtra("cate_id", result.get(position).getId())
                            .putExtra("keyword", result.get(position).getName())
                            .putExtra("goods_type", "1"));
                }
            });
        }
    }
}
