/*
 * Shows the members of a multi-person population application as an editable list and submits them
 * when they pass checks. The application arrives in the launching intent, and its members are
 * copied into a list shared with the adapter. Adding goes to MultiPopAddActivity through the
 * toolbar, and editing goes through the adapter's callback. Both use request code 1, and
 * onActivityResult folds the returned member back into the list. The submit button writes the list
 * back into the application, checks the member count, unique card numbers and a single
 * householder, then hands it to the presenter, whose success callback opens the success screen.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.MultiPopListAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.ui.iview.IMultiPopView;
import com.calderio.qjcode.ui.model.MorePopulationData;
import com.calderio.qjcode.ui.model.MorePopulationUser;
import com.calderio.qjcode.ui.presenter.MultiPopPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiPopListActivity extends BaseActivity<MultiPopPresenter> implements IMultiPopView {
    @BindView(R.id.lv_multi_list)
    ListView lvMultiList;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;

    /**
     * Supplied by the launcher under the "data" extra; its member list is replaced with datas only
     * at submit time.
     */
    private MorePopulationData populationData;
    /**
     * This same list object is given to the adapter, so changing it and calling
     * notifyDataSetChanged is how the screen refreshes.
     */
    List<MorePopulationUser> datas = new ArrayList<>();
    MultiPopListAdapter adapter;

    @Override
    protected MultiPopPresenter createPresenter() {
        return new MultiPopPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("提交资料");
        titleToolbar.setRightTitleText("添加");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(MultiPopListActivity.this, R.color.text_theme_orange));
        // The adapter is created here, and initData and initListener both use it, so initView has
        // to run before them.
        adapter = new MultiPopListAdapter(MultiPopListActivity.this, R.layout.item_multi_list, datas);
        lvMultiList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The launcher must supply a parcelable under "data"; getMembersData is called on it right
        // away.
        populationData = getIntent().getParcelableExtra("data");
        datas.addAll(populationData.getMembersData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Adding sends no extras, so the result comes back without a position and the default of
        // -1 marks it as new.
        titleToolbar.setRightTitleClickListener(view ->
                startActivityForResult(new Intent(this, MultiPopAddActivity.class), 1)
        );
        // Editing sends the member and its index so the result can replace the same row.
        adapter.setClickEditListener(position -> {
            startActivityForResult(new Intent(this, MultiPopAddActivity.class)
                    .putExtra("pop", datas.get(position))
                    .putExtra("position", position), 1);
        });

        // Leaving through the toolbar or the back key asks for confirmation first, because the
        // edited list exists only in this screen.
        titleToolbar.setLeftTitleClickListener(view ->
                UIUtils.showSimpleDialog(this, "提示", "返回会丢失当前数据，是否继续?", () ->
                        MultiPopListActivity.this.finish()
                )
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the list stays as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                if (ObjectUtils.isNotEmpty(data)) {
                    MorePopulationUser p = data.getParcelableExtra("pop");
                    // The position picks the action. With -1 (from add) the member is appended.
                    // With for example 2 (from edit) datas.set replaces row 2.
                    int position = data.getIntExtra("position", -1);
                    if (ObjectUtils.isNotEmpty(p)) {
                        if (position < 0) {
                            datas.add(p);
                        } else {
                            datas.set(position, p);
                        }
                    } else {
                        // A result carrying no member is taken as a delete of the row at the
                        // returned position.
                        datas.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        UIUtils.showSimpleDialog(this, "提示", "返回会丢失当前数据，是否继续?", () ->
                MultiPopListActivity.this.finish()
        );
    }

    @Override
    protected String getTitleText() {
        return "成员列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_pop_list;
    }

    @Override
    public void onMorePopulationAffirmApplyStatus(Boolean status) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel data, int position) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String position) {
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        ToastBuilder.showShort("申请成功");
        startActivity(new Intent(this, MultiPopSuccessActivity.class));
    }

    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        populationData.setMembersData(datas);
        // At least five members are required. The warning shows the quantity stored on the
        // application, because it is not updated until the next step.
        if (populationData.getMembersData().size() < 5) {
            ToastBuilder.showShortWarning("需上传" + populationData.getQuantity() + "个家庭成员资料");
            return;
        }
        // After the count check passes, the stored quantity is overwritten with the real number of
        // members.
        populationData.setQuantity(datas.size());
        int count = 0;
        List<String> cards = new ArrayList<>();
        for (MorePopulationUser user : populationData.getMembersData()) {
            // A member counts as householder only when its flag equals the string "1"; exactly one
            // householder is required below.
            if (user.getIsHouseHolder().equals("1")) {
                count++;
            }
            cards.add(user.getCardNo());
        }
        // Duplicate card numbers are reported before the householder count, so a list failing both
        // checks shows only the duplicate warning.
        if (checkIdCard(cards)) {
            ToastBuilder.showShortWarning("身份证号不能重复");
            return;
        }
        if (count != 1) {
            ToastBuilder.showShortWarning("请保证户主数量为1");
            return;
        }
        mPresenter.morePopulationAffirmApply(populationData);
    }

    /**
     * Returns true when any card number repeats. For example, cards [A, B, A] give a set of size 2
     * against a list of size 3, so the result is true.
     */
    public Boolean checkIdCard(List<String> cards) {
        Set<String> cardSet = new HashSet<>(cards);
        return (cards.size() != cardSet.size());
    }
}
