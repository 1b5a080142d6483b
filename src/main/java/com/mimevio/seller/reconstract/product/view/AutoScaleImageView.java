/*
 * ImageView that keeps its measured width and replaces the height in one of three ways. With
 * automatic scaling on, it scales the drawable uniformly to the view width through an image matrix
 * and uses the scaled drawable height. Otherwise, square cropping makes the height equal the
 * width, and a positive scaleRatio makes the height the width divided by that ratio. The flags are
 * public and read on each measure pass, and both setters request a new layout.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mimevio.seller.R;

/**
 * 1.宽度确定(fill_parent|match_parent/100dp/wrap_content)<br>
 * 1.1 scaleRatio > 0, 按scaleRatio计算高度 <br>
 * 1.2 isSetAutoScale = true, 按图片比例算高度 <br>
 */
public class AutoScaleImageView extends ImageView {
    /**
     * Created only when automatic scaling is turned on, either in the constructor or by
     * setSetAutoScale.
     */
    private Matrix matrix;

    // 宽度/高度
    public float scaleRatio = 0;
    // 按图片比例自动缩放
    public boolean isSetAutoScale = false;
    // 是否使用方形裁切
    public boolean isUseSquareCrop = false;
    // 方形裁切是否使用默认的CENTER_CROP裁切
    public boolean isUseDefaultSquareCropScaleType = true;

    public AutoScaleImageView(Context context) {
        super(context);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleImageView, defStyle,
                0);
        {
            // 按 styleable 中的属性顺序读取
            isSetAutoScale = a.getBoolean(0, false);
            isUseSquareCrop = a.getBoolean(1, false);
            isUseDefaultSquareCropScaleType = a.getBoolean(2, true);
        }
        // The TypedArray goes back to the framework's pool here and must not be read afterwards.
        a.recycle();

        if (isSetAutoScale) {
            matrix = new Matrix();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each branch starts from the width that super.onMeasure produced from the parent's spec.
        if (!isSetAutoScale) {
            // width
            int measuredWidth = getMeasuredWidth();

            if (!isUseSquareCrop) {
                // With no positive ratio and no square crop, the default ImageView measurement
                // stands.
                if (scaleRatio <= 0) {
                    return;
                } else {
                    // 如果宽度确定，高度自适应
                    int measuredHeight = (int) (measuredWidth / scaleRatio);
                    setMeasuredDimension(
                            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
                }
            } else {
                // 进行自动方形裁切

                if (isUseDefaultSquareCropScaleType) {
                    setScaleType(ScaleType.CENTER_CROP);
                }
                // Square cropping wins over scaleRatio because this branch ignores the ratio.
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY));

            }
        } else {
            //等比例拉伸,矩阵计算
            if (getDrawable() == null || getMeasuredWidth() == 0) {
                // Without a drawable or a width, the default measurement is kept and no matrix is
                // applied.
                return;
            }
            setScaleType(ScaleType.MATRIX);
            // For example, a view width of 400 and a drawable of 200 by 150 give scale 2 and a
            // measured height of 300.
            float scale = getMeasuredWidth() / (float) getDrawable().getIntrinsicWidth();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);

            // width
            int measuredWidth = getMeasuredWidth();
            // 直接用Image Matrix 的方式来处理拉伸
            int measuredHeight = (int) (getDrawable().getIntrinsicHeight() * scale/*有可能发生截取*/);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 设置自动缩放
     */
    public void setSetAutoScale(boolean setAutoScale) {
        this.isSetAutoScale = setAutoScale;
        if (matrix == null) {
            matrix = new Matrix();
        }
        // Triggers a new onMeasure so the new mode takes effect.
        requestLayout();
    }

    /**
     * 设置拉伸比例(宽度/高度)
     */
    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        requestLayout();
    }
}
