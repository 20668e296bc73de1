/*
 * Backs an editable photo grid in a RecyclerView where each entry of the data list is a String
 * naming a picture and, unless the grid is view-only, one extra trailing cell offers adding a
 * photo. Binding picks a role by position: positions below data.size() show a picture with a
 * delete badge, and position data.size() is the add cell. Deleting edits the caller's list in
 * place. Tapping a picture opens a multi-image viewer that asks the stored RecyclerView for the
 * matching holder as it pages, so that RecyclerView must be the one showing this adapter.
 */
package com.calderio.qjcode.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Held by reference: deletes in the grid remove entries from the list the caller passed in,
     * and getData returns that same list.
     */
    ArrayList<Object> data;
    /**
     * Once data.size() equals this value the add cell is hidden; with the default 9 and nine
     * pictures, position 9 is laid out but shows nothing.
     */
    private int maxCount = 9;
    private boolean isOnlySee = false;
    private String typeName = "";
    RecyclerView recyclerView;

    private PhotoAddListener addListener;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setAddListener(PhotoAddListener addListener) {
        this.addListener = addListener;
    }

    public void setOnlySee(boolean onlySee) {
        isOnlySee = onlySee;
        // Switching modes changes getItemCount by one, so the whole grid is refreshed.
        notifyDataSetChanged();
    }

    public GridImageAdapter(Context context, RecyclerView recyclerView, ArrayList<Object> data) {
        this.context = context;
        this.data = data;
        this.recyclerView=recyclerView;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view= mInflater.inflate(R.layout.layout_grid_photo, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isOnlySee) {
            holder.ll_del.setVisibility(View.GONE);
        } else if (position < data.size()) {
            holder.ll_del.setVisibility(View.VISIBLE);
            // The listener keeps the bind-time position. notifyItemRangeChanged rebinds the later
            // rows so their listeners get their new positions, and the guard ignores a click whose
            // position is now past the end.
            holder.ll_del.setOnClickListener(view -> {
                if(position>=data.size()){
                    return;
                }
                data.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, data.size());
            });
        }

        if (position == data.size()) {
            holder.mImg.setImageResource(R.mipmap.service_uploadphotos);
            holder.name.setText(TextUtils.isEmpty(typeName) ? "" : typeName);
            holder.ll_del.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.VISIBLE);
            holder.mImg.setOnClickListener(view -> {
                if (addListener != null) {
                    addListener.onClickAdd();//点击了增加照片
                }
            });
            // Given position == data.size(), this reduces to data.size() == maxCount; e.g. with
            // maxCount 9, nine pictures hide the add cell and eight keep it.
            if (position == maxCount && data.size() + 1 == maxCount + 1) {
                holder.mImg.setVisibility(View.GONE);
                holder.ll_del.setVisibility(View.GONE);
                holder.name.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder may last have been the add cell, so its caption text and image
            // visibility are reset here.
            holder.name.setText("");
            holder.mImg.setVisibility(View.VISIBLE);
            // Any entry that is not a String makes this cast throw ClassCastException.
            String url = (String) data.get(position);
            // Strings accepted by TransUtils.isContains are converted with transUrlByShow and
            // loaded through Glide; any other string is parsed as a Uri and set directly.
            if (TransUtils.isContains(url)) {
                GlideImgManager.loadImage(context, TransUtils.transUrlByShow(url), holder.mImg);
            } else {
                holder.mImg.setImageURI(Uri.parse(url));
            }
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped entry decides the viewer list: if it passes isContains, every
                    // entry is converted with transUrlByShow; otherwise all entries are passed
                    // unchanged.
                    ArrayList<Object> images = new ArrayList<>();
                    if(TransUtils.isContains(url)){
                        for (String image:(ArrayList<String>) (ArrayList) data){
                            images.add(TransUtils.transUrlByShow(image));
                        }
                    }else {
                        images.addAll(data);
                    }
                    UIUtils.showMultipleImage(context, holder.mImg, position, images,new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                            // Looks up the holder by adapter position. With no holder at that
                            // position, the viewer keeps its old source view.
                            RecyclerView.ViewHolder child = recyclerView.findViewHolderForAdapterPosition(position);
                            if(child==null){
                                return;
                            }
                            // Relies on the item root being a RelativeLayout whose first child is
                            // the picture ImageView.
                            View view = ((RelativeLayout) child.itemView).getChildAt(0);
                            popupView.updateSrcView((ImageView) view);
                        }
                    });
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(position);
                    }

                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // Adds one slot for the add cell unless view-only, so an empty list in edit mode still
        // shows one cell.
        return isOnlySee ? data.size() : data.size() + 1;
    }

    public interface PhotoAddListener {//添加图片回调
        void onClickAdd();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView ll_del;
        TextView name;
        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.photo_item_img);
            ll_del = (ImageView) view.findViewById(R.id.photo_item_del);
            name = (TextView) view.findViewById(R.id.photo_item_name);
        }
    }


    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    /**
     * Takes the first child of each of the first list.size() views in the RecyclerView, counted by
     * layout child index rather than adapter position. The list's contents are used only for their
     * count.
     */
    @NonNull
    public static List<ImageView> wrapOriginImageViewList(RecyclerView recyclerView, List<String> list) {
        List<ImageView> imageViewList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageViewList.add(
                    (ImageView) ((RelativeLayout) recyclerView.getChildAt(i)).getChildAt(0));
        }

        return imageViewList;
    }


}
