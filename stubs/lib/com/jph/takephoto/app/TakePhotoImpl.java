// Stands in for TakePhoto 4.x app.TakePhotoImpl: starts the camera / album / crop intents, turns their results
// (through onActivityResult) into image files, compresses them when asked and reports a TResult.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_CAPTURE = 1001;
    static final int REQUEST_CROP = 1002;
    static final int REQUEST_PICK = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit = 1;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = Math.max(1, limit);
        // The pick goes to whatever app answers a system GET_CONTENT intent, with multiple
        // selection only as a flag; TakePhoto itself opens its own album screen and passes the
        // limit to it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.limit > 1);
        start(intent, REQUEST_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void capture(Uri uri, CropOptions options) {
        outPutUri = uri;
        cropOptions = options;
        File file = fileOf(uri);
        if (file != null && file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri shared = shareable(uri);
        // Without a FileProvider the camera cannot be handed the file; it then returns a thumbnail instead.
        if (!"file".equals(shared.getScheme())) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, shared);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable("takephoto_outPutUri");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_cropOptions");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto_compressConfig");
        showCompressDialog = savedInstanceState.getBoolean("takephoto_showCompressDialog");
        limit = savedInstanceState.getInt("takephoto_limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_outPutUri", outPutUri);
        outState.putSerializable("takephoto_cropOptions", cropOptions);
        outState.putSerializable("takephoto_compressConfig", compressConfig);
        outState.putBoolean("takephoto_showCompressDialog", showCompressDialog);
        outState.putInt("takephoto_limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_CROP && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_PICK) {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    // The limit is applied only here, after the picker returns, by dropping extra
                    // items; TakePhoto's album screen stops the user at the limit instead.
                    for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    images.add(new TImage(toFile(uri).getAbsolutePath()));
                }
            } else if (requestCode == REQUEST_CAPTURE && cropOptions != null && crop()) {
                return;
            } else {
                saveThumbnail(data);
                images.add(new TImage(toFile(outPutUri).getAbsolutePath()));
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(new TResult(images), e.getMessage() == null ? e.toString() : e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(new TResult(images), "没有获取到图片");
            return;
        }
        deliver(new TResult(images));
    }

    /** Writes the camera's thumbnail (returned when no output file could be handed over) to the output file. */
    private void saveThumbnail(Intent data) throws IOException {
        File file = fileOf(outPutUri);
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (file == null || (file.exists() && file.length() > 0) || !(thumbnail instanceof Bitmap)) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /** Starts the system crop activity on the captured photo; false when no app can crop. */
    private boolean crop() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri shared = shareable(outPutUri);
        if ("file".equals(shared.getScheme())) {
            return false;
        }
        intent.setDataAndType(shared, "image/*");
        intent.putExtra("crop", "true");
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX()).putExtra("aspectY", cropOptions.getAspectY());
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            intent.putExtra("outputX", cropOptions.getOutputX()).putExtra("outputY", cropOptions.getOutputY());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shared);
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        cropOptions = null;
        activity.startActivityForResult(intent, REQUEST_CROP);
        return true;
    }

    private void deliver(final TResult result) {
        if (compressConfig == null) {
            listener.takeSuccess(result);
            return;
        }
        if (!showCompressDialog) {
            report(result, compress(result));
            return;
        }
        final ProgressDialog dialog = ProgressDialog.show(activity, null, "正在压缩照片...");
        new Thread(() -> {
            final String error = compress(result);
            activity.runOnUiThread(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                report(result, error);
            });
        }).start();
    }

    private void report(TResult result, String error) {
        if (error == null) {
            listener.takeSuccess(result);
        } else {
            listener.takeFail(result, error);
        }
    }

    /** Compresses every image; returns an error text or null. */
    private String compress(TResult result) {
        try {
            for (TImage image : result.getImages()) {
                image.setCompressPath(compressFile(new File(image.getOriginalPath())).getAbsolutePath());
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return "压缩失败: " + e.getMessage();
        }
    }

    private File compressFile(File source) throws IOException {
        if (source.length() <= compressConfig.getMaxSize()) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= compressConfig.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片 " + source.getPath());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dir = new File(activity.getCacheDir(), "takephoto_compress");
        dir.mkdirs();
        File target = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        }
        return target;
    }

    /** A file:// uri turned into a FileProvider content uri other apps may write/read, when a provider exists. */
    private Uri shareable(Uri uri) {
        File file = fileOf(uri);
        if (file == null) {
            return uri;
        }
        String authority = activity.getPackageName() + ".fileprovider";
        // When no provider answers the app's .fileprovider authority, or FileProvider rejects the
        // file, the file uri is kept; TakePhoto builds the same authority but converts without
        // these checks, so there FileProvider throws instead.
        if (activity.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return uri;
        }
        try {
            return FileProvider.getUriForFile(activity, authority, file);
        } catch (IllegalArgumentException e) {
            return uri;
        }
    }

    private static File fileOf(Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    /** The file behind uri; a content uri is copied into the cache first. */
    private File toFile(Uri uri) throws IOException {
        File file = fileOf(uri);
        if (file != null) {
            if (!file.exists()) {
                throw new IOException("找不到图片 " + file.getPath());
            }
            return file;
        }
        File dir = new File(activity.getCacheDir(), "takephoto_pick");
        dir.mkdirs();
        File target = new File(dir, "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("无法读取 " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            listener.takeFail(new TResult(new ArrayList<>()), "没有可用的应用");
        }
    }
}
