/*
 * Builds GradientDrawable backgrounds from a fluent Builder. The setters store a shape code,
 * corner radii, stroke width and colours. build() copies them into a new ShapeUtil whose setParams
 * applies them to that instance's own drawable and returns it. newBuilder() copies an instance's
 * settings back into a Builder so a variant can be made; any value never set stays 0.
 */
package com.calderio.qjcode.ui.mall.util;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {
    private float rightTop, rightBottom, leftTOP, leftBottom;//圆角

    private int Shape;//形状

    private int StrokeColor;//边框颜色

    private int color;//背景颜色

    private int Stroke;//边框

    /**
     * Each ShapeUtil owns one drawable, so each build() yields a separate drawable, while calling
     * setParams again on the same instance reapplies the values to that same drawable.
     */
    private GradientDrawable gradientDrawable = new GradientDrawable();

    private int paddingLeft;//左边距
    private int paddingTop;//上边距

    /**
     * Copies every Builder field, so the Builder can be changed and built again afterwards without
     * affecting this instance.
     */
    public ShapeUtil(Builder builder) {
        Shape = builder.Shape;
        this.color = builder.color;
        leftTOP = builder.leftTOP;
        rightTop = builder.rightTop;
        rightBottom = builder.rightBottom;
        leftBottom = builder.leftBottom;
        Stroke = builder.Stroke;
        StrokeColor = builder.StrokeColor;
        paddingLeft = builder.paddingLeft;
        paddingTop = builder.paddingTop;
    }

    public ShapeUtil() {
        this(new Builder());
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private int Shape;//形状

        private float rightTop, rightBottom, leftTOP, leftBottom;//圆角

        private int StrokeColor;//边框颜色

        private int color;//背景颜色

        private int Stroke;//边框

        private int paddingLeft;//左边距
        private int paddingTop;//上边距

        public Builder() {
        }

        /**
         * Copy constructor used by newBuilder(); it reads the outer instance's private fields,
         * which the nested class is allowed to access.
         */
        Builder(ShapeUtil builder) {
            Shape = builder.Shape;
            color = builder.color;
            leftTOP = builder.leftTOP;
            rightTop = builder.rightTop;
            rightBottom = builder.rightBottom;
            leftBottom = builder.leftBottom;
            Stroke = builder.Stroke;
            StrokeColor = builder.StrokeColor;
            paddingLeft = builder.paddingLeft;
            paddingTop = builder.paddingTop;
        }

        /**
         * Each call makes a new ShapeUtil, so two builds from one Builder give two independent
         * drawables.
         */
        public GradientDrawable build() {
            return new ShapeUtil(this).setParams();
        }

        /**
         * 设置形状，1-线LINE，2-圆OVAL，3-长方形RECTANGLE，4-环RING
         */
        public Builder setShape(int shape) {
            Shape = shape;
            return this;
        }

        /**
         * 设置左边距
         */
        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        /**
         * 设置上边距
         */
        public Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        /**
         * 同时设置左边距和上边距
         */
        public Builder setPadding(int padding) {
            this.paddingTop = padding;
            this.paddingLeft = padding;
            return this;
        }

        /**
         * 设置左上角圆角大小
         */
        public Builder setLeftTOP(float leftTOP) {
            this.leftTOP = leftTOP;
            return this;
        }

        /**
         * 设置边框颜色
         */
        public Builder setStrokeColor(int strokeColor) {
            StrokeColor = strokeColor;
            return this;
        }

        /**
         * 设置右上角圆角大小
         */
        public Builder setRightTop(float rightTop) {
            this.rightTop = rightTop;
            return this;
        }

        /**
         * 设置右下角圆角大小
         */
        public Builder setRightBottom(float rightBottom) {
            this.rightBottom = rightBottom;
            return this;
        }

        /**
         * 设置左下角圆角大小
         */
        public Builder setLeftBottom(float leftBottom) {
            this.leftBottom = leftBottom;
            return this;
        }

        /**
         * 设置边框大小
         */
        public Builder setStroke(int stroke) {
            Stroke = stroke;
            return this;
        }

        /**
         * 设置背景色
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

    }

    // 设置shape各项参数，如果不设置则取默认值0
    public GradientDrawable setParams() {
        // Order is colour, shape, corners, stroke, and each step writes to the same drawable.
        setBgColor();
        setShape();
        setRadii();
        setStroke();
        return gradientDrawable;
    }

    public void setBgColor() {
        gradientDrawable.setColor(color);
    }

    public void setShape() {
        // Codes outside 1 to 4, including the default 0, skip setShape and leave the drawable's
        // default shape, a rectangle.
        switch (Shape) {
            case 1:
                gradientDrawable.setShape(GradientDrawable.LINE);
                break;
            case 2:
                gradientDrawable.setShape(GradientDrawable.OVAL);
                break;
            case 3:
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case 4:
                gradientDrawable.setShape(GradientDrawable.RING);
                break;
        }
    }

    public void setRadii() {
        // With all four radii at 0 no corner array is set, so the corners stay square.
        if (leftTOP == 0 && rightTop==0&& rightBottom==0 &&leftBottom==0){
            return;
        }
        // setCornerRadii takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left; each corner uses one value for both, so setLeftTOP(8) alone
        // gives {8, 8, 0, 0, 0, 0, 0, 0}.
        float[] radii = {leftTOP, leftTOP,
                rightTop, rightTop,
                rightBottom, rightBottom,
                leftBottom, leftBottom};
        gradientDrawable.setCornerRadii(radii);
    }

    public void setStroke() {
        // Always applied; with the default colour 0, which is fully transparent, the stroke is not
        // visible.
        gradientDrawable.setStroke(Stroke, StrokeColor);
    }
}
