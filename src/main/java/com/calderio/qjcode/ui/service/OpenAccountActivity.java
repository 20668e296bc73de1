/*
 * Hosts the account-opening form as a single OpenAccountFragment in a ViewPager with a one-title
 * tab indicator, and handles photos and uploads for it. Each photo taken is stamped by
 * PictureUtil, its local path is stored under the current idFace, and the file is uploaded through
 * OpenMainPresenter. The upload callback stores the returned value under the same face type and
 * posts the model on EventBus so subscribers can react. Public fields hold this per-image state.
 */
package com.calderio.qjcode.ui.service;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CommonVpAdapter;
import com.calderio.qjcode.adapter.MagicCommonAdapter;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePhotoActivity;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.image.utils.PictureUtil;
import com.calderio.qjcode.json.OpenAccount;
import com.calderio.qjcode.ui.iview.IOpenAccountView;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.OpenMainPresenter;
import com.calderio.qjcode.utils.UIUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class OpenAccountActivity extends BasePhotoActivity<OpenMainPresenter> implements IOpenAccountView {

    /**
     * Pages for the pager; it holds one fragment, matching the one entry in titleList.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.magic_open_account)
    MagicIndicator magicOpenAccount;
    @BindView(R.id.vp_open_account)
    ViewPager vpOpenAccount;
    List<String> titleList = Arrays.asList("开户申请");
    /**
     * Server results by face type: 1 fills upLoadPositive, 2 fills upLoadReversee, and any other
     * value fills upLoadCqz. Each holds empty text until its upload succeeds.
     */
    public String upLoadPositive = "";
    public String upLoadReversee = "";
    public String upLoadCqz     = "";
    /**
     * Local stamped file paths keyed by idFace: 1 sets L, 2 sets R, and any other value sets T.
     * Each is null until a photo of that kind is taken.
     */
    public String heatPhotoLocalPathL;
    public String heatPhotoLocalPathT;
    public String heatPhotoLocalPathR;
    /**
     * Selects which slot the next photo fills. It is read when the photo result arrives, so it
     * must be set before the capture finishes.
     */
    public int idFace = 1;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_open_account;
    }

    @Override
    public void initView() {
        super.initView();
        fragments.add(new OpenAccountFragment());
        vpOpenAccount.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));
        MagicCommonAdapter magicCommonAdapter = new MagicCommonAdapter(vpOpenAccount, titleList);

        magicOpenAccount.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);//设置滚动点
        commonNavigator.setAdapter(magicCommonAdapter);

        magicOpenAccount.setNavigator(commonNavigator);
        // Links the indicator and the pager so swipes and tab taps stay in sync.
        ViewPagerHelper.bind(magicOpenAccount, vpOpenAccount);
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "开户申请");
    }

    @Override
    protected OpenMainPresenter createPresenter() {
        return new OpenMainPresenter(this);
    }


    @Override
    public void onError(Exception e) {
        baseOnFailure((ExceptionHandle.ResponeThrowable)e);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Runs on the UI thread. Every image in one result is handled with the same idFace, so
        // several images would write the same slot and upload with the same type.
        runOnUiThread(()-> {
            for (TImage image : result.getImages()) {
                File file = PictureUtil.saveImgByrubberstamp(this, image.getCompressPath());
                String image_old = file.getAbsolutePath();
                if(idFace == 1){
                    heatPhotoLocalPathL = image_old;
                }else if(idFace == 2){
                    heatPhotoLocalPathR = image_old;
                }else {
                    heatPhotoLocalPathT = image_old;
                }
                // The face type travels with the upload so the callback can file the result. For
                // example, idFace 2 stores heatPhotoLocalPathR, uploads with 2, and
                // onUpdateFileSuccess then sets upLoadReversee.
                mPresenter.uploadImg(image_old, idFace);
            }
        });

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel model , int faceType) {
        if(faceType == 1) {
            // Only the first entry of the returned data list is kept.
            upLoadPositive = (String) model.getData().get(0);
        }else if(faceType ==2){
            upLoadReversee = (String) model.getData().get(0);
        }else {
            upLoadCqz = (String) model.getData().get(0);
        }
        // The flag tags the posted model with its face type so EventBus subscribers can tell which
        // image finished.
        model.setFlag(faceType);
        EventBus.getDefault().post(model);
    }

    @Override
    public void showProgress() {
        this.showLoading();
    }

    @Override
    public void showProgress(String msg) {
        this.showLoading(msg);
    }



    @Override
    public void hideProgress() {
        this.dismissLoading();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getReminder(ReminderModel model) {

    }

    @Override
    public void openAccountStatus(BaseModel<BaseModel> baseModel, OpenAccount openAccount) {

    }
}
