/*
 * Fills a grid with workbench modules, one cell per list entry, showing an icon, a name and a
 * code. getView reuses cells through a holder stored as the view tag and picks each entry's icon
 * source in order. A numeric icon path is used as a drawable resource id. Otherwise a bitmap
 * cached in GlobalData under the module code is used, and failing that Glide downloads the path.
 * During that download, the local drawable chosen by getLocal serves as placeholder and error
 * image.
 */
package com.veldedor.ailinli.index.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.index.model.MModle;
import com.veldedor.ailinli.utils.Utils;

import java.util.List;

public class Fragment_Mian2_GridView_Adapter extends BaseAdapter {


    private Context context;//上下文
    private LayoutInflater layoutInflater; //视图容器
    /**
     * Kept by reference, not copied, so getCount and getView always read the caller's current
     * list; the caller must call notifyDataSetChanged after changing it.
     */
    private List<MModle.ModuleListBean> datas;

    public Fragment_Mian2_GridView_Adapter(Context context,List<MModle.ModuleListBean> datas){
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means a new cell: inflate it and cache its child views in a holder
        // tag, so recycled cells skip the findViewById lookups.
        MyViewHolder mh = null;
        // 获取列表数据对应的视图
        if (convertView == null){
            mh = new MyViewHolder();
            // 根据特定布局文件获取对应的视图
            convertView = layoutInflater.inflate(R.layout.fragment_mian_grid_item, null);
            mh.img = (ImageView) convertView.findViewById(R.id.fragment_mian2_grid_item_img);
            mh.tv = (TextView) convertView.findViewById(R.id.fragment_mian2_grid_item_tv);
            mh.cod = (TextView) convertView.findViewById(R.id.cod);
            convertView.setTag(mh);
        }else {
            mh = (MyViewHolder)convertView.getTag();
        }

        // An all-digit icon path is parsed with Integer.parseInt and used as a resource id for the
        // background instead of as a URL.
        if (Utils.isNumeric( datas.get(position).getIconFilePath() )){
            // Clearing Glide first stops a download still pending from this recycled cell's
            // previous entry from later overwriting this icon.
            Glide.with(context).clear(mh.img);
            mh.img.setImageDrawable(null);
            mh.img.setBackgroundResource(Integer.parseInt(datas.get(position).getIconFilePath()));
        }
        else {
            // A bitmap cached under the module code takes priority over downloading the icon path.
            Bitmap bitmap = GlobalData.Instance(context).GetBitmap( datas.get(position).getModuleCode() );
            if ( bitmap == null ){
                // Disk and memory caches are both off, so every bind fetches the image again; the
                // getLocal drawable shows while loading and again if the load fails.
                RequestOptions requestOptions = new RequestOptions().placeholder( getLocal( datas.get(position).getModuleCode() ) ).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error( getLocal( datas.get(position).getModuleCode() ));
                // The other two branches draw the icon as the background, so it is cleared here;
                // otherwise a recycled cell would show its old icon behind the downloaded one.
                mh.img.setBackground(null);
                Glide.with(context).load(datas.get(position).getIconFilePath()).apply(requestOptions).into( mh.img );
            }
            else {
                Glide.with(context).clear(mh.img);
                mh.img.setImageDrawable(null);
                // The cached bitmap is drawn as the background, with the image drawable emptied so
                // that nothing covers it.
                mh.img.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }
        }

        mh.tv.setText(datas.get(position).getModuleName());

        mh.cod.setText(datas.get(position).getModuleCode());

        // The jump URL is saved on the holder, which is the cell's tag, so it can be read back
        // from the cell view later.
        mh.jumpUrl = datas.get(position).getJumpUrl();

        return convertView;
    }

    /**
     * Maps a module code to a bundled drawable, and any code not listed keeps the default assigned
     * below. A null code makes the String switch throw NullPointerException.
     */
    private int getLocal(String codStr){

        int s = R.drawable.kaoqindaka;
        switch (codStr){
            case "kaoqindaka_work":
                s = R.drawable.kaoqindaka;
                break;

            case "wodezhunkehu_work":
                s = R.drawable.yixiangkehu;
                break;

            case "woyaoqiangdan_work":
                s = R.drawable.qiangdan;
                break;

            case "wodedaihou_work":
                s = R.drawable.kehuguanli;
                break;

            case "woyaoshenqing_work":
                s = R.drawable.daikuantijiao;
                break;

            case "wodeyongjin_work":
                s = R.drawable.yongjin;
                break;

            case "fengkongchaxun_work":
                s = R.drawable.fengkong;
                break;

            case "chengyuanguanli":
                s = R.drawable.chengyuan;
                break;

            case "shezhikongzhitai":
                s = R.drawable.gongzuotai;
                break;

            case "guanliyuanrenzheng":
                s = R.drawable.renzheng;
                break;

            case "wodekefu":
                s = R.drawable.kefuu;
                break;
        }

        return s;
    }

    /**
     * Holds a cell's child views and its entry's jump URL; it is attached to the cell as its tag
     * and reused when the cell is recycled.
     */
    public class MyViewHolder{
        ImageView img;
        TextView tv;
        String jumpUrl;
        TextView cod;
    }
}
