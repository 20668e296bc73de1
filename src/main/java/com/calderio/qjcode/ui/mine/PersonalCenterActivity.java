/*
 * Shows and edits the signed-in user's profile: avatar, user name, nickname, sex and birth date.
 * initData fills the rows from stored user info. Each row opens a photo picker, input dialog,
 * choice dialog or date picker, and every edit goes to PersonalPresenter.updateUser with a
 * one-field map, a flag and the display value. updateSuccess uses that flag to update the matching
 * row and preference key, so flags 0 to 4 must stay matched across onViewClicked,
 * onUpdateFileSuccess and updateSuccess. Avatar changes take two steps: takeSuccess uploads the
 * image, then onUpdateFileSuccess sends the returned path as headPortrait.
 */
package com.calderio.qjcode.ui.mine;

import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BasePhotoActivity;
import com.calderio.qjcode.dialog.ConfirmListDialog;
import com.calderio.qjcode.dialog.ConfirmListDialogListener;
import com.calderio.qjcode.entity.GridSelectBean;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.interfaces.OnInputListener;
import com.calderio.qjcode.ui.iview.IPersonalView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.presenter.PersonalPresenter;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PersonalCenterActivity extends BasePhotoActivity<PersonalPresenter> implements IPersonalView {


    @BindView(R.id.img_personal_head)
    CircleImageView imgPersonalHead;
    @BindView(R.id.stv_personal_account)
    SuperTextView stvPersonalAccount;
    @BindView(R.id.stv_personal_nickname)
    SuperTextView stvPersonalNickname;
    @BindView(R.id.stv_personal_sex)
    SuperTextView stvPersonalSex;
    @BindView(R.id.stv_personal_brith)
    SuperTextView stvPersonalBrith;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The returned user bean is dereferenced directly, so user info must already be stored
        // when this screen opens.
        LoginModel.UserBean userBean = PreferencesUtil.getUserInfo();
        stvPersonalAccount.setRightString(userBean.getUserName());
        stvPersonalNickname.setRightString(userBean.getNickName());
        stvPersonalSex.setRightString(userBean.getSex());
        // The stored head portrait value goes through TransUtils.transUrlByShow before loading.
        GlideImgManager.loadImage(this, TransUtils.transUrlByShow(userBean.getHeadPortrait()), imgPersonalHead);

        // A birth date of 0 or less is treated as unset and leaves the row at its layout default.
        if (userBean.getDateOfBirth() > 0) {
            stvPersonalBrith.setRightString(TimeUtils.millis2String(userBean.getDateOfBirth(), Constant.YMD));
        }

    }

    @Override
    public void takeSuccess(TResult result) {
        // Each image in the result is uploaded separately using its compressed file path, and each
        // success comes back through onUpdateFileSuccess.
        runOnUiThread(() -> {
            for (TImage image : result.getImages()) {
                //上传文件
                mPresenter.uploadImg(image.getCompressPath());
            }
        });
    }

    /**
     * Built on the first birth-date tap and reused afterwards, so its listener is created only
     * once.
     */
    private TimePickerView pvTime;

    @OnClick({R.id.ll_personal_head, R.id.stv_personal_account, R.id.stv_personal_nickname, R.id.stv_personal_sex, R.id.stv_personal_brith})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_head:
                showPhotoDialog(1);
                break;
            case R.id.stv_personal_account:
                UIUtils.showInputDialog(this, "提示", "用户名修改", stvPersonalAccount.getRightString(), new OnInputListener() {
                    @Override
                    public void onConfirm(String text) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userName", text);
                        // Flag 1 tells updateSuccess to refresh the account row and the userName
                        // preference; the nickname branch below uses flag 2 the same way.
                        mPresenter.updateUser(map, 1, text);
                    }
                });
                break;
            case R.id.stv_personal_nickname:
                UIUtils.showInputDialog(this, "提示", "昵称修改", stvPersonalNickname.getRightString(), new OnInputListener() {
                    @Override
                    public void onConfirm(String text) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("nickName", text);
                        mPresenter.updateUser(map, 2, text);
                    }
                });
                break;
            case R.id.stv_personal_sex:
                List<GridSelectBean> list = new ArrayList<>();
                list.add(new GridSelectBean("男"));
                list.add(new GridSelectBean("女"));
                new ConfirmListDialog(this).setList(list).setGravity(Gravity.CENTER).setFlag(2).setTitleStr("请选择").setSingle(true).setConfirmListDialogListener(new ConfirmListDialogListener() {
                    @Override
                    public void onItemClickListener(GridSelectBean bean, int postion) {
                        HashMap<String, String> map = new HashMap<>();
                        // The selected option's title string is sent as the sex value and shown
                        // back unchanged on success, under flag 3.
                        map.put("sex", list.get(postion).getTitle());
                        mPresenter.updateUser(map, 3, list.get(postion).getTitle());
                    }

                    @Override
                    public void onCheckSelect(List<GridSelectBean> list) {

                    }

                    @Override
                    public void onCheckSingle(GridSelectBean bean, int position) {

                    }
                }).show();
                break;
            case R.id.stv_personal_brith:
                if (pvTime == null) {
                    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            HashMap<String, String> map = new HashMap<>();
                            // The date is sent as text in Constant.YMD format, and updateSuccess
                            // parses it back with the same pattern before storing millis.
                            map.put("dateBirth", TimeUtils.date2String(date, Constant.YMD));
                            mPresenter.updateUser(map, 4, TimeUtils.date2String(date, Constant.YMD));
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .build();
                }
                pvTime.show();
                break;
        }
    }


    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Errors only close the loading dialog; the rows keep their previous values.
        dismissLoading();
    }

    @Override
    protected String getTitleText() {
        return "个人资料";
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel result) {
        HashMap<String, String> map = new HashMap<>();
        // Only the first returned path is used, so the upload response must contain at least one
        // entry.
        map.put("headPortrait", result.getData().get(0));
        mPresenter.updateUser(map, 0, result.getData().get(0));
    }

    @Override
    public void updateSuccess(int flag, String value) {
        ToastBuilder.showSuccessTip(this, "修改成功");
        // Flags map to fields as follows: 0 is the avatar, 1 the user name, 2 the nickname, 3 the
        // sex and 4 the birth date. Any other flag only shows the toast.
        switch (flag) {
            case 0:
                GlideImgManager.loadImage(this, TransUtils.transUrlByShow(value), imgPersonalHead);
                // The raw value is stored, while the image view loads its transUrlByShow form.
                PreferencesUtil.putString("headPortrait", value);
                break;
            case 1:
                stvPersonalAccount.setRightString(value);
                PreferencesUtil.putString("userName", value);
                break;
            case 2:
                stvPersonalNickname.setRightString(value);
                PreferencesUtil.putString("nickName", value);
                break;
            case 3:
                stvPersonalSex.setRightString(value);
                PreferencesUtil.putString("sex", value);
                break;
            case 4:
                stvPersonalBrith.setRightString(value);
                // The birth date is stored as millis, matching how initData formats
                // getDateOfBirth. For this reason the YMD string is converted back with the same
                // pattern.
                PreferencesUtil.putLong("dateOfBirth", TimeUtils.string2Millis(value, Constant.YMD));
                break;

        }
    }
}
