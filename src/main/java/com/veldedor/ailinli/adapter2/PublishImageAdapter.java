/*
 * Feeds a grid of images for publishing. Each entry is either a path or URL loaded through Glide,
 * or a numeric drawable resource id shown directly. The constructor appends resPathId as such an
 * entry when the list has none. Every cell is inflated fresh and sized to itemWidth by itemHeight.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.utils.CommonUtils;

import java.util.List;

public class PublishImageAdapter extends BaseAdapter {

    private List<String> imagePathList ;
    private Activity activity;
    private int itemWidth;
    private int itemHeight;

    public PublishImageAdapter(Activity activity,List<String> list,int itemWidth,int itemHeight,int resPathId){

        // The caller's list object itself is stored, so the entry appended below also appears in
        // the caller's list.
        this.imagePathList = list;
        this.activity = activity;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

        //遍历列表，如果还没有数字形式的资源Id，就把resPathId加到末尾
        boolean noImage = true;
        for (int i = 0;i < list.size();i++){
            if (CommonUtils.isNumeric(list.get(i))){
                noImage = false;
                break;
            }
        }

        // For example, ["a.jpg", "b.jpg"] with resPathId 42 becomes ["a.jpg", "b.jpg", "42"]. A
        // list that already holds a numeric entry, including one passed in a second time, gains no
        // second entry.
        if (noImage){
           list.add(resPathId+"");
        }
    }


    @Override
    public int getCount() {
        return imagePathList.size();
    }

    @Override
    public Object getItem(int i) {
        return imagePathList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_publish_img_item,viewGroup,false);
        v.setLayoutParams( new ViewGroup.LayoutParams(itemWidth,itemHeight));
        ImageView imageView = v.findViewById(R.id.item_img1111);
        String imageId = imagePathList.get(i);

        // A null or empty entry leaves the inflated image view without an image.
        if (imageId != null && !imageId.isEmpty()){

            if( CommonUtils.isNumeric(imageId)){
                imageView.setImageResource(Integer.parseInt(imageId));
            }else {
                Glide.with(activity).load(imageId).into(imageView);
            }
        }

        return v;
    }
}
