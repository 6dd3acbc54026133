/*
 * A grid that always measures tall enough to show every row and, when the dragEnable attribute is
 * set, lets the user reorder items by long-press and drag. A long press in the adapter's edit mode
 * copies the item into a floating ImageView added to the WindowManager and hides the original
 * cell. Touch moves then drag that image and call moveItem each time the finger enters another
 * cell. Release or cancel shows the cell again and removes the image. The adapter must be a
 * FunctionGridAdapter.
 */
package com.veldedor.ailinli.global.View.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.index.view.FunctionGridAdapter;

public class MyGridView extends GridView {
    /**
     * These tag values on dragView record whether it is attached to the window, so it is never
     * added twice or removed while detached.
     */
    private static final int TAG_HIDDEN = 0;
    private static final int TAG_VISIBLE = 1;
    private static final String LOG_TAG = "DragGridView";
    private WindowManager windowManager;
    private WindowManager.LayoutParams dragParams; // 新拖拽子View的定位参数
    private ImageView dragView; // 新拖拽的子View
    private static final float DRAG_SCALE = 1.2f; // 拖拽子View的缩放大小
    private boolean isDragging = false; // 当前是否正在拖拽
    private boolean dragEnabled = false; // 拖拽移动的标识
    private int downX, downY; // 触摸点在屏幕上的坐标，和Window的位置无关
    /**
     * Adapter index of the dragged item; it follows the item as it is moved.
     */
    private int dragPosition = AdapterView.INVALID_POSITION;
    /**
     * Without attributes dragEnabled stays false, so setupDrag installs nothing and this grid
     * never drags.
     */
    public MyGridView(Context context) {
        super(context);
        setupDrag();
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.MyGridView);
        // The attribute is read only when present; otherwise dragging stays off.
        if (array.getText(R.styleable.MyGridView_dragEnable)!=null){
            dragEnabled = array.getBoolean(R.styleable.MyGridView_dragEnable, false);
        }
        array.recycle();
        // Field initializers run before this line, so longClickListener already exists when
        // setupDrag registers it.
        setupDrag();

    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.MyGridView);
        if (array.getText(R.styleable.MyGridView_dragEnable)!=null){
            dragEnabled = array.getBoolean(R.styleable.MyGridView_dragEnable, false);
        }
        array.recycle();
        setupDrag();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使全部item展开显示
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits. AT_MOST with this bound lets the grid report the full height of all rows, as a
        // scrolling parent needs.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            // Screen coordinates are kept because the long-press callback has no touch position
            // and needs one to place the floating image.
            downX = (int) ev.getRawX(); // 获取X坐标
            downY = (int) ev.getRawY();//获取y坐标
        }else if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            Log.i(LOG_TAG, ev.getRawX() + " " + ev.getRawY());

            // 拖动的时候，新视图跟随手指在屏幕上移动
            dragParams.x = (int) (ev.getRawX()-dragView.getWidth()/2);
            // Centers the image on the finger: a 120-pixel-wide image at raw x 500 gets x = 440.
            dragParams.y = (int) (ev.getRawY()-dragView.getHeight()/2);
            windowManager.updateViewLayout(dragView, dragParams);
            int moveDragPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            if(moveDragPosition!=AdapterView.INVALID_POSITION && moveDragPosition!=dragPosition){
                ((FunctionGridAdapter)getAdapter()).moveItem(dragPosition, moveDragPosition);
                // Updating dragPosition keeps the next moveItem call starting from where the item
                // now sits.
                dragPosition = moveDragPosition;
            }
        }else if(ev.getAction()==MotionEvent.ACTION_UP || ev.getAction()==MotionEvent.ACTION_CANCEL){
            // 如果是运动模式
            if(isDragging){
                // 将隐藏的ITEM 的数据显示出来
                ((FunctionGridAdapter)getAdapter()).clearHiddenPosition();
                // 移除显示的拖动添加的view
                if ((Integer) dragView.getTag() == TAG_VISIBLE) {
                    // The tag check prevents removing a view that is not attached, which the
                    // WindowManager rejects with an exception.
                    windowManager.removeView(dragView);
                    dragView.setTag(TAG_HIDDEN);
                }
                isDragging = false;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * All drag objects stay null when dragging is off. They are never reached then, since
     * isDragging turns true only through the listener set here.
     */
    public void setupDrag(){
        if(dragEnabled){
            // 这里是长按，不是点击
            this.setOnItemLongClickListener(longClickListener);
            // 实例化被拖动的子View
            dragView = new ImageView(getContext());
            // 给拖动时添加的子View 设置标识，后面用于判断这个子View是否已经添加到绑定的window上了
            dragView.setTag(TAG_HIDDEN);

            dragParams = new WindowManager.LayoutParams();
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
    }

    /**
     * 长按Item，将Item对应的View移动起来的监听器
     */
    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener(){
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
            // Outside edit mode the long press is consumed and nothing else happens.
            if (((FunctionGridAdapter)getAdapter()).isEditMode()) {
                // 保存触摸位置在Item中的索引，也就是第几个item
                dragPosition = pos;

                // 下面要正式显示手指拖动状态是的内容
                // 先清楚item的cache
                view.destroyDrawingCache();
                // 然后打开cache
                view.setDrawingCacheEnabled(true);
                // 把要移动的item内容转化成bitmap
                Bitmap snapshot = Bitmap.createBitmap(view.getDrawingCache());

                // 加载图标的WindowManager参数
                dragParams.gravity = Gravity.TOP | Gravity.LEFT;
                // 实则就是使图片放大倍数
                dragParams.width = (int) (snapshot.getWidth() * DRAG_SCALE);
                dragParams.height = (int) (snapshot.getHeight() * DRAG_SCALE);
                // 绑定的窗口坐标，这里的x，y表示以屏幕左上角从左上到右下为第四象限
                dragParams.x = downX-dragParams.width/2;
                // Centers the image, enlarged by DRAG_SCALE, on the touch-down point: with downX
                // 300 and a 100-pixel item scaled to 120, x is 240.
                dragParams.y = downY-dragParams.height/2;
                dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE // 不需要获取焦点
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // 不需要处理触摸事件
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 保持屏幕常亮
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN; // 在整个屏幕范围内布局
                dragParams.format = PixelFormat.TRANSLUCENT; // 支持透明
                dragParams.windowAnimations = 0; // 窗口所使用的动画设置

                // 如果拖动的View已经添加到window上，先移除
                if ((Integer) dragView.getTag() == TAG_VISIBLE) {
                    windowManager.removeView(dragView);
                    dragView.setTag(TAG_HIDDEN);
                }

                // 将item的快照绑定到拖动时新显示的ImageView上
                dragView.setImageBitmap(snapshot);
                // 在绑定的window上显示拖动的View
                windowManager.addView(dragView, dragParams);
                dragView.setTag(TAG_VISIBLE);
                // 更新是否拖动的状态
                isDragging = true;
                // 设置需要隐藏的item的下标
                ((FunctionGridAdapter)getAdapter()).setHiddenPosition(pos);
            }
            // Returning true consumes the long press, so no item click follows it, even outside
            // edit mode.
            return true;
        }
    };
}
