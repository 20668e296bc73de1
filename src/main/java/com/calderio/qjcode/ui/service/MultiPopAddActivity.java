/*
 * Lets the user enter or edit one household member: a name, an 18-digit ID number and document
 * photos, either household-register pages or both sides of a residence permit. initData fills the
 * form from intent extras when a position is given. Tapping a photo slot sets mark and opens the
 * photo picker; takeSuccess passes each compressed image to the presenter for upload, and
 * onUpdateFileSuccess stores the returned path in the field matching its type code. Save validates
 * the form and copies the fields into the member. It then either opens the list screen with a
 * one-member list or returns the member and position as the activity result.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BasePhotoActivity;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.interfaces.OnSimpleConfirmListener;
import com.calderio.qjcode.ui.iview.IMultiPopView;
import com.calderio.qjcode.ui.model.MorePopulationData;
import com.calderio.qjcode.ui.model.MorePopulationUser;
import com.calderio.qjcode.ui.presenter.MultiPopPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能描述</p>
 * <p>用于添加核定成员页面</p>
 */

public class MultiPopAddActivity extends BasePhotoActivity<MultiPopPresenter> implements RadioGroup.OnCheckedChangeListener, IMultiPopView {
    /**
     * Views are bound by ButterKnife from activity_multi_pop_add. onCheckedChanged serves both
     * radio groups in one switch on the checked button id.
     */
    @BindView(R.id.tv_multi_add_title)
    TextView tvMultiAddTitle;
    @BindView(R.id.tv_multi_add_del)
    TextView tvMultiAddDel;
    @BindView(R.id.et_multi_add_name)
    EditText etMultiAddName;
    @BindView(R.id.et_multi_add_card)
    EditText etMultiAddCard;
    @BindView(R.id.rgp_multi_ishouse)
    RadioGroup rgpMultiIshouse;
    @BindView(R.id.rgp_multi_add)
    RadioGroup rgpMultiAdd;
    @BindView(R.id.rdb_multi_add_booklet)
    RadioButton rdbMultiAddBooklet;
    @BindView(R.id.rdb_multi_add_permit)
    RadioButton rdbMultiAddPermit;
    @BindView(R.id.ll_multi_add_booklet)
    LinearLayout llMultiAddBooklet;
    @BindView(R.id.ll_multi_add_permit)
    LinearLayout llMultiAddPermit;
    @BindView(R.id.img_multi_add_booklet)
    ImageView imgMultiAddBooklet;
    @BindView(R.id.img_multi_add_booklet_del)
    ImageView imgMultiAddBookletDel;
    @BindView(R.id.img_multi_add_permitp)
    ImageView imgMultiAddPermitp;
    @BindView(R.id.img_multi_add_permitp_del)
    ImageView imgMultiAddPermitpDel;
    @BindView(R.id.img_multi_add_permitr)
    ImageView imgMultiAddPermitr;
    @BindView(R.id.img_multi_add_permitr_del)
    ImageView imgMultiAddPermitrDel;
    @BindView(R.id.rdb_multi_ishouse_y)
    RadioButton rdbMultiIshouseY;
    @BindView(R.id.rdb_multi_ishouse_n)
    RadioButton rdbMultiIshouseN;
    @BindView(R.id.img_multi_page_booklet)
    ImageView imgMultiPageBooklet;
    @BindView(R.id.img_multi_page_booklet_del)
    ImageView imgMultiPageBookletDel;
    @BindView(R.id.ll_page_photo)
    LinearLayout llPagePhoto;
    @BindView(R.id.ll_page_title)
    LinearLayout llPageTitle;


    /**
     * These hold paths as returned by the upload, not display URLs; transUrlByShow converts them
     * before loading. Save copies them into the member, and an empty string means the slot was
     * cleared.
     */
    String bookletUrl;//户口本首页
    String bookletHomeUrl;//户口本本人页
    String permitPUrl;// 居住证 人像页
    String permitRUrl;//居住证 反面页

    /**
     * Codes: 1 register first page, 2 permit portrait side, 3 permit reverse, 4 register own page.
     * It stays -1 until a slot is tapped, is set just before showPhotoDialog and is read later in
     * takeSuccess.
     */
    private int mark = -1;// 用于标记拍的图片Mark

    /**
     * Read only when isFirst is true, where it receives a new members list before the list screen
     * is opened.
     */
    private MorePopulationData populationData;
    /**
     * Member being edited. It is null for a new member until save or a successful upload creates
     * one.
     */
    private MorePopulationUser data;
    /**
     * -1 means adding a new member; otherwise it is the index in the caller's list, sent back
     * unchanged in both save and delete results.
     */
    private int position;
    private boolean isFirst;


    @Override
    public void initView() {
        super.initView();

        // The toolbar's right title acts as the save button; its click handler is set in
        // initListener.
        titleToolbar.setRightTitleText("保存");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
    }

    @Override
    protected MultiPopPresenter createPresenter() {
        return new MultiPopPresenter(this);
    }

    @Override
    public void onError(Exception e) {

    }

    //拍照返回图片路径
    @Override
    public void takeSuccess(TResult result) {
        // Posted to the UI thread, so the presenter is called from there whatever thread delivers
        // the result.
        runOnUiThread(() -> {
            List<TImage> images = result.getImages();
            if (!images.isEmpty()) {
                // Every image is uploaded under the same current mark, so if several come back
                // they all target one slot and the last successful upload overwrites the others.
                for (TImage image : images) {
                    mPresenter.uploadImg(image.getCompressPath(), mark);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        populationData = getIntent().getParcelableExtra("data");
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        data = getIntent().getParcelableExtra("pop");
        position = getIntent().getIntExtra("position", -1);
        // Edit mode: the form is restored from the passed member. Without a position the form
        // stays empty and the delete text stays hidden.
        if (position >= 0) {
            // Position 0 shows as member 1, so the title reads 成员1资料.
            tvMultiAddTitle.setText("成员" + (position + 1) + "资料");
            etMultiAddName.setText(data.getMemberName());
            etMultiAddCard.setText(data.getCardNo());
            tvMultiAddDel.setVisibility(View.VISIBLE);
            bookletUrl = data.getResidenceUrl();
            bookletHomeUrl = data.getResidenceUrl2();
            permitPUrl = data.getIdentifyUrl1();
            permitRUrl = data.getIdentifyUrl2();
            // The document type is inferred from whether a register first-page path exists; any
            // other member is shown as a permit holder.
            if (!TextUtils.isEmpty(data.getResidenceUrl())) {
                rdbMultiAddBooklet.setChecked(true);
                // Householder flag "1" is the value save writes for a householder, so the own-page
                // photo slot is shown and filled.
                if (data.getIsHouseHolder().equals("1")) {
                    isShowPageImage(true);
                    rdbMultiIshouseY.setChecked(true);
                    GlideImgManager.loadImage(this, TransUtils.transUrlByShow(data.getResidenceUrl2()), imgMultiPageBooklet);
                    this.imgMultiPageBookletDel.setVisibility(View.VISIBLE);
                } else {
                    rdbMultiIshouseN.setChecked(true);
                    isShowPageImage(false);
                }
                GlideImgManager.loadImage(this, TransUtils.transUrlByShow(data.getResidenceUrl()), imgMultiAddBooklet);
                imgMultiAddBookletDel.setVisibility(View.VISIBLE);
            } else {
                // Visibility of both sections is set directly here rather than relying on the
                // radio change reaching onCheckedChanged.
                rdbMultiAddPermit.setChecked(true);
                llMultiAddBooklet.setVisibility(View.GONE);
                llMultiAddPermit.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(this, TransUtils.transUrlByShow(data.getIdentifyUrl1()), imgMultiAddPermitp);
                GlideImgManager.loadImage(this, TransUtils.transUrlByShow(data.getIdentifyUrl2()), imgMultiAddPermitr);
                imgMultiAddPermitpDel.setVisibility(View.VISIBLE);
                imgMultiAddPermitrDel.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        rgpMultiAdd.setOnCheckedChangeListener(this);
        rgpMultiIshouse.setOnCheckedChangeListener(this);
        titleToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, ID, then photos. The first failure shows a warning
                // and returns without finishing.
                if (TextUtils.isEmpty(etMultiAddName.getText())) {
                    ToastBuilder.showShortWarning("请输入姓名");
                    return;
                }
                // isIDCard18 checks the 18-character ID format, so 15-digit numbers are rejected.
                if (!RegexUtils.isIDCard18(etMultiAddCard.getText())) {
                    ToastBuilder.showShortWarning("请输入正确的身份证号");
                    return;
                }
                // A new member is created here. Name, ID and householder flag are written before
                // the photo checks, so a failed photo check still leaves them set on data.
                if (ObjectUtils.isEmpty(data)) {
                    data = new MorePopulationUser();
                }
                Intent intent = new Intent();
                data.setMemberName(etMultiAddName.getText().toString());
                data.setCardNo(etMultiAddCard.getText().toString());
                // "1" means householder and "2" means not, matching the "1" test in initData.
                data.setIsHouseHolder(rdbMultiIshouseY.isChecked() ? "1" : "2");

                // Only the chosen document type is kept. The other pair is blanked, so a saved
                // member never carries both register and permit paths.
                if (rdbMultiAddBooklet.isChecked()) {
                    if (TextUtils.isEmpty(bookletUrl)) {
                        ToastBuilder.showShortWarning("请拍照");
                        return;
                    }
                    if (rdbMultiIshouseY.isChecked() && TextUtils.isEmpty(bookletHomeUrl)) {
                        ToastBuilder.showShortWarning("请拍照");
                        return;
                    }
                    // A non-householder drops the own-page path even if one was uploaded earlier.
                    if (rdbMultiIshouseN.isChecked()) {
                        bookletHomeUrl = "";
                    }
                    data.setResidenceUrl(bookletUrl);
                    data.setResidenceUrl2(bookletHomeUrl);
                    data.setIdentifyUrl1("");
                    data.setIdentifyUrl2("");
                } else {
                    // Both permit sides are required; either one empty stops the save.
                    if (TextUtils.isEmpty(permitPUrl) || TextUtils.isEmpty(permitRUrl)) {
                        ToastBuilder.showShortWarning("请拍照");
                        return;
                    }
                    data.setIdentifyUrl1(permitPUrl);
                    data.setIdentifyUrl2(permitRUrl);
                    data.setResidenceUrl("");
                    data.setResidenceUrl2("");
                }

                // For the first member with population data, the list screen is started with a
                // one-element list replacing its members, instead of returning a result.
                if (isFirst && ObjectUtils.isNotEmpty(populationData)) {
                    List<MorePopulationUser> list = new ArrayList<>();
                    list.add(data);
                    populationData.setMembersData(list);
                    startActivity(new Intent(MultiPopAddActivity.this, MultiPopListActivity.class).putExtra("data", populationData));
                    finish();
                } else {
                    // The member goes back under "pop" with its position, -1 for a new member.
                    intent.putExtra("pop", data);
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Shows or hides the own-page photo row and its title together.
     */
    private void isShowPageImage(boolean state) {
        llPagePhoto.setVisibility(state ? View.VISIBLE : View.GONE);
        llPageTitle.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_multi_add_booklet, R.id.img_multi_add_booklet_del, R.id.img_multi_add_permitp,
            R.id.img_multi_add_permitp_del, R.id.img_multi_add_permitr,
            R.id.img_multi_add_permitr_del, R.id.tv_multi_add_del,
            R.id.img_multi_page_booklet, R.id.img_multi_page_booklet_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_multi_add_del:
                // After confirmation the result carries only position and no "pop" extra, unlike a
                // save.
                UIUtils.showSimpleDialog(this, "提示", "确定删除?", new OnSimpleConfirmListener() {
                    @Override
                    public void onSimpleConfirm() {
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;

            case R.id.img_multi_add_booklet:
                // mark must be set before the dialog opens, because takeSuccess reads it when the
                // photo comes back.
                mark = 1;
                showPhotoDialog(1);
                break;

            case R.id.img_multi_add_booklet_del:
                // The local path is cleared as well as the member field, because save copies from
                // the local field.
                data.setResidenceUrl("");
                bookletUrl = "";
                imgMultiAddBooklet.setImageResource(R.mipmap.service_uploadphotos);
                imgMultiAddBookletDel.setVisibility(View.GONE);
                break;

            case R.id.img_multi_add_permitp:
                mark = 2;
                showPhotoDialog(1);
                break;

            case R.id.img_multi_add_permitp_del:
                data.setIdentifyUrl1("");
                permitPUrl = "";
                imgMultiAddPermitp.setImageResource(R.mipmap.service_uploadphotos);
                imgMultiAddPermitpDel.setVisibility(View.GONE);
                break;

            case R.id.img_multi_add_permitr:
                mark = 3;
                showPhotoDialog(1);
                break;

            case R.id.img_multi_add_permitr_del:
                data.setIdentifyUrl2("");
                permitRUrl = "";
                imgMultiAddPermitr.setImageResource(R.mipmap.service_uploadphotos);
                imgMultiAddPermitrDel.setVisibility(View.GONE);
                break;

            case R.id.img_multi_page_booklet:
                mark = 4;
                showPhotoDialog(1);
                break;

            case R.id.img_multi_page_booklet_del:
                data.setResidenceUrl2("");
                bookletHomeUrl = "";
                imgMultiPageBooklet.setImageResource(R.mipmap.service_uploadphotos);
                imgMultiPageBookletDel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Document buttons swap the register and permit sections; householder buttons toggle the
        // own-page slot.
        switch (checkId) {
            case R.id.rdb_multi_add_booklet:
                llMultiAddBooklet.setVisibility(View.VISIBLE);
                llMultiAddPermit.setVisibility(View.GONE);
                break;

            case R.id.rdb_multi_add_permit:
                llMultiAddBooklet.setVisibility(View.GONE);
                llMultiAddPermit.setVisibility(View.VISIBLE);
                break;

            case R.id.rdb_multi_ishouse_y:
                isShowPageImage(true);
                break;


            case R.id.rdb_multi_ishouse_n:
                isShowPageImage(false);
                break;

        }
    }


    @Override
    public void onMorePopulationAffirmApplyStatus(Boolean status) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel baseFileModel, int type) {
        // A null or empty list counts as a failed upload and changes nothing; only the first
        // returned path is used.
        if (baseFileModel.getData() == null || baseFileModel.getData().isEmpty()) {
            ToastBuilder.showErrorTip(this, "上传失败");
            return;
        }

        // Ensures data is non-null once any upload succeeds, so later slot deletes and save have a
        // member to write into.
        if (ObjectUtils.isEmpty(data)) {
            data = new MorePopulationUser();
        }

        // Type codes are the same 1–4 that mark uses when the upload is requested.
        if (type == 1) {
            bookletUrl = baseFileModel.getData().get(0);
            GlideImgManager.loadImage(this, TransUtils.transUrlByShow(bookletUrl), imgMultiAddBooklet);
            imgMultiAddBookletDel.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            permitPUrl = baseFileModel.getData().get(0);
            GlideImgManager.loadImage(this, TransUtils.transUrlByShow(permitPUrl), imgMultiAddPermitp);
            imgMultiAddPermitpDel.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            permitRUrl = baseFileModel.getData().get(0);
            GlideImgManager.loadImage(this, TransUtils.transUrlByShow(permitRUrl), imgMultiAddPermitr);
            imgMultiAddPermitrDel.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            bookletHomeUrl = baseFileModel.getData().get(0);
            GlideImgManager.loadImage(this, TransUtils.transUrlByShow(bookletHomeUrl), imgMultiPageBooklet);
            imgMultiPageBookletDel.setVisibility(View.VISIBLE);
        }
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
    public void showProgress() {

    }

    @Override
    protected String getTitleText() {
        // Fixed toolbar title, shown even when editing an existing member.
        return "添加成员";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_pop_add;
    }

}
