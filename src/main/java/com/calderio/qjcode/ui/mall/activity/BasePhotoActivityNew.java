/*
 * Base activity for screens that collect photos into a four-column grid. Tapping the grid's add
 * cell opens a camera-or-gallery dialog. The choice drives the TakePhoto library, and each success
 * callback appends compressed image paths to photoList and refreshes the adapter. The TakePhoto
 * instance is built lazily and must receive the activity's create, save-state and activity-result
 * calls, which the overrides forward to it. Permission checks go through invoke, which stores any
 * waiting InvokeParam so onRequestPermissionsResult can resume that call once the user answers.
 */
package com.calderio.qjcode.ui.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.GridImageAdapter;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.dialog.ConfirmListDialog;
import com.calderio.qjcode.dialog.ConfirmListDialogListener;
import com.calderio.qjcode.entity.GridSelectBean;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.utils.TakePhotoHelper;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片操作
 */

public abstract class BasePhotoActivityNew extends BaseActivityNew implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Optional binding: a layout without this id leaves the field null, and initView then skips
     * all grid setup.
     */
    @Nullable
    @BindView(R.id.rv_gird_image)
    protected NestRecyclerView rvGirdImage;//网格图
    /**
     * Shared by the adapter and takeSuccess, which appends compressed image paths to it in arrival
     * order.
     */
    protected ArrayList<Object> photoList = new ArrayList<>();//图片源
    /**
     * Stays null when rvGirdImage is absent.
     */
    GridImageAdapter imgAdapter;//图片适配器

    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT, so the pending call can be replayed from
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so TakePhoto restores its saved state before the base
        // activity's own setup.
        getTakePhoto().onCreate(savedInstanceState);
        RetorfitUtils.getBusyToken();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        if (rvGirdImage != null) {
            imgAdapter = new GridImageAdapter(this, rvGirdImage, photoList);
            // The adapter's add action opens the source dialog with the default limit of eight
            // images.
            imgAdapter.setAddListener(() -> showPhotoDialog());
            // Four columns, scrolling vertically, not reversed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            rvGirdImage.setLayoutManager(gridLayoutManager);
            rvGirdImage.setAdapter(imgAdapter);
        }
    }

    public void showPhotoDialog() {
        // Default limit when a caller gives none.
        showPhotoDialog(8);
    }

    /**
     * maxCount is passed only on the gallery branch; the camera branch does not set it.
     */
    public void showPhotoDialog(int maxCount) {
        final ArrayList<GridSelectBean> tags = new ArrayList<>();
        tags.add(new GridSelectBean("拍照"));
        tags.add(new GridSelectBean("相册"));
        new ConfirmListDialog(this)
                .setList(tags).setGravity(Gravity.CENTER).setFlag(2)
                .setTitleStr("请选择")
                .setSingle(true)
                .setConfirmListDialogListener(new ConfirmListDialogListener() {
                    @Override
                    public void onItemClickListener(GridSelectBean gridSelectBean, int position) {
                        // Position 0 is the first entry added above, the camera; any other
                        // position takes the gallery path.
                        if (position == 0) {
                            new TakePhotoHelper().setByTake(true).onClick(getTakePhoto());
                        } else {
                            new TakePhotoHelper().setByTake(false).setMaxCount(maxCount).onClick(getTakePhoto());
                        }
                    }

                    @Override
                    public void onCheckSingle(GridSelectBean bean, int position) {
                    }

                    @Override
                    public void onCheckSelect(List<GridSelectBean> selectBeans) {
                    }
                }).show();
    }

    /**
     * Built once and reused; TakePhotoImpl is wrapped in a proxy bound to this activity as
     * InvokeListener, so permission-guarded calls consult invoke before running.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            //得到TakePhoto实例
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //成功图片的回调
    @Override
    public void takeSuccess(TResult result) {
        // The list change and notifyDataSetChanged both run on the UI thread, keeping the
        // adapter's data and its refresh in step. For example, three picked images add three paths
        // after any already present.
        runOnUiThread(() -> {
            for (TImage tImage : result.getImages()) {
                photoList.add(tImage.getCompressPath());
            }
            imgAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Runs before super so TakePhoto's state goes into the same bundle that onCreate later
        // hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is still pending, so the call is kept for later instead
        // of running now.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results return here, and TakePhoto turns them into takeSuccess,
        // takeFail or takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The user's answer becomes a permission type, and handlePermissionsResult uses the stored
        // invokeParam to continue or report the call that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * A layout id of 0 is not a resource id, so a subclass needing a screen layout overrides this.
     */
    @Override
    protected int provideContentViewId() {
        return 0;
    }
}
