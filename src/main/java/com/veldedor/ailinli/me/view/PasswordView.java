/*
 * Draws a row of equal-width cells split by vertical lines and fills one centered dot per entered
 * character, capped at the cell count. The two-argument constructor reads the styled attributes,
 * sets a white rounded bordered background and creates both paints. The other constructors set
 * none of these. setPassword keeps the caller's own buffer and asks for a redraw, and clear and
 * getPassword act on that same shared buffer.
 */
package com.veldedor.ailinli.me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.veldedor.ailinli.R;

/**
 * @Class: PasswordView
 * @Description: 密码输入框，以圆点显示已输入的位数
 */
public class PasswordView extends View {

    /**
     * Number of cells. onDraw divides the measured width by it, so it must stay above zero.
     */
    private int passwordCount; // 密码长度，默认6位
    private int lineColor;  // 分割线颜色
    private int dotColor;   // 点的颜色

    private float dotRadius;    // 点的半径
    private float lineWidth;    // 线的宽度

    private Paint linePaint; // 绘制线的画笔

    private Paint dotPaint; // 绘制点的画笔

    private StringBuffer password;

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes fall back to 6 cells, a gray line, black dots, a 12 dot radius and a
        // 1 line width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.inputBox);
        passwordCount = typedArray.getInteger(R.styleable.inputBox_inputCount, 6);
        lineColor = typedArray.getColor(R.styleable.inputBox_inputLineColor, Color.GRAY);
        dotColor = typedArray.getColor(R.styleable.inputBox_inputPointColor, Color.BLACK);
        dotRadius = typedArray.getDimension(R.styleable.inputBox_inputPointRadius, 12);
        lineWidth = typedArray.getDimension(R.styleable.inputBox_inputBorderWidth, 1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The border stroke uses the same color and width as the dividers, truncated to whole
        // pixels.
        drawable.setStroke((int) lineWidth, lineColor);
        drawable.setCornerRadius(8.0f);
        setBackgroundDrawable(drawable);
        typedArray.recycle();

        // Both paints are created only in this constructor, so the view needs to be built with
        // attributes before it is drawn.
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineWidth);
        }

        if (dotPaint == null) {
            dotPaint = new Paint();
            dotPaint.setColor(dotColor);
            dotPaint.setStyle(Paint.Style.FILL);
        }
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clear(){
        if(password != null){
            password.delete(0,password.length());
        }
    }

    public CharSequence getPassword() {
        return password;
    }

    public void setPassword(CharSequence password) {
        // The cast requires a StringBuffer. The field and the caller share one object, so later
        // edits by either side change what is drawn.
        this.password = (StringBuffer) password;

        // Only one trailing character is removed, and no redraw is requested. With 6 cells and 7
        // characters, 6 remain and the dots stay as they were.
        if (password.length() > passwordCount) { // 防止越界
            this.password.delete(this.password.length() - 1, this.password.length());
        } else {
            postInvalidate();
        }
    }

    public int getPasswordCount() {
        return passwordCount;
    }

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Integer cell width; a 600-wide view with 6 cells gives 100.
        int itemWitdh = getMeasuredWidth() / passwordCount;
        int height = getMeasuredHeight();

        for (int i = 1; i < passwordCount; i++) { // 画passwordCount-1根分割线
            canvas.drawLine(itemWitdh * i, 0, itemWitdh * i, height, linePaint);
        }

        if (password != null) { // 画圆点
            // Dots are clamped to the cell count, even when the buffer holds more characters.
            int dotSize = password.length() > passwordCount ? passwordCount : password.length();
            for (int i = 1; i <= dotSize; i++) {
                // Each dot is centered in its cell: with 100-wide cells, the x values are 50, 150,
                // 250 and so on, at half the height.
                canvas.drawCircle((itemWitdh * i - itemWitdh / 2), height / 2, dotRadius, dotPaint);
            }
        }
    }
}
