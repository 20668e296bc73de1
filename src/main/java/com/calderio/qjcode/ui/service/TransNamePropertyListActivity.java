/*
 * Lists the property owners of a transfer-rename entity and lets the user add, edit or remove them
 * before submitting. Owners come from the entity in the Intent. Add and edit open
 * TransNameAddPropertyActivity with request code 1, and onActivityResult appends, replaces or
 * removes an entry in datas. Submit needs at least one owner. It then either opens the step-3
 * screen for info type "1" or sends the entity through the presenter; onSuccess opens the success
 * screen. Both back routes ask for confirmation, because the list would be lost.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.PropertyAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.entity.PropertyUser;
import com.calderio.qjcode.entity.TransferRenamEntity;
import com.calderio.qjcode.ui.iview.ITransferView;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.TransferPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TransNamePropertyListActivity extends BaseActivity<TransferPresenter> implements ITransferView {
    @BindView(R.id.lv_multi_list)
    ListView lvMultiList;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    TransferRenamEntity entity;
    /**
     * Replaced by the entity's owner list in initView when an entity is present.
     */
    List<PropertyUser> datas = new ArrayList<>();
    PropertyAdapter propertyAdapter;

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        entity = getIntent().getParcelableExtra("entity");
        if (ObjectUtils.isNotEmpty(entity)){
            datas = entity.getUserInfoOwners();
        }
        // An entity is required here. Info type "1" means a further step follows, so the button
        // reads "next" instead of "submit".
        btnCommonSubmit.setText(entity.getInfoType().equals("1") ? "下一步" : "提交资料");
        titleToolbar.setRightTitleText("添加");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        propertyAdapter = new PropertyAdapter(this, R.layout.item_property_list, datas);
        lvMultiList.setAdapter(propertyAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Adding passes no position, so the result comes back with -1 and is appended.
        titleToolbar.setRightTitleClickListener(view -> startActivityForResult(new Intent(this,TransNameAddPropertyActivity.class)
                .putExtra("entity",entity),1));

        // Edit passes the row index as position. It comes back in the result and decides between
        // replace and remove.
        propertyAdapter.setClickEditListener(integer -> startActivityForResult(new Intent(this,TransNameAddPropertyActivity.class)
                .putExtra("entity",entity).putExtra("user",datas.get(integer))
                .putExtra("position",integer),1));

        titleToolbar.setLeftTitleClickListener(view -> {
            UIUtils.showSimpleDialog(this, "提示", "返回会丢失当前数据，是否继续?", () -> {
                finish();
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Example: position -1 with a user appends. Position 2 with a user replaces row 2.
            // Position 2 without a user, as sent by the delete action, removes row 2.
            if (requestCode == 1 && ObjectUtils.isNotEmpty(data)) {
                PropertyUser user = data.getParcelableExtra("user");
                int position = data.getIntExtra("position",-1);
                if (ObjectUtils.isNotEmpty(user)){
                    if (position<0)
                        datas.add(user);
                    else
                        datas.set(position,user);
                }else
                    datas.remove(position);
                // The adapter is told to redraw after any of the three changes.
                propertyAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Uses the same confirmation as the toolbar back button, so the hardware back key also
        // warns before the list is discarded.
        UIUtils.showSimpleDialog(this, "提示", "返回会丢失当前数据，是否继续?", () -> {
            finish();
        });
    }

    @Override
    public void getLastNum(ReadMeterModel readMeterEntity) {

    }

    @Override
    public void getReminder(ReminderModel model) {

    }

    @Override
    public void getTransferRenameStatus(Boolean applyStatus) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {
        // Opens the success screen with infoType 0.
        ToastBuilder.showShort("申请成功");
        startActivity(new Intent(TransNamePropertyListActivity.this,TransferRenameSuccessActivity.class)
                .putExtra("infoType",0));
    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel baseFileModel,int What) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    protected String getTitleText() {
        return "产权人列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_trans_name_property_list;
    }

    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        // An empty list blocks submit.
        if (datas.isEmpty()){
            ToastBuilder.showShortWarning("产权人不能为空");
            return;
        }
        // datas is written back to the entity, so changes made on this screen reach the next step
        // or the presenter.
        entity.setUserInfoOwners(datas);
        // Info type "1" continues to step 3 carrying the entity; any other type is submitted
        // directly.
        if (entity.getInfoType().equals("1"))
            startActivity(new Intent(TransNamePropertyListActivity.this,TransferRenameStep3Activity.class)
                    .putExtra("entity", entity));
        else {
            mPresenter.userInfoApply(entity);
        }

    }
}
