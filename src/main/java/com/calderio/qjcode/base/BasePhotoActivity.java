/*
 * A base activity for screens where the user picks photos from the camera or the gallery through
 * the TakePhoto library. A lazily built TakePhoto proxy is handed the activity's onCreate,
 * onSaveInstanceState and onActivityResult calls. showPhotoDialog lets the user pick a source, and
 * takeSuccess appends the compressed image paths to photoList. When the layout has rv_gird_image,
 * imgAdapter shows that list in a four-column grid. Permission checks go through invoke(): a
 * pending request is kept in invokeParam and resumed in onRequestPermissionsResult.
 */
package com.calderio.qjcode.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public abstract class BasePhotoActivity<T extends BasePresenter> extends BaseActivity<T> implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Nullable because layouts without this id are allowed, and initView then builds no grid.
     */
    @Nullable
    @BindView(R.id.rv_gird_image)
    protected NestRecyclerView rvGirdImage;

    GridImageAdapter imgAdapter;
    /**
     * The same list object is given to the adapter, so changes here show up after
     * notifyDataSetChanged. takeSuccess adds path strings.
     */
    protected ArrayList<Object> photoList = new ArrayList<>();

    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT. It is read back when the permission result
     * arrives.
     */
    private InvokeParam invokeParam;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This creates the TakePhoto proxy and restores its saved state before super.onCreate
        // runs.
        getTakePhoto().onCreate(savedInstanceState);
        RetorfitUtils.getBusyToken();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        if (rvGirdImage != null) {
            imgAdapter = new GridImageAdapter(this, rvGirdImage, photoList);
            imgAdapter.setAddListener(() -> showPhotoDialog());
            // Four columns, vertical, not reversed.
            rvGirdImage.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            rvGirdImage.setAdapter(imgAdapter);
        }
    }

    public void showPhotoDialog() {
        // The default gallery limit is 8 images.
        showPhotoDialog(8);
    }

    public void showPhotoDialog(int maxCount) {
        ArrayList<GridSelectBean> gridData = new ArrayList<>();
        gridData.add(new GridSelectBean("拍照"));
        gridData.add(new GridSelectBean("相册"));
        new ConfirmListDialog(this)
                .setList(gridData)
                .setGravity(Gravity.CENTER)
                .setFlag(2)
                .setTitleStr("请选择")
                .setSingle(true)
                .setConfirmListDialogListener(new ConfirmListDialogListener() {
                    @Override
                    public void onCheckSingle(GridSelectBean gridData, int postion) {
                    }

                    @Override
                    public void onCheckSelect(List<GridSelectBean> gridData) {

                    }

                    @Override
                    public void onItemClickListener(GridSelectBean gridData, int postion) {
                        // Position 0 opens the camera. Any other position opens the gallery, and
                        // maxCount applies only to the gallery.
                        if (postion == 0) {//拍照
                            new TakePhotoHelper().setByTake(true).onClick(getTakePhoto());
                        } else {//相册
                            new TakePhotoHelper().setByTake(false).setMaxCount(maxCount).onClick(getTakePhoto());
                        }

                    }
                }).show();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped so that TakePhoto calls pass through this activity's
            // invoke() permission check. This activity also receives the results as the
            // TakeResultListener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 返回拍照或选择相片结果
     */
    @Override
    public void takeSuccess(TResult result) {
        // Runs on the UI thread because it changes the adapter's list and refreshes the grid.
        runOnUiThread(() -> {
            for (TImage image : result.getImages()) {

                // Each image adds its compressed path, not the original path.
                photoList.add(image.getCompressPath());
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
        // TakePhoto's own state is saved into the same bundle that onCreate later passes back to
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only WAIT is stored. Other results go straight back to the library, which then runs the
        // call or treats it as denied.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored invokeParam is passed back here so the library can resume the call that was
        // waiting on this permission request.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so that TakePhoto receives the camera or gallery result, which then arrives in
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int provideContentViewId() {
        // The defaults are no layout id, a null title and no presenter. Subclasses override them
        // as needed.
        return 0;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected T createPresenter() {
        return null;
    }
}
