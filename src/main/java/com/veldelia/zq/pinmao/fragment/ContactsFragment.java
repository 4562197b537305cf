package com.veldelia.zq.pinmao.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.HomeClassBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;

import rx.Observable;

/**
 * Order list screen for the category layout. Category responses come back through httpResponse.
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
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeClassBean> observable = RtRxOkHttp.getApiService().AllCategory(hashMap);
        // The trailing 1 is the status value handed back to httpResponse for this request.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    @Override
    public void httpResponse(Object bean, boolean isOk, int status) {
        // Only hides the loading indicator. The bean, isOk and status are not read.
        dismissLoading();
    }
}
